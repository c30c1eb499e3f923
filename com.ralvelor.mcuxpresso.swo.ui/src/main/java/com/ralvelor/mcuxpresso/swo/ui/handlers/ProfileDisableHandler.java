/*
 * Command handler that turns off the profile component of the initialized trace model, then asks
 * the start/stop property tester to re-evaluate.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class ProfileDisableHandler extends AbstractSwoEnableHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISwoTraceModel swvModel = getInitalizedSwvModel(event);
		if (swvModel != null) {
			swvModel.enableComponent(SwvComponent.PROFILE, false);
		}
        // This is requested even when no model was found, so the property is refreshed after every
        // run.
        StartStopPropertyTester.requestStartStopPropertyRefresh();
		return null;
	}
}
