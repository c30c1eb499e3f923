/*
 * Opens the average or the detailed probe settings dialog, as chosen by the config-type parameter,
 * for the shared default current-data object. The two dialog methods are static so that
 * StartHandler can fall back to them when capture has not been configured yet.
 */
package com.ralvelor.mcuxpresso.power.ui.handlers;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.ui.dialog.AverageSettingsDialog;
import com.ralvelor.mcuxpresso.power.ui.dialog.DetailSettingsDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

public class ConfigHandler extends AbstractHandler {

	public ConfigHandler() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String type = event.getParameter("com.ralvelor.mcuxpresso.power.ui.config.type");
		// Values other than average and detailed open nothing and return null.
		switch (type) {
		case "average":
			return doAverage(event);

		case "detailed":
			return doDetailed(event);
		}
		return null;
	}

	/**
	 * The dialog's result is not examined, so this returns null whatever the user chooses.
	 */
	public static Object doAverage(ExecutionEvent event) {
		AverageSettingsDialog asd = new AverageSettingsDialog(org.eclipse.ui.handlers.HandlerUtil.getActiveShell(event),
		    AbstractCurrentData.getDefault());
		asd.open();
		return null;
	}

	public static Object doDetailed(ExecutionEvent event) {
		DetailSettingsDialog dsd = new DetailSettingsDialog(org.eclipse.ui.handlers.HandlerUtil.getActiveShell(event),
		    AbstractCurrentData.getDefault());
		dsd.open();
		return null;
	}
}
