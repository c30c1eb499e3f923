/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.ExpressionManagerVMNode (not served by any registry). The DSF view-model framework is not rebuilt:
 * the node of the expressions of the expression manager: one child per expression, made by the
 * provider.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.expression;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.ui.concurrent.ViewerCountingRequestMonitor;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMProvider;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IRequest;
import org.eclipse.debug.core.model.IExpression;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.viewers.TreePath;

/**
 * Node of the expressions of the workbench's expression manager.
 */
@SuppressWarnings("restriction")
public class ExpressionManagerVMNode implements IVMNode {

	private final ExpressionVMProvider fProvider;

	public ExpressionManagerVMNode(ExpressionVMProvider provider) {
		fProvider = provider;
	}

	@Override
	public IVMProvider getVMProvider() {
		return fProvider;
	}

	/** @return false for an update the viewer cancelled, which is then completed */
	protected boolean checkUpdate(IRequest update) {
		if (update.isCanceled()) {
			update.done();
			return false;
		}
		return true;
	}

	public void update(IChildrenCountUpdate[] updates) {
		for (IChildrenCountUpdate update : updates) {
			if (checkUpdate(update)) {
				// Counts only the manager's expressions. CDT's node adds one more child, the row
				// for adding a new expression.
				update.setChildCount(DebugPlugin.getDefault().getExpressionManager().getExpressions().length);
				update.done();
			}
		}
	}

	public void update(IChildrenUpdate[] updates) {
		for (IChildrenUpdate update : updates) {
			if (checkUpdate(update)) {
				doUpdateChildren(update);
			}
		}
	}

	public void doUpdateChildren(final IChildrenUpdate update) {
		final IExpression[] expressions = DebugPlugin.getDefault().getExpressionManager().getExpressions();
		final ViewerCountingRequestMonitor multiRm = new ViewerCountingRequestMonitor(ImmediateExecutor.getInstance(), update);
		for (int i = 0; i < expressions.length; i++) {
			final int index = i;
			final DataRequestMonitor<Object> rm = new DataRequestMonitor<Object>(ImmediateExecutor.getInstance(), multiRm) {
				@Override
				protected void handleSuccess() {
					update.setChild(getData(), index);
					multiRm.done();
				}
			};
			fProvider.update(new IExpressionUpdate() {
				private IStatus fStatus;

				@Override
				public String getExpression() {
					return expressions[index].getExpressionText();
				}

				@Override
				public void setExpressionElement(Object element) {
					rm.setData(element);
				}

				@Override
				public IPresentationContext getPresentationContext() {
					return update.getPresentationContext();
				}

				@Override
				public Object getElement() {
					return update.getElement();
				}

				@Override
				public TreePath getElementPath() {
					return update.getElementPath();
				}

				@Override
				public Object getViewerInput() {
					return update.getViewerInput();
				}

				@Override
				public void done() {
					if (fStatus != null) {
						rm.setStatus(fStatus);
					}
					rm.done();
				}

				@Override
				public void cancel() {
				}

				@Override
				public boolean isCanceled() {
					return false;
				}

				@Override
				public IStatus getStatus() {
					return fStatus;
				}

				@Override
				public void setStatus(IStatus status) {
					fStatus = status;
				}
			});
		}
		multiRm.setDoneCount(expressions.length);
	}

	@Override
	public void dispose() {
	}
}
