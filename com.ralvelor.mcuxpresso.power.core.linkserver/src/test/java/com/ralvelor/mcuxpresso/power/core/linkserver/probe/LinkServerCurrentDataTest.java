/*
 * Runs LinkServerCurrentData end to end with a probe on a scripted device. It covers a detail
 * capture that stops at its sample limit, cycling across sources, and the failure messages when no
 * probe exists. ScriptedCurrentData overrides createProbe, so every new probe gets a new
 * ScriptedPowerProbeDevice fed by the test's generator, and the list of those devices shows how
 * many probes were made and whether they were closed. The await helper registers an observer
 * before anything starts, so that a message sent from the collection thread is not missed.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.data.ScaledDataProvider;
import com.ralvelor.mcuxpresso.power.core.model.AbstractMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;
import com.ralvelor.mcuxpresso.power.core.probe.AbstractPowerProbe;
import com.ralvelor.mcuxpresso.power.core.probe.IPowerProbe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntFunction;

import org.junit.jupiter.api.Test;

/**
 * Starting, stopping and cycling the LinkServer current data with a scripted probe, and with none.
 */
class LinkServerCurrentDataTest {

	/** Takes its probe device from the test instead of the USB bus. */
	static class ScriptedCurrentData extends LinkServerCurrentData {
		/**
		 * A copy-on-write list, because createProbe may be called from a thread other than the one
		 * that reads the list.
		 */
		final List<ScriptedPowerProbeDevice> devices = new CopyOnWriteArrayList<ScriptedPowerProbeDevice>();
		final IntFunction<byte[]> reports;

		ScriptedCurrentData(IntFunction<byte[]> reports) {
			this.reports = reports;
		}

		@Override
		protected IPowerProbe createProbe() {
			// While a probe is current it is reused, and a new device is made only when none is.
			if (probe != null) {
				return probe;
			}
			ScriptedPowerProbeDevice device = new ScriptedPowerProbeDevice();
			device.dataGenerator = reports;
			devices.add(device);
			// Each device gets the shared report generator, which receives the source byte last
			// configured on that device.
			return new HidPowerProbe(device, this);
		}
	}

	/**
	 * The latch is released by the first notification equal to message; the observer stays
	 * registered afterwards.
	 */
	private static CountDownLatch await(AbstractCurrentData data, Object message) {
		CountDownLatch latch = new CountDownLatch(1);
		data.addObserver((o, arg) -> {
			if (message.equals(arg)) {
				latch.countDown();
			}
		});
		return latch;
	}

	@Test
	void detailCaptureStartsAndStopsAtTheSampleLimit() throws Exception {
		AtomicInteger report = new AtomicInteger();
		// Report k starts at k * 679 * 5 us and holds code 100 * (k + 1), so reports 4, 5 and 6
		// carry 500, 600 and 700.
		ScriptedCurrentData data = new ScriptedCurrentData(source -> {
			int k = report.getAndIncrement();
			return ScriptedPowerProbeDevice.detailReport(k * 679L * 5, source, 100 * (k + 1));
		});
		MeasurementSource target = data.getSources()[1];
		((AbstractMeasurementSource) target).setSenseResistor(8.2);
		CountDownLatch stopped = await(data, AbstractPowerProbe.STOPPED_COLLECTION);

		assertTrue(data.init());
		// The limit is 2 * 679 samples, yet 3 * 679 end up stored, since the report that crosses
		// the limit is still stored whole.
		data.setMaxSamples(2 * 679);
		assertTrue(data.configure(target, true, 200000, true));
		// An empty string from start means it succeeded.
		assertEquals("", data.start());
		assertTrue(stopped.await(10, TimeUnit.SECONDS), "stop reaches the data's observers");

		// the first four reports are dropped; three more fill the limit
		ScaledDataProvider provider = data.getScaledDataProvider();
		assertEquals(3 * 679, provider.getTotalSamples());
		assertEquals(3 * 679, data.getTotalSamples());
		assertEquals(0, provider.getNumBreaks());
		// Only reports 4 to 6 are kept: (500 + 600 + 700) / 3 = 600.
		assertEquals(target.getConversionFactor() * 600, provider.getAverage(), 1e-12);
		assertTrue(data.stop());
		data.removeOldProbe();
		assertTrue(data.devices.get(0).closed);
	}

	@Test
	void cyclingMeasuresEachSourceInTurn() throws Exception {
		// Each source byte gets its own code: 1000 + 100 * source, so Vdd (byte 2) reads 1200 and
		// the target current (byte 1) reads 1100.
		ScriptedCurrentData data = new ScriptedCurrentData(source -> ScriptedPowerProbeDevice.averageReport(source, 1, 5, 1000 + 100 * source));
		data.deleteData();
		MeasurementSource vdd = data.getSources()[0];
		MeasurementSource target = data.getSources()[1];
		((AbstractMeasurementSource) target).setSenseResistor(8.2);
		data.setMaxSamples(200000);
		data.startCycling(200000);
		long end = System.currentTimeMillis() + 10_000;
		// Polls every 50 ms for up to 10 s until the target has samples, which happens only once
		// cycling has moved past Vdd.
		while ((target.getAverageData().getTotalSamples() == 0) && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		data.stopCycling();
		data.stop();
		data.removeOldProbe();

		// Vdd (source byte 2) first, then the target current (byte 1), each from a new probe
		assertEquals(3.3 / 4096 * 1200, vdd.getAverageData().getRunningAverage(), 1e-12);
		assertEquals(target.getConversionFactor() * 1100, target.getAverageData().getRunningAverage(), 1e-12);
		// Cycling made a new probe for each source, so at least two devices were created, and the
		// first was closed when the second replaced it.
		assertTrue(data.devices.size() >= 2);
		assertTrue(data.devices.get(0).closed);
		assertFalse(data.isCycling());
	}

	@Test
	void withoutProbeInitAndCyclingReportFailure() throws Exception {
		// A plain LinkServerCurrentData looks for a real probe, and with none attached init fails.
		LinkServerCurrentData data = new LinkServerCurrentData();
		assertFalse(data.init());
		data.removeOldProbe();
		// The observer is registered before cycling starts, so the INIT_FAILED_IN_CYCLE message is
		// caught even if it comes at once.
		CountDownLatch failed = await(data, AbstractCurrentData.CurrentMessage.INIT_FAILED_IN_CYCLE);
		data.startCycling(200000);
		assertTrue(failed.await(10, TimeUnit.SECONDS));
		assertFalse(data.isCycling());
	}
}
