/*
 * Feeds a flat tree: a SwvInterruptModel input gives its InterruptStats rows, and any other input
 * an empty array.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Rows of the interrupt statistics tree: one InterruptStats per interrupt seen by the model given
 * as input. The rows have no children.
 */
public class InterruptContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof SwvInterruptModel) {
			return ((SwvInterruptModel) inputElement).getInterruptStats();
		}
		return new Object[0];
	}

	/**
	 * Rows are leaves: no children, no parent, and hasChildren always false, so the viewer offers
	 * nothing to expand.
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return false;
	}
}
