/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the samples are kept in a bounded buffer, the oldest dropped first. The buffer is
 * the field traceData, which subclasses may replace (by reflection) with a buffer of their own.
 */
package org.eclipse.nebula.visualization.xygraph.dataprovider;

import java.util.ArrayList;
import java.util.List;

/** Samples of a trace in a bounded buffer. */
public class CircularBufferDataProvider implements IDataProvider {

	private final boolean chronological;
	private int bufferSize = 100;
	private CircularBuffer<ISample> traceData = new CircularBuffer<>(bufferSize);

	public CircularBufferDataProvider(boolean chronological) {
		this.chronological = chronological;
	}

	public boolean isChronological() {
		return chronological;
	}

	public synchronized void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
		traceData.setBufferSize(bufferSize);
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public synchronized void addSample(ISample sample) {
		traceData.add(sample);
	}

	/** Replaces the samples' x values (the y values of samples missing are 0). */
	public synchronized void setCurrentXDataArray(double[] xValues) {
		List<ISample> old = new ArrayList<>(traceData);
		traceData.clear();
		for (int i = 0; i < xValues.length; i++) {
			addSample(new Sample(xValues[i], i < old.size() ? old.get(i).getYValue() : 0));
		}
	}

	/** Replaces the samples' y values (the x value of a new sample is its index). */
	public synchronized void setCurrentYDataArray(double[] yValues) {
		List<ISample> old = new ArrayList<>(traceData);
		traceData.clear();
		for (int i = 0; i < yValues.length; i++) {
			addSample(new Sample(i < old.size() ? old.get(i).getXValue() : i, yValues[i]));
		}
	}

	public synchronized void clearTrace() {
		traceData.clear();
	}

	@Override
	public synchronized int getSize() {
		return traceData.size();
	}

	@Override
	public synchronized ISample getSample(int index) {
		return traceData.getElement(index);
	}

	private int updateDelay;

	/** Sets the delay (ms) between updates to the listeners; the stand-in has no listeners. */
	public void setUpdateDelay(int delay) {
		updateDelay = delay;
	}
}
