/*
 * Adapts objects to INXPNonStopFactory and, through that interface, hands out view-model providers
 * and a GDB debug text hover. getAdapter returns this same factory instance, and getProvider
 * builds a new provider each call, chosen by the type of the workbench part that shows the
 * presentation context.
 */
package com.ralvelor.mcuxpresso.core.debug.services.common;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.override.INXPNonStopFactory;
import com.ralvelor.mcuxpresso.core.debug.services.globalvar.NXPGlobalVariablesVMProvider;
import com.ralvelor.mcuxpresso.core.debug.services.heapstack.NXPHeapStackUsageVMProvider;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPGdbDebugTextHover;
import com.ralvelor.mcuxpresso.core.debug.ui.views.GlobalVariablesView;
import com.ralvelor.mcuxpresso.core.debug.ui.views.HeapStackUsageView;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMProvider;
import org.eclipse.cdt.ui.text.c.hover.ICEditorTextHover;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

public class NXPNonStopFactory implements IAdapterFactory, INXPNonStopFactory {
    @SuppressWarnings({ "unchecked" })
    @Override
    public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
    	if (INXPNonStopFactory.class.equals(adapterType) && adaptableObject instanceof IPresentationContext) {
    		return (T)this;
    	}
    	// Any adaptable object gets this same instance when INXPNonStopFactory is requested,
    	// whether or not it is a presentation context; every other adapter type yields null.
    	if (INXPNonStopFactory.class.equals(adapterType)) {
    		return (T)this;
    	}

    	return null;
    }

    @Override
    public Class<?>[] getAdapterList() {
        return new Class<?>[] {INXPNonStopFactory.class};
    }

	@Override
	public IVMProvider getProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		// The heap and stack usage view is tested first, then the global variables view; any other
		// part is logged by its title and gets null, so callers must handle a missing provider.
		if (context.getPart() instanceof HeapStackUsageView) {
			return new NXPHeapStackUsageVMProvider(adapter, context, session);
		} else if (context.getPart() instanceof GlobalVariablesView) {
			return new NXPGlobalVariablesVMProvider(adapter, context, session);
		} else {
			Reporter.log("No available provider found for " + context.getPart().getTitle());
			return null;
		}
	}

	@Override
	public ICEditorTextHover getTextHover() {
		return new NXPGdbDebugTextHover();
	}
}
