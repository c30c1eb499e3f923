/*
 * Starts an OSGi framework built from the test class path and checks the plug-in's preference
 * defaults from inside it. Before all tests, startFramework installs every class-path entry that
 * carries a bundle symbolic name, wrapping plain jars into bundles first, and starts them. It then
 * plants an earlier install under a temporary home folder and adds a proxy provider manager to the
 * holder. Last, it triggers the first preference read with user.home pointed at that home. All
 * calls into the bundle go through reflection with call, because its classes come from the
 * bundle's class loader, not the test's.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Runs the plug-in as a bundle of an Equinox framework made of the bundles on the test class path,
 * and calls it through its own classes.
 */
class PreferenceInitializerTest {

	/**
	 * Symbolic name of the bundle under test; it is also the package prefix of the classes loaded
	 * from it.
	 */
	private static final String BSN = "com.ralvelor.mcuxpresso.datamodels.generic"; //$NON-NLS-1$

	/**
	 * Shared by all tests: framework storage, the instance area where the log is read, wrapped
	 * jars and the planted home folder.
	 */
	@TempDir
	static Path tmp;

	private static Framework framework;
	private static Bundle bundle;
	/**
	 * Folder the proxy manager reports as the default SDK path. It is not created here;
	 * defaultsIncludePreviousInstalls expects it to exist after initialisation.
	 */
	private static String defaultPath;
	/**
	 * Product folder of the planted earlier install; its SDKPackages child holds an SDK_1 folder.
	 */
	private static String previousInstall;
	/**
	 * Value of sdk.paths.pref from the first read, taken while user.home pointed at the planted
	 * home.
	 */
	private static String initialPaths;

	/**
	 * Returns the Bundle-SymbolicName of a class-path folder (from META-INF/MANIFEST.MF) or jar,
	 * stripped of attributes. It returns null when there is no manifest or no such header, and for
	 * any other kind of file.
	 */
	private static String symbolicName(File entry) throws Exception {
		Manifest manifest = null;
		if (entry.isDirectory()) {
			File mf = new File(entry, "META-INF/MANIFEST.MF");
			if (mf.isFile()) {
				try (var in = Files.newInputStream(mf.toPath())) {
					manifest = new Manifest(in);
				}
			}
		} else if (entry.getName().endsWith(".jar")) {
			try (JarFile jar = new JarFile(entry)) {
				manifest = jar.getManifest();
			}
		}
		String bsn = manifest != null ? manifest.getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME) : null;
		// Only the part before the first semicolon is kept, so "a.b;singleton:=true" gives "a.b".
		return bsn != null ? bsn.split(";")[0].trim() : null;
	}

	/**
	 * A copy of a plain library jar as a bundle exporting its packages at its version, named as the
	 * platform bundles require it.
	 */
	private static File wrap(File jar) throws Exception {
		// The lazy group stops at the first hyphen followed by digits, so "batik-css-1.14.jar"
		// gives the name batik-css with version parts 1 and 14. A jar name without such a version
		// does not match and is returned unwrapped.
		Matcher m = Pattern.compile("(.+?)-(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?.*\\.jar").matcher(jar.getName());
		if (!m.matches()) {
			return jar;
		}
		// Missing minor or micro parts become 0, so "x-2.jar" gives version 2.0.0 and
		// "batik-css-1.14.jar" gives 1.14.0.
		String version = m.group(2) + "." + (m.group(3) != null ? m.group(3) : "0") + "." + (m.group(4) != null ? m.group(4) : "0");
		File wrapped = tmp.resolve("wrapped").resolve(jar.getName()).toFile();
		wrapped.getParentFile().mkdirs();
		Set<String> packages = new TreeSet<>();
		try (JarFile in = new JarFile(jar)) {
			// Every folder that holds a class becomes an exported package at the jar's version.
			// Classes in the default package are skipped, and the TreeSet drops duplicates and
			// sorts the list.
			in.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class") && n.contains("/"))
					.forEach(n -> packages.add(n.substring(0, n.lastIndexOf('/')).replace('/', '.') + ";version=" + version));
			Manifest manifest = new Manifest();
			Attributes a = manifest.getMainAttributes();
			a.put(Attributes.Name.MANIFEST_VERSION, "1.0");
			a.putValue(Constants.BUNDLE_MANIFESTVERSION, "2");
			// batik-css is renamed; every other jar keeps its file-name stem as its symbolic name.
			a.putValue(Constants.BUNDLE_SYMBOLICNAME, m.group(1).equals("batik-css") ? "org.apache.batik.css" : m.group(1));
			a.putValue(Constants.BUNDLE_VERSION, version);
			// A jar with no classes in named packages gets no Export-Package header.
			if (!packages.isEmpty()) {
				a.putValue(Constants.EXPORT_PACKAGE, String.join(",", packages));
			}
			try (JarOutputStream out = new JarOutputStream(new FileOutputStream(wrapped), manifest)) {
				for (JarEntry e : java.util.Collections.list(in.entries())) {
					// META-INF entries, including the old manifest and any signature files, are
					// left out. The new manifest is written by the JarOutputStream constructor.
					if (!e.getName().startsWith("META-INF/")) {
						out.putNextEntry(new JarEntry(e.getName()));
						in.getInputStream(e).transferTo(out);
					}
				}
			}
		}
		return wrapped;
	}

	/**
	 * Invokes the first public method with the given name and argument count, looked up by
	 * reflection on the target's class. When target is a Class, the method is called as a static
	 * method. Overloads of the same arity are not told apart, so the first one getMethods returns
	 * wins. Exceptions thrown by the method arrive wrapped in InvocationTargetException.
	 */
	private static Object call(Object target, String name, Object... args) throws Exception {
		Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method m : type.getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				return m.invoke(target instanceof Class ? null : target, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * Reads the plug-in's preference store through the Activator singleton, so it is only usable
	 * once the bundle has been started.
	 */
	private static Object store() throws Exception {
		return call(call(bundle.loadClass(BSN + ".Activator"), "getDefault"), "getPreferenceStore");
	}

	@BeforeAll
	static void startFramework() throws Exception {
		Map<String, String> config = new HashMap<>();
		// Framework state goes to the temporary folder, so every run starts with no cached
		// bundles.
		config.put(Constants.FRAMEWORK_STORAGE, tmp.resolve("osgi").toString());
		// The instance area is tmp/ws; the log checked by bundleStartsAndRegistersItsParts is
		// written under it.
		config.put("osgi.instance.area", tmp.resolve("ws").toUri().toString());
		// packages that only the unused parts of a platform library import
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA,
				"javax.servlet,javax.servlet.http,javax.servlet.jsp,org.apache.commons.beanutils,org.jdom,org.jdom.input");
		// Takes the first FrameworkFactory that ServiceLoader finds on the class path.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		BundleContext context = framework.getBundleContext();
		List<Bundle> installed = new ArrayList<>();
		// Each class-path entry with a symbolic name, or a jar that can be wrapped into one, is
		// installed. org.eclipse.osgi is skipped because it is already running as the system
		// bundle.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File file = new File(entry);
			String bsn = symbolicName(file);
			if (bsn == null && file.getName().endsWith(".jar")) {
				file = wrap(file);
				bsn = symbolicName(file);
			}
			if (bsn != null && !bsn.equals("org.eclipse.osgi")) {
				// The reference: scheme installs the bundle in place without copying its content
				// into framework storage.
				Bundle b = context.installBundle("reference:" + file.toURI());
				installed.add(b);
				if (bsn.equals(BSN)) {
					bundle = b;
				}
			}
		}
		for (Bundle b : installed) {
			// Fragments are not started; the framework attaches them to their hosts when the hosts
			// resolve.
			if (b.getHeaders().get(Constants.FRAGMENT_HOST) == null) {
				try {
					// START_ACTIVATION_POLICY honours a lazy activation policy, so such bundles
					// activate only when a class is first loaded from them.
					b.start(Bundle.START_ACTIVATION_POLICY);
				} catch (Exception e) {
					// a bundle that does not resolve stays installed
				}
			}
		}
		// an SDK install of an earlier product version under the home folder
		Path home = tmp.resolve("home");
		// The test later looks for this folder's SDKPackages child among the initial paths.
		previousInstall = home.resolve("mcuxpresso/01").toString();
		Files.createDirectories(home.resolve("mcuxpresso/01/SDKPackages/SDK_1"));
		// Points at a sibling 02 folder that the test does not create.
		defaultPath = home.resolve("mcuxpresso/02/SDKPackages").toString();
		// the provider manager that the SDK plug-in contributes in the product
		Class<?> managerType = bundle.loadClass(BSN + ".types.IGenericSdkProviderManager");
		// The proxy answers getDefaultPath with defaultPath and getProviders with an empty list;
		// every other method returns null.
		Object manager = Proxy.newProxyInstance(managerType.getClassLoader(), new Class<?>[] { managerType },
				(proxy, method, args) -> method.getName().equals("getDefaultPath") ? defaultPath
						: method.getName().equals("getProviders") ? List.of() : null);
		// Activates the plug-in at once, without waiting for a lazy activation trigger, because
		// its holder and Activator are used right after.
		bundle.start();
		@SuppressWarnings("unchecked")
		List<Object> managers = (List<Object>) call(call(bundle.loadClass(BSN + ".GenericSdkHolder"), "getInstance"),
				"getSdkProviderManagers");
		// The manager is added to the list getSdkProviderManagers returned, not contributed
		// through the extension registry.
		managers.add(manager);
		String userHome = System.getProperty("user.home");
		// user.home is switched only around the first read, which initialises the defaults that
		// are expected to find the planted earlier install. It is restored in finally so later
		// code sees the real home.
		System.setProperty("user.home", home.toString());
		try {
			// the defaults are initialised on the first read
			initialPaths = (String) call(store(), "getString", "sdk.paths.pref");
		} finally {
			System.setProperty("user.home", userHome);
		}
	}

	@AfterAll
	static void stopFramework() throws Exception {
		framework.stop();
		// Waits up to 10000 ms for the framework to stop.
		framework.waitForStop(10000);
	}

	@Test
	void bundleStartsAndRegistersItsParts() throws Exception {
		assertEquals(Bundle.ACTIVE, bundle.getState());
		Object registry = call(bundle.loadClass("org.eclipse.core.runtime.Platform"), "getExtensionRegistry");
		assertNotNull(call(registry, "getExtensionPoint", BSN + ".sdkProviderManager"));
		File log = tmp.resolve("ws/.metadata/.log").toFile();
		String text = log.exists() ? Files.readString(log.toPath()) : "";
		// Fails on any log entry of severity 4 (IStatus.ERROR); a missing log counts as no errors.
		assertFalse(text.matches("(?s).*!ENTRY \\S+ 4 .*"), "errors in the log:\n" + text);
	}

	@Test
	void defaultsIncludePreviousInstalls() throws Exception {
		Object store = store();
		// The stored default of sdk.paths.pref is the manager's default path alone; the earlier
		// install shows up only in the initial value.
		assertEquals(defaultPath, call(store, "getDefaultString", "sdk.paths.pref"));
		assertTrue(new File(defaultPath).isDirectory());
		// The initial value lists the default path first, followed by the path separator and
		// further roots.
		assertTrue(initialPaths.startsWith(defaultPath + File.pathSeparator), initialPaths);
		// The earlier install's SDKPackages folder must be followed by a separator, for example
		// "<tmp>/home/mcuxpresso/01/SDKPackages:" on Linux, so it is not the last entry.
		assertTrue(initialPaths.contains(previousInstall + File.separator + "SDKPackages" + File.pathSeparator), initialPaths);
		assertEquals("sdk.install.shared", call(store, "getDefaultString", "sdk.install.location"));
		assertEquals("Compare", call(store, "getDefaultString", "sdk.component.overwrite.policy"));
		assertEquals(true, call(store, "getDefaultBoolean", "ide.use.flashdriver"));
	}

	@Test
	void initForTestPutsThePathFirstOnce() throws Exception {
		Class<?> initializer = bundle.loadClass(BSN + ".preferences.PreferenceInitializer");
		String sdks = tmp.resolve("sdks").toString();
		// Per the assertions, initForTest puts the given path before the default path and sets
		// ide.use.flashdriver from the boolean.
		call(initializer, "initForTest", sdks, false);
		assertEquals(sdks + File.pathSeparator + defaultPath, call(store(), "getString", "sdk.paths.pref"));
		assertEquals(false, call(store(), "getBoolean", "ide.use.flashdriver"));
		// a path already listed (in any case) is not added again
		call(initializer, "initForTest", defaultPath.toUpperCase(), true);
		// The upper-cased default path matches the listed one, and the sdks entry from the first
		// call is gone. Each call therefore starts again from the default rather than from the
		// previous call's value.
		assertEquals(defaultPath, call(store(), "getString", "sdk.paths.pref"));
		assertEquals(true, call(store(), "getBoolean", "ide.use.flashdriver"));
	}
}
