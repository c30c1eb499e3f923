/*
 * Runs the capture and save scenarios of the instruction trace commands in an OSGi framework that
 * OsgiRunner starts once over a temporary directory. The tests check the decoded instruction
 * addresses, the number of rows the view shows and the values of the saved configuration.
 */
package com.ralvelor.mcuxpresso.swo.ui.trace;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvelor.mcuxpresso.swo.ui.OsgiRunner;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 2 (instruction trace plug-in, run here in the workbench that this plug-in's tests start):
 * the capture command reads the trace buffer into the trace model and its view; the save command
 * writes the configuration to the file its dialog names.
 */
public class TraceHandlersTest {

	private static final String SCENARIOS = "com.ralvelor.mcuxpresso.swo.ui.TraceScenarios"; //$NON-NLS-1$

	@TempDir
	static Path tmp;

	private static OsgiRunner osgi;

	@BeforeAll
	static void start() throws Exception {
		osgi = new OsgiRunner(tmp);
	}

	@AfterAll
	static void stop() throws Throwable {
		// The workbench is closed before the framework stops.
		osgi.closeWorkbench();
		osgi.stop();
	}

	@Test
	public void captureDecodesTheTraceBuffer() throws Throwable {
		// Element 0 holds the decoded addresses as hex text without a prefix; element 1 holds the
		// view's row count.
		List<?> out = (List<?>) osgi.call(SCENARIOS, "capture"); //$NON-NLS-1$
		// the restart at 0x1000, the loop taken once, its BNE not taken, the branch to exit, then to idle
		assertEquals(List.of("1000", "1002", "1004", "1006", "1002", "1004", "1006", "1008", "1010", "1100"), out.get(0)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		// one row an instruction in the view
		assertEquals(10, out.get(1));
	}

	@Test
	public void saveWritesTheConfiguration() throws Throwable {
		// the save dialog, then the configuration: trace enable "always" (0x406F), an ETB of 1024 words
		assertEquals(List.of(1, "InstructionTraceConfig", 0x406F, 1024), osgi.call(SCENARIOS, "saveConfig")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
