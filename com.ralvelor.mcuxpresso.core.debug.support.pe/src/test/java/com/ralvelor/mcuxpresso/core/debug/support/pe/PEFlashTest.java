/*
 * Runs erase and program through the launch handler against the flasher script of
 * PEProbeDiscoveryTest, then reads the flasher's arguments back from pegdbserver_console.args.
 * start runs the discovery setup, builds the project as a dynamic proxy and saves a part
 * configuration for it. Each Handler gets that project written into its private field. The test
 * finds the attached probes, stores the second in the configuration, and the flash helper runs one
 * operation and waits for its request monitor.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.support.pe.launches.PELaunchConfigHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Erase and program through the real handler and work items: the probe stored in the launch
 * configuration is found again among the attached ones, and the flasher (the script of
 * {@link PEProbeDiscoveryTest}) gets its interface and the operation's arguments.
 */
public class PEFlashTest {

	/** The handler of a launch configuration of the project, as a launch-driven flash sets it. */
	static class Handler extends PELaunchConfigHandler {
		Handler(IProject project) throws ReflectiveOperationException {
			// The project field is private to AbstractNXPLaunchConfigHandler, so reflection sets
			// it, and it is in place before the two UI getters run.
			Field field = AbstractNXPLaunchConfigHandler.class.getDeclaredField("project"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(this, project);
			// Both results are dropped; the getters are called only for what they leave on the
			// handler.
			getEraseUI();
			getProgrammUI();
		}
	}

	private static IProject project;

	@BeforeAll
	public static void start() throws Exception {
		PEProbeDiscoveryTest.start();
		// The proxy answers getName, getProject, a fixed hashCode of 14, identity equals and the
		// discovery test's home as location; any other method returns null, which throws
		// NullPointerException for a method with a primitive return type.
		project = (IProject) Proxy.newProxyInstance(PEFlashTest.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getName" -> "frdm"; //$NON-NLS-1$ //$NON-NLS-2$
				case "getProject" -> proxy; //$NON-NLS-1$
				case "hashCode" -> 14; //$NON-NLS-1$
				case "equals" -> proxy == args[0]; //$NON-NLS-1$
				case "getLocation" -> new org.eclipse.core.runtime.Path(PEProbeDiscoveryTest.home.toString()); //$NON-NLS-1$
				default -> null;
				});
		// the project's part, as the part database saves it
		TargetConfig tc = new TargetConfig("frdm") { //$NON-NLS-1$
			@Override
			public IProject getProject() {
				return project;
			}
		};
		tc.setVendorPackage(new ChipVendor("NXP", "MK64FN1M0xxx12")); //$NON-NLS-1$ //$NON-NLS-2$
		tc.save();
	}

	/** Runs the operation on the launch configuration; returns the flasher's arguments. */
	private static List<String> flash(boolean erase, ILaunchConfigurationWorkingCopy config) throws Exception {
		// A fresh handler for each operation, so the erase run leaves nothing on the handler used
		// for programming.
		PELaunchConfigHandler handler = new Handler(project);
		CountDownLatch done = new CountDownLatch(1);
		// With ImmediateExecutor, handleCompleted runs on whichever thread completes the monitor;
		// it only counts the latch down, and success and data are read after the wait.
		DataRequestMonitor<Boolean> rm = new DataRequestMonitor<>(ImmediateExecutor.getInstance(), null) {
			@Override
			protected void handleCompleted() {
				done.countDown();
			}
		};
		java.nio.file.Path args = PEProbeDiscoveryTest.home.resolve("pegdbserver_console.args"); //$NON-NLS-1$
		// Deleting the file first means the lines read at the end come only from this run, and a
		// run that writes nothing fails in readAllLines.
		Files.deleteIfExists(args);
		if (erase) {
			handler.erase(config, rm);
		} else {
			handler.program(config, rm);
		}
		// The operation may finish on another thread, so the test waits up to 20 seconds; the
		// status text becomes the failure message when the result is not true.
		assertTrue(done.await(20, TimeUnit.SECONDS));
		assertTrue(rm.isSuccess() && rm.getData(), String.valueOf(rm.getStatus()));
		return Files.readAllLines(args);
	}

	@Test
	public void eraseAndProgramRunTheFlasherOnTheStoredProbe() throws Exception {
		Map<String, Object> attributes = new HashMap<>();
		attributes.put("org.eclipse.cdt.launch.PROGRAM_NAME", "/work/frdm/Debug/frdm.axf"); //$NON-NLS-1$ //$NON-NLS-2$
		ILaunchConfigurationWorkingCopy config = PEProbeDiscoveryTest.config(attributes);
		// the launch configuration keeps the second attached probe, as the probe dialog leaves it
		List<IDebugProbe> probes = new ArrayList<>();
		PELaunchConfigHandler handler = new Handler(project);
		// Discovery adds the attached probes to the list, and setSerial stores the one at index 1,
		// the second, in the configuration.
		handler.probeDiscovery(project, config, null, false, false, new NullProgressMonitor(), probes);
		handler.setSerial(probes.get(1), config, null);

		List<String> erase = flash(true, config);
		// The erase run's first argument is the server port.
		assertEquals("-serverport=7224", erase.get(0)); //$NON-NLS-1$
		// the probe's interface, then the operation
		assertEquals(List.of("-port=USB2", "-programmingtype=3"), erase.subList(erase.size() - 2, erase.size())); //$NON-NLS-1$ //$NON-NLS-2$

		// The same configuration serves the second run, so the stored probe again gives
		// -port=USB2, now followed by programming type 0 and the run flag.
		List<String> program = flash(false, config);
		// the image: the configuration's program
		assertTrue(program.contains("-flashobjectfile=/work/frdm/Debug/frdm.axf"), program.toString()); //$NON-NLS-1$
		// erase, check, program and verify (the first action), then reset and run
		assertEquals(List.of("-port=USB2", "-programmingtype=0", "-runafterprogramming"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				program.subList(program.size() - 3, program.size()));
	}
}
