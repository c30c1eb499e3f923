/*
 * Checks that a probe in detail mode keeps to the poll period set on it: a stub probe counts each
 * updateFromProbe call, collection runs for about half a second, and the count must stay at or
 * below 10.
 */
package com.ralvelor.mcuxpresso.power.core.probe;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * Polling of a probe whose data request only counts the polls.
 */
class AbstractPowerProbeTest {

	/**
	 * Every configuration call reports success, so data collection can start without any real
	 * device behind the probe.
	 */
	static class CountingProbe extends AbstractPowerProbe {
		/**
		 * An AtomicInteger lets the test thread read a count that the polling code increments
		 * elsewhere.
		 */
		final AtomicInteger polls = new AtomicInteger();

		CountingProbe() {
			// The data stub returns 0 for both header bytes, null for sources, probe and hardware
			// options, and true from init.
			currentData = new AbstractCurrentData() {
				@Override
				public byte getHeaderAvg() {
					return 0;
				}

				@Override
				public byte getHeader() {
					return 0;
				}

				@Override
				public boolean init() {
					return true;
				}

				@Override
				public MeasurementSource getMeasurementSource(byte sourceNumber) {
					return null;
				}

				@Override
				public void setCircuitSources(MeasurementSource[] msrcs) {
				}

				@Override
				protected IPowerProbe createProbe() {
					return null;
				}

				@Override
				public IHardwareConfigOptions getHardwareConfigOptions() {
					return null;
				}
			};
		}

		@Override
		protected void updateFromProbe() {
			// Each call stands for one poll, so the counter equals the number of polls made.
			polls.incrementAndGet();
		}

		@Override
		public boolean init() {
			return true;
		}

		@Override
		public boolean discoverMeasumentSources() {
			return true;
		}

		@Override
		public boolean configurePowerProbe(MeasurementSource source, boolean enabled, int shuntIndex, boolean highGain) {
			return true;
		}
	}

	@Test
	void detailModePollsAtTheSetPeriod() throws Exception {
		CountingProbe probe = new CountingProbe();
		probe.setDetailMode(true);
		probe.setPollPeriodMs(100);
		probe.startDataCollection();
		// The limit of 10 is about twice the expected count, leaving room for timing jitter while
		// still failing when the period is ignored.
		Thread.sleep(500);
		probe.stopDataCollection();
		// about 5 polls at 100 ms; hundreds at the default 1 ms
		assertTrue(probe.polls.get() <= 10, () -> probe.polls + " polls");
	}
}
