/*
 * Turns one SWV component on or off from two command parameters, applied to the model that the
 * base handler initializes. It then reports the change through the base analytics and asks
 * StartStopPropertyTester to refresh. When no initialized model is available, nothing happens.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handler for the start and stop command
 * 
 */
public class SwvStartStopHandler extends AbstractSwoEnableHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        ISwoTraceModel swvModel = getInitalizedSwvModel(event);
        if (swvModel == null) {
            return null;
        }

        final String enableString = event.getParameter("com.ralvelor.swv.enable");
        final String componentString = event.getParameter("com.ralvelor.swv.component");
        // Only the exact text "true" enables; any other value, null included, disables.
        boolean enable = "true".equals(enableString);
        // Enum valueOf throws for a null or unknown name, so the command must name a SwvComponent
        // constant exactly.
        SwvComponent comp = SwvComponent.valueOf(componentString);
        swvModel.enableComponent(comp, enable);
        super.analytics(swvModel, comp);
        StartStopPropertyTester.requestStartStopPropertyRefresh();
        return null;
    }

    
}
