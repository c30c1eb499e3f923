/*
 * Gives the expression views an expression manager to listen to, and answers the element lookup
 * for an NXPWatchExpression directly. The constructor registers with the workbench manager.
 * dispose removes the listener only from the manager expManager holds at that time, so a subclass
 * that replaces expManager must first remove itself from the workbench manager.
 */
package com.ralvelor.mcuxpresso.core.debug.services.common;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.ExpressionVMProvider;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.IExpressionUpdate;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IExpressionManager;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * Provider of the views of NXP watch expressions (global variables, heap and stack usage). It
 * listens to an expression manager, the workbench's until a subclass sets its own; an NXP watch
 * expression is its own element, so its node sees the expression's settings.
 */
@SuppressWarnings("restriction")
public class NXPExpressionVMProvider extends ExpressionVMProvider {

	/**
	 * The expressions shown.
	 */
	protected IExpressionManager expManager;

	public NXPExpressionVMProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		super(adapter, context, session);
		expManager = DebugPlugin.getDefault().getExpressionManager();
		expManager.addExpressionListener(this);
	}

	/** @return the manager of the expressions shown */
	public IExpressionManager getExpressionManager() {
		return expManager;
	}

	@Override
	public void update(IExpressionUpdate update) {
		// An NXP watch expression becomes its own element at once, skipping the lookup in
		// super.update. Other expressions, and updates that are not NXPVMExpressionUpdate, take
		// the default path.
		if (update instanceof NXPVMExpressionUpdate && ((NXPVMExpressionUpdate) update).getIExpression() instanceof NXPWatchExpression) {
			update.setExpressionElement(((NXPVMExpressionUpdate) update).getIExpression());
			update.done();
			return;
		}
		super.update(update);
	}

	/** @return true while the view's content is being built */
	public boolean isUpdating() {
		return false;
	}

	@Override
	public void dispose() {
		expManager.removeExpressionListener(this);
		super.dispose();
	}
}
