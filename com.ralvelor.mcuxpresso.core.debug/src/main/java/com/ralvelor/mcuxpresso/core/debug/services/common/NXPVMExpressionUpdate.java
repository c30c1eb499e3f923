/*
 * Adapts one expression of a children update to the IExpressionUpdate that the provider fills.
 * Viewer data, cancellation and the presentation context come from the enclosing children update;
 * the element and the status go to the request monitor given by the node. The element must be set
 * before done, which passes on any status and completes the monitor.
 */
package com.ralvelor.mcuxpresso.core.debug.services.common;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.IExpressionUpdate;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.model.IExpression;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.viewers.TreePath;

/**
 * Request for the view element of one expression of a children update: the element goes to the
 * request monitor, which is completed (with the status set, if any) when the request is done.
 */
@SuppressWarnings("restriction")
public class NXPVMExpressionUpdate implements IExpressionUpdate {

	private final IChildrenUpdate childrenUpdate;
	private final IExpression expression;
	private final DataRequestMonitor<Object> rm;
	private IStatus status;

	public NXPVMExpressionUpdate(IChildrenUpdate childrenUpdate, IExpression expression, DataRequestMonitor<Object> rm) {
		this.childrenUpdate = childrenUpdate;
		this.expression = expression;
		this.rm = rm;
	}

	/** @return the expression asked for */
	public IExpression getIExpression() {
		return expression;
	}

	@Override
	public String getExpression() {
		return expression.getExpressionText();
	}

	@Override
	public void setExpressionElement(Object element) {
		rm.setData(element);
	}

	@Override
	public IPresentationContext getPresentationContext() {
		return childrenUpdate.getPresentationContext();
	}

	@Override
	public Object getElement() {
		return childrenUpdate.getElement();
	}

	@Override
	public TreePath getElementPath() {
		return childrenUpdate.getElementPath();
	}

	@Override
	public Object getViewerInput() {
		return childrenUpdate.getViewerInput();
	}

	@Override
	public void done() {
		// Without a status the monitor completes as a success, carrying whatever element was set,
		// possibly none.
		if (status != null) {
			rm.setStatus(status);
		}
		rm.done();
	}

	@Override
	public void cancel() {
		// Cancelling one expression cancels the whole children update, and isCanceled reports that
		// shared state.
		childrenUpdate.cancel();
	}

	@Override
	public boolean isCanceled() {
		return childrenUpdate.isCanceled();
	}

	@Override
	public IStatus getStatus() {
		return status;
	}

	@Override
	public void setStatus(IStatus status) {
		this.status = status;
	}
}
