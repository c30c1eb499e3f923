package com.ralvelor.mcuxpresso.power.core.data;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Represents a multi-level data set.
 * 
 * Querying data for a focal range of points
 * 
 *
 */
public class MultiLevelData<T extends Number & Comparable<T>> {

	private
	/**
	 * The actual data points
	 */
	final TreeMap<Long, T> data = new TreeMap<Long, T>();

	/**
	 * MIN_VALUE lets any first time through except MIN_VALUE itself.
	 */
	private
	/**
	 * Reference to the time of last added data point
	 */
	Long lastTime = Long.MIN_VALUE;

	private
	/**
	 * First aggregation layer
	 */
	final DataScaleLayer<T> nextLayer;

	private
	/**
	 * Number of data points
	 */
	long n = 0;

	private
	/**
	 * Width of first layer
	 */
	final long delta;

	/**
	 * Create a new structured data set
	 *
	 * @param parentDelta
	 *            The delta time period of the parent (non-optional: must be supplied)
	 */
	public MultiLevelData(long parentDelta) {

		delta = parentDelta;
		nextLayer = new DataScaleLayer<T>(delta);
	}

	/**
	 * Add a new data point to the repository
	 *
	 * @param time
	 * @param value
	 */
	public void addData(Long time, T value) {
		// Add the time to the map
		if (time <= lastTime) {
			throw new IllegalStateException("Items must be entered in time order. Got time = " + time + " when last time was " + lastTime);
		}
		data.put(time, value);

		lastTime = time;

		// To add to our first layer we aggregate the points from the original
		nextLayer.addData(time, value);

		n++;
	}

	public long getN() {
		return n;
	}

	/**
	 * @return the lastTime
	 */
	public Long getLastTime() {
		return lastTime;
	}

	/**
	 * Obtain a data set best representing the region of interest with minimal data points
	 *
	 * @param focalStart
	 * @param focalEnd
	 * @param numberOfFocalPoints
	 *            - number of focal points required
	 * @return
	 */
	public TreeSet<BlockDataPoint<T>> getDataSet(long focalStart, long focalEnd, long numberOfFocalPoints) {
		TreeSet<BlockDataPoint<T>> focalDataSet = new TreeSet<BlockDataPoint<T>>();
		getFocalDataSet(focalStart, focalEnd, numberOfFocalPoints, focalDataSet);
		return focalDataSet;
	}

	private DataScaleLayer<T> getFocalDataSet(long focalStart, long focalEnd, long numberOfFocalPoints,
			TreeSet<BlockDataPoint<T>> focalDataSet) {

		long start;
		long end;
		// A point count of 0 throws ArithmeticException.
		long requestedDelta = (focalEnd - focalStart) / numberOfFocalPoints;
		// We know that nextLayer's granularity is one higher, so check against that
		if (requestedDelta < nextLayer.getDelta()) {
			start = (focalStart / delta) * delta;
			// Rounded up one block past focalEnd, and exclusive. Example: delta 10, focalEnd 75
			// gives 80.
			end = (focalEnd / delta + 1) * delta;
			for (Map.Entry<Long, T> e : data.subMap(start, true, end, false).entrySet()) {
				// Each raw point is wrapped as a single-sample block.
				BlockDataPoint<T> point = new BlockDataPoint<T>(e.getKey(), e.getValue());
				focalDataSet.add(point);
			}
			// The left side gets half the points plus one; the right side gets the rest.
			long leftPoints = numberOfFocalPoints / 2;
			nextLayer.getLeftPoints(start, leftPoints + 1, focalDataSet);

			long rightPoint = numberOfFocalPoints - leftPoints;
			nextLayer.getRightPoints(end, rightPoint, focalDataSet);
			return nextLayer;
		} else {
			return nextLayer.getFocalDataSet(focalStart, focalEnd, numberOfFocalPoints, focalDataSet);
		}

	}

}
