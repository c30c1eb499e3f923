/*
 * Forwards selections from one swappable inner provider to the wrapper's own listeners.
 * setSelectionProvider moves a single forwarding listener from the old provider to the new one.
 * Every change, including the swap itself, fires an event whose source is the wrapper. Selection
 * reads and writes go to the current provider, with an empty selection when none is set.
 */
package com.ralvelor.mcuxpresso.trace.ui.listeners;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * The selection provider a view registers with its site before its viewers exist. It hands the
 * selection of whichever provider is set last (e.g. the viewer that got the focus) on to its
 * listeners.
 */
public class SelectionProviderWrapper implements ISelectionProvider {

	private final ListenerList<ISelectionChangedListener> listeners = new ListenerList<>();
	private ISelectionProvider provider;
	/**
	 * One instance is kept for the wrapper's life so that removeSelectionChangedListener gets the
	 * very object that was added; a fresh lambda would not match and the old provider would keep
	 * forwarding.
	 */
	private final ISelectionChangedListener forwarder = event -> fire(event.getSelection());

	/**
	 * Points the wrapper at the provider; its listeners are told of the provider's selection.
	 */
	public void setSelectionProvider(ISelectionProvider newProvider) {
		if (provider == newProvider) {
			return;
		}
		if (provider != null) {
			provider.removeSelectionChangedListener(forwarder);
		}
		provider = newProvider;
		if (provider != null) {
			provider.addSelectionChangedListener(forwarder);
		}
		// Fires even when the new provider is null, in that case with StructuredSelection.EMPTY.
		fire(getSelection());
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);
	}

	@Override
	public ISelection getSelection() {
		return provider == null ? StructuredSelection.EMPTY : provider.getSelection();
	}

	@Override
	public void setSelection(ISelection selection) {
		// With no provider the selection is dropped.
		if (provider != null) {
			provider.setSelection(selection);
		}
	}

	private void fire(ISelection selection) {
		SelectionChangedEvent event = new SelectionChangedEvent(this, selection);
		// ListenerList iterates over a snapshot, so a listener may remove itself while being
		// notified.
		for (ISelectionChangedListener l : listeners) {
			l.selectionChanged(event);
		}
	}
}
