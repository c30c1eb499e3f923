/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.ExpressionVMProvider (not served by any registry). The DSF view-model framework is not rebuilt:
 * the provider of the Expressions view: its expression nodes make the element of an expression
 * (the first variable node makes it from the expression's context); changes of the expressions are
 * the viewer's to show.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.expression;

import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMNode;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.debug.core.IExpressionsListener;
import org.eclipse.debug.core.model.IExpression;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentation;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * Provider of the expressions of a view.
 */
@SuppressWarnings("restriction")
public class ExpressionVMProvider extends AbstractDMVMProvider implements IExpressionsListener {

	private IExpressionVMNode[] fExpressionNodes = new IExpressionVMNode[0];

	public ExpressionVMProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		super(adapter, context, session);
	}

	public void setExpressionNodes(IExpressionVMNode[] nodes) {
		fExpressionNodes = nodes;
	}

	public IExpressionVMNode[] getExpressionNodes() {
		return fExpressionNodes;
	}

	/** Makes the element of the update's expression. */
	public void update(IExpressionUpdate update) {
		IExpressions expressions = new DsfServicesTracker(null, getSession().getId()).getService(IExpressions.class);
		if (fExpressionNodes.length > 0 && fExpressionNodes[0] instanceof VariableVMNode && expressions != null) {
			VariableVMNode node = (VariableVMNode) fExpressionNodes[0];
			update.setExpressionElement(node.new VariableExpressionVMC(expressions.createExpression(null, update.getExpression())));
		} else {
			update.setExpressionElement(update.getExpression());
		}
		update.done();
	}

	/** @return the columns of the view, or null for none */
	public IColumnPresentation createColumnPresentation(IPresentationContext context, Object element) {
		// CDT's provider returns its expression column presentation here, not null.
		return null;
	}

	/**
	 * These three listener methods do nothing here. CDT's provider turns expression changes into
	 * an event that refreshes the view.
	 */
	@Override
	public void expressionsAdded(IExpression[] expressions) {
	}

	@Override
	public void expressionsRemoved(IExpression[] expressions) {
	}

	@Override
	public void expressionsChanged(IExpression[] expressions) {
	}
}
