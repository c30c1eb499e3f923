/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the samples are kept in a bounded buffer, the oldest dropped first. The buffer is
 * the field traceData, which subclasses may replace (by reflection) with a buffer of their own.
 */
package org.eclipse.nebula.visualization.xygraph.dataprovider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.swt.widgets.Display;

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

	private final List<IDataProviderListener> listeners = new CopyOnWriteArrayList<>();
	private boolean changePending;

	public void addDataProviderListener(IDataProviderListener listener) {
		listeners.add(listener);
	}

	/**
	 * Tells the listeners of a change on the UI thread, once per update delay at most (the
	 * changes made meanwhile go with it).
	 */
	private void fireDataChange() {
		synchronized (listeners) {
			if (listeners.isEmpty() || changePending) {
				return;
			}
			changePending = true;
		}
		Display display = Display.getDefault();
		display.asyncExec(() -> display.timerExec(updateDelay, () -> {
			synchronized (listeners) {
				changePending = false;
			}
			for (IDataProviderListener listener : listeners) {
				listener.dataChanged(this);
			}
		}));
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
		fireDataChange();
	}

	private double[] xArray;
	private double[] yArray;

	/** Gives the x values of samples to append: they are appended with the y values given next. */
	public synchronized void setCurrentXDataArray(double[] xValues) {
		xArray = xValues;
		appendArrays();
	}

	/** Gives the y values of samples to append, with the x values given before. */
	public synchronized void setCurrentYDataArray(double[] yValues) {
		yArray = yValues;
		appendArrays();
	}

	private void appendArrays() {
		if (xArray == null || yArray == null) {
			return;
		}
		for (int i = 0; i < Math.min(xArray.length, yArray.length); i++) {
			addSample(new Sample(xArray[i], yArray[i]));
		}
		xArray = null;
		yArray = null;
	}

	public synchronized void clearTrace() {
		traceData.clear();
		fireDataChange();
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

	/** Sets the delay (ms) between updates to the listeners. */
	public void setUpdateDelay(int delay) {
		updateDelay = delay;
	}
}
