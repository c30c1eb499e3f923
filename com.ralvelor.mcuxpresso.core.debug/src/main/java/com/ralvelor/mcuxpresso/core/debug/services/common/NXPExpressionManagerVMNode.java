/*
 * Lists, as children of a view node, the expressions of the manager it was given, and asks the
 * view's NXPExpressionVMProvider to turn each expression into a view element. The child count and
 * the children each come from fManager.getExpressions() at the time of their own request, so they
 * can differ if the manager changes in between. isLive looks at the debug targets of the session's
 * launch.
 */
package com.ralvelor.mcuxpresso.core.debug.services.common;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.ExpressionManagerVMNode;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.ExpressionVMProvider;
import org.eclipse.cdt.dsf.ui.concurrent.ViewerCountingRequestMonitor;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.debug.core.IExpressionManager;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IExpression;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;

/**
 * Node of the expressions of a given expression manager (not the workbench's).
 */
@SuppressWarnings("restriction")
public class NXPExpressionManagerVMNode extends ExpressionManagerVMNode {

	/**
	 * The expressions shown.
	 */
	protected IExpressionManager fManager;

	public NXPExpressionManagerVMNode(AbstractVMProvider provider, IExpressionManager manager) {
		super((ExpressionVMProvider) provider);
		fManager = manager;
	}

	@Override
	public void update(IChildrenCountUpdate[] updates) {
		for (IChildrenCountUpdate update : updates) {
			if (checkUpdate(update)) {
				update.setChildCount(fManager.getExpressions().length);
				update.done();
			}
		}
	}

	@Override
	public void doUpdateChildren(final IChildrenUpdate childrenUpdate) {
		IExpression[] exps = fManager.getExpressions();
		// Completes the children update once every expression has reported. Each success stores
		// its element at the expression's own index, so the children keep the manager's order
		// whatever order the answers arrive in.
		final ViewerCountingRequestMonitor multipleRM = new ViewerCountingRequestMonitor(getVMProvider().getExecutor(), childrenUpdate);
		for (int i = 0; i < exps.length; i++) {
			final int childIndex = i;
			getExpressionVMProvider().update(new NXPVMExpressionUpdate(childrenUpdate, exps[i], new DataRequestMonitor<Object>(getVMProvider().getExecutor(), multipleRM) {
				@Override
				protected void handleSuccess() {
					childrenUpdate.setChild(getData(), childIndex);
					multipleRM.done();
				}
			}));
		}
		// The count is set after the requests have started, as counting monitors allow. With no
		// expressions, a count of zero completes the update at once.
		multipleRM.setDoneCount(exps.length);
	}

	/**
	 * @return true while the target of the view's session runs (its values are then read live)
	 */
	public boolean isLive() {
		// The provider must be an AbstractDMVMProvider. A session without an ILaunch adapter
		// counts as not live.
		ILaunch launch = (ILaunch) ((AbstractDMVMProvider) getVMProvider()).getSession().getModelAdapter(ILaunch.class);
		if (launch != null) {
			for (IDebugTarget target : launch.getDebugTargets()) {
				// One target that is neither terminated nor suspended is enough.
				if (!target.isTerminated() && !target.isSuspended()) {
					return true;
				}
			}
		}
		return false;
	}

	/** @return true while the children are being made */
	public synchronized boolean isUpdating() {
		return false;
	}

	protected NXPExpressionVMProvider getExpressionVMProvider() {
		return (NXPExpressionVMProvider) getVMProvider();
	}
}
