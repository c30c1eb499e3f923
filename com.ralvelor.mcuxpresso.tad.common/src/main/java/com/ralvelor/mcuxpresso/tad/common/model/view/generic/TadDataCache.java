package com.ralvelor.mcuxpresso.tad.common.model.view.generic;

import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TAD data cache
 * Maps data items to particular views (task handler, queue, ...)
 *
 *
 */
public class TadDataCache {
	private Map<String, TadFactoryData> dataCache;

	/**
	 * C'tor
	 */
	public TadDataCache() {
		dataCache = new HashMap<>();
	}

	/**
	 * Returns status flag indicating whether the data for particular view are ready
	 *
	 * @param view name of the view to be checked
	 * @return true if data are ready, false otherwise
	 */
	public boolean isViewDataReady(String view) {
		if (dataCache.containsKey(view)) {
			TadFactoryData data = dataCache.get(view);

			// Ready when the status is WARNING or INFORMATION, even if invalid, or when isValid is
			// true; a stored null is never ready.
			return ((data == null) || ((data.getStatus() != TadFactoryDataStatus.WARNING)
										&& (data.getStatus() != TadFactoryDataStatus.INFORMATION)
										&& (data.isValid() == false))) ? false : true;
		}
		else {
			return false;
		}
	}

	/**
	 * Sets the view data
	 *
	 * @param viewName name of the view to set data for
	 * @param data data to be set
	 */
	public void setViewData(String viewName, TadFactoryData data) {
		// A null name or null data is silently ignored, keeping any old entry; otherwise an
		// existing entry for the same name is replaced.
		if ((viewName != null) && (data != null)) {
			dataCache.put(viewName, data);
		}
	}

	/**
	 * Returns view data for particular view
	 *
	 * @param view name of the view for which the view data will be returned
	 * @return view data
	 */
	public TadFactoryData getViewData(String view) {
		// Null both for unknown views and for cached data that is not ready; callers cannot tell
		// these apart.
		return (isViewDataReady(view)) ? dataCache.get(view) : null;
	}

	/**
	 * Returns list of tad objects for particular view
	 *
	 * @param view name of the views whose tad objects will be returned
	 * @return list of tad objects
	 */
	public List<? extends TadObject> getViewTadObjects(String view) {
		TadFactoryData data = getViewData(view);

		// Null whenever getViewData gives null, otherwise whatever the data object returns.
		return (data != null) ? data.getTadObjects() : null;
	}

	/**
	 * Clear the cache
	 */
	public void clear() {
		dataCache.clear();
	}
}
