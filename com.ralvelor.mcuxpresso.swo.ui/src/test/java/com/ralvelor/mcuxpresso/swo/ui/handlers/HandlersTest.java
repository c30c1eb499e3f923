/*
 * Runs the start, stop and clear command scenarios of an SWO view inside an OSGi framework that
 * OsgiRunner starts over a temporary directory, and checks the results each scenario returns. The
 * framework is built once for the class, shared by both tests and torn down after the last one.
 * Each scenario is named by class and method text and run through the runner, so its results come
 * back as plain lists, strings, numbers and booleans compared by value.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvelor.mcuxpresso.swo.ui.OsgiRunner;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 5: the start, stop and clear commands of an SWO view act on its model; the SWO warning's
 * "don't ask again" is kept where the next start reads it.
 */
public class HandlersTest {

	/**
	 * Passed as text with a method name to osgi.call; the results are read back as untyped lists.
	 */
	private static final String SCENARIOS = "com.ralvelor.mcuxpresso.swo.ui.HandlerScenarios"; //$NON-NLS-1$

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
	public void startStopAndClearActOnTheModel() throws Throwable {
		// The scenario returns one flat list; each index below holds the result of one step, in
		// the order the steps ran.
		List<?> out = (List<?>) osgi.call(SCENARIOS, "startStopClear"); //$NON-NLS-1$
		String start = "enableComponent[INTERRUPT_STATISTICS, true]"; //$NON-NLS-1$
		// the model is set up with the target's core clock after the warning
		assertEquals(1, ((List<?>) out.get(0)).size());
		assertEquals(List.of("initialize[4000000, 96000000]", start), out.get(1)); //$NON-NLS-1$
		// "don't ask again" was ticked: the next start does not warn
		assertEquals(List.of(), out.get(2));
		assertEquals(List.of("initialize[4000000, 96000000]", start), out.get(3)); //$NON-NLS-1$
		assertEquals(true, out.get(4));
		assertEquals(List.of("enableComponent[INTERRUPT_STATISTICS, false]"), out.get(5)); //$NON-NLS-1$
		// Indexes 6 and 7 are taken as one sub-list so that both values are checked in a single
		// comparison.
		assertEquals(List.of(2, 0), out.subList(6, 8));
	}

	@Test
	public void clearBeforeTheViewHasAModelClearsNothing() throws Throwable {
		assertEquals(true, osgi.call(SCENARIOS, "clearWithoutModel")); //$NON-NLS-1$
	}
}
