/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter (not served by any registry). The DSF view-model framework is not rebuilt:
 * the adapter keeps one provider per presentation context, made by createViewModelProvider.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * Gives the view-model provider of each view.
 */
@SuppressWarnings("restriction")
public abstract class AbstractVMAdapter {

	private final Map<IPresentationContext, IVMProvider> fProviders = new HashMap<>();

	/** @return the provider of the view, made on first use */
	public synchronized IVMProvider getVMProvider(IPresentationContext context) {
		return fProviders.computeIfAbsent(context, this::createViewModelProvider);
	}

	protected abstract IVMProvider createViewModelProvider(IPresentationContext context);

	public synchronized void dispose() {
		fProviders.values().forEach(IVMProvider::dispose);
		fProviders.clear();
	}
}
