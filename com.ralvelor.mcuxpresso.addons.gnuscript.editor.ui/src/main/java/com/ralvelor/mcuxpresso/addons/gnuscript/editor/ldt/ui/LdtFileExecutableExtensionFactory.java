/*
 * Creates plugin.xml extension objects for the LDT language through its Guice injector, which the
 * editor activator looks up by the language's full name.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui;

import com.google.inject.Injector;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.internal.EditorActivator;

import org.eclipse.xtext.ui.guice.AbstractGuiceAwareExecutableExtensionFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class LdtFileExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {

	@Override
	protected Bundle getBundle() {
		return FrameworkUtil.getBundle(EditorActivator.class);
	}
	
	@Override
	protected Injector getInjector() {
		EditorActivator activator = EditorActivator.getInstance();
		// Returns null instead of failing when the activator is not running yet.
		return activator != null ? activator.getInjector("com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile") : null;
	}

}
