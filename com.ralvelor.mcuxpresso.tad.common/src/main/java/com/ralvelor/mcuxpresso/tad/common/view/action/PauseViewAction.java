/*
 * A toolbar action that pauses or resumes live updates in a TadView. Its checked state means
 * paused: run disables every tree viewer of the view while checked and re-enables them when
 * unchecked. On resume, if the view's controller has no data ready, it shows the progress bar and
 * asks the controller for fresh data.
 */
package com.ralvelor.mcuxpresso.tad.common.view.action;

import com.ralvelor.mcuxpresso.tad.common.TadCommonActivator;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeViewer;

public class PauseViewAction extends Action {
	
	private TadModel tadModel;
	private TadView view;
	
	public PauseViewAction(TadModel tadModel, TadView view) {
		this.tadModel = tadModel;
		this.view = view;
	}
	
	public void run() {
		if(!isEnabled())
			return;
		for(TreeViewer viewer : view.getTreeViewers().values()) {
			// Viewers are enabled exactly when the action is unchecked, so one toggle switches all
			// of the view's trees together.
			view.enableViewer(viewer, !isChecked());
		}
		tadModel.getLogger().info(String.format(Messages.Info_ViewPaused, view.getTitle(), isChecked() ? "paused" : "unpaused"));
		// Data is requested only when resuming and none is ready, which avoids a redundant fetch
		// when data is already waiting.
		if(!isChecked() && !view.getController().isDataReady()) {
			view.showProgressBar();
			view.getController().requestData();
		}
	}
	
	@Override
	public String getText() {
		return String.format(Messages.Label_PauseView, view.getTitle());
	}

	@Override
	public String getToolTipText() {
		return String.format(Messages.Label_PauseView_ToolTip, view.getTitle());
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return TadCommonActivator.getDefault().getImageDescriptor("pause");
	}

}
