/*
 * Lets the language run without the Equinox registry: doSetup has the generated base create the
 * injector and do the EMF registration.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt;

/**
 * Initialization support for running Xtext languages without Equinox extension registry.
 */
public class LdtFileStandaloneSetup extends LdtFileStandaloneSetupGenerated {

	public static void doSetup() {
		new LdtFileStandaloneSetup().createInjectorAndDoEMFRegistration();
	}
}
