/*
 * Steps an ETB view's two link flags through four combinations each time the command runs. It then
 * refreshes the command's UI elements so updateElement can show the icon for the new state.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.menus.UIElement;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class LinkETBViewsHandler extends AbstractHandler implements IElementUpdater {

	// State bits: 2 = link packet to instruction, 1 = link instruction to packet
	private static final int nextState[] = new int[] { 2, 0, 3, 1 };
	/**
	 * Static, so it is shared across handler instances and holds the state from the most recent
	 * toggle.
	 */
	private static int currentState = 0;
	private static String[] icons = { "icons/link_pack2inst_s0.gif", "icons/link_pack2inst_s1.gif",
			"icons/link_pack2inst_s2.gif", "icons/link_pack2inst_s3.gif" };

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		IWorkbenchPart part = HandlerUtil.getActivePart(event);

		if (!(part instanceof EtbView)) {
			return null;
		}

		EtbView view = (EtbView) part;

		// Packs the flags into a table index; for example, packet-to-instruction alone gives 2,
		// which nextState maps to 3 (both on), so states cycle 0, 2, 3, 1, 0.
		int oldState = (view.isLinkPacket2Instruction() ? 2 : 0) | (view.isLinkInstruction2Packet() ? 1 : 0);

		currentState = nextState[oldState];
		view.setLinkPacket2Instruction((currentState & 2) != 0);
		view.setLinkInstruction2Packet((currentState & 1) != 0);

		ICommandService service = view.getSite().getService(ICommandService.class);
		// Refreshing makes the workbench call updateElement for elements bound to this command.
		service.refreshElements(event.getCommand().getId(), null);

		return null;
	}

	@Override
	public void updateElement(UIElement element, Map parameters) {

		element.setIcon(AbstractUIPlugin.imageDescriptorFromPlugin("com.ralvelor.mcuxpresso.trace.ui", icons[currentState]));
	}

}
