/*
 * Builds the top-level rows of the heap/stack usage view from the expressions of the given
 * manager. The child count reports every expression. The children pass skips, in a live session,
 * heap/stack expressions that have neither a pending nor an enabled update. Each remaining
 * expression is resolved through the usage provider. The pass ends by clearing every pending flag,
 * so a later live pass refreshes only expressions with updates enabled, unless they are marked
 * pending again.
 */
package com.ralvelor.mcuxpresso.core.debug.services.heapstack;

import com.ralvelor.mcuxpresso.core.debug.services.common.NXPExpressionManagerVMNode;
import com.ralvelor.mcuxpresso.core.debug.services.common.NXPVMExpressionUpdate;
import com.ralvelor.mcuxpresso.core.debug.services.common.NXPWatchExpression;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.ui.concurrent.ViewerCountingRequestMonitor;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider;
import org.eclipse.debug.core.IExpressionManager;
import org.eclipse.debug.core.model.IExpression;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;

/**
 * Populates the heap/stack usage view with the expressions of the expression manager.
 */
@SuppressWarnings("restriction")
public class NXPHeapStackExpressionManagerVMNode extends NXPExpressionManagerVMNode
{
	/**
	 * Tell us if we're updating or not
	 */
	protected boolean updating = false;
	
	/**
	 * Keeps the given manager in fManager, which both the count pass and the children pass read.
	 */
	public NXPHeapStackExpressionManagerVMNode(AbstractVMProvider provider, IExpressionManager expMgr) 
	{
		super(provider, expMgr);
		fManager = expMgr;
	}
	
	@Override
	public void update(final IChildrenCountUpdate[] updates) 
	{
		for (IChildrenCountUpdate update : updates) 
		{
			if (checkUpdate(update)) 
			{
				// Counts every expression, including ones the children pass may skip, so the
				// viewer can receive fewer children than this count.
				int count = fManager.getExpressions().length;
				update.setChildCount(count);
				update.done();
			}
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.ExpressionManagerVMNode#doUpdateChildren(org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate)
	 */
	@Override
	public void doUpdateChildren(final IChildrenUpdate childrenUpdate) 
	{
		// A call that arrives while a pass is running completes childrenUpdate without children.
		if (updating)
		{
			childrenUpdate.done();
			return;
		}
		updating = true;
		IExpression[] exps = fManager.getExpressions();
		ViewerCountingRequestMonitor multipleRM = new ViewerCountingRequestMonitor(getVMProvider().getExecutor(), childrenUpdate);

		// count ends as the number of updates actually issued, and the counting monitor waits for
		// that many completions.
		int count = 0;
		for (int i = 0; i < exps.length; i++)
		{
			count++;
			// Keeps the expression's own index, so children land at their manager positions. With
			// three expressions and the second skipped, count is 2 and children go to indices 0
			// and 2.
			final int childIndex = i;
			IExpression expression = exps[i];

			if (expression instanceof NXPHeapStackExpression)
			{
				NXPHeapStackExpression ex = (NXPHeapStackExpression) expression;
				// While live, skip expressions that have neither a pending nor an enabled update
				if (!ex.isUpdatePending() && !ex.isEnableUpdate() && isLive())
				{
					count--;
					continue;
				}
			}

			getExpressionVMProvider().update(new NXPVMExpressionUpdate(childrenUpdate, expression, new DataRequestMonitor<Object>(getVMProvider().getExecutor(), multipleRM)
			{
				@Override
				protected void handleSuccess()
				{
					childrenUpdate.setChild(getData(), childIndex);
					multipleRM.done();
				}
			}));
		}

		// The done count is set only after the loop, once the skipped expressions are known.
		multipleRM.setDoneCount(count);

		// A pending flag lets an expression through the live filter only for the pass that follows
		// its setting.
		for (IExpression expression : fManager.getExpressions())
		{
			if (expression instanceof NXPWatchExpression)
			{
				NXPWatchExpression ex = (NXPWatchExpression) expression;
				ex.setUpdatePending(false);
			}
		}

		updating = false;
	}

	@Override
	public synchronized boolean isUpdating()
	{
		return updating;
	}

	@Override
	protected NXPHeapStackUsageVMProvider getExpressionVMProvider() {
		
		// Requires the provider to be an NXPHeapStackUsageVMProvider, because any other provider
		// fails this cast.
		return (NXPHeapStackUsageVMProvider) getVMProvider();
	}

}
