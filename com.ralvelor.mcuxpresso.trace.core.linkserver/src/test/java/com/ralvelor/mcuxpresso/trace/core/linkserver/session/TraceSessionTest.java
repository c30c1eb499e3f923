/*
 * Runs the trace jobs inside an OSGi framework that is started once for the whole class. Every
 * test calls methods of the class named by JOBS through the runner, passing the shared temporary
 * directory where a job needs it, and then checks the returned lists or strings. Results that
 * arrive later are polled every 20 ms for up to 250 tries, so each wait lasts about five seconds
 * at most. After all tests, the workbench is closed inside the framework, and only then is the
 * framework stopped.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 2 and 3: the trace service of a LinkServer debug session (started in a framework with the
 * plug-ins and a workbench) captures and decodes ETB trace, and streams SWO from rltool into ITM text.
 */
public class TraceSessionTest {

	/**
	 * This is the class whose methods every test runs through osgi.call. It is named by a string
	 * and looked up by the runner.
	 */
	private static final String JOBS = "com.ralvelor.mcuxpresso.trace.core.linkserver.session.TraceJobs"; //$NON-NLS-1$

	@TempDir
	static Path tmp;

	private static OsgiRunner osgi;

	@BeforeAll
	static void start() throws Exception {
		osgi = new OsgiRunner(tmp);
	}

	@AfterAll
	static void stop() throws Throwable {
		// The workbench is closed through the runner while the framework is still up, so this call
		// must come before stop.
		osgi.call("com.ralvelor.mcuxpresso.trace.core.linkserver.session.Workbench", "closeWorkbench"); //$NON-NLS-1$ //$NON-NLS-2$
		osgi.stop();
	}

	@Test
	public void etbTraceIsCapturedAndDecoded() throws Throwable {
		// trace always enabled; three Thumb instructions from the I-sync address on; the ETB is
		// enabled again and its RAM back on the ATB
		assertEquals(List.of(0x6F, 0x1000, 0x1002, 0x1004, 1, 0), osgi.call(JOBS, "etbCapture", tmp)); //$NON-NLS-1$
		// the table's text and the profile's functions come from the program, once GDB gave them
		List<?> text = (List<?>) osgi.call(JOBS, "traceText"); //$NON-NLS-1$
		// The fourth element holds the function counts and stays "{}" until the program's records
		// have arrived. Polling stops as soon as it changes, or after 250 tries.
		for (int wait = 0; wait < 250 && text.get(3).equals("{}"); wait++) { //$NON-NLS-1$
			Thread.sleep(20);
			text = (List<?>) osgi.call(JOBS, "traceText"); //$NON-NLS-1$
		}
		assertEquals(List.of("nop", "nop", "nop", "{main=2, work=1}"), text); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	public void etbCaptureThatTimesOutFailsAndCapturesAgain() throws Throwable {
		assertEquals(List.of("Timeout waiting for data format buffer to drain", 1), osgi.call(JOBS, "etbCaptureTimeout", tmp)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void swoFromRltoolBecomesItmText() throws Throwable {
		assertEquals(List.of(true, true, true), osgi.call(JOBS, "swoStart", tmp)); //$NON-NLS-1$
		String text = ""; //$NON-NLS-1$
		// Polling ends on an exact match, so partial output keeps the loop waiting.
		for (int wait = 0; wait < 250 && !text.equals("Hello, SWO!\n"); wait++) { //$NON-NLS-1$
			Thread.sleep(20);
			text = (String) osgi.call(JOBS, "itmText"); //$NON-NLS-1$
		}
		assertEquals("Hello, SWO!\n", text); //$NON-NLS-1$
		List<?> rltool = (List<?>) osgi.call(JOBS, "rltoolCommands"); //$NON-NLS-1$
		// The first element is the list of commands sent to rltool. containsAll checks only that
		// both commands are present, not their order or what else was sent.
		assertTrue(((List<?>) rltool.get(0)).containsAll(List.of("trace connect 2000000 0", "trace start")), rltool::toString); //$NON-NLS-1$ //$NON-NLS-2$
		// Masking with 1 limits the check to bit 0, so other enabled ports do not fail it.
		assertEquals(1, (Integer) rltool.get(1) & 1, rltool::toString); // ITM stimulus port 0 enabled on the target
	}
}
