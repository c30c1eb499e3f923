/*
 * Command handler that clears the console of the active ItmView; when any other part is active it
 * returns null and changes nothing.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.ui.views.itm.ItmView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class ClearConsoleHandler extends AbstractHandler {

	public ClearConsoleHandler() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		if (!(part instanceof ItmView)) {
			return null;
		}
		ItmView view = (ItmView) part;
		view.clearConsole();
		return null;
	}

}
