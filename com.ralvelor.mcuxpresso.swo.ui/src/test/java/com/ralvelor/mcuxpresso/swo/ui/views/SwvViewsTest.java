/*
 * Feeds bytes and symbol data to the SWO view models inside an OSGi framework and checks what the
 * views show. One framework, started over a temporary directory, serves every test in the class,
 * and each test runs a scenario by name. Views report their rows as pipe-separated text; some
 * tests keep only the leading fields of each row so that later columns may change, and tests
 * compare sets where the row order of a view is not fixed.
 */
package com.ralvelor.mcuxpresso.swo.ui.views;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvelor.mcuxpresso.swo.ui.OsgiRunner;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 4: the SWO views show their models' data after bytes are fed to the models.
 */
public class SwvViewsTest {

	private static final String SCENARIOS = "com.ralvelor.mcuxpresso.swo.ui.ViewScenarios"; //$NON-NLS-1$

	@TempDir
	static Path tmp;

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
	public void interruptEventsFedToTheModelAreListed() throws Throwable {
		// Element 0 of the result holds the rows; each row is split on the pipe (escaped because
		// split takes a regex) and only its first three fields are kept.
		List<?> rows = (List<?>) ((List<?>) osgi.call(SCENARIOS, "interrupts")).get(0); //$NON-NLS-1$
		// newest first: sequence number, exception number, entry or exit
		assertEquals(List.of("3|15|EXIT", "2|15|ENTRY", "1|15|EXIT", "0|15|ENTRY"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				rows.stream().map(r -> String.join("|", List.of(((String) r).split("\\|")).subList(0, 3))).toList()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void interruptsAreNamedFromTheVectorTableOfTheProgram() throws Throwable {
		assertEquals(List.of("SysTick_Handler[15]", "UART0_IRQHandler[16]"), osgi.call(SCENARIOS, "interruptNames")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	public void countersTickedCountTheirOverflows() throws Throwable {
		// Element 0 holds the component changes the tick made; element 1 holds one row per
		// counter.
		List<?> out = (List<?>) osgi.call(SCENARIOS, "counters"); //$NON-NLS-1$
		// ticking the row programs the DWT
		assertEquals(List.of("enableComponent[DWT, true]"), out.get(0)); //$NON-NLS-1$
		// name|total|overflows|target value: 256 events per overflow packet, the CPI row unticked
		assertEquals(List.of("Folded instructions|0|0|0", "Load store unit|512|512|0", "Sleep cycles|0|0|0", "Exception overhead|0|0|0", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"Extra cycles per instruction|0|0|0", "Cycles|0|0|0"), out.get(1)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void dataWatchListsAndPlotsEachSampleOnce() throws Throwable {
		// Element 0 holds the register writes in the order they were made, element 1 the table
		// rows and element 2 the plotted points.
		List<?> out = (List<?>) osgi.call(SCENARIOS, "dataWatch"); //$NON-NLS-1$
		// comparator 0 watches writes of the word
		assertEquals(List.of("E0001020=20000010", "E0001028=D", "E0001024=0"), out.get(0)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// the expression with its last value, then the data points newest first
		assertEquals(List.of("0x20000010|0x0000001e|0x%08x|Value|Write", "0x20000010|0x0000001e|60.000ms|W", "0x20000010|0x00000014|40.000ms|W", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"0x20000010|0x0000000a|20.000ms|W"), out.get(1)); //$NON-NLS-1$
		// Each point is value@time, one per sample: 0x0a, 0x14 and 0x1e of the rows are 10, 20 and
		// 30, and 2.0E7 matches the row's 20.000ms when read in nanoseconds.
		assertEquals(List.of("10.0@2.0E7", "20.0@4.0E7", "30.0@6.0E7"), out.get(2)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	public void profileSamplesAreCountedPerFunction() throws Throwable {
		// Compared as sets because the row order is not fixed; with 4 samples, 2 samples give
		// 50.00% and 1 sample gives 25.00%.
		List<?> rows = (List<?>) osgi.call(SCENARIOS, "profile"); //$NON-NLS-1$
		// summary: function|samples|share of samples|share of its instructions seen
		assertEquals(java.util.Set.of("main|2|50.00%|66.67%", "idle|1|25.00%|50.00%", "<Sleeping>|1|25.00%|100.00%"), java.util.Set.copyOf(rows.subList(0, 3))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	public void powerProfileSharesPowerPerFunction() throws Throwable {
		// skip(2) drops the two rows before the per-function details; main's 3.0W is the mean of
		// its 2.0W and 4.0W samples.
		List<?> rows = (List<?>) osgi.call(SCENARIOS, "powerProfile"); //$NON-NLS-1$
		// details: function|mean power|min|max of the power samples nearest its PC samples
		assertEquals(java.util.Set.of("main|3.0W|2.0W|4.0W", "idle|8.0W|8.0W|8.0W"), //$NON-NLS-1$ //$NON-NLS-2$
				rows.stream().skip(2).map(r -> String.join("|", List.of(((String) r).split("\\|")).subList(0, 4))).collect(java.util.stream.Collectors.toSet())); //$NON-NLS-1$ //$NON-NLS-2$
	}
	@Test
	public void energyMeasurementOffersTheMeasuringCircuitsOfTheLinkServerFolder() throws Throwable {
		// Builds a power folder under the temporary directory; the source files are found by a
		// path relative to the working directory, so the test must run from this plug-in's folder.
		Path power = java.nio.file.Files.createDirectories(tmp.resolve("LinkServer/power")); //$NON-NLS-1$
		for (String file : new String[] { "measurementCircuits.xml", "measurementCircuits.xsd" }) { //$NON-NLS-1$ //$NON-NLS-2$
			java.nio.file.Files.copy(Path.of("../com.ralvelor.mcuxpresso.swo.core/src/main/resources/power", file), power.resolve(file)); //$NON-NLS-1$
		}
		// read by the SWO core plug-in's JAXB context, in its bundle
		assertEquals(List.of("LPCXpresso54102", "LPCXpresso54608", "Other LPCXpresso boards"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				osgi.call(SCENARIOS, "circuits", power.getParent().toString())); //$NON-NLS-1$
	}

	@Test
	public void energyMeasurementPlotsTheSamplesOfTheRawDataFile() throws Throwable {
		// The samples repeat 1, 2, 3, 4 W, so the average is (1+2+3+4)/4 = 2.50W; 4096 samples
		// spaced 1000 ns apart put the last one at 4095 × 1000 = 4095000.
		List<?> traces = (List<?>) osgi.call(SCENARIOS, "power"); //$NON-NLS-1$
		// the source's trace holds every sample the writer wrote (its buffer written out at dispose),
		// 1000 ns apart; the consumption trace none (no averages); the graph shows them all, which the
		// status line sums up
		assertEquals(List.of("Target power|4096|1.0@0.0|2.0@1000.0|3.0@2000.0|4.0@3000.0|1.0@4000.0|4.0@4095000.0", "|0", //$NON-NLS-1$ //$NON-NLS-2$
				"min 1.00W, avg 2.50W, max 4.00W"), traces); //$NON-NLS-1$
	}

	@Test
	public void dataWatchAddsTheSymbolTickedBeforeTheListIsSorted() throws Throwable {
		// The dialog returns only the ticked symbol, which is still the right one after the list
		// has been reordered.
		assertEquals(List.of("beta"), osgi.call(SCENARIOS, "addDialogAfterSort")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void dataWatchPlotsEverySampleOfABusyUpdate() throws Throwable {
		// Every one of the 1001 samples of one update must reach the plot.
		assertEquals(1001, osgi.call(SCENARIOS, "dataPlotOfABusyUpdate")); //$NON-NLS-1$
	}
}
