/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.datamodel.RootDMVMNode (not served by any registry). The DSF view-model framework is not rebuilt:
 * the root node of a DSF view.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.datamodel;

import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMProvider;

/**
 * Root node of a view of a DSF session.
 */
public class RootDMVMNode implements IRootVMNode {

	private final AbstractVMProvider fProvider;

	public RootDMVMNode(AbstractVMProvider provider) {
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
