package com.ralvelor.mcuxpresso.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Starts the assembled installation headless and checks that every project bundle resolves,
 * starts its activator and registers its plugin.xml, with no error in the log.
 */
class InstallationStartTest {

	@Test
	void projectBundlesResolveAndStart(@TempDir Path tmp) throws Exception {
		File install = new File(System.getProperty("install.dir"));
		Path configuration = Files.createDirectories(tmp.resolve("configuration"));
		Files.copy(install.toPath().resolve("configuration/config.ini"), configuration.resolve("config.ini"));
		Map<String, String> properties = new HashMap<>();
		properties.put("osgi.install.area", install.toURI().toString());
		properties.put("osgi.syspath", new File(install, "plugins").getAbsolutePath());
		properties.put("osgi.configuration.area", configuration.toUri().toString());
		properties.put("osgi.instance.area", tmp.resolve("workspace").toUri().toString());
		properties.put("eclipse.ignoreApp", "true");
		properties.put("osgi.noShutdown", "true");
		EclipseStarter.setInitialProperties(properties);
		BundleContext context = EclipseStarter.startup(new String[0], null);
		try {
			List<Bundle> project = new ArrayList<>();
			for (Bundle bundle : context.getBundles()) {
				String name = bundle.getSymbolicName();
				if (name.startsWith("com.ralvelor.") || name.equals("stubs")) {
					project.add(bundle);
				}
			}
			assertFalse(project.isEmpty());
			Object registry = registry(context);
			for (Bundle bundle : project) {
				String name = bundle.getSymbolicName();
				assertTrue((bundle.getState() & (Bundle.INSTALLED | Bundle.UNINSTALLED)) == 0, name + " is not resolved");
				if (bundle.getHeaders().get("Bundle-Activator") != null) {
					bundle.start();
					assertEquals(Bundle.ACTIVE, bundle.getState(), name + " did not start");
				}
				if (bundle.getEntry("plugin.xml") != null) {
					int contributions = Array.getLength(call(registry, "getExtensions", name))
							+ Array.getLength(call(registry, "getExtensionPoints", name));
					assertTrue(contributions > 0, name + " registered nothing of its plugin.xml");
				}
			}
		} finally {
			EclipseStarter.shutdown();
		}
		Path log = tmp.resolve("workspace/.metadata/.log");
		if (Files.exists(log)) {
			String text = Files.readString(log);
			assertFalse(text.matches("(?s).*!ENTRY \\S+ 4 .*"), "errors in the log:\n" + text);
		}
	}

	/** The extension registry, a class of the started framework, is called by reflection */
	private static Object registry(BundleContext context) throws Exception {
		ServiceReference<?>[] references = context.getAllServiceReferences("org.eclipse.core.runtime.IExtensionRegistry", null);
		return context.getService(references[0]);
	}

	private static Object call(Object target, String method, String argument) throws Exception {
		return target.getClass().getMethod(method, String.class).invoke(target, argument);
	}
}
