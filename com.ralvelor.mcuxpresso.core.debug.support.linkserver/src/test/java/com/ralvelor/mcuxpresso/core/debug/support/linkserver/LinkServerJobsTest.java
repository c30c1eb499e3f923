/*
 * JUnit 5 tests that start one OsgiRunner for the whole class in a temporary directory shared by
 * all tests. They call JobScenarios methods by name through it and assert on the plain values
 * returned. The script helper writes small shell programs into that directory, which the code
 * under test runs as external tools; the programs record their arguments in log files that the
 * tests read back. Because the framework, its log and the directory are shared, tests leave files
 * and system properties behind. That is why some tests drain the error log before checking it.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs that need the running platform, each through the plug-in's classes in a framework made
 * of the test class path ({@link JobScenarios}); stand-in scripts play the LinkServer tools.
 */
class LinkServerJobsTest {

	/**
	 * Class name as resolved inside the framework, prefixed with OsgiRunner.BSN.
	 */
	private static final String SCENARIOS = OsgiRunner.BSN + ".JobScenarios"; //$NON-NLS-1$

	@TempDir
	static Path tmp;

	private static OsgiRunner osgi;

	@BeforeAll
	static void start() throws Exception {
		osgi = new OsgiRunner(tmp);
	}

	@AfterAll
	static void stop() throws Exception {
		osgi.stop();
	}

	/**
	 * A "#!/bin/sh" first line plus the executable bit lets the code under test run the file
	 * directly. This assumes a POSIX shell is available.
	 */
	private static Path script(Path file, String body) throws Exception {
		Files.createDirectories(file.getParent());
		Files.writeString(file, "#!/bin/sh\n" + body); //$NON-NLS-1$
		file.toFile().setExecutable(true);
		return file;
	}

	/**
	 * A debug launch of a LinkServer launch configuration reaches the launch delegate (which has no
	 * GDB to start here): the launch type's source locator exists.
	 */
	@Test
	void debugLaunchReachesTheLaunchDelegate() throws Throwable {
		String error = (String) osgi.call(SCENARIOS, "debugLaunch"); //$NON-NLS-1$
		// Passing the error as the assertion message shows the actual launch failure when the
		// prefix does not match.
		assertTrue(error.startsWith("No GDB is available"), error); //$NON-NLS-1$
	}

	/**
	 * Job 1: a new LinkServer launch configuration gets the GDB server (started here, on a free
	 * port from 10989) and boot control defaults, and the chosen probe's identity and serial
	 * number; the plug-in started with no error in the log.
	 */
	@Test
	void launchConfigurationGetsTheServerDefaultsAndTheProbe() throws Throwable {
		@SuppressWarnings("unchecked")
		Map<String, String> attributes = (Map<String, String>) osgi.call(SCENARIOS, "launchConfiguration", //$NON-NLS-1$
				"MCU-Link CMSIS-DAP V3.150"); //$NON-NLS-1$
		assertEquals("com.crt.ctrlcenter.launch.CRTLaunchConfigHandler", attributes.get("launch.config.handler")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("true", attributes.get("gdbserver.start")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("localhost", attributes.get("gdbserver.host")); //$NON-NLS-1$ //$NON-NLS-2$
		// The port must fall within 10989 to 11089, and the CDT port attribute must carry the same
		// number as text.
		int port = Integer.parseInt(attributes.get("gdbserver.port")); //$NON-NLS-1$
		assertTrue(port >= 10989 && port <= 10989 + 100, attributes.toString());
		assertEquals(String.valueOf(port), attributes.get("org.eclipse.cdt.debug.gdbjtag.core.portNumber")); //$NON-NLS-1$
		assertEquals("false", attributes.get("boot.config.enable")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("xxxx", attributes.get("isp.control")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("MCU-LINK", attributes.get("com.crt.ctrlcenter.OFSemuDetails")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("MCU-LINKNXP SemiconductorsMCU-Link CMSIS-DAP V3.150SN42", attributes.get("com.crt.ctrlcenter.serialNumber")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}

	/**
	 * Jobs 1 and 9: the configuration a LinkServer debug launch makes for a project is named after
	 * the probe and has the part's target settings; a launch takes the part's connect script where
	 * the configuration has none and reads attaching from it; refreshing the project's
	 * configurations makes it anew (not attaching), keeping its probe.
	 */
	@Test
	void projectConfigurationHasThePartsSettingsAndIsRefreshed() throws Throwable {
		osgi.logErrors(); // the other jobs'
		assertEquals(List.of("blinky3 Debug LinkServer", "LPC55xx_connect.scp", "LPC55xx_reset.scp", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"LPC55xx_connect.scp attach=true", "blinky3 Debug LinkServer MCU-LINK LPC55xx_reset.scp attach=false"), //$NON-NLS-1$ //$NON-NLS-2$
				osgi.call(SCENARIOS, "projectConfiguration", "blinky3")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", osgi.logErrors()); //$NON-NLS-1$
	}

	/**
	 * Job 5: the GUI flash tool's dialog of a project shows the program and erase work items and
	 * the probe options with the part's defaults, and leaves no launch configuration.
	 */
	@Test
	void flashDialogShowsTheWorkItemsAndThePartsDefaults() throws Throwable {
		// 2 is the tab count, the first true is the reset script shown in a combo, and the second
		// true is the unchanged launch configuration count.
		assertEquals(List.of(2, true, true), osgi.call(SCENARIOS, "flashDialog", "blinky4")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Job 5: the erase command line names the GDB server, the operation, the probe and the part;
	 * the flash tool finds the GDB server it names in the tool folders (directories.bin); a flash
	 * command whose exit code is not 0 fails the flash operation.
	 */
	@Test
	void eraseCommandLineAndExitCodes() throws Throwable {
		// The script writes its arguments to flash.log and exits with its first argument.
		// "crt_emu_cm_redlink 0 --flash-mass" therefore exits 0 and gives "ok", while "<path> 3
		// --flash-mass" exits 3 and gives the failure message formatted with 3.
		Path server = script(tmp.resolve("bin/crt_emu_cm_redlink"), "echo \"$@\" > " + tmp.resolve("flash.log") + "\nexit $1\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// Set in this JVM and not cleared afterwards.
		System.setProperty("directories.bin", server.getParent().toString()); //$NON-NLS-1$
		@SuppressWarnings("unchecked")
		List<String> result = (List<String>) osgi.call(SCENARIOS, "flashErase", "NXP", "LPC55S69", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				new String[] { "crt_emu_cm_redlink 0 --flash-mass", server + " 3 --flash-mass" }); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("crt_emu_cm_redlink --flash-mass -g --debug 2 -e1 --vendor NXP -p LPC55S69  --flash-driver-reset vectreset ", //$NON-NLS-1$
				result.get(0));
		assertEquals("ok", result.get(1)); //$NON-NLS-1$
		assertEquals(com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash.Messages.LinkServerFlashWorkItem_9
				+ String.format(com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash.Messages.LinkServerFlashWorkItem_4, 3), result.get(2));
		// flash.log is overwritten on each run, so it holds only the last command's arguments.
		assertEquals("3 --flash-mass", Files.readString(tmp.resolve("flash.log")).trim()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * With non-stop off, the handler takes the non-stop commands out of the GDB init commands,
	 * also when they are all there is.
	 */
	@Test
	void nonStopOffRemovesTheNonStopCommands() throws Throwable {
		// An empty result means none of the three lines survives, not even the pagination line or
		// the trailing newline.
		assertEquals("", osgi.call(SCENARIOS, "initCommandsWithNonStopOff", "set non-stop on\nset pagination off\nset mi-async\n")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The LinkServer status job reports the newest package of the metadata as the latest
	 * LinkServer, comparing versions by number (1.10.0 is newer than 1.9.0).
	 */
	@Test
	void statusJobReportsTheNewestPackageAsLatest() throws Throwable {
		Path metadata = tmp.resolve("packages.xml"); //$NON-NLS-1$
		// Compared as text, "1.9.0" would win because '9' sorts after '1'. The expected "1.10.0"
		// shows the versions are compared numerically.
		Files.writeString(metadata, "<packages><softwarePackage type=\"LINKSERVER\" version=\"1.9.0\"/>" //$NON-NLS-1$
				+ "<softwarePackage type=\"LINKSERVER\" version=\"1.10.0\"/></packages>"); //$NON-NLS-1$
		assertEquals("1.10.0", osgi.call(SCENARIOS, "latestLinkServer", metadata.toString())); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Job 6: LinkServer's version ("--version") and API version ("--api-version", major 1) are
	 * checked; an MCU-Link with firmware older than the bundled one is offered it, and with
	 * LinkServer older than 1.4.85 the update runs the installer's programming script.
	 */
	@Test
	void checksLinkServerAndUpdatesAnOldMcuLinkThroughTheProgrammingScript() throws Throwable {
		Path linkServer = tmp.resolve("LinkServer_1.2.45"); //$NON-NLS-1$
		// The older install answers --version with a build line and --api-version with 1.3. The
		// newer one prints 2.0 for any argument, so its API major is 2 and it fails the check with
		// RedlinkPrefPage_33.
		script(linkServer.resolve("LinkServer"), //$NON-NLS-1$
				"case \"$1\" in --version) echo 'LinkServer v1.2.45 [Build 45]';; --api-version) echo 1.3;; esac\n"); //$NON-NLS-1$
		Path newer = tmp.resolve("LinkServer_9.0.0"); //$NON-NLS-1$
		script(newer.resolve("LinkServer"), "echo 2.0\n"); //$NON-NLS-1$ //$NON-NLS-2$
		Files.createDirectories(linkServer.resolve("binaries")); //$NON-NLS-1$
		Files.createDirectories(linkServer.resolve("MCU-LINK_installer/probe_firmware")); //$NON-NLS-1$
		// The bundled firmware file that makes 3.150 the installable version offered to a 3.100
		// probe.
		Files.writeString(linkServer.resolve("MCU-LINK_installer/probe_firmware/MCU-LINK_CMSIS-DAP_V03_150.s19"), "S0"); //$NON-NLS-1$ //$NON-NLS-2$
		Path log = tmp.resolve("program.log"); //$NON-NLS-1$
		script(linkServer.resolve("MCU-LINK_installer/scripts/program_CMSIS"), "echo \"$@\" > " + log + "\nexit 0\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		@SuppressWarnings("unchecked")
		List<String> result = (List<String>) osgi.call(SCENARIOS, "firmwareUpdate", linkServer.toString(), newer.toString(), //$NON-NLS-1$
				"MCU-Link CMSIS-DAP V3.100"); //$NON-NLS-1$
		assertEquals(List.of("1.2.45", "null", com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.Messages.RedlinkPrefPage_33, //$NON-NLS-1$ //$NON-NLS-2$
				"3.150", "1 " + com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.Messages.BundledMcuLinkFirmwareUpdate_UpdateSuccessBootISP), //$NON-NLS-1$ //$NON-NLS-2$
				result);
		// The programming script received only -s.
		assertEquals("-s", Files.readString(log).trim()); //$NON-NLS-1$
	}
}
