/*
 * Gives TadConsoleFactory the ThreadX console's name and icon: the name is Log_TadConsole
 * formatted with the plug-in version at each call, and the icon uses the same image id as
 * ThreadXTadModel's own console.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.model.console;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.console.TadConsoleFactory;

import org.eclipse.jface.resource.ImageDescriptor;

public class ThreadXConsoleFactory extends TadConsoleFactory {

    // Image suitable for console
    private static final ImageDescriptor THREADX_IMG = 
            Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.tad.azurertos.image.threadx");

    @Override
    protected String getConsoleName() {
        return String.format(Messages.Log_TadConsole, 
        Activator.getDefault().getVersionAsString());
    }

    @Override
    protected ImageDescriptor getConsoleImage() {
        return THREADX_IMG;
    }
}
