/*
 * Handles the interrupt trace scale command. It reads the scale name from the command parameter
 * and hands it to the active view, but only when that view is an InterruptTrace. Any other active
 * part is ignored, and the handler always returns null.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.ui.views.interrupt.InterruptTrace;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Changes the trace scale
 * 
 */
public class SwvIntTraceScaleHandler extends AbstractHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        final IWorkbenchPart part = HandlerUtil.getActivePart(event);
        if (!(part instanceof EtbServiceView)) {
            return null;
        }
        EtbServiceView view = (EtbServiceView) part;
        // The value is passed through unchanged, including null when the command carries no such
        // parameter.
        final String scaleName = event.getParameter("com.ralvelor.swv.inttrace.scale");

        if (view instanceof InterruptTrace) {
            ((InterruptTrace) view).setScale(scaleName);
        }
        return null;
    }

}
