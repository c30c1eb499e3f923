/*
 * Toolbar action that closes a single ITM console through the plugin's console manager, shown with
 * the standard console close icon.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.itm;

import com.ralvelor.mcuxpresso.swo.ui.Activator;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.internal.console.ConsolePluginImages;

public class CloseConsoleAction extends Action {
    ItmStmConsole itmConsole;

    public CloseConsoleAction(ItmStmConsole console) {
        super("Close"); //$NON-NLS-1$
        itmConsole = console;
        setToolTipText("Close the ITM Console"); //$NON-NLS-1$
        setImageDescriptor(ConsolePluginImages
                .getImageDescriptor("IMG_ELCL_CLOSE")); //$NON-NLS-1$
    }

    @Override
    public void run() {
        Activator.getDefault().getItmConsoleManager().closeConsole(itmConsole);
        // The reference is dropped after closing, so a later run passes null to closeConsole.
        itmConsole = null;
    }
}
