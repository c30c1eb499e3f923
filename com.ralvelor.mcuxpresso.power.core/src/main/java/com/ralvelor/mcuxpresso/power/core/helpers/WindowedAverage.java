package com.ralvelor.mcuxpresso.power.core.helpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Splits the timeline into consecutive bins of windowLength and stores one mean per finished bin.
 * It also keeps a mean of every point added.
 */
public class WindowedAverage {
	
	long startTime = -1;
	long binStart = -1; // All bins start at microseconds equal to (n * windowLength).
	double binCurrent = 0; // The integral of all values in this bin
	double binReadings = 0; // The number of microseconds worth of data contained in this bin
	boolean binContainsBreaks = false; //True if a break in the data (a missing section) has been added to this bin.
	final long windowLength;
	double runSum = 0;
	/**
	 * Only addDataPoint updates runSum and runCount; addDataRange does not.
	 */
	double runCount = 0;
	
	List<Double> data = new ArrayList<Double>();
	
	/**
	 * The length of the average window in AbstractBridge time units. Currently microseconds. 
	 * @param windowLength_us
	 */
	public WindowedAverage(long windowLength_us){
		if (windowLength_us <= 0){
			throw new IllegalArgumentException("Windowed Average requires that the windodw length is greater than zero. Got :" + windowLength_us);
		}
		
		this.windowLength = windowLength_us;
	}
	
	/**
	 * Add a data point. AbstractBridge (formal currently still TUTrace) times are currently in microseconds. Value is the current being measured, 
	 * in Amps. Expects a non-negative number of amps.
	 * TODO This class works equally well for voltages. At the moment it doesn't make sense do average voltages. 
	 */
	public void addDataPoint(long time, double value){
		runSum += value;
		runCount ++;
		// The first time seen anchors the bins at startTime + n * windowLength.
		if (startTime == -1){
			startTime = time; // Doesn't matter if multiple measurement sources call first -- it minimums time regardless.
			binStart = time;
		}
		
		if (value < 0){
			throw new IllegalArgumentException("Values passed to WindowedAverage#addData() have to be positive.");
		}
		
		// Complete all bins before the one that the given time should fall into.
		completeBinsBefore(time);
		// Add the current data point into the bin being built.
		binCurrent += value;
		// A point counts as one reading, but a range counts its width in time units. Both kinds in
		// one bin are therefore weighted differently.
		binReadings += 1;
	}
	
	/**
	 * Finishes any bins actively being made if they are old enough to be completed. I.e are before the time given. 
	 */
	private void completeBinsBefore(long time) {
		// A time before the current bin is added to the current bin. A time several windows ahead
		// closes one bin per window and emits the empty bins in between. Example: window 1000,
		// binStart 0, time 3500 closes bins 0, 1000 and 2000 and leaves binStart at 3000.
		while (time >= binStart + windowLength){
			completeLastBin();
		}
	}
	
	/**
	 * Adds values over an interval, rather than an individual point in time. The interval is specified by a start and end time, whose units must be
	 * the same as those passed in to the regular data function. 
	 * @param intervalStart The start of the interval, in microseconds. 
	 * @param intervalEnd The end of the interval, in microseconds.
	 * @param value The current in amps over the time interval.
	 */
	public void addDataRange(long intervalStart, long intervalEnd, double value){
		// Zero-width intervals are accepted; they add nothing but still close earlier bins.
		if (intervalStart < 0 || intervalStart > intervalEnd){
			throw new IllegalArgumentException("Bad interval. Got: [" + intervalStart + ", " + intervalEnd + ")");
		}
		
		if (value < 0){
			throw new IllegalArgumentException("Values passed to WindowedAverage#addData() have to be positive.");
		}
			
		if (startTime == -1){
			startTime = intervalStart;
			binStart = intervalStart;
		}

		//This represents the current start time of the portion of the interval in the current bin. It is benig updated as data is added.
		long subRangeStart = intervalStart;
		long subRangeEnd;
		
		// Example: window 1000, binStart 0, interval [500, 2300) at 2 A. This adds 500*2 to bin 0,
		// 1000*2 to bin 1000 and 300*2 to bin 2000, which stays open.
		do{
			completeBinsBefore(subRangeStart);
			
			/*
			 * Take a small part of the interval -- namely the time oveerlap between it and the current bin. This is necessary
			 * to correctly handle cases where the peroid of the interval spans multiple bins.
			 */
			if (intervalEnd >= binStart + windowLength){
				subRangeEnd = binStart + windowLength;
			} else {
				subRangeEnd = intervalEnd;
			}
			
			final long width = subRangeEnd - subRangeStart;
			final double area = width * value;
			binCurrent += area;
			binReadings += width;
			subRangeStart = subRangeEnd; //Start the next part of the sub range where the previous part ended.
		}while(subRangeEnd != intervalEnd);
		
	}
	
	/**
	 * A break is a segment of time ignored in the calculations. Method must be executed before a corresponding value for the bin is added. 
	 * @param time The time of the break, in microseconds.
	 */
	public void addBreak(long time){
		// Closing earlier bins first makes the flag land on the bin holding time. A time before
		// binStart flags nothing.
		completeBinsBefore(time);
		// A break present in the bin being built.
		if (time >= binStart){
			binContainsBreaks = true;
		}
	}
	
	/**
	 * Takes the last active window and finishes the bin (regardless of if it's complete or not). 
	 * Adds the average for that bin to the list of averages. 
	 */
	private void completeLastBin() {
		double mean;
		
		// An empty bin stores +infinity, or -infinity if it held a break. Readers must check for
		// infinity as well as sign.
		if (binReadings > 0) {
			mean = binCurrent / binReadings;
		} else {
			// No data in this bin.
			mean = Double.POSITIVE_INFINITY;
		}
		
		//This value is invalid for sure. Mark it was negative to signify this. 
		if (binContainsBreaks) {
			// Negative input values are rejected, so a negative mean can only come from this flag.
			mean *= -1;
		}
		
		data.add(mean);
		binCurrent = 0; 
		binReadings = 0;
		binContainsBreaks = false;
		// Advancing by exactly windowLength keeps bins contiguous, including after an empty bin.
		binStart += windowLength;
	}

	/**
	 * The most recent average that has been calculated.
	 */
	public double getMostRecentAverage(){
		if (data.isEmpty()){
			// -1 until the first bin has been completed.
			return -1;
		}
		return data.get(data.size() -1);
	}
	
	/**
	 * The most recent averages that have been calculated.
	 */
	public List<Double> getAverages(){
		return Collections.unmodifiableList(data);
	}
	
	/**
	 * Return a list of all averages calculated since a certain time. The average at the start and towards the end of the latest window won't
	 * be correct necessarily. 
	 * 
	 * The second splice is nessesary in case stats are stopped while acquiring data is still active. In such a case, the last average, which doesn't
	 * represent a full window, will cause the graph to end abruptly, and simply fail to be rendered because the chart is scaled for the averages window. 
	 * 
	 * @param time Time, in microseconds since the start of measurement wanted.
	 * @return The averages calculated since the given time.
	 */
	public List<Double> getAveragesSince(long time){
		// Example: startTime 0, window 1000000, time 2500000 gives index 2, so the list starts at
		// the third bin. Times less than one window before startTime also give index 0, because
		// integer division truncates toward zero.
		final long t = time - this.startTime;
		final int index = (int) ((t/windowLength));
		
		// If though the window of the given time is valid
		if (index >= 0 && index < data.size()){
			return Collections.unmodifiableList(data.subList(index,  data.size()-1));
		}
		
		return Collections.emptyList();
		
	}
	
	/**
	 * Return the average of all data ever added.
	 * 
	 * @return The average that has been measured this test run. 
	 */
	public double getRunAverage(){
		// Only the sum is tested, so -1 is returned both when no points were added and when all
		// points were zero.
		if (runSum == 0 ){
			return -1;
		}
		
		return runSum/runCount;
	}
	
	/*
	 * Converts a number to a string representing that number, in different units. Think 0.0000001 becomes 100 nANoseconds, 
	 * or 1100 bytes becomes 1.1KB.
	 * 
	 * All units larger than this are appended with the prefix of the next largest SI unit.
	 * TODO Put this function into a class to do with converting numbers to strings or outputting data.
	 * 
	 * Number is the number to be converted. Unit is the little type of the unit. Ie 'Amp', 's', 'secs', 'hertz'. 
	 */
	public static String numberToSiScale(double number, String unit){
		// Index 8 is the empty prefix; each step is a factor of 1000.
		String[] prefixes = {"y", "z", "a", "f", "p", "n", "\u00b5", "m", "", "k", "M", "G", "T", "P", "E", "Z", "Y"};
		return numberToSiScaleUserPrefix(number, unit, prefixes);
	}
	
	/**
	 * Same as numberToSiScale, but does not use any unicode symbols. 
	 */
	public static String numberToSiScaleNoUnicode(double number, String unit){
		String[] prefixes = {"y", "z", "a", "f", "p", "n", "u", "m", "", "k", "M", "G", "T", "P", "E", "Z", "Y"};
		return numberToSiScaleUserPrefix(number, unit, prefixes);
	}

	private static String numberToSiScaleUserPrefix(double number, String unit, String[] prefixes){
		// Handler for zero. Not needed for math to work. 
		if (number == 0){
			return "0 " + unit;
		}
		
		// If number is too small
		if (number < 1E-27){
			// Number is too small to be described. Use scientific notation, which still
			// applies to numbers outside even that generous range.
			return String.format("%.4G", number);
		} else if (number > 1E27){
			// Number will be too large to be described. Use scientific notation like above.
			return String.format("%.4G", number);
		}
		
		
		// Example: 0.00123 gives log10 -2.91, div_power_of_three -1, integers_required 1,
		// decimals_required 3, index 7 and divisor 0.001. With unit "A" the result is "1.230 mA".
		double raw_log_dec = Math.log10(number);
		// The exponent of the number to the next, lower power of 1000.
		double div_power_of_three = Math.floor(raw_log_dec / 3.0);
		double SIG_FIGS = 4; //Significant figures
		// The number of integers to the left of the decimal point, if we put it 
		// such that the only non-zero number to the left is the hundreds column. 
		int integers_required = (int) Math.floor(raw_log_dec - div_power_of_three * 3) + 1;
		
		int decimals_required = (int) (SIG_FIGS - integers_required);
		//The prefix index. 0 is yocto and max value is yotta. Min is 0
		int index = (int) (7 + div_power_of_three) + 1;
		
		//Round to next, lower power of 10 that's a multiple of 3.
		double divisor = Math.pow(10, div_power_of_three*3);
		
		//Range check the index. 
		if (index < 0) {
			index = 0;
		} else if (index >= prefixes.length) {
			index = prefixes.length-1;
		}
		
		double val = number / divisor;
		final StringBuilder sb = new StringBuilder();
		// Width and precision together give 4 significant figures: 12.345 uses "%2.2f " and prints
		// "12.35 ".
		sb.append(String.format("%" + integers_required + "." + decimals_required + "f ", val));
		sb.append(prefixes[index]);
		sb.append(unit);
		return sb.toString();
	}
}
