/*
 * GDB variables view model provider that, on construction, applies the plugin preference
 * defaultVariableFormat as the presentation context's CurrentNumericStyle property.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import com.ralvelor.mcuxpresso.core.debug.Activator;

import org.eclipse.cdt.dsf.gdb.internal.ui.viewmodel.GdbVariableVMProvider;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

public class MCUXGdbVariableVMProvider extends GdbVariableVMProvider {

	public MCUXGdbVariableVMProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		super(adapter, context, session);

		// Default numeric style
		String format = Activator.getDefault().getPreferenceStore().getString("defaultVariableFormat"); //$NON-NLS-1$
		// The value "None" keeps the inherited style. Any other string is stored unchanged,
		// including the empty string the preference store returns when the preference is unset.
		if (!"None".equals(format)) { //$NON-NLS-1$
			getPresentationContext().setProperty("CurrentNumericStyle", format); //$NON-NLS-1$
		}
	}
}
