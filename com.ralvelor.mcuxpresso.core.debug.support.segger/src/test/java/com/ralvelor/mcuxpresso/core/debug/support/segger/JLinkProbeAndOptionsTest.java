/*
 * Sets up a minimal platform for the J-Link tests, once: an extension registry holding the console
 * plug-in's contributions, started activators, and a temporary J-Link install folder whose GDB
 * server is a shell script. The script prints a probe list only for "-listprobes USB" and hands
 * every other call to a ".serve" script beside it. config builds a launch configuration proxy over
 * a plain map, which the tests here and in the other test classes read and write directly. The
 * tests check the probe list, the select string written for each probe, device names and the
 * default option attributes.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.segger.preferences.PreferenceConstants;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.JLinkGdbServer;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.AbstractOption;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.BooleanWithTextOption;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * J-Link probe handling through the real classes: the GDB server's -listprobes output (played by a
 * script), the select string, device mapping, and the option model's launch attributes.
 */
public class JLinkProbeAndOptionsTest {

	/**
	 * The temporary install folder; the server script, and any ".serve" script a test adds, live
	 * here.
	 */
	static Path home;

	/**
	 * Guards start so that the setup runs only once; start is synchronized so two callers cannot
	 * both see false.
	 */
	private static boolean started;

	@BeforeAll
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		started = true;
		// what the platform gives: an (empty) extension registry and the started activator
		Object token = new Object();
		// The same token object becomes the registry's master token, which addContribution is
		// given below so that it is allowed to add.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// the console plug-in's extension points, which its console manager reads
		java.net.URL console = new java.net.URL("jar:" //$NON-NLS-1$
				+ org.eclipse.ui.console.ConsolePlugin.class.getProtectionDomain().getCodeSource().getLocation() + "!/plugin.xml"); //$NON-NLS-1$
		try (java.io.InputStream in = console.openStream()) {
			registry.addContribution(in, org.eclipse.core.runtime.ContributorFactorySimple.createContributor("org.eclipse.ui.console"), false, //$NON-NLS-1$
					"org.eclipse.ui.console", null, token); //$NON-NLS-1$
		}
		// From here on, anything that asks RegistryFactory for the default registry gets this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Both activators start with a null bundle context; the segger Activator must be started
		// before its preference store is used below.
		new com.ralvelor.mcuxpresso.core.debug.Activator().start(null);
		new Activator().start(null);
		home = Files.createTempDirectory("jlink"); //$NON-NLS-1$
		// The custom install is enabled and pointed at the temporary folder, so the server is
		// looked for there.
		Activator.getDefault().getPreferenceStore().setValue(PreferenceConstants.P_JLINK_PATH_CUSTOM_ENABLEMENT, true);
		Activator.getDefault().getPreferenceStore().setValue(PreferenceConstants.P_JLINK_CUSTOM_INSTALL, home.toString());
		// the GDB server: answers "-listprobes USB" with its XML probe list among other output
		File server = home.resolve("JLinkGDBServerCLExe").toFile(); //$NON-NLS-1$
		// The script's lines are joined with newlines and end with one. The probe list sits
		// between a banner line and a trailing "done" line, with one probe in child-element form
		// and one in attribute form, and the tests expect both to be read.
		Files.writeString(server.toPath(), String.join("\n", "#!/bin/sh", //$NON-NLS-1$ //$NON-NLS-2$
				// any other run serves GDB: the server script a test writes beside it
				"[ \"$1 $2\" = \"-listprobes USB\" ] || exec sh \"$0.serve\" \"$@\"", //$NON-NLS-1$
				"echo 'SEGGER J-Link GDB Server'", //$NON-NLS-1$
				"echo '<ProbeList>'", //$NON-NLS-1$
				"echo '  <Probe><ProductName>J-Link PLUS</ProductName><SerialNumber>600111222</SerialNumber><NickName>bench</NickName><Type>USB</Type></Probe>'", //$NON-NLS-1$
				"echo '  <Probe ProductName=\"J-Link PRO\" SerialNumber=\"10.0.0.7\" NickName=\"\" Type=\"IP\"/>'", //$NON-NLS-1$
				"echo '</ProbeList>'", "echo 'done'", "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The setup fails if the script cannot be made executable, since it is run as a program.
		assertTrue(server.setExecutable(true));
	}

	/**
	 * Every method other than the four handled returns null, so calling one with a primitive
	 * result would throw. getAttribute returns the map's value or the default passed in, and
	 * writes go straight into the caller's map.
	 */
	static ILaunchConfigurationWorkingCopy config(Map<String, Object> attributes) {
		return (ILaunchConfigurationWorkingCopy) Proxy.newProxyInstance(JLinkProbeAndOptionsTest.class.getClassLoader(),
				new Class<?>[] { ILaunchConfigurationWorkingCopy.class }, (proxy, method, args) -> switch (method.getName()) {
				case "getAttributes" -> attributes; //$NON-NLS-1$
				case "getAttribute" -> attributes.getOrDefault(args[0], args[1]); //$NON-NLS-1$
				case "setAttribute" -> attributes.put((String) args[0], args[1]); //$NON-NLS-1$
				case "getWorkingCopy" -> proxy; //$NON-NLS-1$
				default -> null;
				});
	}

	@Test
	public void probesFromTheServerListAndTheirSelectString() throws Exception {
		JLinkLaunchConfigHandler handler = new JLinkLaunchConfigHandler();
		List<IDebugProbe> probes = new ArrayList<>();
		// Fills the list from the script's output; the two probes come back in the order they are
		// printed.
		JLinkGdbServer.getAttached(probes, handler, new NullProgressMonitor());
		assertEquals(2, probes.size());
		assertEquals("J-Link PLUS", probes.get(0).getProbeName()); //$NON-NLS-1$
		assertEquals("600111222", probes.get(0).getProbeSerial()); //$NON-NLS-1$

		Map<String, Object> attributes = new HashMap<>();
		// The select string depends on the probe type: a USB probe gives "USB=" plus its serial,
		// an IP probe "IP=" plus its address.
		handler.setSerial(probes.get(0), config(attributes), null);
		assertEquals("USB=600111222", attributes.get("com.ralvelor.mcuxpresso.segger.select")); //$NON-NLS-1$ //$NON-NLS-2$
		// Writes the same attribute again, replacing the USB value.
		handler.setSerial(probes.get(1), config(attributes), null);
		assertEquals("IP=10.0.0.7", attributes.get("com.ralvelor.mcuxpresso.segger.select")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void partsMapToTheServerDeviceNames() throws Exception {
		JLinkLaunchConfigHandler handler = new JLinkLaunchConfigHandler();
		TargetConfig k64 = new TargetConfig("k64"); //$NON-NLS-1$
		k64.setCore("cm4"); //$NON-NLS-1$
		k64.setVendorPackage(new ChipVendor("NXP", "MK64FN1M0xxx12")); //$NON-NLS-1$ //$NON-NLS-2$
		// When the vendor package name matches the device name, the name is returned unchanged.
		assertEquals("MK64FN1M0xxx12", handler.adaptDevice("MK64FN1M0xxx12", "MK64FN1M0xxx12", k64, null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		TargetConfig lpc = new TargetConfig("lpc55"); //$NON-NLS-1$
		lpc.setCore("cm33"); //$NON-NLS-1$
		// With core "cm33_core1" the device name gets a core suffix, turning LPC55S69 into
		// LPC55S69_M33_1.
		assertEquals("LPC55S69_M33_1", handler.adaptDevice("LPC55S69", "LPC55S69", lpc, "cm33_core1")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	public void defaultOptionsGiveTheServerAttributes() {
		Map<String, Object> attributes = new HashMap<>();
		// Writes each option's default into the map through the proxy's setAttribute.
		AbstractOption.initialize(config(attributes));
		assertEquals("-vd", attributes.get("com.ralvelor.mcuxpresso.segger.verify")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("-nosilent", attributes.get("com.ralvelor.mcuxpresso.segger.silent")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("fixed 4000", attributes.get("com.ralvelor.mcuxpresso.segger.speed")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(2331, attributes.get("com.ralvelor.mcuxpresso.segger.port")); //$NON-NLS-1$
		assertEquals("auto", attributes.get("com.ralvelor.mcuxpresso.segger.auto.startup")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Boolean.FALSE, attributes.get("com.ralvelor.mcuxpresso.segger.powertarget 50")); //$NON-NLS-1$
		// The RTOS attribute holds two fields, read by index with BooleanWithTextOption.parse:
		// field 0 is the enablement, "false" by default, and field 1 is the plug-in path.
		String rtos = (String) attributes.get("com.ralvelor.mcuxpresso.segger.rtos"); //$NON-NLS-1$
		assertFalse(Boolean.parseBoolean(BooleanWithTextOption.parse(rtos, 0)));
		assertEquals("GDBServer/RTOSPlugin_FreeRTOS", BooleanWithTextOption.parse(rtos, 1)); //$NON-NLS-1$
	}
}
