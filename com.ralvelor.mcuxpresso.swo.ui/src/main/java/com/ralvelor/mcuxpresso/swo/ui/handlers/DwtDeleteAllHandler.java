/*
 * Turns the active DataView's trace service into its SWO model through SwvModelFactory, takes the
 * model's DWT packet consumer and removes every expression it lists.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.ui.views.data.DataView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Removes every expression from the DWT model of the active DataView. Nothing happens when another
 * part is active or no model is found.
 */
public class DwtDeleteAllHandler extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		if (!(part instanceof DataView)) {
			return null;
		}
		DataView view = (DataView) part;
		ISwoTraceModel swvModel = new SwvModelFactory().getFromEtbService(view.getTraceService());
		if (swvModel == null) {
			return null;
		}
		SwvDwtModel dwtModel = swvModel.getPacketConsumer(SwvDwtModel.class);
		// Items are removed one at a time through removeExpression, the same call
		// DwtDeleteItemHandler makes for each selected item.
		for (SwvExpressionItem item : dwtModel.getExpressions()) {
			dwtModel.removeExpression(item);
		}
		return null;
	}
}
