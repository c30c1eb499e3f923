/*
 * Starts current capture in average or detailed mode, as chosen by the config-type parameter. Each
 * mode falls back to ConfigHandler's settings dialog when the default data object has not been set
 * up for it. Otherwise it reuses the last configured source.
 */
package com.ralvelor.mcuxpresso.power.ui.handlers;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.ui.dialog.AbstractSettingsDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class StartHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event)
			throws ExecutionException {
		String type = event.getParameter("com.ralvelor.mcuxpresso.power.ui.config.type");
		switch(type){
		case "average":
			return doAverage(event);

		case "detailed":
			return doDetailed(event);
		}
		return null;
	}

	private Object doAverage(ExecutionEvent event) {
		AbstractCurrentData currentData = AbstractCurrentData.getDefault();
		if (currentData == null) {
			return null;
		}

		// With no source configured yet, the user gets the average settings dialog instead of a
		// start.
		if (currentData.getLastConfiguredSource() == null) { // not set up yet
			return ConfigHandler.doAverage(event);
		}

		// start cycling
		currentData.setMaxSamples(200000);
		currentData.startCycling(200000);

		return null;
	}

	private Object doDetailed(ExecutionEvent event) {
		AbstractCurrentData currentData = AbstractCurrentData.getDefault();
		if (currentData == null) {
			return null;
		}

		// check if currentData has been configured for detail
		if ((currentData.getLastConfiguredSource() == null) || (!currentData.isDetailMode()) || (currentData.getLastRate() == -1)) {
			// not set up yet, restart
			return ConfigHandler.doDetailed(event);
		}

		// reuse previous power source and rate
		// stop cycling so that we can get all samples (no option to do both)
		currentData.removeOldProbe();
		// The steps run in order: drop the old probe and stop cycling, init, configure with the
		// last source and rate, then start. A failure at init or configure ends the sequence with
		// an error dialog.
		currentData.stopCycling();

		boolean initOk;
		initOk = currentData.init();
		if (!initOk) {
			AbstractSettingsDialog.showUnableToConnectDialog(org.eclipse.ui.handlers.HandlerUtil.getActiveShell(event));
			return null;
		}

		boolean configOk = currentData.configure(currentData.getLastConfiguredSource(), true,
				currentData.getLastRate(), true);
		if (!configOk) {
			// show error for the configure
			MessageDialog.openError(org.eclipse.ui.handlers.HandlerUtil.getActiveShell(event),
					"Power measurement", "Failed to configure power probe.");
			return null;
		}

		String errorString = currentData.start();
		// start reports success as an empty string, and any other text is shown as the error.
		if(!errorString.isEmpty())
			MessageDialog.openError(org.eclipse.ui.handlers.HandlerUtil.getActiveShell(event),
					"Power measurement", errorString);

		return null;
	}
}
