/*
 * Consumes exception trace and overflow packets: each one is stored in a ring buffer of events
 * and, when it has a handler name, queued as a plot sample. Exception events also pass through a
 * stack of running handlers that pairs entries with exits and feeds per-id statistics objects.
 * Events that reach the tracking step, synthetic ones included, get a rising sequence number, and
 * the last of them is remembered to detect that main was running. Packet handling, clear and the
 * buffer-full flag are synchronized on the model; configure clears the state before programming
 * the trace hardware.
 */
package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.config.IntStatConfig;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.counters.SwvPerformanceCounters;
import com.ralvelor.mcuxpresso.swo.core.model.itm.RingBuffer;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimingModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtExceptionTraceItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.OverflowItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ExceptionPacketType;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.util.InterruptMap;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunction;
import com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;

public class SwvInterruptModel extends AbstractSwvPacketConsumer {

	/**
	 * Negative ids are pseudo handlers rather than exception numbers; getHandlerName gives them
	 * fixed names.
	 */
	public static final int UNKNOWN_ID = -1;
	public static final int INCONSISTENT_STATE_ID = -2;
	public static final int OVERFLOW_ID = -3;
	public static final int BREAK_ID = -4;

	private static final EnumSet<ItmPacketTypes> expectedPackets = EnumSet.of(ItmPacketTypes.DwtExceptionTraceItmPacket,
			ItmPacketTypes.OverflowItmPacket, ItmPacketTypes.BufferBreakFakeItmPacket);

	/**
	 * Ring buffer for last SWO events
	 */
	private RingBuffer<InterruptEvent> eventsRingBuffer;

	/**
	 * Represents expired event
	 */
	private static final InterruptEvent EXPIRED_EVENT = null;

	// last event that received a sequence number
	private InterruptEvent lastEventAdded;

	/**
	 * The index of currently written event in the circular buffer.
	 */
	private int ringIndex;

	/**
	 * Stores statistics about interrupts registered so far
	 */
	private final Map<Integer, InterruptStats> interrupts = new HashMap<Integer, InterruptStats>();

	/**
	 * Interrupt stack used to keep track of currently executed interrupt handlers
	 */
	private InterruptStack stack = new InterruptStack();

	/**
	 * Interrupt plot data
	 */
	private SWONebulaPlotData plotData;

	/**
	 * A number incremented every time a new event is added into ring buffer
	 */
	private long sequenceNumber;

	/**
	 * Provider of overhead values, and sleep values
	 */
	private final SwvPerformanceCounters pCounters;

	/**
	 * Built lazily by getInterruptMap and reset to null by init, so it is rebuilt after a clear.
	 */
	private InterruptMap interruptMap;

	/**
	 * ICortex core, where SWO feature is enabled. This is established on construction of the model, and will never change.
	 */	
	private ICortex core;	
	
	private final TimingModel timingModel;

	/**
	 * init runs before the core and the shared consumers are fetched. If the core lookup throws,
	 * the error is logged and the core stays null for later IntStatConfig use.
	 */
	public SwvInterruptModel(ISwoTraceModel swvModel) {
		super(swvModel);
		init();

		try {
			this.core = swvModel.getTraceService().getTraceProjectDetails().getCore();
		} catch (Exception e) {
			Reporter.log(e);
		}
		pCounters = swvModel.getPacketConsumer(SwvPerformanceCounters.class);
		this.timingModel = swvModel.getPacketConsumer(TimingModel.class);		
	}

	/**
	 * The capture size is read from the preferences on every call, so a clear picks up a changed
	 * size. The statistics map and the stack are reset together, so statistics created later never
	 * share a discarded stack.
	 */
	private void init() {
		interruptMap = null;
		interrupts.clear();

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		final int maxNumberOfEvents = store.getInt("interruptscapturesize");

		plotData = new SWONebulaPlotData();
		eventsRingBuffer = new RingBuffer<InterruptEvent>(maxNumberOfEvents, EXPIRED_EVENT);
		ringIndex = 0;
		// Starting at -1 makes the first sequenced event number 0.
		sequenceNumber = -1;
		stack = new InterruptStack();
		lastEventAdded = null;
	}

	@Override
	public synchronized void clear() {
		init();
		// Fired with null values only to tell listeners the model changed.
		observableSupport.firePropertyChange(this.getClass().getName(), null, null);
	}

	public InterruptMap getInterruptMap() {
		// lazily created
		if (interruptMap == null) {
			interruptMap = new InterruptMap(getSwvModel());
		}

		return interruptMap;
	}

	public int getRingIndex() {
		return ringIndex;
	}

	public RingBuffer<InterruptEvent> getEventsRingBuffer() {
		return eventsRingBuffer;
	}

	/* ******************************************************************
	 * Logic related to processing packets by the Model
	 * ******************************************************************
	 */

	@Override
	public void processPacket(ItmPacket packet) throws UnrecognisedPacketException {
		// Any other packet type, including the buffer-break packet named in the expected set, is
		// ignored here.
		if (packet instanceof DwtExceptionTraceItmPacket) {
			processExcptionPacket((DwtExceptionTraceItmPacket) packet);
		} else if (packet instanceof OverflowItmPacket) {
			processOverflowPacket((OverflowItmPacket) packet);
		}
	}

	/**
	 * Overflows that arrive before any event is buffered are dropped. Overflows never touch the
	 * stack or the statistics, but they still get a sequence number.
	 */
	private synchronized void processOverflowPacket(OverflowItmPacket packet) {
		// skip overflows while the ring buffer holds no events
		if (eventsRingBuffer.getNumElements() == 0) {
			return;
		}
		
		// Must run before the event and plot sample are built from the packet, so that a missing
		// timestamp is first replaced.
		ensureTimestamp(packet);

		final InterruptEvent event = new InterruptEvent(packet);
		eventsRingBuffer.add(event);
		plotData.processPacket(packet);
		addEventPlotBuffer(event);

		observableSupport.firePropertyChange(this.getClass().getName(), null, null);
	}

	private synchronized void processExcptionPacket(DwtExceptionTraceItmPacket exceptionPacket) {
		ensureTimestamp(exceptionPacket);
		final InterruptEvent event = new InterruptEvent(exceptionPacket);
		eventsRingBuffer.add(event);
		// The event is buffered before tracking, but synthetic events created during tracking are
		// only sequenced, never buffered.
		trackInterrupt(event);
		
		String funcName = null;
		// Exception number 0 is the thread, shown as main. Other numbers that have no entry in the
		// interrupt map produce no plot sample and no change notification.
		if (exceptionPacket.getExceptionNumber() == 0) {
			funcName = "main";
		} else {
			SwvFunction interrupt = getInterruptMap().getInterrupt(exceptionPacket.getExceptionNumber());
			if (interrupt != null) {
				funcName = interrupt.getName();
			}
		}

		if (funcName != null) {
			plotData.processPacket(exceptionPacket, funcName);
			observableSupport.firePropertyChange(this.getClass().getName(), null, null);
		}
	}

	/**
	 * Event types other than ENTRY, EXIT and RETURN leave the stack and statistics alone and get
	 * no sequence number.
	 */
	private void trackInterrupt(InterruptEvent event) {
		switch (event.getType()) {
		case ENTRY:
			trackInterruptEntry(event);
			break;
		case EXIT:
			trackInterruptExit(event);
			break;
		case RETURN:
			trackInterruptReturn(event);
			break;
		default:
			break;
		}
	}

	/**
	 * Every handler still on the stack is counted as a missed exit and closed by a synthetic EXIT
	 * at the return's timestamp; each such exit matches the top of the stack and pops it, so the
	 * loop ends. Example: with B on top of A, B is closed first, then A.
	 */
	private void trackInterruptReturn(InterruptEvent event) {
		// clear all
		while (stack.getDepth() > 0) {
			InterruptStats stats = stack.peek();
			stats.incExitMiss();
			trackInterruptExit(new InterruptEvent(event.getTimeStamp(), stats.getId(), ExceptionPacketType.EXIT));
		}

		// main handles all thread returns
		if (event.getId() == 0) {
			trackInterruptEntry(new InterruptEvent(event.getTimeStamp(), 0, ExceptionPacketType.ENTRY));
		}
	}

	private void trackInterruptExit(InterruptEvent event) {
		final InterruptStats stats = getInterruptStats(event);

		// Main is never pushed, so an exit of id 0 only matches when no handler is on the stack.
		final boolean matchedMainEntry = event.getId() == 0 && stack.getDepth() == 0;
		final boolean matchedIsrEntry = stack.getDepth() > 0 && stack.peek().getId() == event.getId();
		if (matchedMainEntry || matchedIsrEntry) {
			stack.pop();
			stats.processExit(event);
		} else {
			// A mismatched exit leaves the stack unchanged but is still sequenced below.
			stats.incEntryMissing();
		}
		
		addEventPlotBuffer(event);
	}

	private void trackInterruptEntry(InterruptEvent event) {
		final InterruptStats stats = getInterruptStats(event);

		// A second entry of the handler already on top means its exit was lost, so it is popped
		// and counted as a missed exit.
		if (stack.getDepth() > 0 && stack.peek().getId() == event.getId()) {
			stack.pop(); // we can always compare this with the last processed INT id
			stats.incExitMiss();
		}

		// The last sequenced event may be synthetic. If it was a main entry and no handler is
		// nested, main is closed at the interrupt's timestamp before the interrupt starts.
		if (stack.getDepth() == 0 && event.getId() > 0) {
			InterruptEvent lastEvent = getLastRingBufferEntry();
			if (lastEvent != null && lastEvent.getId() == 0 && lastEvent.getType().equals(ExceptionPacketType.ENTRY)) {
				int id = 0;
				// main was running: close it before the interrupt starts
				trackInterruptExit(new InterruptEvent(event.getTimeStamp(), id, ExceptionPacketType.EXIT));
			}
		}

		stats.processEntry(event);
		// The handler currently on top is the one this entry preempts, so this must be done before
		// the push.
		if (stack.getDepth() > 0) {
			final InterruptStats oldInterrupt = stack.peek();
			stats.preempts(oldInterrupt);
		}

		// only track interrupts, we do not want to track times when we are in main thread
		if (event.getId() > 0) {
			stack.push(stats);
		}
		
		addEventPlotBuffer(event);
	}

	private void ensureTimestamp(ItmPacket exceptionPacket) {
		if (exceptionPacket.getAssociatedTimestamp() == null) {
			// fall back to the semi timestamp of the timing model
			exceptionPacket.setAssociatedTimestamp(timingModel.getSemiTimestamp());
		}
	}

	/**
	 * Names are "Name[id]" when the map knows the id and "int id" otherwise; id 0 is always
	 * "Main". One statistics object is created per id and then reused.
	 */
	private InterruptStats getInterruptStats(InterruptEvent event) {
		final int id = event.getId();
		if (!interrupts.containsKey(id)) {
			final SwvFunction fun = getInterruptMap().getInterrupt(id);
			String name;
			if (fun == null) {
				name = "int " + id;
			} else {
				name = fun.getName() + "[" + id + "]";
			}
			
			if (id == 0) {
				name = "Main";
			}

			final InterruptStats stats = new InterruptStats(id, name, stack, timingModel, this);
			interrupts.put(id, stats);
		}

		return interrupts.get(id);
	}

	public InterruptStats[] getInterruptStats() {
		// A snapshot array whose order follows the hash map, not the id order.
		return interrupts.values().toArray(new InterruptStats[0]);
	}

	public InterruptStats getInterruptStatsForId(int id) {
		return interrupts.get(id);
	}

	private void addEventPlotBuffer(InterruptEvent event) {
		// Each event tracked here gets the next number, and getLastRingBufferEntry returns it.
		sequenceNumber += 1; // increase sequence number and write to InterruptEvent
		event.setSeqenceNumber(sequenceNumber);

		lastEventAdded = event;
	}

	private InterruptEvent getLastRingBufferEntry() {
			return lastEventAdded;
	}

	@Override
	public EnumSet<ItmPacketTypes> getExpectedPackets() {
		return expectedPackets;
	}

	/* ******************************************************************
	 * Disposing of the model
	 * ******************************************************************
	 */

	@Override
	public void dispose() {
		// Only the per-id statistics are disposed here.
		for (InterruptStats intStats : interrupts.values()) {
			intStats.dispose();
		}
		// The timing model is shared with the other consumers: the trace model disposes it.
	}

	/* ******************************************************************
	 * Configuring of the model
	 * ******************************************************************
	 */

	@Override
	public void configure() {
		// Clearing first resets statistics and buffers before the hardware is reprogrammed. The
		// interrupt map is then built eagerly; any failure is logged and not rethrown.
		clear();

		try {
			final IntStatConfig configurer = new IntStatConfig(getSwvModel(), this.core);
			configurer.configure();
			configurer.program();
			getInterruptMap();
		} catch (Exception e1) {
			Reporter.log(e1);
		}
	}

	@Override
	public void unconfigure() {
		// Failures are printed, not logged or rethrown.
		try {
			final IntStatConfig configurer = new IntStatConfig(getSwvModel(), this.core);
			configurer.unconfigure();
			configurer.program();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Read from the performance-counter consumer fetched at construction.
	 */
	public long getOverhead() {
		return pCounters.getOverflowCount(OverflowEvent.EXCEPTION_OVERHEAD);
	}

	public long getSleep() {
		return pCounters.getOverflowCount(OverflowEvent.SLEEP_COUNTER);
	}

	@Override
	public boolean doLag() {
		return true;
	}

	/**
	 * Pseudo ids are resolved before the map lookup; UNKNOWN_ID has no case here and goes to the
	 * map.
	 */
	public String getHandlerName(int id) {
		// check for additional interrupt handler IDs
		switch(id) {
			case BREAK_ID: return "Probe dropped buffer(s)";
			case OVERFLOW_ID: return "SWO Overflow";
			case INCONSISTENT_STATE_ID: return "Inconsistent state detected";
		}

		final InterruptMap intMap = getInterruptMap();
		SwvFunction func = intMap.getInterrupt(id);
		if (func == null) {
			return "handler not found";
		}
		return func.getName();
	}

	@Override
	public SwvComponent getSwvComponent() {
		return SwvComponent.INTERRUPT_STATISTICS;
	}

	/*
	 * Get plot data
	 * @return plot data
	 */
	public SWONebulaPlotData getPlotData() {
		return plotData;
	}
	
	/**
	 * Guarded by the same lock as packet processing, so readers see a consistent flag.
	 */
	public synchronized void setBufferFull(boolean bufferFull) {
		this.bufferFull = bufferFull;
	}
	
	public synchronized boolean bufferFull() {
		return bufferFull;
	}
	
	private boolean bufferFull;
}
