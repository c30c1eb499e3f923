/*
 * Toolbar action that stops ITM data collection for a console. It obtains an initialized SWV model
 * through SwvModelInitializerUi, with the active shell, and switches the ITM_TRACE component off.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.itm;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvModelInitializerUi;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class StopConsoleAction extends Action {
    private final ItmStmConsole itmConsole;
    private final SwvModelInitializerUi swvModelInitializerUi;

    public StopConsoleAction(ItmStmConsole console,
            SwvModelInitializerUi swvModelInitializerUi) {
        super("Stop"); //$NON-NLS-1$
        itmConsole = console;
        this.swvModelInitializerUi = swvModelInitializerUi;
        setToolTipText("Stop collecting ITM data"); //$NON-NLS-1$
        setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(
                "com.ralvelor.mcuxpresso.swo.ui", "icons/stop.gif")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled; the check for a usable model happens only when the action runs.
        return true;
    }

    @Override
    public void runWithEvent(Event event) {
        ISwoTraceModel swvModel = swvModelInitializerUi.getInitalizedSwvModel(
                itmConsole.getModel().getSwvModel(), event.display.getActiveShell());
        // When no initialized model comes back, the component is left as is and no result is
        // reported.
        if (swvModel != null) {
            swvModel.enableComponent(SwvComponent.ITM_TRACE, false);
            notifyResult(true);
        }

    }
}
