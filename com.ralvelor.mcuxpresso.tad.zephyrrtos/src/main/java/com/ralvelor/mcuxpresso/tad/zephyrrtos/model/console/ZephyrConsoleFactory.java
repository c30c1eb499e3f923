/*
 * Overrides the two TadConsoleFactory hooks to give the console a Zephyr name and icon: the name
 * is rebuilt on each call from a message pattern and the plug-in's version string, while the icon
 * descriptor is looked up once and shared by every instance.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.model.console;

import com.ralvelor.mcuxpresso.tad.common.model.console.TadConsoleFactory;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Zephyr console factory for creating custom MessageConsole object with user specific name and image descriptor
 */
public class ZephyrConsoleFactory extends TadConsoleFactory {

    /**
     * Resolved once through the plug-in activator when the class is initialised, then returned
     * unchanged by getConsoleImage.
     */
    private static final ImageDescriptor ZEPHYR_IMG = Activator.getDefault()
            .getImageDescriptor("com.ralvelor.mcuxpresso.tad.zephyrrtos.image.zephyr");

    /**
     * @see com.ralvelor.mcuxpresso.tad.common.model.console.TadConsoleFactory#getConsoleName()
     */
    @Override
    protected String getConsoleName() {
        // The version string is the pattern's only format argument.
        return String.format(Messages.Log_TadConsole, Activator.getDefault().getVersionAsString());
    }

    /**
     * @see com.ralvelor.mcuxpresso.tad.common.model.console.TadConsoleFactory#getConsoleImage()
     */
    @Override
    protected ImageDescriptor getConsoleImage() {
        return ZEPHYR_IMG;
    }

}
