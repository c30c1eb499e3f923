/*
 * Command handler that asks the active PacketConsumerView to save its contents. It uses none of
 * the base class helpers and reads the active part directly.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.ui.views.common.PacketConsumerView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class SaveTableHandler extends AbstractSwoEnableHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		// Any other active part returns null without saving.
		if(!(part instanceof PacketConsumerView)){
			return null;
		}
		PacketConsumerView view = (PacketConsumerView)part;
		view.save();
		return null;
	}
}
