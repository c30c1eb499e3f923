/*
 * Runs the stream statistics scenario in an OSGi framework that OsgiRunner starts once over a
 * temporary directory, and checks the tab's rows, a heading first, then label=value counts.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvelor.mcuxpresso.swo.ui.OsgiRunner;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 4: the SWV statistics tab shows the byte counts of the stream fed to its model.
 */
public class AnalysisStatsTabTest {

	private static final String SCENARIOS = "com.ralvelor.mcuxpresso.swo.ui.Scenarios"; //$NON-NLS-1$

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
	public void streamStatisticsShowTheFedBytes() throws Throwable {
		assertEquals(List.of("Collected data", "Good bytes=10", "Bad bytes=3", "Unconsumed bytes=10"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				osgi.call(SCENARIOS, "streamStatistics")); //$NON-NLS-1$
	}
}
