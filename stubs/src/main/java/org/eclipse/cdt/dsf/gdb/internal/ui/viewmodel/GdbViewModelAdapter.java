/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.gdb.internal.ui.viewmodel.GdbViewModelAdapter (not served by any registry). The DSF view-model framework is not rebuilt:
 * views get plain providers (Variables view: GdbVariableVMProvider); as viewer input provider the adapter hands the debug element on as the views' input.
 */
package org.eclipse.cdt.dsf.gdb.internal.ui.viewmodel;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.SteppingController;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputUpdate;

/**
 * The view-model adapter of a GDB session.
 */
@SuppressWarnings("restriction")
public class GdbViewModelAdapter extends AbstractVMAdapter implements IViewerInputProvider {

	private final DsfSession fSession;
	private final SteppingController fSteppingController;

	public GdbViewModelAdapter(DsfSession session, SteppingController steppingController) {
		fSession = session;
		fSteppingController = steppingController;
	}

	public DsfSession getSession() {
		return fSession;
	}

	public SteppingController getSteppingController() {
		return fSteppingController;
	}

	@Override
	protected IVMProvider createViewModelProvider(IPresentationContext context) {
		if ("org.eclipse.debug.ui.VariableView".equals(context.getId())) { //$NON-NLS-1$
			return new GdbVariableVMProvider(this, context, fSession);
		}
		// Every other view gets a provider without nodes here, whereas CDT's adapter builds
		// dedicated providers for the debug, register, expression and other views and returns null
		// for views it does not know.
		return new AbstractDMVMProvider(this, context, fSession) {
		};
	}

	@Override
	public void update(IViewerInputUpdate update) {
		update.setInputElement(update.getElement());
		update.done();
	}
}
