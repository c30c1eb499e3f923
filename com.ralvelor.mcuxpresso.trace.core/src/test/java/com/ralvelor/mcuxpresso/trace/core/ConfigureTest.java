package com.ralvelor.mcuxpresso.trace.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.trace.core.utils.Conversions;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 5: the CoreSight components of a target programmed into its register image, run in a
 * framework with the plug-in started.
 */
public class ConfigureTest {

	private static final String SCENARIOS = "com.ralvelor.mcuxpresso.trace.core.ConfigureScenarios"; //$NON-NLS-1$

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
	public void etmEtbAndTpiuAreProgrammed() throws Throwable {
		@SuppressWarnings("unchecked")
		List<String> writes = (List<String>) osgi.call(SCENARIOS, "etmEtbTpiu"); //$NON-NLS-1$
		assertTrue(writes.contains("E0041FB0=C5ACCE55")); // ETM unlocked //$NON-NLS-1$
		assertTrue(writes.contains("E0041020=6F")); // trace enable: always (A of hard wired) //$NON-NLS-1$
		assertTrue(writes.contains("E0041200=5A")); // trace ID //$NON-NLS-1$
		// the ETB is disabled first, stops on trigger, and is enabled last before it is locked
		int disable = writes.indexOf("E0042020=0"); //$NON-NLS-1$
		int enable = writes.indexOf("E0042020=1"); //$NON-NLS-1$
		assertTrue(disable >= 0 && enable > disable);
		assertEquals("E0042FB0=0", writes.get(enable + 1)); //$NON-NLS-1$
		assertTrue(writes.containsAll(List.of("E00400F0=2", "E0040010=2F", "E0040304=100"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	public void lpcConfigurerProgramsContinuousTrace() throws Throwable {
		List<?> result = (List<?>) osgi.call(SCENARIOS, "lpcEtmEtbContinuous"); //$NON-NLS-1$
		assertEquals("EtmEtbTraceConfigurer", result.get(0)); //$NON-NLS-1$
		@SuppressWarnings("unchecked")
		List<String> writes = (List<String>) result.get(1);
		// trace enabled in DEMCR, then the ETM programmed between setting and clearing its programming bit
		assertEquals(List.of("E000EDFC=1010000", "E0041FB0=C5ACCE55", "E0041000=400", "E0041000=C00"), writes.subList(0, 4)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertTrue(writes.contains("E0041020=6F")); //$NON-NLS-1$
		assertTrue(writes.indexOf("E0041000=800") > writes.indexOf("E0041020=6F")); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(writes.indexOf("E0042020=1") > writes.indexOf("E0042020=0")); //$NON-NLS-1$ //$NON-NLS-2$
		String console = (String) result.get(2);
		assertTrue(console.contains("ETM"), console); //$NON-NLS-1$
	}

	@Test
	public void featuresWithoutALaunchAreReadFromTheTarget() throws Throwable {
		assertEquals(List.of(true, true), osgi.call(SCENARIOS, "featuresWithoutLaunch")); //$NON-NLS-1$
	}

	@Test
	public void truncatedStoredFeaturesAreNotWaitedFor() {
		String stored = Conversions.compressString("<etmetbDetails/>"); //$NON-NLS-1$
		assertNull(assertTimeoutPreemptively(Duration.ofSeconds(10), () -> Conversions.decompressString(stored.substring(0, 8))));
	}

	@Test
	public void kinetisConfigurerOpensTheFunnelAndIsRestored() throws Throwable {
		List<?> result = (List<?>) osgi.call(SCENARIOS, "kinetisEtmEtbContinuousAndRestore"); //$NON-NLS-1$
		assertEquals("FreescaleEtmEtbTraceConfigurer", result.get(0)); //$NON-NLS-1$
		assertTrue(((List<?>) result.get(1)).contains("E0043000=1"), result.toString()); // funnel port 0 //$NON-NLS-1$
		assertEquals("FreescaleEtmEtbTraceConfigurer", result.get(2)); //$NON-NLS-1$
		assertEquals(true, result.get(3));
	}

	@Test
	public void etmV4KeepsStartStopAndReadsItsOwnRegisters() throws Throwable {
		assertEquals(List.of(true, true, false, true, true, "A"), osgi.call(SCENARIOS, "etmV4SaveRestoreRefresh")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void decodedTraceKeepsItsTimestamps() throws Throwable {
		// job 4: time stamps (Gray-coded, compressed against the previous one) on their instructions
		assertEquals(List.of(1234567L, 1000L, 4), osgi.call(SCENARIOS, "etmTraceWithTimestamps")); //$NON-NLS-1$
	}

	@Test
	public void pluginStartsAndRegistersItsParts() throws Throwable {
		// the trace manager is registered for workspace changes when the plug-in starts
		assertEquals(List.of(true, true), osgi.call(SCENARIOS, "managerFollowsTheWorkspace")); //$NON-NLS-1$
		Path log = tmp.resolve("ws/.metadata/.log"); //$NON-NLS-1$
		String text = Files.exists(log) ? Files.readString(log) : ""; //$NON-NLS-1$
		assertTrue(!text.contains("!ENTRY com.ralvelor.mcuxpresso.trace.core 4"), text); //$NON-NLS-1$
	}

	@Test
	public void mtbIsSizedAndEnabled() throws Throwable {
		List<?> result = (List<?>) osgi.call(SCENARIOS, "mtbProgram"); //$NON-NLS-1$
		assertEquals(11, result.get(0));
		@SuppressWarnings("unchecked")
		List<String> writes = (List<String>) result.get(1);
		assertEquals(3, writes.size(), writes.toString());
		assertTrue(writes.get(0).startsWith("F0000000=")); // POSITION, then MASTER with EN, then FLOW //$NON-NLS-1$
		assertTrue(Integer.parseUnsignedInt(writes.get(1).substring(9), 16) < 0 && writes.get(1).startsWith("F0000004="), writes.toString()); //$NON-NLS-1$
		assertTrue(writes.get(2).startsWith("F0000008="), writes.toString()); //$NON-NLS-1$
		assertEquals(List.of("RAM (4.0 KB)", "RAM2 (12.0 KB)"), result.get(2)); //$NON-NLS-1$ //$NON-NLS-2$
		// the aliases name the buffer's region: "RAM" takes __CR_MTB_BUFFER, "RAM2" __CR_MTB_BUFFER_EXT
		assertEquals(List.of("RAM", "RAM2"), result.get(3)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void mtbConfigurerIsRestoredForItsVendor() throws Throwable {
		assertEquals(List.of("NxpMtbTraceConfigurer", "NxhMtbTraceConfigurer", "NxhMtbCoreSightComponent"), osgi.call(SCENARIOS, "mtbConfigurerRestoredByVendor")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	public void etmV4IsEnabledOnlyAfterItIsProgrammed() throws Throwable {
		// enabled once, after every setting, then locked
		assertEquals(List.of("E0041004=1", "E0041FB0=0"), osgi.call(SCENARIOS, "etmV4Program")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	public void armV8DwtComparatorReadsBackAsProgrammed() throws Throwable {
		assertEquals("DATA_ADDR_WITH_VALUE_DATA_TRACE_W", osgi.call(SCENARIOS, "armV8DwtComparatorReadBack")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void armV7DwtComparatorTracesTheAccessAsked() throws Throwable {
		assertEquals(List.of("ITM_VALUE_RO", "ITM_VALUE"), osgi.call(SCENARIOS, "armV7DwtComparatorAccessReadBack")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	public void mtbDownloadsAgainAfterAFailedDownload() throws Throwable {
		assertEquals(List.of("probe lost", 0x200), osgi.call(SCENARIOS, "mtbDownloadAfterFailure")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void mtbDownloadWrapsAtTheEndOfTheSramWindow() throws Throwable {
		assertEquals(0x12345678, osgi.call(SCENARIOS, "mtbDownloadAcrossTheWindowEnd")); //$NON-NLS-1$
	}
}
