/*
 * Runs a model with three test views against a target that is halted once for all tests. The tests
 * cover caching between stops, a read outside RAM that fails without waiting for the timeout, a
 * view whose factory throws, and a session that ends without a launch configuration. The model and
 * target are static and shared, so tests compare read counts against what they find at their own
 * start.
 */
package com.ralvelor.mcuxpresso.tad.common;

import static com.ralvelor.mcuxpresso.tad.common.TadTarget.U32;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.tad.common.controller.TadFactory;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.logger.Logger;
import com.ralvelor.mcuxpresso.tad.common.model.ITadModelListener;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.common.rtos.Rtos;
import com.ralvelor.mcuxpresso.tad.common.rtos.RtosAvailability;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.ui.console.MessageConsole;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The request pipeline every RTOS view goes through: cached answers, failed reads, failing readers.
 */
class TadModelTest {

	/**
	 * Single-value object the test views return, so tests can check what was read.
	 */
	static class Count extends TadObject {
		final long value;

		Count(long value) {
			this.value = value;
		}
	}

	/** A model with three views: one reads a counter, one reads memory outside RAM, one fails. */
	static class Model extends TadModel {
		final AtomicInteger reads = new AtomicInteger();
		final Rtos rtos = new Rtos();

		/**
		 * Creates the console and logger before the factories, which log failed Safely reads
		 * through the model.
		 */
		Model() {
			createLoggingItems();
			factories = new HashMap<>();
			factories.put("Counter", new TadFactory(this, memoryReader, variableReader) {
				@Override
				public TadFactoryData getData() {
					// Counts every run, so a cached answer shows up as an unchanged count.
					reads.incrementAndGet();
					try {
						return new TadFactoryData(tadModel, List.of(new Count(readLongVariable("counter"))), TadFactoryDataStatus.SUCCESS, null);
					} catch (ReadingException e) {
						return new TadFactoryData(tadModel, List.of(), TadFactoryDataStatus.ERROR, e.getSummary());
					}
				}
			});
			factories.put("Outside", new TadFactory(this, memoryReader, variableReader) {
				@Override
				public TadFactoryData getData() {
					try {
						// 0x30000000 lies outside the 0x100 bytes of RAM the target maps at
						// 0x20000000, so this read fails.
						readMemoryBlock(0x30000000L, 16);
						return new TadFactoryData(tadModel, List.of(new Count(0)), TadFactoryDataStatus.SUCCESS, null);
					} catch (ReadingException e) {
						// No symbol "missing" is registered, so the Safely read logs and gives -1,
						// which the test checks.
						return new TadFactoryData(tadModel, List.of(new Count(readLongVariableSafely("missing"))), TadFactoryDataStatus.ERROR,
								e.getSummary());
					}
				}
			});
			factories.put("Broken", new TadFactory(this, memoryReader, variableReader) {
				@Override
				public TadFactoryData getData() {
					// Throws from getData itself, to check that the model keeps serving the other
					// views.
					throw new IllegalStateException("broken reader");
				}
			});
		}

		@Override
		protected RtosAvailability isRTOSAvailable() {
			return RtosAvailability.AVAILABLE;
		}

		@Override
		protected double getRTOSVersion() {
			return 1;
		}

		@Override
		public Rtos getRTOS() {
			return rtos;
		}

		@Override
		protected void initRTOS(DsfSession session) {
			rtos.init();
		}

		@Override
		protected void configureFromPreferences() {
			// A long timeout, so a quick failure shows the read was refused at once and did not
			// time out.
			factories.values().forEach(f -> f.setReadTimeout(20000));
		}

		@Override
		protected void createLoggingItems() {
			tadConsole = new MessageConsole("test", null);
			tadLogger = new Logger(tadConsole) {
				protected String getDirName() { return null; }
				protected String getDefaultDirName() { return null; }
				public boolean isLoggingEnabled() { return false; }
				protected boolean mustSaveLogs() { return false; }
				protected String getPreferencesPrefix() { return "test"; }
			};
		}
	}

	static Model model;
	static TadTarget target;
	static long counter;

	@BeforeAll
	static void target() throws Exception {
		// The platform parts must exist before the model is built.
		TadTarget.platform();
		model = new Model();
		target = new TadTarget(0x20000000L, 0x100);
		// This is the first allocation, so counter sits at 0x20000000 and holds 1 after the put32.
		counter = target.variable("counter", U32);
		target.put32(counter, 1);
		target.halt(model);
	}

	@Test
	void answersComeFromTheCacheUntilTheTargetStopsAgain() throws Exception {
		TadFactoryData first = TadTarget.request(model, "Counter");
		int reads = model.reads.get();
		// The same object and the same read count mean the second answer came from the cache.
		assertSame(first, TadTarget.request(model, "Counter"));
		assertEquals(reads, model.reads.get());

		// Writing RAM alone does not change the cached answer; the new halt loads it and starts a
		// new stop.
		target.put32(counter, 2);
		target.halt(model);
		TadFactoryData second = TadTarget.request(model, "Counter");
		assertEquals(2, ((Count) second.getTadObjects().get(0)).value);
		assertEquals(reads + 1, model.reads.get());
	}

	@Test
	void aFailedReadIsMarkedAtOnceNotAfterTheTimeout() throws Exception {
		long start = System.currentTimeMillis();
		TadFactoryData data = TadTarget.request(model, "Outside");
		// Under half of the 20000 ms timeout set in configureFromPreferences.
		assertTrue(System.currentTimeMillis() - start < 10000);
		assertEquals(TadFactoryDataStatus.ERROR, data.getStatus());
		assertEquals(-1, ((Count) data.getTadObjects().get(0)).value);
	}

	@Test
	void aFailingReaderLeavesTheOtherViewsServed() throws Exception {
		// With a null listener the broken request's answer goes nowhere.
		model.requestViewData(null, "Broken");
		assertTrue(TadTarget.request(model, "Counter").isValid());
	}

	@Test
	void aSessionWithoutLaunchConfigurationEndsAsAnyOther() {
		Model other = new Model();
		AtomicBoolean terminated = new AtomicBoolean();
		other.addListener(new ITadModelListener() {
			public void debuggerSuspended() { }
			public void debuggerTerminated() { terminated.set(true); }
			public void debuggerResumed() { }
			public void debuggerSessionCreated() { }
		});
		// the session has no launch, so no launch configuration is known at its start or end
		other.sessionStarted(target.session);
		// Start and end are driven directly on a fresh model, without halting.
		other.sessionEnded(target.session);
		assertTrue(terminated.get());
	}
}
