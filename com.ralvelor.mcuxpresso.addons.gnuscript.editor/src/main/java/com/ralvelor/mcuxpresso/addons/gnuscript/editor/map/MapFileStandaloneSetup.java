/*
 * Builds the Xtext injector for the map-file language and registers its EMF parts, so the language
 * works without Equinox.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map;

/**
 * Initialization support for running Xtext languages without Equinox extension registry.
 */
public class MapFileStandaloneSetup extends MapFileStandaloneSetupGenerated {

	public static void doSetup() {
		new MapFileStandaloneSetup().createInjectorAndDoEMFRegistration();
	}
}
