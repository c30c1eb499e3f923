/*
 * Lets extensions declared by this bundle create their classes through the map-file Guice injector
 * held by EditorActivator.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui;

import com.google.inject.Injector;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.internal.EditorActivator;

import org.eclipse.xtext.ui.guice.AbstractGuiceAwareExecutableExtensionFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class MapFileExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {

	@Override
	protected Bundle getBundle() {
		return FrameworkUtil.getBundle(EditorActivator.class);
	}
	
	@Override
	protected Injector getInjector() {
		EditorActivator activator = EditorActivator.getInstance();
		// Returns null before the activator has started; the language name must match the key
		// under which the activator stores the injector.
		return activator != null ? activator.getInjector("com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile") : null;
	}
	
}
