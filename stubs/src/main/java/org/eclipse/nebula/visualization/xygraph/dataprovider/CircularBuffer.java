/*
 * Stand-in for Nebula's org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBuffer (not
 * served by Maven Central): a collection of at most bufferSize elements that drops its oldest.
 */
package org.eclipse.nebula.visualization.xygraph.dataprovider;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CircularBuffer<T> extends AbstractCollection<T> {

	private final List<T> elements = new ArrayList<>();
	private int bufferSize;

	public CircularBuffer(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	@Override
	public synchronized boolean add(T element) {
		if (elements.size() == bufferSize) {
			elements.remove(0);
		}
		return elements.add(element);
	}

	public synchronized T getElement(int index) {
		return elements.get(index);
	}

	/**
	 * Takes only the size and keeps the newest elements; Nebula's version also takes a flag that
	 * clears the buffer.
	 */
	public synchronized void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
		while (elements.size() > bufferSize) {
			elements.remove(0);
		}
	}

	@Override
	public synchronized void clear() {
		elements.clear();
	}

	@Override
	public Iterator<T> iterator() {
		return elements.iterator();
	}

	@Override
	public synchronized int size() {
		return elements.size();
	}
}
