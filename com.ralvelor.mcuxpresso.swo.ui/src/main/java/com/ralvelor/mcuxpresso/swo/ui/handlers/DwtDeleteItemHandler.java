package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.ui.views.data.DataView;

import java.util.Iterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Removes the SwvExpressionItems in the current selection from the DWT model of the active
 * DataView. Other selected objects are ignored.
 */
public class DwtDeleteItemHandler extends AbstractHandler {

	/**
	 * Last model resolved from an active DataView, kept for later runs of this handler instance.
	 */
	private SwvDwtModel dwtModel = null;
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The cast requires the selection to be a StructuredSelection.
		StructuredSelection sel = (StructuredSelection) HandlerUtil.getCurrentSelection(event);
		if (sel == null) {
			return null;
		}
		Iterator<?> itt = sel.iterator();
		while (itt.hasNext()) {
			Object item = itt.next();
			if (item instanceof SwvExpressionItem) {
				SwvDwtModel model = getDwtModel(event);
				if (model != null) {
					model.removeExpression((SwvExpressionItem) item);
				}
			}
		}
		return null;
	}

	/**
	 * Resolves the model from the active DataView, or returns the cached model when another part is
	 * active. Gives null when another part is active and nothing is cached yet.
	 */
	private SwvDwtModel getDwtModel(ExecutionEvent event) {
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		if (part instanceof DataView) {
			DataView view = (DataView) part;
			ISwoTraceModel swvModel = new SwvModelFactory().getFromEtbService(view.getTraceService());
			dwtModel = swvModel.getPacketConsumer(SwvDwtModel.class);
		}
		return dwtModel;
	}

}
