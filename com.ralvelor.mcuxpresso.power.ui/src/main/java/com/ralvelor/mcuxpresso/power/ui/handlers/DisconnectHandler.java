/*
 * Stops acquisition on the default current-data object, and does nothing if no such object exists.
 */
package com.ralvelor.mcuxpresso.power.ui.handlers;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * When user chooses the disconnect button.
 *
 */
public class DisconnectHandler extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		AbstractCurrentData currentData = AbstractCurrentData.getDefault();
		// Nothing is reported to the user, and the outcome of stop is not checked here.
		if (currentData != null) {
			currentData.stop();
		}

		return null;
	}
}
