/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.register.RegisterRootDMVMNode (not served by any registry). The DSF view-model framework is not rebuilt:
 * the root of the Registers view.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.register;

import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMProvider;

/**
 * Root node of the Registers view.
 */
public class RegisterRootDMVMNode implements IRootVMNode {

	private final AbstractVMProvider fProvider;

	public RegisterRootDMVMNode(AbstractVMProvider provider) {
		fProvider = provider;
	}

	@Override
	public IVMProvider getVMProvider() {
		return fProvider;
	}

	@Override
	public void dispose() {
	}
}
