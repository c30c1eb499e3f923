/*
 * Supplies the FreeRTOS console's name and icon to the shared console factory base class, using
 * the same text template, plugin version and image as the console that FreeRtosTadModel creates
 * for its logger.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.console;

import com.ralvelor.mcuxpresso.tad.common.model.console.TadConsoleFactory;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Factory to create console for FreeRTOS awareness plugin.
 */
public class FreeRTOSConsoleFactory extends TadConsoleFactory {

	/**
	 * Looked up once, when the class initializes, so every console this factory names gets the
	 * same descriptor.
	 */
	private static final ImageDescriptor FREERTOS_IMG = Activator.getDefault().getImageDescriptor("freertos");

	@Override
	protected String getConsoleName() {
		// The template is filled with the plugin's version string, so the console title changes
		// with each plugin version.
		return String.format(Texts.get("Log.TadConsole"), Activator.getDefault().getVersionAsString());
	}

	@Override
	protected ImageDescriptor getConsoleImage() {
		return FREERTOS_IMG;
	}
}
