/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.IVMNode (not served by any registry). The DSF view-model framework is not rebuilt:
 * a node only knows its provider.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

/**
 * A level of a view model's tree.
 */
public interface IVMNode {

	IVMProvider getVMProvider();

	void dispose();
}
