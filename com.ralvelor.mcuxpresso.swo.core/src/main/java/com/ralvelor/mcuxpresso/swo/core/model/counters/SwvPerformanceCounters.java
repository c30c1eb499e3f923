package com.ralvelor.mcuxpresso.swo.core.model.counters;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtCounterEventItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtProfilingCounters;
import com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This class handles the SWV performance counters in the DWT.
 * <p>
 * Performance here fits into two areas - the profiling counters and the DWT event packets.
 * </p>
 */
public class SwvPerformanceCounters extends AbstractSwvPacketConsumer {

	// SWO packets expected by this model
	private static final EnumSet<ItmPacketTypes> expectedPackets = EnumSet.of(
			ItmPacketTypes.DwtCounterEventItmPacket,
			ItmPacketTypes.DwtPcSampleItmPacket);

	/**
	 * Shared empty set that unconfigure passes to configure, which then holds this same object as
	 * configuredEvents; nothing here adds to it.
	 */
	private static final EnumSet<OverflowEvent> NO_COUNTERS = EnumSet.noneOf(OverflowEvent.class);

	/**
	 * Counters that have been requested.
	 */
	private final EnumSet<OverflowEvent> masterEvents = EnumSet.noneOf(OverflowEvent.class);

	/**
	 * Counters currently configured - may differ from the requested events.
	 */
	private EnumSet<OverflowEvent> configuredEvents = EnumSet.noneOf(OverflowEvent.class);

	/** Number of times we have seen an event */
	private EnumMap<OverflowEvent, AtomicLong> overflowCount = initOverflowCount();

	/** events represented by a single overflow packet */
	private static final long OVERFLOW_PERIOD = 256;

	private AbstractDwtCoreSightComponent dwtCsc;

	/**
	 * Call to init the data model to empty
	 */
	@Override
	public void clear() {
		// Swaps in a new map rather than zeroing in place, so an AtomicLong fetched from the old
		// map is no longer updated.
		overflowCount = initOverflowCount();
	}

	/**
	 * Call to clear the given local event
	 */
	public void clearLocal(OverflowEvent oe) {
		// Only the named event gets a new zero counter; the others keep their existing AtomicLong
		// objects and counts.
		overflowCount = initOverflowCount(oe);
	}

	/**
	 * @param oe the named overflow event
	 *
	 * @return copy of the current counts with only the given event reset
	 */
	private EnumMap<OverflowEvent, AtomicLong> initOverflowCount(OverflowEvent oe) {
		// putAll copies references, so the other events share their counter objects with the
		// previous map.
		final EnumMap<OverflowEvent, AtomicLong> ofBulder = new EnumMap<OverflowEvent,AtomicLong>(OverflowEvent.class);

		// keep other events
		ofBulder.putAll(overflowCount);

		// reset named event to zero
		for (final OverflowEvent e : OverflowEvent.values()) {
			// A null oe throws NullPointerException here.
			if (oe.equals(e)) {
				ofBulder.put(e, new AtomicLong(0));
			}
		}

		return ofBulder;
	}

	/**
	 * @return full event map with all counts at zero
	 */
	private EnumMap<OverflowEvent, AtomicLong> initOverflowCount() {
		// build up event list with zeros
		final EnumMap<OverflowEvent, AtomicLong> ofBulder = new EnumMap<OverflowEvent,AtomicLong>(OverflowEvent.class);

		for (final OverflowEvent e : OverflowEvent.values()) {
			ofBulder.put(e, new AtomicLong(0));
		}

		return ofBulder;
	}

	/**
	 * @param model core data model
	 */
	public SwvPerformanceCounters(ISwoTraceModel model) {
		super(model);
	}

	@Override
	public void processPacket(ItmPacket packet) throws UnrecognisedPacketException {
		// PC sample packets are in the expected set but are not counted here; only counter-event
		// packets are.
		if (packet instanceof DwtCounterEventItmPacket) {
			incOverflows((DwtCounterEventItmPacket) packet);
		}
	}

	/**
	 * Add the given overflow event to the internal data structures
	 *
	 * @param packet
	 */
	private void incOverflows(DwtCounterEventItmPacket packet) {
		final EnumSet<OverflowEvent> eventSet = packet.getEventSet();
		for (final OverflowEvent overflow : eventSet) {
			incCounter(overflow);
		}
	}

	/**
	 * Inc the given overflow counter
	 */
	public void incCounter(OverflowEvent event) {
		// Nothing is counted until the DWT component resolves. A failure in getDwtComponent is
		// thrown as IllegalStateException outside the try below.
		if (getDwtComponent() != null) {
			try {
				if (overflowCount != null) {
					final AtomicLong value = overflowCount.get(event);
					if (value != null) {
						// inc the counter
						long delta;

						// The cycle counter steps by the PC sample period. With no sample rate its
						// delta is 0, and the count stays as it is.
						if (OverflowEvent.CYCLE_COUNTER == event) {
							if ((getDwtComponent() != null) && (getDwtComponent().getPcSampleRate() != null)) {
								// cycle count is a differing max count value
								delta = getDwtComponent().getPcSampleRate().getPeriod();
							} else {
								// if sampling is off then this is not incremented
								delta = 0;
							}
						} else {
							// other events are a smaller period
							delta = OVERFLOW_PERIOD;
						}

						final long counter = value.addAndGet(delta);

						// round down to a whole multiple of the period
						if ((delta != 0) && ((counter % delta) != 0)) {
							// Example: a count of 1000 plus a delta of 256 gives 1256, and 1256 %
							// 256 = 232, which leaves 1024. This matters for the cycle counter,
							// whose low bits are merged in by getTargetValue.
							value.addAndGet(-1 * (counter % delta));
						}

						// Old and new values are null, so listeners must read the counts again.
						observableSupport.firePropertyChange(this.getClass().getName(), null, null);
					}
				}
			} catch (Exception e) {
				// Errors are logged and swallowed, so that one bad event does not stop packet
				// processing.
				Reporter.log(e);
			}
		}
	}

	@Override
	public EnumSet<ItmPacketTypes> getExpectedPackets() {
		return expectedPackets;
	}

	public void addEvents(ISwvPacketConsumer model, EnumSet<OverflowEvent> events) {
		masterEvents.addAll(events);
	}

	public void removeEvents(ISwvPacketConsumer model) {
		masterEvents.clear();
	}

	public void removeEvents(EnumSet<OverflowEvent> events) {
		masterEvents.removeAll(events);
	}

	/**
	 * @param event
	 * @return times the given event has been seen (sampled)
	 */
	public long getOverflowCount(OverflowEvent event) {
		long count = overflowCount.get(event).get();

		// upper 32bits reserved for cycle count overflows
		if (event == OverflowEvent.CYCLE_COUNTER) {
			// Example: 0x1_0000_1234 becomes 0x1_0000_0000. The low word holds the target value
			// merged by getTargetValue.
			count &= ~0xFFFFFFFFL;
		}

		return count;
	}

	/**
	 * Get the last value of the named event reported by the processor
	 */
	public long getTargetValue(OverflowEvent event) {
		// cached value read from target
		if ((getDwtComponent() != null) && getDwtComponent().getFeatures().isProfilingCountersSupported()) {
			// The mask reads the cached register as unsigned 32 bits.
			long count = getDwtComponent().getFeatures().getProfilingCounters().getCachedCounterValue(event) & 0xFFFFFFFFL;

			// cycle count is special in that its upper bits are overflows
			if (event == OverflowEvent.CYCLE_COUNTER) {
				final AtomicLong value = overflowCount.get(event);
				final long oe_count = value.get();

				// merge core val in with sampled overflows
				if ((oe_count & 0xFFFFFFFFL) < count) {
					// The stored low word only moves upward. Example: a stored 0x2_00000010 with a
					// target of 0x50 becomes 0x2_00000050, and the overflow bits are kept.
					value.set((oe_count & (~0xFFFFFFFFL)) | count);

					observableSupport.firePropertyChange(this.getClass().getName(), null, null);
				}

				// merged count is max
				count = value.get() & 0xFFFFFFFFL;
			}

			return count;
		}

		// Returns 0 when there is no DWT component or it has no profiling counters.
		return 0;
	}

	/**
	 * @return true if we have found the start of counters
	 */
	public boolean isCounterCacheGood() {
		if ((getDwtComponent() != null) && getDwtComponent().getFeatures().isProfilingCountersSupported()) {
			return getDwtComponent().getFeatures().getProfilingCounters().isCounterCacheGood();
		}
		return false;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void configure() {
		// Passes the live requested set. configure keeps this object as configuredEvents, so later
		// add and remove calls also change the configured state until unconfigure.
		configure(masterEvents);
	}

	private void configure(EnumSet<OverflowEvent> events) {
		if ((getDwtComponent() != null) && getDwtComponent().getFeatures().isProfilingCountersSupported()) {

			final DwtProfilingCounters counter = getDwtComponent().getFeatures().getProfilingCounters();

			// cycle counter events only when requested
			getDwtComponent().setEnableCycleCounterEvents(events.contains(OverflowEvent.CYCLE_COUNTER));

			// keep
			configuredEvents = events;

			// remove sample event whilst profile sampling is on
			final EnumSet<OverflowEvent> applied = EnumSet.copyOf(events);
			// While profiling is active the cycle counter is kept off the hardware. Cycle counter
			// events above still follow the full request.
			if (getSwvModel().getActiveComponents().contains(SwvComponent.PROFILE)) {
				applied.remove(OverflowEvent.CYCLE_COUNTER);
			}

			counter.setOverflowCounters(applied);

			Activator.getDefault().trace("Configuring SWO Performance counters: (" + applied.toString() + ")");
		}
	}

	/**
	 * Cached after the first non-null lookup. While there are no project details it returns null
	 * and tries again on each call.
	 */
	private AbstractDwtCoreSightComponent getDwtComponent() {

		if (dwtCsc != null) {
			return dwtCsc;
		}

		try {
			if (swvModel.getTraceService().getTraceProjectDetails() != null) {
				dwtCsc = swvModel.getTraceService().getTraceProjectDetails()
						.getFeatures(swvModel.getMemory(), false).romTableFactory.getDwtCSC();
			}
		} catch (Exception e) {
			// Any lookup failure is rethrown without its cause.
			throw new IllegalStateException("Failed to obtain the DWT coresight component.");
		}

		return dwtCsc;
	}

	/**
	 * Enables the DWT component, which enables/disables the counters
	 */
	public void program() {
		// Only enables the DWT; the counters themselves were set by configure.
		getSwvModel().enableComponent(SwvComponent.DWT, true);

		Activator.getDefault().trace("Programming SWO Performance counters: (just enables the DWT which enables/disables the counters)");

		observableSupport.firePropertyChange(this.getClass().getName(), null, null);
	}

	@Override
	public void unconfigure() {
		Activator.getDefault().trace("Unconfiguring SWO Performance counters");
		// Applies an empty set, so anyActiveCounters returns false afterwards.
		configure(NO_COUNTERS);
		observableSupport.firePropertyChange(this.getClass().getName(), null, null);
	}

	public boolean anyActiveCounters() {
		// nb. this is the configured state vs the requested state
		if (configuredEvents.size() > 0) {
			return true;
		}

		return false;
	}

	@Override
	public boolean doLag() {
		return false;
	}

	/**
	 * Reports the requested state, which can differ from what is configured.
	 */
	public boolean isCounterEnabled(OverflowEvent event) {
		return masterEvents.contains(event);
	}

	@Override
	public SwvComponent getSwvComponent() {
		return SwvComponent.PERFORMANCE_COUNTERS;
	}
}
