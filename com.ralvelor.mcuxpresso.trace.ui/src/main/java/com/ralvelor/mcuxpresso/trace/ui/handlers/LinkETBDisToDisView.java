/*
 * Toggles whether the instruction trace view links its selected instruction to the disassembly
 * view.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class LinkETBDisToDisView extends AbstractHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        if (!(part instanceof EtbView)) {
            return null;
        }
        EtbView etbView = (EtbView) part;

        Command command = event.getCommand();

        // toggleCommandState flips the command's toggle state and returns the previous value, so
        // its negation is the new setting. Nothing is toggled when the active part is not the
        // trace view.
        boolean oldValue = HandlerUtil.toggleCommandState(command);

        etbView.setLinkInstruction2Disassembly(!oldValue);

        return null;
    }
}
