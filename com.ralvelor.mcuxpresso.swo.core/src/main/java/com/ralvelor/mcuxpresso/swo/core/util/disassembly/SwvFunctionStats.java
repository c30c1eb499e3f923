package com.ralvelor.mcuxpresso.swo.core.util.disassembly;

import com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel;
import com.ralvelor.mcuxpresso.swo.core.model.time.SwvTime;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimeStampFeed;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimeStampSettings;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimeUnits;

import java.util.BitSet;

/**
 * data structure holds stats for an SwvFunction
 */
public class SwvFunctionStats {
	protected long count;
	protected BitSet halfWordsSeen;
	protected SwvFunction function;
	/**
	 * Set by every sample so that the derived times are recomputed lazily on the next read.
	 */
	private boolean dirty;
	/**
	 * -1 means no sample has been seen yet.
	 */
	protected long firstSeen=-1;
	protected long lastSeen=-1;
	protected SwvTime firstSeenTime;
	protected SwvTime lastSeenTime;
	private final TimeStampSettings tsSettings;
	protected long referenceCountSeparation =-1;
	private SwvTime averageTime = new SwvTime(0.0,TimeUnits.S,"(no data)");
	private final SwvProfileModel model;

	/**
	 * @param function - wrapped function
	 * @param model - profile model
	 */
	public SwvFunctionStats(SwvFunction function, SwvProfileModel model) {
		halfWordsSeen = new BitSet(function.validHalfwords.length());
		this.function = function;
		count=0;
		this.model = model;
		this.tsSettings = new TimeStampSettings();
		// The tick rate comes from the PC sample rate at the core clock, so sample counts convert
		// to time.
		this.tsSettings.setSampleRate(model.getPcSampleRate().getRate(model.getSwvModel().getCoreClockSpeed()));
		this.tsSettings.setFeed(TimeStampFeed.TSF_PCSAMPLE);
	}

	public void sawPc(long pc,long referenceCount) {
		int halfWord = function.addressToHalfwordOffser(pc);
		halfWordsSeen.set(halfWord);
		count++;
		// A clear bit after a start halfword means that halfword belongs to the same 32-bit
		// instruction, so it is marked seen as well.
		if (halfWord + 1 < function.getNumberOfHalfWords()) {
			if (!function.validHalfwords.get(halfWord + 1)) {
				// second half of 32 bit instruction
				halfWordsSeen.set(halfWord + 1);
			}
		}
		if(firstSeen==-1) {
			// first reference count
			firstSeen=referenceCount;
		}
		// Gaps between consecutive samples are summed; for example, counts 10, 15 and 25 add 5 and
		// then 10.
		if(lastSeen!=-1) {
			// update total referenceCount separation
			referenceCountSeparation+=(referenceCount-lastSeen);
		}
		lastSeen=referenceCount;
		dirty = true;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Seen ");
		sb.append(count);
		sb.append(" times. \t");
		sb.append("Coverage: ");
		sb.append(toBitmapString(halfWordsSeen, function.getNumberOfHalfWords()));
		sb.append(" first seen: ");
		sb.append(getFirstSeenTime());
		sb.append(" last seen: ");
		sb.append(getLastSeenTime());
		sb.append(" average time between observations: ");
		sb.append(getAverageTimeBetween());
		return sb.toString();
	}

	/**
	 * @param bitSet to convert
	 * @param numberOfHalfwords to use
	 * @return a string of '1' and '0' characters, one per half word
	 */
	public static String toBitmapString(BitSet bitSet, int numberOfHalfwords) {
		final StringBuilder sb = new StringBuilder(bitSet.length());
		for (int i = 0; i < numberOfHalfwords; i++) {
			// Produces one character per halfword, for offsets 0 to numberOfHalfwords - 1.
			sb.append(bitSet.get(i) ? "1" : 0);
		}
		return sb.toString();
	}

	/**
	 * Calculate the average time between seen
	 */
	protected void calcAverage() {
		double average=0;
		// Needs at least two samples; otherwise averageTime keeps its previous value, which is
		// "(no data)" at first.
		if(count>1) {
			average = tsSettings.convertFromTicksToNs(referenceCountSeparation);
			average = average/(double)(count-1);
			averageTime = SwvTime.convertTimeStamp(average,tsSettings);
		}
	}

	/**
	 * get the average time between seen samples
	 * @return SwvTime
	 */
	public SwvTime getAverageTimeBetween() {
		if(dirty) {
			refresh();
		}
		return averageTime;
	}

	/**
	 * @return the firstSeen
	 */
	public SwvTime  getFirstSeenTime() {
		if(dirty) {
			refresh();
		}
		return firstSeenTime;
	}

	/**
	 * @return the lastSeen
	 */
	public SwvTime  getLastSeenTime() {
		if(dirty) {
			refresh();
		}
		return lastSeenTime;
	}

	/**
	 * Called to refresh this function stats if dirty flag is set
	 */
	protected void refresh() {
		// The flag is cleared before recomputing, and both derived values are rebuilt together.
		dirty=false;
		// recalc
		calcAverage();
		calculateSeen();
	}


	/**
	 * Calculate firstSeen and lastSeen values
	 */
	protected void calculateSeen() {
		double firstSeenNs = tsSettings.convertFromTicksToNs(firstSeen);
		firstSeenTime = SwvTime.convertTimeStamp(firstSeenNs, tsSettings, true);

		double lastSeenNs = tsSettings.convertFromTicksToNs(lastSeen);
		lastSeenTime = SwvTime.convertTimeStamp(lastSeenNs, tsSettings, true);
	}

	/**
	 * @return the function
	 */
	public SwvFunction getFunction() {
		return function;
	}

	/**
	 * @return the number of samples for this function
	 */
	public long getSampleCount() {
		return count;
	}

	/**
	 * @return the percentage of samples that showed this function
	 */
	public float getCumulativeSamplePercent() {
		// Gives this function's share of all reference samples; for example, 25 of 200 gives 12.5.
		return (float)(100l*count)/model.getReferenceCount();
	}

	/**
	 * @return SwvTime since function last seen
	 */
	public SwvTime getTimeSinceSeen() {
		long ticksSince=model.getReferenceCount()-lastSeen;
		double nsSince = tsSettings.convertFromTicksToNs(ticksSince);
		return SwvTime.convertTimeStamp(nsSince, tsSettings, true);
	}

	/**
	 * @return the percentage of half words seen
	 */
	public float getCoveragePercent() {
		// Seen halfwords over code halfwords, e.g. 3 of 12 gives 25.
		return (float)(100*halfWordsSeen.cardinality())/function.getNumberOfHalfWords();
	}

	/**
	 * @return halfwords seen
	 */
	public BitSet getHalfWordsSeen() {
		return halfWordsSeen;
	}

	public double getEnergyConsumptionPercent() {
		double energyPercent;
		// calculate the total energy used by the target
		final long referenceCount = model.getReferenceCount();
		// Mean power per sample times elapsed ns, divided by 3.6E12 ns per hour, gives watt-hours.
		final double referenceEnergyConsumption = (model.getReferencePowerConsumption() / referenceCount) * tsSettings.convertFromTicksToNs(referenceCount) / 3.6E12;

		// energy consumed by the function
		energyPercent = 100 * getEnergyConsumption() / referenceEnergyConsumption;
		return energyPercent;
	}
	
	/**
	 * @return the energy consumption
	 */
	public double getEnergyConsumption() {
		// Uses the same watt-hour conversion as the total, applied to this function's samples
		// only.
		return (function.getPowerConsumption() / count) * tsSettings.convertFromTicksToNs(count) / 3.6E12;
	}

	/**
	 * @return the SwvTime
	 */
	public SwvTime getTime() {
		// Each sample counts as one tick, so the sample count converts directly to time.
		return SwvTime.convertTimeStamp(tsSettings.convertFromTicksToNs(count),tsSettings,true);
	}
	
	/**
	 * @return the min power consumed
	 */
	public double getMinPowerConsumption() {
		return function.getMinPowerConsumption();
	}

	/**
	 * @return the max power consumed
	 */
	public double getMaxPowerConsumption() {
		return function.getMaxPowerConsumption();
	}

	/**
	 * @return the avg power consumed
	 */
	public double getAvgPowerConsumption() {
		return function.getPowerConsumption() / count;
	}
	
	/**
	 * @return the time as a percentage compared to the measurement time
	 */
	public double getTimePercent() {
		// Gives this function's sample time as a percentage of the whole measurement time.
		return (100d* tsSettings.convertFromTicksToNs(count))/tsSettings.convertFromTicksToNs(model.getReferenceCount());
	}
}
