package com.ralvelor.hid;

import com.codeminders.hidapi.ClassPathLibraryLoader;

import java.io.IOException;

/**
 * Prepares HID access: loads the hidapi native library that the HID power probe is reached through.
 */
public class Activator {

	public Activator() {
	}

	/**
	 * Loads the native library shipped in the hidapi jar for this platform.
	 *
	 * @throws IOException if no library could be loaded, so no HID device can be opened
	 */
	public void start() throws IOException {
		if (!ClassPathLibraryLoader.loadNativeHIDLibrary()) {
			throw new IOException("Unable to load the hidapi native library"); //$NON-NLS-1$
		}
	}
}
