package com.ralvelor.mcuxpresso.swo.core;

import java.util.Arrays;
import java.util.stream.IntStream;

/**
 * Constants that define the different sample rates offered.
 */
public class SWOPowerConstants {
	/**
	 * The sample rates available for sampling with power toolkit
	 */
	public static final int[] SAMPLE_RATES = {50000, 62500, 100000};

	/**
	 * Lower sample rates
	 */
	public static final int[] LOWER_SAMPLE_RATES = {10000, 25000};

	/**
	 * The power profile defaults to a sample rate of 50k
	 */
	public static final int DEFAULT_POWER_SAMPLE_RATE = 50000;

	/**
	 *  All sample rates, the lower ones first
	 */
	public static final int[] ALL_SAMPLE_RATES = IntStream.concat(Arrays.stream(LOWER_SAMPLE_RATES), Arrays.stream(SAMPLE_RATES)).toArray();

	/**
	 * The String appended to the sample rates represent that they are samples per second
	 */
	public static final String SAMPLES_PER_SECOND = " sps";

	/**
	 * One label per entry of ALL_SAMPLE_RATES, in the same order (e.g. 10000 becomes "10000 sps").
	 * A combo index therefore maps straight back to ALL_SAMPLE_RATES[index]. A new array is built
	 * on each call.
	 */
	public static String[] getComboRates() {
		String[] POWER_SAMPLE_RATES = new String[ALL_SAMPLE_RATES.length];
		for (int i = 0; i < ALL_SAMPLE_RATES.length; i++) {
			POWER_SAMPLE_RATES[i] = ALL_SAMPLE_RATES[i] + SAMPLES_PER_SECOND;
		}
		return POWER_SAMPLE_RATES;
	}

}
