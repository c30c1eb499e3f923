/*
 * Flips the command's stored state and passes the new value to the active ItmView as its scroll
 * lock.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.ui.views.itm.ItmView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class ItmScrollLockHandler extends AbstractHandler {

	public ItmScrollLockHandler() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		// This check runs before the toggle, so when another part is active the command state is
		// not flipped and stays in step with the view.
		if (!(part instanceof ItmView)) {
			return null;
		}
		ItmView itmView = (ItmView) part;
		Command c = event.getCommand();
		// toggleCommandState returns the previous state, so the view receives the new one. True
		// locks scrolling.
		boolean oldValue = HandlerUtil.toggleCommandState(c);
		itmView.setScrollLock(!oldValue);
		return null;
	}

}
