/*
 * Command handler that turns on the datawatch component of the initialized trace model, reports
 * the action through analytics and requests a start/stop property refresh.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class DwtEnableHandler extends AbstractSwoEnableHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISwoTraceModel swvModel = getInitalizedSwvModel(event);
		if (swvModel != null) {
			swvModel.enableComponent(SwvComponent.DATAWATCH, true);
		}
		// This is called even with a null model; analytics returns early in that case.
		super.analytics(swvModel, SwvComponent.DATAWATCH);
		StartStopPropertyTester.requestStartStopPropertyRefresh();
		return null;
	}
}
