/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode (not served by any registry). The DSF view-model framework is not rebuilt:
 * the top node of a provider's tree.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

/**
 * The root of a view model's tree.
 */
public interface IRootVMNode extends IVMNode {
}
