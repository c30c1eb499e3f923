/*
 * Runs three WorkbenchScenarios methods inside one platform that OsgiRunner starts in a temporary
 * directory for the whole class, and checks what each returns. Each test hands osgi.call the
 * scenario class name and a static method name, and the call gives back that method's result.
 * After all tests, the workbench is closed before the framework is stopped.
 */
package com.ralvelor.mcuxpresso.core.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 1 and 6 and the launch's view model, run in a workbench of the framework of the bundles on the test class path: the
 * probes dialog selects the probe on the project's target; the semihosting telnet service joins
 * a loopback server to the console of the launch's program.
 */
public class WorkbenchJobsTest {

	private static final String SCENARIOS = "com.ralvelor.mcuxpresso.core.debug.WorkbenchScenarios"; //$NON-NLS-1$

	@TempDir
	static Path tmp;

	/**
	 * Shared by every test. It is created once in start and stopped once in stop, so all scenarios
	 * run in the same framework and workbench.
	 */
	private static OsgiRunner osgi;

	@BeforeAll
	static void start() throws Exception {
		osgi = new OsgiRunner(tmp);
	}

	@AfterAll
	static void stop() throws Throwable {
		osgi.closeWorkbench();
		osgi.stop();
	}

	@Test
	public void probesDialogSelectsTheProbeOnTheProjectsBoardAndDevice() throws Throwable {
		// the probe returned is the second one found, and OK was enabled before any click
		assertEquals(List.of(true, true), osgi.call(SCENARIOS, "probesDialog")); //$NON-NLS-1$
	}

	@Test
	public void aGdbLaunchsRegistersViewShowsTheMcuRegisters() throws Throwable {
		assertEquals("com.ralvelor.mcuxpresso.core.debug.services.registers.model.NXPRegisterVMProvider", //$NON-NLS-1$
				osgi.call(SCENARIOS, "registersViewModel")); //$NON-NLS-1$
	}

	@Test
	public void semihostingTextReachesTheConsoleAndInputTheServer() throws Throwable {
		List<?> out = (List<?>) osgi.call(SCENARIOS, "telnet"); //$NON-NLS-1$
		// The console may hold more than the sent line, so only containment is checked. The whole
		// console text is the failure message.
		assertTrue(((String) out.get(0)).contains("Hello from the target\n"), (String) out.get(0)); //$NON-NLS-1$
		assertEquals("ls", out.get(1)); //$NON-NLS-1$
		assertEquals("closed", out.get(2)); //$NON-NLS-1$
	}
}
