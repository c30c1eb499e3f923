/*
 * Starts an Equinox framework, installs every bundle found on the test class path into it, starts
 * the host plug-in named by the caller, and then calls static methods of that plug-in's classes by
 * reflection so they run with the bundles' class loaders. Plain library jars without a symbolic
 * name are first rewritten under tmp as bundles that export their own packages. The tmp folder
 * holds the user home, the framework storage and the workspace whose log logErrors reads
 * incrementally. Construct, then call or logErrors as often as needed, then stop once.
 */
package com.ralvelor.mcuxpresso.testsupport;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Runs a plug-in as a bundle of an Equinox framework made of the bundles on the test class path;
 * the test classes are a fragment of it (META-INF/MANIFEST.MF of the test resources), so its
 * scenarios run inside the framework through the plug-in's own classes. The plug-ins' tests share
 * it.
 */
public class PluginFramework {

	private final Path tmp;
	private final Framework framework;
	private final Bundle bundle;

	/**
	 * Starts the framework with the plug-in of the symbolic name.
	 *
	 * @param properties further framework properties, as name and value pairs
	 */
	public PluginFramework(Path tmp, String symbolicName, String... properties) throws Exception {
		// Kept so that logErrors and wrap can find the workspace log and the wrapped jars under
		// the same folder.
		this.tmp = tmp;
		// the SDK install folders of the product live under the user's home
		System.setProperty("user.home", Files.createDirectories(tmp.resolve("home")).toString()); //$NON-NLS-1$ //$NON-NLS-2$
		Map<String, String> config = new HashMap<>();
		config.put(Constants.FRAMEWORK_STORAGE, tmp.resolve("osgi").toString()); //$NON-NLS-1$
		config.put("osgi.instance.area", tmp.resolve("ws").toUri().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		// as the platform's launcher does: the JRE's packages are visible to every bundle
		config.put("osgi.compatibility.bootdelegation", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		// packages that only the unused parts of the libraries import
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "javax.servlet,javax.servlet.http,javax.servlet.jsp,org.apache.commons.beanutils,org.jdom,org.jdom.input,org.slf4j.impl;version=1.6.0"); //$NON-NLS-1$
		// Properties are read as name and value pairs, so a trailing name without a value is
		// ignored, and a pair overrides any default set above.
		for (int i = 0; i + 1 < properties.length; i += 2) {
			config.put(properties[i], properties[i + 1]);
		}
		// Uses the first FrameworkFactory that ServiceLoader finds; with none on the class path,
		// next() throws NoSuchElementException.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		List<Bundle> installed = new ArrayList<>();
		Bundle host = null;
		// Entries with a Bundle-SymbolicName are installed as they are; jars without one are
		// wrapped first, and anything still without a name, such as a jar whose file name has no
		// version, is skipped.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) { //$NON-NLS-1$
			File file = new File(entry);
			String bsn = symbolicName(file);
			if (bsn == null && file.getName().endsWith(".jar")) { //$NON-NLS-1$
				file = wrap(file);
				bsn = symbolicName(file);
			}
			// The framework's own bundle is left out, and a "reference:" URL makes the framework
			// use the file or folder in place rather than copying it.
			if (bsn != null && !bsn.equals("org.eclipse.osgi")) { //$NON-NLS-1$
				Bundle b = framework.getBundleContext().installBundle("reference:" + file.toURI()); //$NON-NLS-1$
				installed.add(b);
				if (bsn.equals(symbolicName)) {
					host = b;
				}
			}
		}
		// Fragments are not started, since they attach to their host when it resolves;
		// START_ACTIVATION_POLICY lets lazy bundles activate only when their classes are first
		// loaded.
		for (Bundle b : installed) {
			if (b.getHeaders().get(Constants.FRAGMENT_HOST) == null) {
				try {
					b.start(Bundle.START_ACTIVATION_POLICY);
				} catch (Exception e) {
					// a bundle that does not resolve stays installed
				}
			}
		}
		// If no class path entry had the requested symbolic name, host is null and start throws
		// NullPointerException.
		bundle = host;
		bundle.start();
		// Reading the log here also advances logRead, so later logErrors calls report only what
		// was logged after startup.
		startErrors = logErrors();
	}

	/** The errors logged while the framework and the plug-in started. */
	public final String startErrors;

	public Bundle bundle() {
		return bundle;
	}

	/**
	 * Calls a static method of a class of the plug-in (or of its test fragment) inside the framework.
	 */
	public Object call(String className, String method, Object... args) throws Throwable {
		// Picks the first public method with the matching name and argument count, so overloads
		// with the same count are not told apart; invoking with null as the target works only for
		// static methods.
		for (Method m : bundle.loadClass(className).getMethods()) {
			if (m.getName().equals(method) && m.getParameterCount() == args.length) {
				try {
					return m.invoke(null, args);
				} catch (InvocationTargetException e) {
					// The method's own exception is rethrown instead of the reflection wrapper, so
					// callers see the real failure.
					throw e.getCause();
				}
			}
		}
		throw new NoSuchMethodException(method);
	}

	/**
	 * Closes the workbench that the scenarios started ({@link Workbench#inWorkbench}).
	 */
	public void closeWorkbench() throws Throwable {
		call("com.ralvelor.mcuxpresso.testsupport.Workbench", "closeWorkbench"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Count of log characters already reported; for example, after reading a 150-character log it
	 * is 150, and a log grown to 200 yields only the last 50.
	 */
	private int logRead;

	/**
	 * @return the error entries written to the workspace log since the last call
	 */
	public String logErrors() throws Exception {
		File log = tmp.resolve("ws/.metadata/.log").toFile(); //$NON-NLS-1$
		String text = log.exists() ? Files.readString(log.toPath()) : ""; //$NON-NLS-1$
		// Math.min keeps substring in range if the log has become shorter than what was read.
		text = text.substring(Math.min(logRead, text.length()));
		logRead += text.length();
		StringBuilder errors = new StringBuilder();
		// The lookahead split keeps "!ENTRY " at the start of each piece, and (?s) lets an entry
		// match across its message and stack trace lines; severity 4 is IStatus.ERROR.
		for (String entry : text.split("(?=!ENTRY )")) { //$NON-NLS-1$
			if (entry.matches("(?s)!ENTRY \\S+ 4 .*")) { //$NON-NLS-1$
				errors.append(entry);
			}
		}
		return errors.toString();
	}

	public void stop() throws Exception {
		framework.stop();
		// Waits at most ten seconds for the framework to shut down.
		framework.waitForStop(10000);
	}

	private static String symbolicName(File entry) throws Exception {
		Manifest manifest = null;
		if (entry.isDirectory()) {
			File mf = new File(entry, "META-INF/MANIFEST.MF"); //$NON-NLS-1$
			if (mf.isFile()) {
				try (var in = Files.newInputStream(mf.toPath())) {
					manifest = new Manifest(in);
				}
			}
		} else if (entry.getName().endsWith(".jar")) { //$NON-NLS-1$
			try (JarFile jar = new JarFile(entry)) {
				manifest = jar.getManifest();
			}
		}
		String bsn = manifest != null ? manifest.getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME) : null;
		// Only the name before the first ';' is kept, so directives such as singleton:=true are
		// dropped.
		return bsn != null ? bsn.split(";")[0].trim() : null; //$NON-NLS-1$
	}

	/**
	 * A copy of a plain library jar as a bundle exporting its packages at its version.
	 */
	private File wrap(File jar) throws Exception {
		// For "commons-lang-2.6.jar" the lazy first group is "commons-lang" and the version
		// becomes 2.6.0; "foo-3.jar" gives 3.0.0; a name without a hyphen and a number is returned
		// unwrapped.
		Matcher m = Pattern.compile("(.+?)-(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?.*\\.jar").matcher(jar.getName()); //$NON-NLS-1$
		if (!m.matches()) {
			return jar;
		}
		String version = m.group(2) + "." + (m.group(3) != null ? m.group(3) : "0") + "." + (m.group(4) != null ? m.group(4) : "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		File wrapped = tmp.resolve("wrapped").resolve(jar.getName()).toFile(); //$NON-NLS-1$
		wrapped.getParentFile().mkdirs();
		Set<String> packages = new TreeSet<>();
		try (JarFile in = new JarFile(jar)) {
			// Each class's folder becomes an exported package at the jar's version; the TreeSet
			// removes duplicates and sorts them, and classes in the default package export
			// nothing.
			in.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class") && n.contains("/")) //$NON-NLS-1$ //$NON-NLS-2$
					.forEach(n -> packages.add(n.substring(0, n.lastIndexOf('/')).replace('/', '.') + ";version=" + version)); //$NON-NLS-1$
			Manifest manifest = new Manifest();
			Attributes a = manifest.getMainAttributes();
			a.put(Attributes.Name.MANIFEST_VERSION, "1.0"); //$NON-NLS-1$
			a.putValue(Constants.BUNDLE_MANIFESTVERSION, "2"); //$NON-NLS-1$
			a.putValue(Constants.BUNDLE_SYMBOLICNAME, m.group(1).equals("batik-css") ? "org.apache.batik.css" : m.group(1)); //$NON-NLS-1$ //$NON-NLS-2$
			a.putValue(Constants.BUNDLE_VERSION, version);
			if (!packages.isEmpty()) {
				a.putValue(Constants.EXPORT_PACKAGE, String.join(",", packages)); //$NON-NLS-1$
				// Lets the library load classes from any package exported in the framework,
				// without a fixed import list.
				a.putValue("DynamicImport-Package", "*"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			try (JarOutputStream out = new JarOutputStream(new FileOutputStream(wrapped), manifest)) {
				for (JarEntry e : java.util.Collections.list(in.entries())) {
					// The original META-INF entries, including its manifest, are not copied, since
					// the stream already wrote the new manifest.
					if (!e.getName().startsWith("META-INF/")) { //$NON-NLS-1$
						out.putNextEntry(new JarEntry(e.getName()));
						in.getInputStream(e).transferTo(out);
					}
				}
			}
		}
		return wrapped;
	}
}
