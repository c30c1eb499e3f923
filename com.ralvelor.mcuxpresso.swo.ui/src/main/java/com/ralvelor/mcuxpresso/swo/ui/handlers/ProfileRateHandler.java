/*
 * Command handler that lets the user pick a PC sample rate for profiling. From the active
 * EtbServiceView it builds the trace model and shows ProfileRateDialog for it. On OK, it stores
 * the chosen entry of DwtPcSampleRate.possible in the model's profile consumer.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.ProfileRateDialog;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtPcSampleRate;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class ProfileRateHandler extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		if (!(part instanceof EtbServiceView)) {
			return null;
		}
		EtbServiceView view = (EtbServiceView) part;
		ITraceService etbService = view.getTraceService();
		// The model is only built when the service and its project details exist, so the dialog
		// never opens without them.
		if (etbService == null || etbService.getTraceProjectDetails() == null) {
			return null;
		}
		ISwoTraceModel swvModel = new SwvModelFactory().getFromEtbService(view.getTraceService());
		ProfileRateDialog prd = new ProfileRateDialog(HandlerUtil.getActiveShell(event), swvModel);
		if (prd.open() == Window.OK) {
			int index = prd.getIndex();
			SwvProfileModel model = swvModel.getPacketConsumer(SwvProfileModel.class);
			List<DwtPcSampleRate> rates = DwtPcSampleRate.possible;
			// The dialog index selects from the shared rate list. An index outside it, such as -1
			// or the list size, leaves the current rate unchanged, as does Cancel.
			if (index >= 0 && index < rates.size()) {
				model.setPcSampleRate(rates.get(index));
			}
		}
		return null;
	}
}
