package com.ralvelor.mcuxpresso.power.core.data;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Represents a layer in a multi-resolution data representation.
 *
 */
public class DataScaleLayer<T extends Number & Comparable<T>> {

	/**
	 * By how much we scale the upper layer
	 */
	public static final long LAYER_SCALE_FACTOR = 2;

	private
	/**
	 * Upper data
	 */
	DataScaleLayer<T> parent = null;

	private
	/**
	 * Gap between points on this layer
	 */
	final long delta;

	private
	/**
	 * Actual samples
	 */
	final TreeMap<Long, BlockDataPoint<T>> data = new TreeMap<Long, BlockDataPoint<T>>();

	/**
	 * Create a data layer with given sample width
	 *
	 * @param deltaWidth
	 */
	public DataScaleLayer(long deltaWidth) {
		delta = deltaWidth;
	}

	public DataScaleLayer(DataScaleLayer<T> child) {
		// We exponentially increment the size of aggregated data
		delta = child.getDelta() * LAYER_SCALE_FACTOR;

		long t0;
		for (Map.Entry<Long, BlockDataPoint<T>> e : child.data.entrySet()) {
			// Block and get parent point
			t0 = getBlockStart(e.getKey());
			BlockDataPoint<T> point = data.get(t0);

			// Add new point to get parent
			if (point == null) {
				// Copied so that later merges do not alter the child's block.
				point = new BlockDataPoint<T>(e.getValue());
				data.put(t0, point);
			} else {
				point.addBlock(e.getValue());
			}
		}

		// If we're composing more than one value, then we have a layer above us
		if (data.size() > 1) {
			parent = new DataScaleLayer<T>(this);
		}

	}

	public void addData(Long time, T value) {
		// Example: delta 10, time 37 gives 30. For negative times the division rounds toward zero,
		// so -7 gives 0.
		long t0 = getBlockStart(time);
		BlockDataPoint<T> point = data.get(t0);
		if (point == null) { // There was no point, create one
			point = new BlockDataPoint<T>(t0, value);
			data.put(t0, point);
		} else { //Point exists, update it
			point.addValue(value);
		}

		addtoParent(time, value);
	}

	/**
	 * Add the new data to the next layer of aggregation
	 *
	 * @param time
	 * @param value
	 */
	private void addtoParent(Long time, T value) {
		// We only add to the parent if there are at least two points here
		if (data.size() == 1) {
			return;
		}
		if (parent == null) {
			// A new parent copies every block, including the value just added here, so the value
			// must not be passed on again.
			parent = new DataScaleLayer<T>(this);
		} else {
			parent.addData(time, value);
		}
	}

	private long getBlockStart(Long time) {
		return (time / delta) * delta;
	}

	/**
	 * @return the delta
	 */
	public long getDelta() {
		return delta;
	}

	/**
	 * Get a number of points to the left of the focal region
	 *
	 * @param focalStart
	 * @param leftPoints
	 * @param result
	 */
	public void getLeftPoints(long focalStart, long leftPoints, TreeSet<BlockDataPoint<T>> result) {
		// We can create maps in both directions cheaply
		// We descend to walk outwards from the focal region
		NavigableMap<Long, BlockDataPoint<T>> headMap = data.headMap(focalStart, false);
		long nextScalePoints;
		long thisScalePoints;
		// Half of the requested points come from this layer and the rest from the parent. Example:
		// 9 requested gives 4 here and 5 from the parent.
		if (headMap.size() <= leftPoints) {
			// Ask for more points then we got, use what there is
			nextScalePoints = 0;
			thisScalePoints = headMap.size();			
		} else { // We got more data than we asked for
			thisScalePoints = (leftPoints /  LAYER_SCALE_FACTOR) ;
			nextScalePoints = leftPoints - thisScalePoints;
		}
		long i = 0;
		long lastTime = focalStart; // default -  might need to go up to next scale
		for (Map.Entry<Long, BlockDataPoint<T>> e : headMap.descendingMap().entrySet()) {
			if (i != thisScalePoints) { // This is a valid point - adjacent to focal region
				lastTime = e.getValue().getTime();
				result.add(e.getValue());
				i++;
			} else { // We've gone past our region - including half a block

				// Work out whether we started focal region on right boundary of parent
				// If so - that boundaries parent is same as our last found parent
				boolean didNotStartOnParentBoundary = 
					(lastTime != getParentStartBoundary(lastTime));

				if (didNotStartOnParentBoundary ) {
					if (e.getValue().getTime() == lastTime - delta) {
						// The last one we found is the actual parent, we can use values
						lastTime = e.getValue().getTime();
						result.add(e.getValue());
					}
					else {
						// We do not have the parent, so set the next scale to start at the boundary
						// Note that the parent is a multiple of two coarser so start at parent boundary
						lastTime = lastTime - delta;
					}
				}
				break;
			}
		}
		// If we still have left points to offer, go to the next level.
		if (nextScalePoints > 0) {
			parent.getLeftPoints(lastTime, nextScalePoints, result);
		}

	}

	/**
	 * Get a number of points to the right of the focal region
	 *
	 * @param startTime
	 * @param points
	 * @param result
	 */
	public void getRightPoints(long startTime, long points, TreeSet<BlockDataPoint<T>> result) {
		// We can create maps in both directions cheaply
		NavigableMap<Long, BlockDataPoint<T>> tailMap = data.tailMap(startTime, true);
		// points/2 come from this layer and the rest from the parent.
		long thisScalePoints;
		long nextScalePoints;
		if (tailMap.size() <= points) {
			// Ask for more points then we got, use what there is
			nextScalePoints = 0;
			thisScalePoints = tailMap.size();
		} else { // We got more data than we asked for
			thisScalePoints = (points /  2);
			nextScalePoints = points - thisScalePoints;
		}
		long i = 0;
		// When no block is taken here, lastTime + delta equals startTime.
		long lastTime = startTime - delta; // default -  might need to go up to next scale
		for (Map.Entry<Long, BlockDataPoint<T>> e : tailMap.entrySet()) {
			if (i < thisScalePoints) { // This is a valid point - adjacent to focal region
				lastTime = e.getValue().getTime();
				result.add(e.getValue());
				i++;
			} else { // We've gone past our region - including half a block
				// Work out whether we ended focal region on right boundary of parent
				boolean didNotEndOnParentBoundary = 
					( lastTime + delta != 
							getParentStartBoundary(lastTime + delta));

				if (didNotEndOnParentBoundary ) {
					// Without a parent at end we cannot trust our data (min, max and mean
					// might still be less granular)
					if (e.getValue().getTime() != lastTime + delta ) {
						// We didnt have one for the next bit, so use parent for that
						lastTime = lastTime + delta;
					} else { // We got it - use it
						lastTime = e.getValue().getTime();
						result.add(e.getValue());
					}
				}
				break;
			}
		}

		// If we still have points to offer, go to the next level.
		if (nextScalePoints > 0) {
			// The parent continues just after the last span covered here.
			long endOfBlock = lastTime + delta;
			parent.getRightPoints(endOfBlock, nextScalePoints, result);
		}

	}

	/**
	 * Find out what level of scaling we are using. The actual data we provide for the focal region will
	 * be at least one level above the most reduced in the region. This method returns the
	 * level above the most reduced.
	 * 
	 * Note this could be null when we have too few data points to have two levels of aggregation
	 *
	 * @param focalStart
	 * @param focalEnd
	 * @param numberOfFocalPoints
	 *            - number of data points required by the UI for the focal region
	 */
	public DataScaleLayer<T> getFocalDataSet(long focalStart, long focalEnd, long numberOfFocalPoints,
			TreeSet<BlockDataPoint<T>> focalDataSet) {
		if (focalDataSet == null) {
			throw new NullPointerException("Got null focalDataSet - must be non-null");
		}

		// Empty layer: nothing is added and null is returned.
		if (data.size() == 0) {
			// We have no data
			return null;
		}


		//We have only one zoom level
		if (data.size() == 1) {
			// This is the only data point, we cannot scale
			focalDataSet.add(data.firstEntry().getValue());
			return null;
		}

		// If there is a gap of more than a data point between the points then we have too much resolution for
		// the range required, so we can delegate down to the next data set to provide them.
		long requestedDelta = (focalEnd - focalStart) / numberOfFocalPoints;

		// Check if we have enough granularity. Also check if we have a parent
		if (parent != null && requestedDelta >= parent.getDelta()) {
			return parent.getFocalDataSet(focalStart, focalEnd, numberOfFocalPoints, focalDataSet);
		}

		// We are the data set. Obtain the focal data points
		// Move to left and right from focal point, adding 
		long start = getParentStartBoundary(focalStart);
		long end = getParentEndBoundary(focalEnd);
		for (Map.Entry<Long, BlockDataPoint<T>> e : data.subMap(start, true, end, false).entrySet()) {
			focalDataSet.add(e.getValue());			
		}

		if (parent != null) {
			// We want to add points outside the focal region but using data points at less granularity
			long leftPoints = numberOfFocalPoints / 2;
			parent.getLeftPoints(start, leftPoints + 1, focalDataSet);

			long rightPoint = numberOfFocalPoints - leftPoints;
			parent.getRightPoints(end, rightPoint , focalDataSet);
		}

		// May be null when this is the top layer.
		return parent;
	}

	protected long getParentStartBoundary(long requestedStart) {
		// Example: 
		// Raw points at multiples of 1
		// Parent points at multiples of 2
		// delta = 1
		// parentDelta = LAYER_SCALE_FACTOR * delta
		long pd = LAYER_SCALE_FACTOR * delta;
		long t0 =  (requestedStart / pd);
		return (t0) * pd;
	}

	protected long getParentEndBoundary(long requestedEnd) {	
		long pd = LAYER_SCALE_FACTOR * delta;
		long t0 =  (requestedEnd + delta) / pd ;
		return t0 * pd;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Delta=");
		sb.append(delta);

		return sb.toString();
	}

}
