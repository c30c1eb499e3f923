/*
 * Keeps, beside the averaged layers it inherits, a minimum and a maximum array for each of ten
 * scales, so a coarse point can still show the range of the samples it covers. The min and max
 * layers are rebuilt lazily by the getters whenever more samples exist than were last averaged.
 * appendData then turns raw or scaled points into time, min, mean, max rows.
 */
package com.ralvelor.mcuxpresso.power.core.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * A subclass of ScaledData that stores min, max and average of a block of samples.
 * 
 *
 */
public class MinMaxScaledData extends ScaledData {
	private List<short[]> minData;
	private List<short[]> maxData;

	public MinMaxScaledData() {
	}

	@Override
	protected void preallocateData() {
		super.preallocateData();
		
		minData = new ArrayList<short[]>(10);
		maxData = new ArrayList<short[]>(10);
		for (int scale = 1; scale <= 10; scale++) {
			// Layer k holds 2^(10-k) entries, so scale 1 has 512 slots and scale 10 has one.
			int datapoints = 1 << (10 - scale);
			minData.add(new short[datapoints]);
			maxData.add(new short[datapoints]);
		}
	}
	
	public short[] getScaledMin(int scale) {
		// Rebuilds every layer once new samples have arrived since the last build; otherwise the
		// cached arrays are returned.
		if (nAveraged < getN()) {
			buildScaledData();
		}
		return minData.get(scale - 1);
	}

	public short[] getScaledMax(int scale) {
		if (nAveraged < getN()) {
			buildScaledData();
		}
		return maxData.get(scale - 1);
	}
	
	private short min(short a, short b) {
		return (a < b) ? a : b;
	}

	private short max(short a, short b) {
		return (a > b) ? a : b;
	}

	/**
	 * Rebuilds scaled data, including the min and max layers
	 */
	@Override
	protected void buildScaledData() {
		super.buildScaledData();
		buildMinMaxScaledData();
	}	
	
	/**
	 * Builds the min and max layers, the first from the raw data and each further one from the layer below.
	 */
	private void buildMinMaxScaledData() {
		int n = getN();
		short minPrevious[] = minData.get(0);
		short maxPrevious[] = maxData.get(0);
		int m = n / 2;
		for (int i = 0; i < m; i++) {
			minPrevious[i] = min(rawData[2 * i], rawData[2 * i + 1]);
			maxPrevious[i] = max(rawData[2 * i], rawData[2 * i + 1]);
		}
		// An odd count leaves one unpaired sample, which is copied on its own: with 5 samples,
		// entries 0 and 1 are pairs, entry 2 is rawData[4], and n becomes 3.
		if (n > 2 * m) {
			minPrevious[m] = rawData[n - 1];
			maxPrevious[m] = rawData[n - 1];
			n = m + 1;
		} else {
			n = m;
		}
		short min[];
		short max[];
		for (int scale = 1; scale < data.size(); scale++) {
			min = minPrevious;
			max = maxPrevious;
			m = n / 2;
			minPrevious = minData.get(scale);
			maxPrevious = maxData.get(scale);
			for (int i = 0; i < m - 1; i++) {
				minPrevious[i] = min(min[2 * i], min[2 * i + 1]);
				maxPrevious[i] = max(max[2 * i], max[2 * i + 1]);
			}
			
			// The last pair is handled here so an odd leftover can follow it: with n = 3, m = 1,
			// entry 0 merges entries 0 and 1, entry 1 copies entry 2, and n becomes 2.
			int i = m - 1;
			if (n > 2 * m) {
				if (m > 0) {
					minPrevious[i] = min(min[2 * i], min[2 * i + 1]);
					maxPrevious[i] = max(max[2 * i], max[2 * i + 1]);
				}
				minPrevious[m] = min[n - 1];
				maxPrevious[m] = max[n - 1];
				n = m + 1;
			} else {
				minPrevious[i] = min(min[2 * i], min[2 * i + 1]);
				maxPrevious[i] = max(max[2 * i], max[2 * i + 1]);
				n = m;
			}
		}
	}

	@Override
	public void appendData(Long start, Long end, int scale, List<Object> result, double time, long timeDelta, double conversionFactor) {
		// At scale 0 a raw sample uses its one value for min, mean and max.
		if (scale == 0) {
			short[] rawData = getRaw();
			short s;
			int n = getN();
			for (int d = 0; d < n; d++) {
				if (time >= start && time <= end) {
					s = rawData[d];
					Double value = s * conversionFactor;
					result.add(new Object[] { time, value, value, value });
				}
				time += timeDelta;
			}
		} else {
			int n = getNScaled(scale);
			float[] scaleData = getScaled(scale);
			short[] scaleMin = getScaledMin(scale);
			short[] scaleMax = getScaledMax(scale);
			// Each point at scale s spans 2^s raw samples, so at scale 3 time moves by 8 times
			// timeDelta.
			double timeMultiplier = 1 << scale;
			for (int d = 0; d < n; d++) {
				if (time >= start && time <= end) {
					double value = scaleData[d] * conversionFactor;
					double min = scaleMin[d] * conversionFactor;
					double max = scaleMax[d] * conversionFactor;
					result.add(new Object[] { time, min, value, max });
				}
				time += timeDelta * timeMultiplier;
			}
		}
	}

}
