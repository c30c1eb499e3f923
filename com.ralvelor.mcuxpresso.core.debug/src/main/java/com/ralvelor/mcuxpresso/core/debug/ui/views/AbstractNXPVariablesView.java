/*
 * Finds, for a variables view, the view-model provider that the current debug session built for
 * it. getCurrentLauncher resolves the launch from the workbench debug context. getProvider asks
 * that launch's DSF session for its viewer-input adapter, then asks the adapter for the provider
 * keyed by this view's presentation context. Subclasses fix that context through
 * getPresentationContextId.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

import com.ralvelor.mcuxpresso.core.debug.services.common.NXPExpressionVMProvider;

import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputProvider;
import org.eclipse.debug.internal.ui.views.variables.VariablesView;
import org.eclipse.debug.ui.DebugUITools;

/**
 * A variables view of the NXP expressions of the current debug session: its presentation context
 * id selects the view-model provider the session's adapter makes for it.
 */
@SuppressWarnings("restriction")
public abstract class AbstractNXPVariablesView extends VariablesView {

	/**
	 * @return the launch of the current debug context, or null
	 */
	public ILaunch getCurrentLauncher() {
		IAdaptable context = DebugUITools.getDebugContext();
		// The context may be the launch itself, as when a launch is selected; otherwise it is
		// asked to adapt to a launch, which may yield null.
		if (context instanceof ILaunch) {
			return (ILaunch) context;
		}
		return context != null ? context.getAdapter(ILaunch.class) : null;
	}

	/**
	 * @return the provider the launch's debug session made for this view, or null
	 */
	protected NXPExpressionVMProvider getProvider(ILaunch launch) {
		// Null comes back for a launch that is not a GDB launch with a session, for an adapter
		// that is not a view-model adapter, and for a provider of another type, so every caller
		// must handle null.
		if (launch instanceof GdbLaunch && ((GdbLaunch) launch).getSession() != null) {
			Object adapter = ((GdbLaunch) launch).getSession().getModelAdapter(IViewerInputProvider.class);
			if (adapter instanceof AbstractVMAdapter && ((AbstractVMAdapter) adapter).getVMProvider(getPresentationContext()) instanceof NXPExpressionVMProvider) {
				return (NXPExpressionVMProvider) ((AbstractVMAdapter) adapter).getVMProvider(getPresentationContext());
			}
		}
		return null;
	}

	@Override
	protected abstract String getPresentationContextId();
}
