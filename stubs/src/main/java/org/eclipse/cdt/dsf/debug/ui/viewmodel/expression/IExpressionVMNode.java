/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.IExpressionVMNode (not served by any registry). The DSF view-model framework is not rebuilt:
 * a node that can show expressions.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.expression;

import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;

/**
 * A node whose elements are expressions.
 */
public interface IExpressionVMNode extends IVMNode {
}
