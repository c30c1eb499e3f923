/*
 * Chooses a view-model provider for each debug view by comparing the presentation context id
 * against four fixed view ids, and uses the GDB default provider for any other view or when a
 * custom provider cannot be obtained. For the register view it wraps the session, the context and
 * this adapter in an MCXServicesSessionProxy and asks Eclipse's adapter framework to turn that
 * proxy into a RegisterVMProvider. MCXServicesAdapterFactory can answer that request with an
 * NXPRegisterVMProvider. The global-variables and heap/stack views instead look up an
 * INXPNonStopFactory adapted from the context itself.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import com.crt.utils.general.Reporter;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.SteppingController;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.RegisterVMProvider;
import org.eclipse.cdt.dsf.gdb.internal.ui.viewmodel.GdbViewModelAdapter;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMProvider;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * ViewModelProvider that can offer different provider depending on view.
 *
 */
@SuppressWarnings({ "restriction", "deprecation" })
public class MCXGdbViewModelAdapter extends GdbViewModelAdapter {

	/**
	 * Registers view id
	 */
	static private final String REGISTER_VIEW_ID = "org.eclipse.debug.ui.RegisterView"; //$NON-NLS-1$

	/**
	 * Variable view id
	 */
	static private final String VARIABLE_VIEW_ID = "org.eclipse.debug.ui.VariableView"; //$NON-NLS-1$

	/**
	 * Custom view id to show global variables.
	 */
	static private final String GLOBAL_VARIABLE_VIEW_ID = "NXPGlobalVariablesView"; //$NON-NLS-1$

	/**
	 * Custom view id to show heap and stack usage.
	 */
	static private final String HEAP_AND_STACK_VIEW_ID = "NXPHeapAndStackUsageView"; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param session
	 *            DSFSession
	 * @param steppingController
	 *            stepping controller
	 */
	public MCXGdbViewModelAdapter(DsfSession session, SteppingController steppingController) {
		super(session, steppingController);
	}

	@Override
	protected IVMProvider createViewModelProvider(IPresentationContext context) {
		// The context id picks at most one branch. A branch that returns nothing falls through to
		// the superclass provider at the end.
		if (REGISTER_VIEW_ID.equals(context.getId())) {
			// The proxy carries session, context and adapter, the three values a
			// RegisterVMProvider adapter factory reads back from it. Passing true lets the adapter
			// framework activate the contributing plugin if it is not yet loaded.
			final RegisterVMProvider registerProvider = Adapters
					.adapt(new MCXServicesSessionProxy(getSession(), context, this), RegisterVMProvider.class, true);
			// When no adapter exists, an error is logged and control drops to the default
			// provider, so the register view still gets some provider.
			if (registerProvider != null) {
				return registerProvider;
			}
			// Else log a error
			Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", "No MCUX registers provider available!")); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (VARIABLE_VIEW_ID.equals(context.getId())) {
			// The variables view always gets the custom provider and never reaches the default.
			return new MCUXGdbVariableVMProvider(this, context, getSession());
		} else if (GLOBAL_VARIABLE_VIEW_ID.equals(context.getId())) {
			// The factory is adapted from the presentation context, not from the proxy. With no
			// factory registered, the view gets the default provider.
			final INXPNonStopFactory factory = Platform.getAdapterManager()
					.getAdapter(context, INXPNonStopFactory.class);
			if (factory != null) {
				return factory.getProvider(this, context, getSession());
			}
		} else if (HEAP_AND_STACK_VIEW_ID.equals(context.getId())) {
			// Takes the same factory lookup as the global-variables view. The factory gets the
			// same arguments, so it must tell the two views apart from the context.
			final INXPNonStopFactory factory = Platform.getAdapterManager()
					.getAdapter(context, INXPNonStopFactory.class);
			if (factory != null) {
				return factory.getProvider(this, context, getSession());
			}
		}

		// Reached for unknown view ids, for a missing register provider and for a missing non-stop
		// factory.
		return super.createViewModelProvider(context);
	}
}
