/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider (not served by any registry). The DSF view-model framework is not rebuilt:
 * a provider knows its adapter, presentation context and tree of nodes.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * Base of the view-model providers.
 */
@SuppressWarnings("restriction")
public abstract class AbstractVMProvider implements IVMProvider {

	private final AbstractVMAdapter fAdapter;
	private final IPresentationContext fContext;
	private final java.util.Map<IVMNode, IVMNode[]> fChildren = new java.util.HashMap<>();
	private IRootVMNode fRootNode;

	public AbstractVMProvider(AbstractVMAdapter adapter, IPresentationContext context) {
		fAdapter = adapter;
		fContext = context;
	}

	/** @return the executor the provider's nodes complete their updates on */
	public java.util.concurrent.Executor getExecutor() {
		return org.eclipse.cdt.dsf.concurrent.ImmediateExecutor.getInstance();
	}

	public AbstractVMAdapter getVMAdapter() {
		return fAdapter;
	}

	@Override
	public IPresentationContext getPresentationContext() {
		return fContext;
	}

	/** Makes children the child nodes of parent in the tree. */
	protected void addChildNodes(IVMNode parent, IVMNode[] children) {
		fChildren.put(parent, children);
	}

	public IVMNode[] getChildVMNodes(IVMNode node) {
		return fChildren.getOrDefault(node, new IVMNode[0]);
	}

	protected void setRootNode(IRootVMNode rootNode) {
		fRootNode = rootNode;
	}

	public IRootVMNode getRootVMNode() {
		return fRootNode;
	}

	/**
	 * Nothing is disposed here, while CDT's provider also disposes its nodes.
	 */
	@Override
	public void dispose() {
	}
}
