/*
 * Builds an erase command with JLinkEraseWorkItem on a handler over an in-memory launch
 * configuration. It checks both the command line and the commander script file that the command
 * names. start prepares the shared test home through JLinkProbeAndOptionsTest.start, then creates
 * a proxy project and saves a TargetConfig for it.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem.WrappedCommand;
import com.ralvelor.mcuxpresso.core.debug.support.segger.flash.JLinkEraseWorkItem;
import com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The J-Link Commander command line and commander script of a flash erase, through the real work
 * item; the attached probes come from the GDB server script of {@link JLinkProbeAndOptionsTest}.
 */
public class JLinkFlashCommandTest {

	/** The handler working on a launch configuration of the project, as a flash launch sets it. */
	static class Handler extends JLinkLaunchConfigHandler {
		Handler(IProject project, Map<String, Object> attributes) {
			// project and wc are the handler's inherited fields; the configuration is built from
			// the given attribute map.
			this.project = project;
			this.wc = JLinkProbeAndOptionsTest.config(attributes);
		}
	}

	private static IProject project;

	@BeforeAll
	public static void start() throws Exception {
		JLinkProbeAndOptionsTest.start();
		// The proxy answers only these methods and returns null for all others. equals is identity
		// and hashCode a fixed number, so the project can serve as a map key, and getLocation
		// points at the test home.
		project = (IProject) Proxy.newProxyInstance(JLinkFlashCommandTest.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getName" -> "k64"; //$NON-NLS-1$ //$NON-NLS-2$
				case "getProject" -> proxy; //$NON-NLS-1$
				case "hashCode" -> 64; //$NON-NLS-1$
				case "equals" -> proxy == args[0]; //$NON-NLS-1$
				case "getLocation" -> new org.eclipse.core.runtime.Path(JLinkProbeAndOptionsTest.home.toString()); //$NON-NLS-1$
				default -> null;
				});
		// the project's part, as the part database saves it
		TargetConfig tc = new TargetConfig("k64") { //$NON-NLS-1$
			@Override
			public IProject getProject() {
				return project;
			}
		};
		tc.setVendorPackage(new ChipVendor("NXP", "MK64FN1M0xxx12")); //$NON-NLS-1$ //$NON-NLS-2$
		tc.save();
	}

	@Test
	public void eraseRunsTheCommanderScriptOnTheSelectedProbe() throws Exception {
		Map<String, Object> attributes = new HashMap<>();
		// No interface attribute is set, yet the expected line has -if SWD. The select value
		// "USB=600111222" must turn into -SelectEmuBySN 600111222, and the speed "fixed 1000" into
		// -speed 1000.
		attributes.put("com.ralvelor.mcuxpresso.segger.select", "USB=600111222"); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.put("com.ralvelor.mcuxpresso.segger.device", "MK64FN1M0xxx12"); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.put("com.ralvelor.mcuxpresso.segger.speed", "fixed 1000"); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.put("org.eclipse.cdt.launch.PROGRAM_NAME", "/work/k64/Debug/k64.axf"); //$NON-NLS-1$ //$NON-NLS-2$
		WrappedCommand command = new JLinkEraseWorkItem(new Handler(project, attributes)).buildCommand();
		String script = JLinkProbeAndOptionsTest.home.resolve("script.jlink").toString(); //$NON-NLS-1$
		// The expected string is compared exactly with command.asString(false), including the
		// quoting and the double spaces.
		assertEquals("\"" + JLinkProbeAndOptionsTest.home.resolve("JLinkExe") + "\" -if SWD -speed 1000 -commanderscript \"" + script //$NON-NLS-1$ //$NON-NLS-2$
				+ "\"  -device MK64FN1M0xxx12  -SelectEmuBySN 600111222 ", command.asString(false)); //$NON-NLS-1$
		// The script is read back from the same path the command line passes to -commanderscript
		// and must match exactly.
		assertEquals("ExitOnError 1\nerase\nqc\n\nqc", Files.readString(JLinkProbeAndOptionsTest.home.resolve("script.jlink"))); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
