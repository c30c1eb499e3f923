/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.IVMProvider (not served by any registry). The DSF view-model framework is not rebuilt:
 * a provider only knows its presentation context.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * The content of one view (presentation context) of a debug session.
 */
@SuppressWarnings("restriction")
public interface IVMProvider {

	IPresentationContext getPresentationContext();

	/** @return the executor the provider's nodes complete their updates on */
	java.util.concurrent.Executor getExecutor();

	void dispose();
}
