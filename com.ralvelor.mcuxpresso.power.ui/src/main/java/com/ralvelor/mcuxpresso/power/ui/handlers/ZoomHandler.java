/*
 * Passes the zoom-level command parameter, unchanged, to the D3 graph of the active current-graph
 * view. Other active parts ignore the command.
 */
package com.ralvelor.mcuxpresso.power.ui.handlers;

import com.ralvelor.mcuxpresso.power.ui.views.CurrentGraphView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class ZoomHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The string is not checked here, so a missing parameter reaches zoom as null.
		String zoomLevel = event.getParameter("com.ralvelor.mcuxpresso.power.ui.command.zoom.level");

		// grab active part
		IWorkbenchPart part = org.eclipse.ui.handlers.HandlerUtil.getActivePart(event);

		if (part instanceof CurrentGraphView) {
			((CurrentGraphView) part).getD3Graph().zoom(zoomLevel);
		}
		return null;
	}

}
