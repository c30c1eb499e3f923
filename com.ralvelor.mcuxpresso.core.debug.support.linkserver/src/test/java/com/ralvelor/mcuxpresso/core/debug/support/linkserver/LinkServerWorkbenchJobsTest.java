package com.ralvelor.mcuxpresso.core.debug.support.linkserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.LoopbackRedlinkServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs that need a running workbench, each through the plug-in's classes in a framework made
 * of the test class path ({@link ServerScenarios}); a loopback server of the test plays the Redlink
 * server and stand-in scripts the LinkServer executables. Surefire runs this class in a JVM of its
 * own (one SWT display per JVM).
 */
class LinkServerWorkbenchJobsTest {

	private static final String SCENARIOS = OsgiRunner.BSN + ".ServerScenarios"; //$NON-NLS-1$

	@TempDir
	static Path tmp;

	private static OsgiRunner osgi;

	@BeforeAll
	static void start() throws Throwable {
		osgi = new OsgiRunner(tmp);
		osgi.call(SCENARIOS, "workbench"); //$NON-NLS-1$
	}

	@AfterAll
	static void stop() throws Exception {
		osgi.stop();
	}

	private static Path script(Path file, String body) throws Exception {
		Files.createDirectories(file.getParent());
		Files.writeString(file, "#!/bin/sh\n" + body); //$NON-NLS-1$
		file.toFile().setExecutable(true);
		return file;
	}

	/**
	 * Job 3: the Redlink server client starts the server executable on the telnet port of the
	 * preferences, then lists the probes, reads a probe's status, opens it (its handle), lists its
	 * cores (a disabled core is no JTAG chain entry) and closes it.
	 */
	@Test
	void redlinkClientListsOpensAndClosesProbesOfTheServer() throws Throwable {
		Path binaries = tmp.resolve("redlink/binaries"); //$NON-NLS-1$
		script(binaries.resolve("redlinkserv"), "echo \"$@\" > " + tmp.resolve("redlinkserv.log") + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (LoopbackRedlinkServer server = new LoopbackRedlinkServer()) {
			assertEquals(List.of("1 MCU-LINK (r0FF) CMSIS-DAP V3.128 ABCD1234", "2 LPC-LINK2 CMSIS-DAP V5.361 JSAQCQIQ", //$NON-NLS-1$ //$NON-NLS-2$
					"CMSIS-DAP open=false swd=true", "handle 2", "open=true status open=true", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"Cortex-M33 6ba02477 APID:84770001", "open=false"), //$NON-NLS-1$ //$NON-NLS-2$
					osgi.call(SCENARIOS, "redlinkClient", binaries.toString(), server.getPort())); //$NON-NLS-1$
			assertEquals("-telnetport=" + server.getPort(), Files.readString(tmp.resolve("redlinkserv.log")).trim()); //$NON-NLS-1$ //$NON-NLS-2$
			assertTrue(server.commands.contains("ProbeCloseByIndex 2"), server.commands.toString()); //$NON-NLS-1$
		}
	}

	/**
	 * Job 4: discovery for a launch configuration with a saved serial number selects, among the
	 * probes the Redlink server lists, the one whose identity matches it, without asking.
	 */
	@Test
	void discoverySelectsTheProbeOfTheSavedSerialNumber() throws Throwable {
		Path binaries = tmp.resolve("redlink/binaries"); //$NON-NLS-1$
		script(binaries.resolve("redlinkserv"), "exit 0\n"); //$NON-NLS-1$ //$NON-NLS-2$
		try (LoopbackRedlinkServer server = new LoopbackRedlinkServer()) {
			assertEquals(List.of("2", "2", "LPC-LINK2 CMSIS-DAP V5.361", "JSAQCQIQ", "false"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					osgi.call(SCENARIOS, "discovery", binaries.toString(), server.getPort(), //$NON-NLS-1$
							"LinkServerNXP SemiconductorsLPC-LINK2 CMSIS-DAP V5.361JSAQCQIQ")); //$NON-NLS-1$
		}
	}

	/**
	 * Connecting to the selected probe runs the project's pre-connect script before the wire and
	 * the cores are connected.
	 */
	@Test
	void connectRunsThePreconnectScriptBeforeTheWireConnect() throws Throwable {
		Path binaries = tmp.resolve("redlink/binaries"); //$NON-NLS-1$
		script(binaries.resolve("redlinkserv"), "exit 0\n"); //$NON-NLS-1$ //$NON-NLS-2$
		try (LoopbackRedlinkServer server = new LoopbackRedlinkServer()) {
			osgi.call(SCENARIOS, "connectWithPreconnectScript", binaries.toString(), server.getPort(), //$NON-NLS-1$
					"LinkServerNXP SemiconductorsLPC-LINK2 CMSIS-DAP V5.361JSAQCQIQ"); //$NON-NLS-1$
			List<String> commands = server.commands;
			int run = commands.indexOf("Run"); //$NON-NLS-1$
			int wire = commands.indexOf("WireSwdConnect 2"); //$NON-NLS-1$
			assertTrue(run >= 0 && wire > run && commands.indexOf("CoreConfig 2") > wire, commands.toString()); //$NON-NLS-1$
		}
	}

	/**
	 * Discovery with no saved probe asks in the probes dialog, which lists the probes the Redlink
	 * server lists.
	 */
	@Test
	void probesDialogListsTheDiscoveredProbes() throws Throwable {
		Path binaries = tmp.resolve("redlink/binaries"); //$NON-NLS-1$
		script(binaries.resolve("redlinkserv"), "exit 0\n"); //$NON-NLS-1$ //$NON-NLS-2$
		try (LoopbackRedlinkServer server = new LoopbackRedlinkServer()) {
			assertEquals(List.of("MCU-LINK (r0FF) CMSIS-DAP V3.128", "LPC-LINK2 CMSIS-DAP V5.361"), //$NON-NLS-1$ //$NON-NLS-2$
					osgi.call(SCENARIOS, "probesDialog", binaries.toString(), server.getPort())); //$NON-NLS-1$
		}
	}

	/**
	 * The firmware update action of an MCU-Link with older firmware runs the update in a progress
	 * dialog (here LinkServer's programming script, after the user booted the probe into ISP) and
	 * tells its result.
	 */
	@Test
	void firmwareUpdateActionRunsTheUpdateInAProgressDialog() throws Throwable {
		Path linkServer = tmp.resolve("LinkServer_1.2.45"); //$NON-NLS-1$
		script(linkServer.resolve("LinkServer"), "case \"$1\" in --version) echo 'LinkServer v1.2.45 [Build 45]';; esac\n"); //$NON-NLS-1$ //$NON-NLS-2$
		Files.createDirectories(linkServer.resolve("binaries")); //$NON-NLS-1$
		Files.createDirectories(linkServer.resolve("MCU-LINK_installer/probe_firmware")); //$NON-NLS-1$
		Files.writeString(linkServer.resolve("MCU-LINK_installer/probe_firmware/MCU-LINK_CMSIS-DAP_V03_150.s19"), "S0"); //$NON-NLS-1$ //$NON-NLS-2$
		Path log = tmp.resolve("program.log"); //$NON-NLS-1$
		script(linkServer.resolve("MCU-LINK_installer/scripts/program_CMSIS"), "echo \"$@\" > " + log + "\nexit 0\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals(List.of(com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.Messages.BundledMcuLinkFirmwareUpdate_BootISPFirst,
				com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.Messages.BundledMcuLinkFirmwareUpdate_UpdateSuccessBootISP, "done"), //$NON-NLS-1$
				osgi.call(SCENARIOS, "firmwareUpdateAction", linkServer.toString(), "MCU-Link CMSIS-DAP V3.100")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("-s", Files.readString(log).trim()); //$NON-NLS-1$
	}

	/**
	 * Job 2: the GDB server is started with the command line built from the launch configuration
	 * (ports, probe handle, part's options and connect script, telnet port) and its message lines
	 * land in the console by kind: notices as information, warnings and errors in their colours,
	 * progress and the command completion not at all.
	 */
	@Test
	void gdbServerCommandLineAndItsMessagesInTheConsole() throws Throwable {
		Path binaries = tmp.resolve("ls/binaries"); //$NON-NLS-1$
		script(binaries.resolve("redlinkserv"), "exit 0\n"); //$NON-NLS-1$ //$NON-NLS-2$
		Path argv = tmp.resolve("crt_emu_cm_redlink.log"); //$NON-NLS-1$
		Path server = binaries.resolve("crt_emu_cm_redlink"); //$NON-NLS-1$
		Files.writeString(server, "#!/bin/bash\necho \"$@\" > " + argv + "\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "for a in \"$@\"; do case \"$a\" in -msg-port=*) port=${a#-msg-port=};; esac; done\n" //$NON-NLS-1$
				+ "exec 3<>/dev/tcp/127.0.0.1/$port\n" //$NON-NLS-1$
				+ "printf 'Nc: Connected to the target\\nWc: Target voltage is low\\nEe: Connect failed: Could not connect to core\\n" //$NON-NLS-1$
				+ "Pc: ( 50) Writing flash\\nNi: monitor command completed.\\n' >&3\n"); //$NON-NLS-1$
		server.toFile().setExecutable(true);
		Path program = Files.createDirectories(tmp.resolve("blinky2/Debug")).resolve("blinky2.axf"); //$NON-NLS-1$ //$NON-NLS-2$
		Files.writeString(program, "ELF"); //$NON-NLS-1$
		try (LoopbackRedlinkServer redlink = new LoopbackRedlinkServer()) {
			assertEquals(List.of("info: Connected to the target", "warning: Target voltage is low", //$NON-NLS-1$ //$NON-NLS-2$
					"error: failed: Could not connect to core"), //$NON-NLS-1$
					osgi.call(SCENARIOS, "gdbServer", binaries.toString(), redlink.getPort(), program.toString())); //$NON-NLS-1$
		}
		String commandLine = Files.readString(argv).trim();
		assertTrue(commandLine.matches("--connectscript=LPC55xx_connect\\.scp --server :\\d+ -msg-port=\\d+ -ProbeHandle=1 -CoreIndex=0 " //$NON-NLS-1$
				+ "--flash-hashing -x " + Pattern.quote(program.getParent().toString()) + " --telnet 4444"), commandLine); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Job 8: the first apply of the LinkServer debugger tab writes the debug option defaults of the
	 * part (com.crt.config's dbgcfg files); the tab shows (lays out) them with their descriptions
	 * and choices, and an apply stores what was edited (the port also as the CDT port).
	 */
	@Test
	@SuppressWarnings("unchecked")
	void debuggerTabStoresTheOptionsOnApply() throws Throwable {
		osgi.logErrors(); // the other jobs' (the probe discovery finds no dfu-util here)
		List<Object> result = (List<Object>) osgi.call(SCENARIOS, "debuggerTab", "blinky"); //$NON-NLS-1$ //$NON-NLS-2$
		Map<String, Object> defaults = (Map<String, Object>) result.get(0);
		assertEquals(Boolean.TRUE, defaults.get("gdbserver.start"), defaults.toString()); //$NON-NLS-1$
		assertEquals("10989", defaults.get("gdbserver.port")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Boolean.TRUE, defaults.get("redlink.enable.flashhashing")); //$NON-NLS-1$
		assertEquals("xxxx", defaults.get("isp.control")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", defaults.get("internal.connect.script")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of("Custom", ""), result.get(1)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("Program only the flash sectors that changed", result.get(2)); //$NON-NLS-1$
		Map<String, Object> applied = (Map<String, Object>) result.get(3);
		assertEquals(Boolean.FALSE, applied.get("redlink.enable.flashhashing"), applied.toString()); //$NON-NLS-1$
		assertEquals("Custom", applied.get("boot.config.control")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("x01x", applied.get("isp.control")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("2345", applied.get("gdbserver.port")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(2345, applied.get("org.eclipse.cdt.debug.gdbjtag.core.portNumber")); //$NON-NLS-1$
		assertEquals("SWD", applied.get("com.crt.ctrlcenter.currentWireType")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}
}
