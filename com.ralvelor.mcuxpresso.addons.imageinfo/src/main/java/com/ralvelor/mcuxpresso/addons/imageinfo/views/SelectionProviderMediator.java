package com.ralvelor.mcuxpresso.addons.imageinfo.views;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Exposes whichever of several providers is active as a single provider. Listeners register once
 * here and stay registered across switches.
 */
public class SelectionProviderMediator implements ISelectionProvider {
	
	private ISelectionProvider currentProvider;

	private List<ISelectionChangedListener> selectionListeners = new ArrayList<>();
	
	//When a selection changes,fire the event, but save it together with the reference to the current provider
	private ISelectionChangedListener selectionListener = new ISelectionChangedListener() {		
		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			//don't fire event when it's not the active selection(sub- RAM/ROM table)
			if (event.getSelectionProvider() == currentProvider) {
				fireSelectionChanged(event.getSelection());
			}
		}
	};

	/**
	 * Sets as active a selection provider
	 * @param newProvider new seleciton provider
	 */
	public void setActiveSelectionProvider(ISelectionProvider newProvider) {
		//switching between pages the newProvider input and fire a SelectionChanged event with correct selection
		if (currentProvider == newProvider) {
			//already went through, no need to set it again
			return;
		}
		//set new provider and its selection
		if (currentProvider != null) {
			// Detach the old provider first so it can no longer forward events.
			currentProvider.removeSelectionChangedListener(selectionListener);
		}
		currentProvider = newProvider;
		if (currentProvider != null) {
			//set  the selection changed listener, and fire the event for the current selection
			currentProvider.addSelectionChangedListener(selectionListener);
			// Fire immediately so listeners see the new page's selection without waiting for the
			// user to change it.
			fireSelectionChanged(currentProvider.getSelection());
		}
	}

	private void fireSelectionChanged(ISelection selection) {
		// The event's source is the active provider, not the mediator.
		SelectionChangedEvent event = new SelectionChangedEvent(currentProvider, selection);
		for (ISelectionChangedListener listener : selectionListeners) {
			listener.selectionChanged(event);
		}
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		// Duplicates are allowed; a listener added twice is notified twice.
		selectionListeners.add(listener);
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionListeners.remove(listener);
	}

	@Override
	public ISelection getSelection() {
		// Returns null when no provider is active.
		return currentProvider != null ? currentProvider.getSelection() : null;
	}

	@Override
	public void setSelection(ISelection selection) {
		if (currentProvider != null) {
			currentProvider.setSelection(selection);
		}
	}
}
