/*
 * Forwards the zoom level parameter to the graph browser of the active InterruptTrace view.
 * Nothing happens when another part is active or that view has no graph browser.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.ui.views.interrupt.InterruptTrace;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Changes the vertical zoom
 * 
 *
 */
public class ZoomHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The level is forwarded as given, and may be null if the command has no level parameter.
		final String newLevel = event.getParameter("com.ralvelor.mcuxpresso.swo.ui.command.zoom.level");
		final IWorkbenchPart part = HandlerUtil.getActivePart(event);
		if (part instanceof InterruptTrace) {
			if (((InterruptTrace)part).getGraphBrowser() != null) {
				((InterruptTrace)part).getGraphBrowser().zoom(newLevel);
			}
		}
		return null;
	}

}
