/*
 * Command handler that calls setTableToGraphScale on the active part when that part is an
 * InterruptTrace view; with any other part active, the command has no effect.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.ui.views.interrupt.InterruptTrace;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class IntTraceLink2TableHandler extends AbstractHandler {

	public IntTraceLink2TableHandler() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		if (!(part instanceof EtbServiceView)) {
			return null;
		}
		EtbServiceView view = (EtbServiceView) part;
		// An EtbServiceView that is not an InterruptTrace passes the first check but is skipped
		// here.
		if(view instanceof InterruptTrace) {
			((InterruptTrace)view).setTableToGraphScale();
		}
		return null;
	}

}
