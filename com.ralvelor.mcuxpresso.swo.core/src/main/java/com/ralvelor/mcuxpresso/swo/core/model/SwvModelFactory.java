package com.ralvelor.mcuxpresso.swo.core.model;

import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

/**
 * A factory to get models correctly. Unlike the ETA this only returns SWO models.
 *
 */
public class SwvModelFactory {
	/**
	 * A null service throws. A trace model that is not an ISwoTraceModel gives null, so callers
	 * must check for null.
	 */
	public ISwoTraceModel getFromEtbService(ITraceService etbService) {
		if(etbService == null) {
			throw new NullPointerException("Null service passed!"); //$NON-NLS-1$
		}
		ITraceModel traceModel = etbService.getTraceModel();
		if(traceModel instanceof ISwoTraceModel) {
			return (ISwoTraceModel)traceModel;
		}
		return null;
	}
}
