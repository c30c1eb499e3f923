/*
 * Prepares the platform services the plug-in needs without a running workbench, and builds
 * in-memory launch configurations and launches. start runs once per JVM. It makes the registry the
 * default one, then starts a TestActivator against proxy bundle objects. config and launch are
 * dynamic proxies that answer only the methods named in their handlers; every other method returns
 * null.
 */
package com.ralvelor.mcuxpresso.core.debug;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts, once per test run, what the platform gives the plug-in: an extension registry holding
 * the plug-in's plugin.xml and the test handler's contribution, and the started activator (with a
 * bundle and preferences in memory). Also in-memory launch configurations.
 */
public final class TestFixture {

	private static boolean started;

	/** The activator with its preferences in memory. */
	private static class TestActivator extends Activator {
		private final IPreferenceStore store = new PreferenceStore();

		@Override
		public IPreferenceStore getPreferenceStore() {
			return store;
		}
	}

	private TestFixture() {
	}

	public static synchronized void start() throws Exception {
		// The flag keeps a second call from setting the default registry provider again, which the
		// platform refuses once one is set.
		if (started) {
			return;
		}
		Object token = new Object();
		// The same token is the registry's master token and is passed to each addContribution call
		// below.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		contribute(registry, token, "/plugin.xml", Activator.PLUGIN_ID); //$NON-NLS-1$
		contribute(registry, token, "/test-plugin.xml", "com.ralvelor.mcuxpresso.core.debug.tests"); //$NON-NLS-1$ //$NON-NLS-2$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// A one-element holder: the context and the bundle refer to each other, so the context
		// proxy reads the bundle from the array only when called, after it is filled in.
		Bundle[] bundle = new Bundle[1];
		BundleContext context = (BundleContext) Proxy.newProxyInstance(TestFixture.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> method.getName().equals("getBundle") //$NON-NLS-1$
						? bundle[0] : null);
		bundle[0] = (Bundle) Proxy.newProxyInstance(TestFixture.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getSymbolicName" -> Activator.PLUGIN_ID; //$NON-NLS-1$
				case "getBundleContext" -> context; //$NON-NLS-1$
				case "getState" -> Bundle.ACTIVE; //$NON-NLS-1$
				// Identity-based hashCode and equals let the proxy behave as a distinct object in
				// hash maps and sets.
				case "hashCode" -> System.identityHashCode(proxy); //$NON-NLS-1$
				case "equals" -> proxy == args[0]; //$NON-NLS-1$
				default -> null;
				});
		new TestActivator().start(context);
		new org.eclipse.core.variables.VariablesPlugin();
		started = true;
	}

	private static void contribute(IExtensionRegistry registry, Object token, String resource, String contributor)
			throws Exception {
		try (InputStream in = TestFixture.class.getResourceAsStream(resource)) {
			// A contribution the registry rejects stops the start, with the resource name as the
			// message.
			if (!registry.addContribution(in, ContributorFactorySimple.createContributor(contributor), false, contributor,
					null, token)) {
				throw new IllegalStateException(resource);
			}
		}
	}

	/**
	 * @return a launch configuration (and working copy of itself) keeping its attributes in the
	 *         map; doSave counts in the "saved" entry of the map
	 */
	public static ILaunchConfigurationWorkingCopy config(String name, Map<String, Object> attributes) {
		return (ILaunchConfigurationWorkingCopy) Proxy.newProxyInstance(TestFixture.class.getClassLoader(),
				new Class<?>[] { ILaunchConfigurationWorkingCopy.class }, (proxy, method, args) -> {
					// The same proxy serves as configuration, working copy and original, so
					// attributes set through the working copy are visible on the configuration at
					// once.
					switch (method.getName()) {
					case "getName": //$NON-NLS-1$
						return name;
					case "getWorkingCopy": //$NON-NLS-1$
					case "getOriginal": //$NON-NLS-1$
						return proxy;
					case "getAttribute": //$NON-NLS-1$
					case "getAttributes": //$NON-NLS-1$
						if (args == null) {
							return attributes;
						}
						// Two-argument getAttribute returns the stored value or the given default;
						// a stored null is returned as null, not replaced by the default.
						return attributes.containsKey(args[0]) ? attributes.get(args[0]) : args[1];
					case "hasAttribute": //$NON-NLS-1$
						return attributes.containsKey(args[0]);
					case "setAttribute": //$NON-NLS-1$
						attributes.put((String) args[0], args[1]);
						return null;
					case "removeAttribute": //$NON-NLS-1$
						return attributes.remove(args[0]);
					case "doSave": //$NON-NLS-1$
						// Counts saves: the first doSave stores 1, a third makes it 3. The count
						// shares the map with the attributes, so getAttributes includes it.
						attributes.merge("saved", 1, (a, b) -> (Integer) a + 1); //$NON-NLS-1$
						return proxy;
					case "hashCode": //$NON-NLS-1$
						return System.identityHashCode(proxy);
					case "equals": //$NON-NLS-1$
						return proxy == args[0];
					case "toString": //$NON-NLS-1$
						return name;
					default:
						return null;
					}
				});
	}

	/** @return a launch of the configuration */
	public static ILaunch launch(ILaunchConfiguration config) {
		return (ILaunch) Proxy.newProxyInstance(TestFixture.class.getClassLoader(), new Class<?>[] { ILaunch.class },
				(proxy, method, args) -> method.getName().equals("getLaunchConfiguration") ? config : null); //$NON-NLS-1$
	}

	public static Map<String, Object> attributes() {
		// A new HashMap each time, so tests do not share attributes and null values can be stored.
		return new HashMap<>();
	}
}
