/*
 * Builds the linker script language's injector and registers it with EMF, outside a running
 * workbench.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language;

/**
 * Initialization support for running Xtext languages without Equinox extension registry.
 */
public class GNULinkerScriptStandaloneSetup extends GNULinkerScriptStandaloneSetupGenerated {

	public static void doSetup() {
		new GNULinkerScriptStandaloneSetup().createInjectorAndDoEMFRegistration();
	}
}
