/*
 * Contract for a provider of a C editor text hover and of view model providers for a DSF session.
 * MCXGdbSessionAdapter obtains one through the platform adapter manager and uses its hover when
 * one is present.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMProvider;
import org.eclipse.cdt.ui.text.c.hover.ICEditorTextHover;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

public interface INXPNonStopFactory {

	public static final String ID_HEAP_STACK_USAGE_VIEW = "NXPHeapAndStackUsageView"; //$NON-NLS-1$
	public static final String ID_GLOBAL_VARIABLE_VIEW = "NXPGlobalVariablesView"; //$NON-NLS-1$

	ICEditorTextHover getTextHover();

	IVMProvider getProvider(AbstractVMAdapter modelAdapter, IPresentationContext context, DsfSession session);
}
