/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.register.RegisterVMProvider (not served by any registry). The DSF view-model framework is not rebuilt:
 * the Registers view's provider and its tree of nodes.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.register;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * Provider of the Registers view.
 */
@SuppressWarnings("restriction")
public class RegisterVMProvider extends AbstractDMVMProvider {

	public RegisterVMProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		super(adapter, context, session);
		configureLayout();
	}

	/** Builds the tree: groups, their registers, their bit fields. */
	protected void configureLayout() {
		SyncRegisterDataAccess regAccess = new SyncRegisterDataAccess(getSession());
		IRootVMNode rootNode = new RegisterRootDMVMNode(this);
		IVMNode groupNode = new RegisterGroupVMNode(this, getSession(), regAccess);
		addChildNodes(rootNode, new IVMNode[] { groupNode });
		IVMNode registerNode = new RegisterVMNode(this, getSession(), regAccess);
		addChildNodes(groupNode, new IVMNode[] { registerNode });
		addChildNodes(registerNode, new IVMNode[] { new RegisterBitFieldVMNode(this, getSession(), regAccess) });
		setRootNode(rootNode);
	}
}
