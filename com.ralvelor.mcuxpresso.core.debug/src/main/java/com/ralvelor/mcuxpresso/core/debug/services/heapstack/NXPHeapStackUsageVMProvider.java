/*
 * Builds the view model of the heap/stack usage view on a private expression manager instead of
 * the platform's shared one. The tree is a root node with one heap/stack expression node. That
 * node's expressions are resolved by a variable node that is its own child, so nested values reuse
 * it. Whether the view is updating is read from the heap/stack node.
 */
package com.ralvelor.mcuxpresso.core.debug.services.heapstack;

import com.ralvelor.mcuxpresso.core.debug.services.common.NXPExpressionVMProvider;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.IExpressionVMNode;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.SyncVariableDataAccess;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMNode;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.RootDMVMNode;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentation;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

public class NXPHeapStackUsageVMProvider extends NXPExpressionVMProvider
{
	/**
	 * Heap Stack Expression Manager VM Node
	 */
	private NXPHeapStackExpressionManagerVMNode heapStackNode;

	public NXPHeapStackUsageVMProvider(AbstractVMAdapter adapter,
									   IPresentationContext context,
									   DsfSession session) 
	{
		super(adapter, context, session);
		// The manager must exist before configure runs, because configure hands it to the
		// heap/stack node.
		expManager = new NXPHeapStackExpressionManager();
		expManager.addExpressionListener(this);
		configure(context);
		
		// Stop listening to the default expression manager and
		// clear the expressions of this provider's manager
		DebugPlugin.getDefault().getExpressionManager().removeExpressionListener(this);
		// Removing its own expressions means the view starts empty, whatever the new manager held
		// at creation.
		expManager.removeExpressions(expManager.getExpressions());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.ExpressionVMProvider#configure(org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext)
	 */
	private void configure(IPresentationContext context) 
	{
		IRootVMNode rootNode = new RootDMVMNode(this);
		heapStackNode = new NXPHeapStackExpressionManagerVMNode(this, expManager);
		
		// The heap/stack node is the root's only child and has no child nodes of its own.
		addChildNodes(rootNode, new IVMNode[] { heapStackNode, });
		SyncVariableDataAccess syncvarDA = new SyncVariableDataAccess(getSession());
		VariableVMNode varNode = new NXPHeapStackVariableVMNode(this, getSession(), syncvarDA);
		// Making the variable node its own child lets members of members be shown by the same
		// node.
		addChildNodes(varNode, new IExpressionVMNode[]{ varNode });

		// Registering the variable node as the expression node lets it resolve each expression
		// that the heap/stack node requests.
		setExpressionNodes(new IExpressionVMNode[] { varNode });

		setRootNode(rootNode);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider#createColumnPresentation(org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext, java.lang.Object)
	 */
	@Override
	public IColumnPresentation createColumnPresentation(IPresentationContext context, Object element) 
	{
		// A new presentation is built on each call, whatever the element.
		return new NXPHeapStackUsageColumnPresentation();
	}

	@Override
	synchronized public boolean isUpdating()
	{
		// Reports false until configure has created the heap/stack node.
		return (heapStackNode != null) ? heapStackNode.isUpdating() : false;
	}
}
