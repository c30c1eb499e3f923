/*
 * Builds the global variables view. It leaves the workbench's watch expressions, listens to a
 * private ExpressionManager whose new watch expressions are NXPWatchExpression, and sets up a node
 * tree of root, expression manager node and variable node.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.ralvelor.mcuxpresso.core.debug.services.common.NXPExpressionManagerVMNode;
import com.ralvelor.mcuxpresso.core.debug.services.common.NXPExpressionVMProvider;
import com.ralvelor.mcuxpresso.core.debug.services.common.NXPVariableVMNode;
import com.ralvelor.mcuxpresso.core.debug.services.common.NXPWatchExpression;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.IExpressionVMNode;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.SyncVariableDataAccess;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.RootDMVMNode;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IWatchExpression;
import org.eclipse.debug.internal.core.ExpressionManager;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * Provider of the global variables view: the globals of its own expression manager (not the
 * workbench's watch expressions), each shown by a checkable variable node.
 */
@SuppressWarnings("restriction")
public class NXPGlobalVariablesVMProvider extends NXPExpressionVMProvider {

	public NXPGlobalVariablesVMProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		super(adapter, context, session);
		// super registered this provider with the workbench manager, and that registration must be
		// dropped before expManager is replaced, because dispose removes the listener only from
		// the new manager.
		DebugPlugin.getDefault().getExpressionManager().removeExpressionListener(this);
		expManager = new ExpressionManager() {
			@Override
			public IWatchExpression newWatchExpression(String expressionText) {
				return new NXPWatchExpression(expressionText);
			}
		};
		expManager.addExpressionListener(this);
		// a new manager starts with the workbench's persisted watch expressions
		expManager.removeExpressions(expManager.getExpressions());

		IRootVMNode rootNode = new RootDMVMNode(this);
		addChildNodes(rootNode, new IVMNode[] { new NXPExpressionManagerVMNode(this, expManager) });
		NXPVariableVMNode varNode = new NXPVariableVMNode(this, getSession(), new SyncVariableDataAccess(getSession()));
		// The variable node is its own child, so members of structures and arrays open under it to
		// any depth.
		addChildNodes(varNode, new IExpressionVMNode[] { varNode });
		// Expressions in this view are resolved only by the variable node.
		setExpressionNodes(new IExpressionVMNode[] { varNode });
		setRootNode(rootNode);
	}
}
