/*
 * Builds the register view's node tree as root, then groups, then registers, then bit fields. This
 * plug-in's node classes are used for the last three levels. All three share one
 * SyncRegisterDataAccess for the session.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers.model;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.RegisterRootDMVMNode;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.RegisterVMProvider;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.SyncRegisterDataAccess;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * Class responsible for providing a register view model
 *
 */
public class NXPRegisterVMProvider extends RegisterVMProvider {

	public NXPRegisterVMProvider(AbstractVMAdapter adapter, IPresentationContext presentationContext, DsfSession session) {
		super(adapter, presentationContext, session);
	}

	@Override
	protected void configureLayout() {
		// One access object is created per layout configuration and passed to each node.
		SyncRegisterDataAccess regAccess = new SyncRegisterDataAccess(getSession());

		IRootVMNode rootNode =  new RegisterRootDMVMNode(this);
	    IVMNode groupNode = new NXPRegisterGroupVMNode(this, getSession(), regAccess);
		addChildNodes( rootNode, new IVMNode[] { groupNode });
	    IVMNode registerNode = new NXPRegisterVMNode(this, getSession(), regAccess);
	    addChildNodes(groupNode, new IVMNode[] { registerNode });

	    IVMNode bitFieldNode = new NXPRegisterBitFieldVMNode(this, getSession(), regAccess);
	    addChildNodes(registerNode, new IVMNode[] { bitFieldNode });

	    // Every child node is attached to its parent before the root is set, so the tree is
	    // complete by the time setRootNode is called.
	    setRootNode( rootNode );
	}


}
