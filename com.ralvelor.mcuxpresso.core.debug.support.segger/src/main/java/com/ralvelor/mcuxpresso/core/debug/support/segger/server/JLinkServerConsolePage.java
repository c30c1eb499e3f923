/*
 * Console page for a server's output whose toolbar gets a save action and a stop action, both in
 * the output group. The page holds the server as a callback that the stop action and page disposal
 * both shut down, and setCallback swaps which server that is.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server;

import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.ui.LocalConsoleSaveAction;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.IConsoleView;
import org.eclipse.ui.console.IOConsole;
import org.eclipse.ui.internal.console.IOConsolePage;

@SuppressWarnings("restriction")
public class JLinkServerConsolePage extends IOConsolePage {
    private IJLinkServer fCallback;

    public JLinkServerConsolePage(IOConsole console, IConsoleView view, IJLinkServer callback) {
        super(console, view);
        this.fCallback = callback;
    }

    public void setCallback(IJLinkServer callback) {
        this.fCallback = callback;
    }

    protected void configureToolBar(IToolBarManager manager) {
        super.configureToolBar(manager);
        LocalConsoleSaveAction save = new LocalConsoleSaveAction((IOConsole) getConsole());
        manager.appendToGroup("outputGroup", save);
        // The stop action reads fCallback when it is clicked, not when it is built, so a server
        // set later through setCallback is the one shut down.
        Action stopAction = new Action(Messages.JLinkServerConsolePage_0, PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_ELCL_REMOVE")) {
            public void run() {
                JLinkServerConsolePage.this.fCallback.shutdown();
            }
        };
        manager.appendToGroup("outputGroup", stopAction);
    }

    public void dispose() {
        // Copying to a local and clearing the field after shutdown makes a second dispose skip the
        // shutdown.
        IJLinkServer callback = this.fCallback;
        if (callback != null) {
            callback.shutdown();
            this.fCallback = null;
        }
        super.dispose();
    }
}
