/*
 * Selects and scrolls to the first trigger packet of the decoded trace in the PC table of the
 * instruction trace view. It does nothing unless that view is the active part and decompressed
 * data exist.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Scroll to first trigger packet
 */
public class JumpToTriggerHandler extends AbstractHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        if (!(part instanceof EtbView)) {
            return null;
        }
        EtbView etbView = (EtbView)part;
        EtbProjectDetails deets = etbView.getProjectDetailsFromEtbService();
        if(deets == null || deets.getDecompressedData() == null) {
            return null;
        }
        List<Integer> triggers = deets.getDecompressedData().getTriggerIndices();
        // An empty trigger list gets a message box instead of a selection.
        if(triggers.isEmpty()) {
            Reporter.showMessageBox("Jump to trigger", "No trigger packets detected in trace.", 3);
            return null;
        }
        // The first trigger index is used directly as the table row, so table rows are expected to
        // follow the order of the decompressed data.
        etbView.getPCTable().getTable().setSelection(triggers.get(0));
        etbView.getPCTable().getTable().showSelection();
        return null;
    }
}
