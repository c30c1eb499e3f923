/*
 * Lets plugin.xml extensions be created and injected by this language's Guice injector, which is
 * fetched from EditorActivator by the language's full name.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui;

import com.google.inject.Injector;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.internal.EditorActivator;

import org.eclipse.xtext.ui.guice.AbstractGuiceAwareExecutableExtensionFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class GNULinkerScriptExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {

	@Override
	protected Bundle getBundle() {
		return FrameworkUtil.getBundle(EditorActivator.class);
	}
	
	@Override
	protected Injector getInjector() {
		final EditorActivator activator = EditorActivator.getInstance();
		// Returns null while no activator instance exists, instead of failing on it.
		return activator != null ? activator.getInjector("com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScript") : null;
	}
}
