/*
 * Command handler that clears the collected data of one SWO component in the active view. It needs
 * an EtbServiceView whose trace service yields a model and reads the component name from the
 * command parameter. It clears the view's packet consumer only when that view is a
 * PacketConsumerView fed by the same component.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.ui.views.common.PacketConsumerView;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class DeleteDataHandler extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		if (!(part instanceof EtbServiceView)) {
			return null;
		}
		EtbServiceView view = (EtbServiceView) part;
		ISwoTraceModel swvModel = new SwvModelFactory().getFromEtbService(view.getTraceService());
		if (swvModel == null) {
			return null;
		}
		String componentString = event.getParameter("com.ralvelor.swv.component");
		// The parameter must spell a SwvComponent constant exactly, such as DATAWATCH. Enum
		// valueOf throws IllegalArgumentException for any other name and NullPointerException when
		// the parameter is absent.
		SwvComponent comp = SwvComponent.valueOf(componentString);
		ISwvPacketConsumer packetConsumer = view instanceof PacketConsumerView ? ((PacketConsumerView) view).getInput() : null;
		// A view without a consumer of that component is skipped.
		if (packetConsumer != null && packetConsumer.getSwvComponent() == comp) {
			packetConsumer.clear();
		}
		return null;
	}
}
