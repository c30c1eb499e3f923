package com.ralvelor.mcuxpresso.romtable.service;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.console.MessageConsole;

/**
 *
 * The class for the SWO View's message console.
 *
 */
public class SWOAndTraceMessageConsole extends MessageConsole {
    public SWOAndTraceMessageConsole(String name, ImageDescriptor imageDescriptor) {
        super(name, imageDescriptor);
    }

    /**
     * Sets the name of this console.
     *
     * @param name
     *            the name.
     */
    public void setConsoleName(String name) {
        // An equal name is skipped, so no property change fires for it.
        if (!name.equals(getName())) {
            final String old = getName();
            // The rename runs later on the UI thread, so getName() can still return the old name
            // right after this call.
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    setName(name);
                    firePropertyChange(this, "org.eclipse.jface.text", old, name);
                }
            });
        }
    }
}
