/*
 * Tests the handler's probe discovery and its writing of a probe into launch attributes, using a
 * shell script as the GDB server. start builds a fresh extension registry, starts both activators
 * and writes the script, whose path the PEMICRO_GDBSERVER system property hands to the code under
 * test. config wraps a plain map in a dynamic proxy of a working copy, so every attribute the
 * handler writes can be read back from the map. The test first discovers probes, then stores the
 * second one and checks both the serial attribute and the server command line built from the
 * stored ports.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pemicro.debug.gdbjtag.pne.api.PemicroUtil;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.support.pe.launches.PELaunchConfigHandler;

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
 * P&E probe discovery and launch attributes through the real handler; the P&E GDB server is played
 * by a script.
 */
public class PEProbeDiscoveryTest {

	/**
	 * Directory holding the script; the expected command line starts with the script's path in it.
	 */
	static Path home;

	/**
	 * Set once the setup has run, because start is called both by JUnit and directly by other test
	 * classes, and a second run would install another registry and rewrite the script.
	 */
	private static boolean started;

	/**
	 * Together with the flag, synchronized keeps the setup to a single run when test classes start
	 * at the same time.
	 */
	@BeforeAll
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		started = true;
		home = Files.createTempDirectory("pe"); //$NON-NLS-1$
		// A registry with no strategy, owned by a fresh token object; the provider below makes it
		// the default that the activators see.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), null);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		new com.ralvelor.mcuxpresso.core.debug.Activator().start(null);
		new Activator().start(null);
		File server = home.resolve("pegdbserver_console").toFile(); //$NON-NLS-1$
		// With -showhardware the script prints one tab-separated line per port: two USB probes
		// with their serials in parentheses, and a serial port between them. The final empty
		// string ends the script with a newline.
		Files.writeString(server.toPath(), String.join("\n", "#!/bin/sh", //$NON-NLS-1$ //$NON-NLS-2$
				// any other run flashes: it keeps its arguments, one a line, and exits with 0
				"[ \"$1\" = \"-showhardware\" ] || { printf '%s\\n' \"$@\" > \"$0.args\"; echo 'Programmed.'; exit 0; }", //$NON-NLS-1$
				"printf 'USB1\\tMultilink Universal (PEMA1B2C3)\\n'", //$NON-NLS-1$
				"printf 'COM3\\tSerial port\\n'", //$NON-NLS-1$
				"printf 'USB2\\tOpenSDA (SDA998877)\\n'", "")); //$NON-NLS-1$ //$NON-NLS-2$
		// Fails the setup on a file system where the script cannot be made executable, since the
		// handler has to run it.
		assertTrue(server.setExecutable(true));
		System.setProperty("PEMICRO_GDBSERVER", server.getPath()); //$NON-NLS-1$
	}

	/**
	 * Only four methods are answered; any other call returns null, which throws
	 * NullPointerException for a method with a primitive return type. getAttribute falls back to
	 * the caller's default when the key is absent.
	 */
	public static ILaunchConfigurationWorkingCopy config(Map<String, Object> attributes) {
		return (ILaunchConfigurationWorkingCopy) Proxy.newProxyInstance(PEProbeDiscoveryTest.class.getClassLoader(),
				new Class<?>[] { ILaunchConfigurationWorkingCopy.class }, (proxy, method, args) -> switch (method.getName()) {
				case "getAttributes" -> attributes; //$NON-NLS-1$
				case "getAttribute" -> attributes.getOrDefault(args[0], args[1]); //$NON-NLS-1$
				case "setAttribute" -> attributes.put((String) args[0], args[1]); //$NON-NLS-1$
				// Returning the proxy itself means writes made through a working copy land in the
				// same map.
				case "getWorkingCopy" -> proxy; //$NON-NLS-1$
				default -> null;
				});
	}

	@Test
	public void serialPortsAreSkippedAndTheProbeIsStoredWithItsPorts() throws Exception {
		PELaunchConfigHandler handler = new PELaunchConfigHandler();
		List<IDebugProbe> probes = new ArrayList<>();
		// All context arguments are null and both flags false; found probes are appended to the
		// list.
		handler.probeDiscovery(null, null, null, false, false, new NullProgressMonitor(), probes);
		// Three ports are printed but COM3 is skipped, leaving USB1 at index 0 and USB2 at index
		// 1, whose serial is the text in parentheses.
		assertEquals(2, probes.size());
		assertEquals("USB2", probes.get(1).getProbeType()); //$NON-NLS-1$
		assertEquals("SDA998877", probes.get(1).getProbeSerial()); //$NON-NLS-1$

		// Two ports are stored as integers and the streaming port as text; each one reappears as a
		// -serverport, -gdbmiport or -streamingport flag, and the -port=USB2 flag comes from the
		// probe that setSerial stores.
		Map<String, Object> attributes = new HashMap<>();
		attributes.put("com.pemicro.debug.gdbjtag.pne.serverPortNumber", 7226); //$NON-NLS-1$
		attributes.put("com.pemicro.debug.gdbjtag.pne.gdbmiPortNumber", 6226); //$NON-NLS-1$
		attributes.put("com.pemicro.debug.gdbjtag.pne.PE.STREAMING_ENABLE_PORT1", true); //$NON-NLS-1$
		attributes.put("com.pemicro.debug.gdbjtag.pne.PE.STREAMING_SERVER_PORT1", "10226"); //$NON-NLS-1$ //$NON-NLS-2$
		// setSerial answers with the probe's full description line from the discovery output.
		assertEquals("OpenSDA (SDA998877)", handler.setSerial(probes.get(1), config(attributes), null)); //$NON-NLS-1$
		// the serial the flash tool matches the attached probes against
		assertEquals("SDA998877", attributes.get("com.crt.ctrlcenter.serialNumber")); //$NON-NLS-1$ //$NON-NLS-2$
		// the server's command line, from which a slave launch copies its master's ports
		assertArrayEquals(new String[] { home.resolve("pegdbserver_console").toString(), "-serverport=7226", //$NON-NLS-1$ //$NON-NLS-2$
				"-gdbmiport=6226", "-streamingport=10226", "-port=USB2" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				new PemicroUtil().previewGDBFlashCommandsArray(config(attributes), new ArrayList<>()));
	}
}
