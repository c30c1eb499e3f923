/*
 * Starts one OsgiRunner for the whole class in a JUnit temporary directory, calls
 * Scenarios.openViews inside it by class name, and compares the sorted list of view id and part
 * class with the views the two plug-ins register. A view that fails to open shows its exception
 * text in place of a class name, so the mismatch names the failing view.
 */
package com.ralvelor.mcuxpresso.swo.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The SWO and instruction trace plug-ins joined to a workbench: every view their plugin.xml
 * registers opens as its own part (not the workbench's error part).
 */
public class PluginTest {

	/**
	 * Named as a string because osgi.call looks the class up inside the framework.
	 */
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
		// The workbench is closed before the framework is stopped.
		osgi.closeWorkbench();
		osgi.stop();
	}

	@Test
	public void registeredViewsOpen() throws Throwable {
		String swo = "com.ralvelor.mcuxpresso.swo.ui.views."; //$NON-NLS-1$
		String trace = "com.ralvelor.mcuxpresso.trace.ui.views."; //$NON-NLS-1$
		assertEquals(List.of(swo + "DataView=DataView", swo + "Itm=ItmView", swo + "PowerProfileView=PowerProfileView", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				swo + "ProfileView=ProfileView", swo + "config.SwvConfigFormView=SwvConfigFormView", //$NON-NLS-1$ //$NON-NLS-2$
				swo + "interrupt.InterruptTable=InterruptTable", swo + "interruptstats=InterruptStatisticsView", //$NON-NLS-1$ //$NON-NLS-2$
				swo + "interruptview=InterruptView", swo + "performancecounterview=PerformanceCounterView", //$NON-NLS-1$ //$NON-NLS-2$
				swo + "powerview=PowerView", swo + "statsview=StatsView", //$NON-NLS-1$ //$NON-NLS-2$
				trace + "ConfigFormView=ConfigFormView", trace + "EtbView=EtbView"), //$NON-NLS-1$ //$NON-NLS-2$
				osgi.call(SCENARIOS, "openViews")); //$NON-NLS-1$
	}
}
