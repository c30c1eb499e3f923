package com.ralvelor.mcuxpresso.swo.ui.views.config;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Shell;

public interface ISwoViewShower {

	/**
	 * opens corresponding view if possible using specified shell
	 *
	 * @param model
	 * @param shell
	 * @return the status of the operation
	 */
	public IStatus showView(ISwoTraceModel model, Shell shell);

	/**
	 * closes or destroys corresponding view if possible
	 * @param model
	 * @param shell
	 * @return the status of this operation
	 */
	public IStatus hideView(ISwoTraceModel model, Shell shell);

	/**
	 * Name of the view this shower opens.
	 */
	public String getName();

	/**
	 * Component whose view this shower opens and closes.
	 */
	public SwvComponent getComponent();

}
