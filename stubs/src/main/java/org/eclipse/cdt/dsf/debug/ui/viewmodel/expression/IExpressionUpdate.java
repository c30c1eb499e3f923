/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.IExpressionUpdate (not served by any registry). The DSF view-model framework is not rebuilt:
 * the request for the element of an expression.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.expression;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;

/**
 * Asks for the view element that shows an expression.
 */
@SuppressWarnings("restriction")
public interface IExpressionUpdate extends IViewerUpdate {

	String getExpression();

	void setExpressionElement(Object element);
}
