/*
 * Listens to the model on behalf of one view, for changes in target state and for answers to data
 * requests. A stop of the target, while the view is visible and not paused, shows the progress bar
 * and requests the view's data; the model keys that data by the view's title. The answer comes
 * back through the IDataListener callbacks. dispose unregisters the listener and drops the view,
 * after which every callback does nothing.
 */
package com.ralvelor.mcuxpresso.tad.common.controller;

import com.ralvelor.mcuxpresso.tad.common.model.IDataListener;
import com.ralvelor.mcuxpresso.tad.common.model.ITadModelListener;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;

/**
 * Joins one view to the model: asks the model for the view's data when the target stops, and
 * shows what comes back. Subclasses turn the data into the view's items in dataReady.
 */
public abstract class TadViewController implements IDataListener, ITadModelListener {

	protected TadModel tadModel;

	protected TadView view;

	/**
	 * The data last shown, so a repeated delivery of the same data is not shown again.
	 */
	protected TadFactoryData previousData;

	public TadViewController(TadModel tadModel, TadView view) {
		this.tadModel = tadModel;
		this.view = view;
		this.previousData = null;
		tadModel.addListener(this);
	}

	/**
	 * Usage statistics are not collected.
	 */
	protected void doAnalytics() {
	}

	/**
	 * @return true when the model holds data of this view for the current stop
	 */
	public boolean isDataReady() {
		// Views with the same title share one cache entry.
		return tadModel.getDataCache().isViewDataReady(view.getTitle());
	}

	/**
	 * Asks the model for this view's data; the answer comes to this listener.
	 */
	public void requestData() {
		tadModel.requestViewData(this, view.getTitle());
	}

	public void dispose() {
		tadModel.removeListener(this);
		view = null;
	}

	@Override
	public void dataEmpty(TadFactoryData data) {
		if (view != null) {
			// Cleared on every reset, so the next delivery is shown even if it matches the old
			// data.
			previousData = null;
			view.refreshData(null, false);
			view.showMessage(data.getStatus(), data.getMessage());
		}
	}

	@Override
	public void dataCorrupted() {
		if (view != null) {
			previousData = null;
			view.clearData();
			view.showProgressBar();
		}
	}

	@Override
	public void debuggerSuspended() {
		// A hidden or paused view makes no request, so it keeps the data of an earlier stop.
		if (view != null && view.isVisible() && !view.isViewPaused()) {
			view.showProgressBar();
			requestData();
		}
	}

	@Override
	public void debuggerResumed() {
		// the data of the last stop stays shown while the target runs
	}

	@Override
	public void debuggerTerminated() {
		if (view != null) {
			previousData = null;
			view.clearData();
			view.enableAllActions(false);
		}
	}

	@Override
	public void debuggerSessionCreated() {
		if (view != null) {
			previousData = null;
			view.clearData();
			view.showProgressBar();
		}
	}
}
