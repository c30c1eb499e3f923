/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.gdb.internal.ui.viewmodel.GdbVariableVMProvider (not served by any registry). The DSF view-model framework is not rebuilt:
 * the Variables view's provider.
 */
package org.eclipse.cdt.dsf.gdb.internal.ui.viewmodel;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * Provider of the Variables view of a GDB session.
 */
@SuppressWarnings("restriction")
public class GdbVariableVMProvider extends AbstractDMVMProvider {

	public GdbVariableVMProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		// No nodes are added here, whereas CDT's provider sets up its tree of variable nodes when
		// it is built.
		super(adapter, context, session);
	}
}
