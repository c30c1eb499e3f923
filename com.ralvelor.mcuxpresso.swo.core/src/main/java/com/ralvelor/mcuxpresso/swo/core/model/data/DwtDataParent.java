/*
 * Keeps a history of DWT data trace points for the variables mapped to DWT comparators. A point is
 * added through addDataPoint with a comparator id, and it is kept only if addVariable has already
 * mapped a variable to that id. Each kept point updates its variable's stats and goes into a
 * fixed-depth ring buffer, which is read by sequence number. Only points far enough in time from
 * the last queued point for that variable also go into a concurrent queue.
 */
package com.ralvelor.mcuxpresso.swo.core.model.data;

import com.ralvelor.mcuxpresso.swo.core.model.itm.RingBuffer;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimeUnits;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DwtDataParent {
	private RingBuffer<DwtDataPoint> data;
	/**
	 * Filler passed to every ring buffer this class creates. It has a null expression item.
	 */
	public static final DwtDataPoint MISSING_DATA = new DwtDataPoint(DwtType.PC, 0, new Timestamp(0), new DwtVariableInfo(0, "Out of buffer", (byte) 0, null));
	private static final double TIME_LIMIT = 10000000;
	private final List<DwtVariableInfo>variables;
	private final List<DwtVariableInfo> comparatorMap;
	private final int bufferDepth;
	private Map<DwtVariableInfo, Double> lastTimestamps = new HashMap<DwtVariableInfo,Double>();
	private ConcurrentLinkedQueue<DwtDataPoint> dataQueue;

	public DwtDataParent(int bufferDepth) {
		this.bufferDepth = bufferDepth;
		this.data = new RingBuffer<DwtDataPoint>(bufferDepth, MISSING_DATA);
		this.dataQueue = new ConcurrentLinkedQueue<DwtDataPoint>();
		this.variables = new ArrayList<DwtVariableInfo>();
		// Four null slots are needed so that set() in addVariable and get() in addDataPoint can
		// use comparator ids 0 to 3. Any other id throws IndexOutOfBoundsException.
		this.comparatorMap = new ArrayList<DwtVariableInfo>(4);
		this.comparatorMap.add(null);
		this.comparatorMap.add(null);
		this.comparatorMap.add(null);
		this.comparatorMap.add(null);
	}

	/**
	 * Clear all data and stats for all added variables
	 */
	public void clearData() {
		// The whole buffer is replaced, which also resets its sequence numbers. The last queued
		// times are kept.
		data = new RingBuffer<DwtDataPoint>(this.bufferDepth, MISSING_DATA);
		dataQueue.clear();
		for (DwtVariableInfo info : comparatorMap) {
			if (info != null) {
				info.clear();
			}
		}
	}

	public void addDataPoint(int comparator, DwtType type, int value, Timestamp time) {
		DwtVariableInfo variable = comparatorMap.get(comparator);
		// Points from comparators with no mapped variable are dropped without updating any stats.
		if (variable != null) {
			final DwtDataPoint dataPoint = new DwtDataPoint(type, value, time, variable);
			variable.updateStats(type, value);
			data.add(dataPoint);
			Timestamp timeStamp = dataPoint.getTime();
			if (timeStamp != null) {
				TimeUnits timeUnit = timeStamp.getStartTime().getUnits();
				double timeValue = timeStamp.getStartTime().convertInNanoS(timeUnit, timeStamp.getStartTime().getTime());
				// Takes the absolute difference, so a time that moves backwards by more than the
				// limit also queues the point. For example, with a last time of 0, a point at
				// 5,000,000 is not queued, but one at 12,000,000 is queued and becomes the new
				// last time.
				if (Math.abs(lastTimestamps.get(variable) - timeValue) > TIME_LIMIT) {
					lastTimestamps.put(variable, timeValue);
					dataQueue.add(dataPoint);
				}
			}
		}
	}

	/**
	 * Add a variable to this view, mapped by its comparator id
	 *
	 * @param variable
	 */
	public void addVariable(DwtVariableInfo variable) {
		this.variables.add(variable);
		this.comparatorMap.set(variable.getComparatorId(), variable);
		// Starts the throttle at 0. This entry must exist before addDataPoint unboxes it.
		lastTimestamps.put(variable, 0.0);
	}

	/**
	 * @param index in buffer
	 * @return DWT data point at that index
	 */
	public DwtDataPoint getDatum(long index) {
		// The index is a sequence number, not a position in the buffer.
		return data.getItemAtSequence(index);
	}

	/**
	 * @return number of items in buffer
	 */
	public int getItemCount() {
		return data.getNumElements();
	}

	public long getSequenceNumber() {
		return data.getSequenceNumber();
	}

	public ConcurrentLinkedQueue<DwtDataPoint> getDataQueue() {
		return dataQueue;
	}
}
