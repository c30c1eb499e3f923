/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider (not served by any registry). The DSF view-model framework is not rebuilt:
 * a provider only knows its adapter and presentation context.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * Base of the view-model providers.
 */
@SuppressWarnings("restriction")
public abstract class AbstractVMProvider implements IVMProvider {

	private final AbstractVMAdapter fAdapter;
	private final IPresentationContext fContext;

	public AbstractVMProvider(AbstractVMAdapter adapter, IPresentationContext context) {
		fAdapter = adapter;
		fContext = context;
	}

	public AbstractVMAdapter getVMAdapter() {
		return fAdapter;
	}

	@Override
	public IPresentationContext getPresentationContext() {
		return fContext;
	}

	@Override
	public void dispose() {
	}
}
