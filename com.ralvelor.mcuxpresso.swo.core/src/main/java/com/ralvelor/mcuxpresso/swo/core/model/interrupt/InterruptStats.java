package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.time.NullTimestamp;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimeStampFeed;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimeStampSettings;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimingModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.BitSet;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Class that holds information about an interrupt.
 */
public class InterruptStats implements PropertyChangeListener {



	/**
	 * The identity of the interrupt.
	 */
	private final int interruptNumber;
	/**
	 * Name of the interrupt.
	 */
	private final String interruptName;

	/**
	 * The number of time this interupt has been entered.
	 */
	private int entryCount = 0;
	/**
	 * The total time this interrupt is active.
	 */
	private Timestamp timeIn;
	/**
	 * Total time out of this interrupt.
	 */
	private Timestamp timeOut;
	/**
	 * Minimum time in...
	 */
	private Timestamp minTimeIn;
	/**
	 * Max time in..
	 */
	private Timestamp maxTimeIn;
	/**
	 * maximum time between exit and enter of this interrupt.
	 */
	private Timestamp maxTimeBetween;
	/**
	 * minimum time between exit and enter of this interrupt.
	 */
	private Timestamp minTimeBetween;

	/**
	 * The last time in time. Note this will include any SemiTs.
	 */
	private Timestamp lastEntry;

	/**
	 * Last exit time. This will not include any SemiTs.
	 */
	private Timestamp lastExit;

	private Timestamp firstSeen;

	/**
	 * Time since last recorded before this interrupt.
	 */
	private Timestamp timeSinceLast;

	/**
	 * The interrupts that have preempted an occurrence of this interrupt.
	 */
	private final BitSet preemptedBy = new BitSet(64);
	/**
	 * The interrupts that an occurrence of this interrupt has preempted.
	 */
	private final BitSet preempts = new BitSet(64);

	private int missingEnters = 0;
	private int missingExits = 0;

	private final TimingModel timingModel;
	private final SwvInterruptModel interruptModel;

	private final Queue<IDelayedCalculation> delayedQueue = new LinkedList<>();

	/**
	 * Registers itself as an observer of the timing model. dispose must be called to unregister
	 * it.
	 */
	public InterruptStats(int aInterruptNumber, String aInterruptName, InterruptStack aStack,
			TimingModel aTimingModel, SwvInterruptModel interruptModel) {
		this.interruptName = aInterruptName;
		this.interruptNumber = aInterruptNumber;

		this.timingModel = aTimingModel;
		this.interruptModel = interruptModel;

		initTimestamps();

		this.timingModel.addObserver(this);
	}

	/**
	 * Totals start at tick zero so plus works on them. Min, max and last values start as
	 * NullTimestamp, meaning "not seen yet", and are checked with instanceof.
	 */
	private void initTimestamps() {
		Timestamp tsNull = new NullTimestamp();
		final Timestamp tsZero = this.timingModel.tickToTimer(0);
		this.timeIn = tsZero;
		this.timeOut = tsZero;
		this.minTimeIn = tsNull;
		this.maxTimeIn = tsNull;
		this.maxTimeBetween = tsNull;
		this.minTimeBetween = tsNull;
		this.lastEntry = tsNull;
		this.lastExit = tsNull;
		this.firstSeen = tsNull;
		this.timeSinceLast = tsNull;
	}

	/**
	 * Gets the name of the interrupt.
	 */
	public String getName() {
		return interruptName;
	}

	/**
	 * Gets the id number of the interrupt.
	 */
	public int getId() {
		return interruptNumber;
	}

	/**
	 * Get the amount of times an interrupt has been entered.
	 *
	 * @return number of occurrences of this interrupt.
	 */
	public int getCount() {
		return entryCount;
	}

	/**
	 * Get the total time spent in this interrupt.
	 */
	public Timestamp getTimeIn() {
		return timeIn;
	}

	/**
	 * Get the longest time between an exit and the next entry of this interrupt.
	 */
	public Timestamp getMaxTimeBetween() {
		return maxTimeBetween;
	}

	/**
	 * Get the longest time spent in this interrupt.
	 */
	public Timestamp getMaxTimeIn() {
		return maxTimeIn;
	}

	/**
	 * Get the time this interrupt was first seen.
	 */
	public Timestamp getFirstSeen() {
		return firstSeen;
	}

	/**
	 * Get the shortest time between an exit and the next entry of this interrupt.
	 */
	public Timestamp getMinTimeBetween() {
		return minTimeBetween;
	}

	/**
	 * Get the shortest time spent in this interrupt.
	 */
	public Timestamp getMinTimeIn() {
		return minTimeIn;
	}

	/**
	 * Amount of time not spent in this interrupt.
	 */
	public Timestamp getTotalTimeNotIn() {
		// Current time minus the total time spent in this interrupt.
		return timingModel.getCurrentTime().minus(getTimeIn());
	}

	public Timestamp getTimeSinceLast() {
		return timeSinceLast;
	}

	public Timestamp getCurrentTime() {
		return timingModel.getCurrentTime();
	}

	public long getOverhead() {
		return interruptModel.getOverhead();
	}

	public Timestamp getSleep() {
		return new Timestamp(interruptModel.getSleep());
	}

	/**
	 * Update this interrupt stats as the result of an interrupt entry event.
	 *
	 */
	public void processEntry(InterruptEvent event) {
		// Counted at once, even when the timing work below is delayed.
		this.entryCount += 1;

		// Set only on the first entry.
		if (this.firstSeen instanceof NullTimestamp) {
			this.firstSeen = event.getTimeStamp();
		}

		// A semi timestamp is not final yet, so the gap calculation is queued. lastExit and the
		// entry are captured now because lastExit may change before the queue drains. The
		// calculation runs once the entry stops being semi.
		if (event.getTimeStamp().isSemiTimestamp()) {
			final Timestamp lastExitCopy = this.lastExit;
			final Timestamp entryCopy = event.getTimeStamp();
			IDelayedCalculation delayedCalc = new IDelayedCalculation() {

				@Override
				public boolean isReady() {
					return !entryCopy.isSemiTimestamp();
				}

				@Override
				public void doCalc() {
					updateTimeBetween(lastExitCopy, entryCopy);
				}
			};
			this.delayedQueue.add(delayedCalc);
		} else {
			updateTimeBetween(this.lastExit, event.getTimeStamp());
		}
		// Updated even for a semi timestamp, as the field comment notes.
		this.lastEntry = event.getTimeStamp();
	}

	protected void updateTimeBetween(Timestamp lastExit, Timestamp entryTime) {
		// The first entry has no earlier exit, so nothing is recorded for it.
		if (!(lastExit instanceof NullTimestamp)) {
			Timestamp diff = entryTime.minus(lastExit);
			// timeSinceLast keeps the raw, possibly negative difference. Min, max and timeOut use
			// it clamped to zero.
			this.timeSinceLast = diff;
			if (diff.getTicks() < 0) {
				diff = new Timestamp(0);
			}
			if (this.minTimeBetween instanceof NullTimestamp
					|| diff.compareTo(this.minTimeBetween) < 0) {
				this.minTimeBetween = diff;
			}
			if (this.maxTimeBetween instanceof NullTimestamp
					|| diff.compareTo(this.maxTimeBetween) > 0) {
				this.maxTimeBetween = diff;
			}

			this.timeOut = this.timeOut.plus(diff);
		}
	}

	public void incExitMiss() {
		this.missingExits += 1;
	}

	public void incEntryMissing() {
		this.missingEnters += 1;

	}

	public int getMissingEnters() {
		return this.missingEnters;
	}

	public int getMissingExits() {
		return missingExits;
	}

	/**
	 * Records both directions: this interrupt's preempts bit for the old one, and the old one's
	 * preemptedBy bit for this one. BitSet grows for ids of 64 or more; a negative id throws
	 * IndexOutOfBoundsException.
	 */
	public void preempts(InterruptStats oldInterrupt) {
		this.preempts.set(oldInterrupt.getId());
		oldInterrupt.preemptedBy(this);
	}

	private void preemptedBy(InterruptStats newInterrupt) {
		preemptedBy.set(newInterrupt.getId());
	}

	/**
	 * Same delay pattern as processEntry, with lastEntry captured now.
	 */
	public void processExit(InterruptEvent event) {
		if (event.getTimeStamp().isSemiTimestamp()) {
			final Timestamp lastEntryCopy = this.lastEntry;
			final Timestamp exitCopy = event.getTimeStamp();
			IDelayedCalculation delayedCalc = new IDelayedCalculation() {

				@Override
				public boolean isReady() {
					return !exitCopy.isSemiTimestamp();
				}

				@Override
				public void doCalc() {
					doExitCalculations(lastEntryCopy, exitCopy);
				}
			};
			this.delayedQueue.add(delayedCalc);
		} else {
			doExitCalculations(this.lastEntry, event.getTimeStamp());
		}
	}

	protected void doExitCalculations(Timestamp lastEntry, Timestamp exit) {
		Timestamp diff = exit.minus(lastEntry);
		// Negative durations count as zero.
		if (diff.getTicks() < 0) {
			diff = new Timestamp(0);
		}
		TimeStampSettings tss = getTsSettings();
		long delta = 0;
		// A zero-length stay with ns units, or any stay on the external timestamp feed, pushes
		// lastExit 12 core cycles later. Example: at 100 MHz, 1000000000/100000000 = 10 ns, so
		// delta is 120. At 48 MHz the integer division gives 20, so delta is 240. A core clock of
		// 0 throws ArithmeticException.
		if ((diff.getTicks() == 0 && tss.getUnitsNs() != 0d)
				|| tss.getFeed().equals(TimeStampFeed.TSF_EXTTS)) {
			delta = 12l * (1000000000l / tss.getCoreClock());
			this.lastExit = new Timestamp(delta + exit.getTicks());
		} else {
			this.lastExit = exit;
		}
		// timeIn takes the clamped diff, unaffected by the lastExit shift.
		this.timeIn = this.timeIn.plus(diff);
		if (this.minTimeIn instanceof NullTimestamp
				|| diff.compareTo(this.minTimeIn) < 0) {
			this.minTimeIn = diff;
		}
		if (this.maxTimeIn instanceof NullTimestamp
				|| diff.compareTo(this.maxTimeIn) > 0) {
			this.maxTimeIn = diff;
		}
	}

	/**
	 * A fresh settings object on every exit calculation.
	 */
	protected TimeStampSettings getTsSettings() {
		return new TimeStampSettings();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("IntStat id:");
		sb.append(this.getId());
		sb.append(" count:");
		sb.append(this.getCount());
		sb.append(" timeIn:");
		sb.append(this.getTimeIn());
		sb.append(" minTimeIn:");
		sb.append(this.getMinTimeIn());
		sb.append(" maxTimeIn:");
		sb.append(this.getMaxTimeIn());
		sb.append(" minTimeBet:");
		sb.append(this.getMinTimeBetween());
		sb.append(" maxTimeBet:");
		sb.append(this.getMaxTimeBetween());
		sb.append(" TotalTimeNotIn:");
		sb.append(this.getTotalTimeNotIn());
		sb.append(" timeSinceLast:");
		sb.append(this.getTimeSinceLast());
		sb.append(" firstTmeRun:");
		sb.append(this.getFirstSeen());
		sb.append(" missingEntries:");
		sb.append(this.missingEnters);
		sb.append(" missingExits:");
		sb.append(this.missingExits);
		return sb.toString();
	}

	/***
	 * Outputs the values recorded by this InteurruptStats.
	 *
	 * @param delimiter
	 *            the delimited between each field.
	 * @return a string of the individual fields delimited by the delimeter.
	 */
	public String toStringCsv(String delimiter) {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getId());
		sb.append(delimiter);
		sb.append(this.getCount());
		sb.append(delimiter);
		sb.append(this.getTimeIn());
		sb.append(delimiter);
		sb.append(this.getMinTimeIn());
		sb.append(delimiter);
		sb.append(this.getMaxTimeIn());
		sb.append(delimiter);
		sb.append(this.getMinTimeBetween());
		sb.append(delimiter);
		sb.append(this.getMaxTimeBetween());
		sb.append(delimiter);
		sb.append(this.getTotalTimeNotIn());
		sb.append(delimiter);
		sb.append(this.getTimeSinceLast());
		sb.append(delimiter);
		sb.append(this.getFirstSeen());
		sb.append(delimiter);
		sb.append(this.missingEnters);

		sb.append(delimiter);
		sb.append(this.missingExits);
		return sb.toString();

	}

	/**
	 * Outputs the headings for the values recorded by this InteurruptStats.
	 *
	 * @param delimeter
	 *            the delimited between each field.
	 * @return a string of the headings delimited by the delimeter.
	 */
	public String toStringCsvHeading(String delimeter) {
		StringBuilder sb = new StringBuilder();
		sb.append("IntStat id:");
		sb.append(delimeter);
		sb.append(" count:");
		sb.append(delimeter);
		sb.append(" timeIn:");
		sb.append(delimeter);
		sb.append(" minTimeIn:");
		sb.append(delimeter);
		sb.append(" maxTimeIn:");
		sb.append(delimeter);
		sb.append(" minTimeBet:");
		sb.append(delimeter);
		sb.append(" maxTimeBet:");
		sb.append(delimeter);
		sb.append(" TotalTimeNotIn:");
		sb.append(delimeter);
		sb.append(" timeSinceLast:");
		sb.append(delimeter);
		sb.append(" firstTmeRun:");
		sb.append(delimeter);
		sb.append(" missingEntries:");
		sb.append(delimeter);
		sb.append(" missingExits:");
		sb.append(delimeter);
		return sb.toString();
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// Reacts only to this exact message from a TimingModel source.
		if (e.getSource() instanceof TimingModel
				&& "Close some semi timestamps."
						.equals(e.getNewValue())) {
			processSemiQueue();
		}

	}

	/**
	 * Drains in FIFO order and stops at the first entry that is not ready, even if later ones are.
	 * Calculations therefore run in arrival order.
	 */
	private void processSemiQueue() {
		boolean shouldContinue;
		do {
			shouldContinue = false;
			if (this.delayedQueue.isEmpty()) {
				return;
			}
			if (this.delayedQueue.peek().isReady()) {
				IDelayedCalculation calc = this.delayedQueue.poll();
				calc.doCalc();
				shouldContinue = true;
			}
		} while (shouldContinue);
	}

	/**
	 * Work queued until its semi timestamp resolves; isReady is checked before doCalc.
	 */
	protected interface IDelayedCalculation {
		boolean isReady();

		void doCalc();
	}

	/**
	 * Clean up method to stop listening for semi ts to resolve.
	 */
	public void dispose() {
		// Stops observing; queued calculations not yet run are never run.
		this.timingModel.deleteObserver(this);
	}

}
