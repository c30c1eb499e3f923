/*
 * Builds a runnable Equinox installation from a folder of jars. main walks the jars in sorted
 * order and reads each manifest, then places each jar in plugins/ as <symbolic
 * name>_<version>.jar. A jar with a Bundle-SymbolicName is copied as is, or passed through rewrite
 * when its headers are mended. A jar without one is turned into a bundle by wrap, after
 * osgiVersion derives a version from the file name. Every jar but the launcher and the framework
 * becomes an osgi.bundles entry of config.ini, and the start script runs the launcher jar. The
 * installation folder is emptied first, so each run starts from nothing.
 */
package com.ralvelor.mcuxpresso.product;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Assembles an Equinox installation from a folder of bundle jars: <code>plugins/</code> with every
 * jar named <code>&lt;symbolic name&gt;_&lt;version&gt;.jar</code> (a jar without OSGi headers is
 * wrapped into a bundle exporting its packages), <code>configuration/config.ini</code> and the start
 * script <code>mcuxpresso</code>.
 */
public class Assemble {

	/** Bundles started at start level 2, before the others */
	private static final Set<String> EARLY_START = Set.of("org.eclipse.equinox.common", "org.apache.felix.scr", //$NON-NLS-1$ //$NON-NLS-2$
			"org.eclipse.equinox.event"); //$NON-NLS-1$

	/** Bundles started at the default start level */
	private static final Set<String> START = Set.of("org.eclipse.core.runtime"); //$NON-NLS-1$

	/** Symbolic names that other bundles require of plain jars */
	private static final Map<String, String> WRAPPED_NAMES = Map.of("batik-css", "org.apache.batik.css", "antlr-runtime", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"org.antlr.runtime"); //$NON-NLS-1$

	/** Bundles whose imports of packages served by no bundle here are made optional */
	private static final Set<String> OPTIONAL_IMPORTS = Set.of("org.apache.commons.jxpath"); //$NON-NLS-1$

	/** Manifest headers mended at assembly, by symbolic name: header, pattern and replacement */
	private static final Map<String, String[]> MENDED = Map.of(
			// ICU exports its packages without a version; Xtext imports com.ibm.icu.text 4.0.0 or later
			"com.ibm.icu", new String[] { "Export-Package", "com\\.ibm\\.icu\\.text(?=,|$)", "$0;version=\"74.2\"" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			// EMF's edit UI is served by no registry: stubs stands in for the package that is used of it
			"org.eclipse.xtext.ui", new String[] { "Require-Bundle", "org\\.eclipse\\.emf\\.edit\\.ui;[^,]*", "stubs,org.eclipse.emf.edit;visibility:=reexport" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * Group 1 is the shortest prefix ending before a hyphen and a digit, and group 2 the rest up
	 * to ".jar": "antlr-runtime-3.5.2.jar" gives "antlr-runtime" and "3.5.2", and
	 * "x-1.0-SNAPSHOT.jar" gives "x" and "1.0-SNAPSHOT".
	 */
	private static final Pattern FILE_VERSION = Pattern.compile("^(.+?)-(\\d[^-]*(-.*)?)\\.jar$"); //$NON-NLS-1$

	/**
	 * @param args
	 *            the folder of jars and the installation folder
	 * @throws IOException
	 *             when a jar can't be read or written
	 */
	public static void main(String[] args) throws IOException {
		File from = new File(args[0]);
		File install = new File(args[1]);
		File plugins = new File(install, "plugins"); //$NON-NLS-1$
		File configuration = new File(install, "configuration"); //$NON-NLS-1$
		// Old contents are removed so that jars left from an earlier run are not listed again in
		// config.ini.
		if (install.exists()) {
			try (var old = Files.walk(install.toPath())) {
				// Reverse order puts every path after its parent's, so files are deleted before
				// the folders that hold them; a delete that fails is not reported.
				old.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			}
		}
		plugins.mkdirs();
		configuration.mkdirs();
		List<String> bundles = new ArrayList<>();
		String launcher = null;
		String framework = null;
		// If the first argument is not a readable folder, listFiles gives null and the sort below
		// throws NullPointerException.
		File[] jars = from.listFiles((dir, name) -> name.endsWith(".jar")); //$NON-NLS-1$
		// Sorting makes the order of osgi.bundles entries the same on every run.
		java.util.Arrays.sort(jars);
		for (File jar : jars) {
			Manifest manifest;
			try (JarFile jf = new JarFile(jar)) {
				manifest = jf.getManifest();
			}
			// A jar without a manifest, or without the header, is handled as a plain jar.
			String bsn = manifest == null ? null : manifest.getMainAttributes().getValue("Bundle-SymbolicName"); //$NON-NLS-1$
			String name;
			if (bsn == null) {
				Matcher m = FILE_VERSION.matcher(jar.getName());
				if (!m.matches()) {
					// A plain jar must carry its version in its file name, because that name is
					// the only source for Bundle-Version.
					throw new IOException("No version in " + jar.getName()); //$NON-NLS-1$
				}
				String version = osgiVersion(m.group(2));
				// The file stem is the symbolic name unless WRAPPED_NAMES gives the name that
				// requiring bundles expect, so "batik-css" becomes "org.apache.batik.css".
				bsn = WRAPPED_NAMES.getOrDefault(m.group(1), m.group(1));
				name = bsn + "_" + version + ".jar"; //$NON-NLS-1$ //$NON-NLS-2$
				wrap(jar, bsn, version, new File(plugins, name));
			} else {
				// The header may carry directives, and only the name is kept:
				// "org.eclipse.ui;singleton:=true" gives "org.eclipse.ui".
				bsn = bsn.split(";")[0].trim(); //$NON-NLS-1$
				String version = manifest.getMainAttributes().getValue("Bundle-Version"); //$NON-NLS-1$
				name = bsn + "_" + version + ".jar"; //$NON-NLS-1$ //$NON-NLS-2$
				// This is checked before MENDED, so a bundle named in both only gets its imports
				// made optional.
				if (OPTIONAL_IMPORTS.contains(bsn)) {
					rewrite(jar, new File(plugins, name), a -> a.putValue("Import-Package", //$NON-NLS-1$
							a.getValue("Import-Package").replaceAll("(\"[^\"]*\"|[^,\"])+", "$0;resolution:=optional"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} else if (MENDED.containsKey(bsn)) {
					String[] mend = MENDED.get(bsn);
					// mend holds the header, the pattern and the replacement, where $0 is the
					// whole match; the lookahead in the ICU entry leaves longer names such as
					// com.ibm.icu.text.x untouched.
					rewrite(jar, new File(plugins, name), a -> a.putValue(mend[0], a.getValue(mend[0]).replaceAll(mend[1], mend[2])));
				} else {
					// Files.copy without options throws FileAlreadyExistsException, so two jars
					// with the same symbolic name and version stop the assembly.
					Files.copy(jar.toPath(), new File(plugins, name).toPath());
				}
			}
			// The launcher is left out of osgi.bundles because the script runs it with -jar, and
			// the framework because osgi.framework names it; if several match, the last in sort
			// order wins.
			if (bsn.equals("org.eclipse.equinox.launcher")) { //$NON-NLS-1$
				launcher = name;
				continue;
			}
			if (bsn.equals("org.eclipse.osgi")) { //$NON-NLS-1$
				framework = name;
				continue;
			}
			// Bundles are installed by reference, so they run from plugins/ without being copied
			// into the configuration area.
			String entry = "reference:file:" + name; //$NON-NLS-1$
			// "@2:start" starts the bundle at level 2, before the rest, and "@start" starts it at
			// the default level 4 set in config.ini.
			if (EARLY_START.contains(bsn)) {
				entry += "@2:start"; //$NON-NLS-1$
			} else if (START.contains(bsn)) {
				entry += "@start"; //$NON-NLS-1$
			}
			bundles.add(entry);
		}
		// This is checked after the loop, so all jars have already been written when it fails.
		if (launcher == null || framework == null) {
			throw new IOException("org.eclipse.osgi and org.eclipse.equinox.launcher must be among the bundles"); //$NON-NLS-1$
		}
		// config.ini is read as a properties file: the colon after "file" is escaped, and each
		// comma of osgi.bundles is followed by a backslash and a newline, which continues the
		// value on the next line.
		String ini = "osgi.framework=file\\:plugins/" + framework + "\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "osgi.bundles=" + String.join(",\\\n  ", bundles) + "\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ "osgi.bundles.defaultStartLevel=4\n" //$NON-NLS-1$
				+ "eclipse.application=org.eclipse.ui.ide.workbench\n" //$NON-NLS-1$
				+ "eclipse.product=com.ralvelor.mcuxpresso.ide.product\n" //$NON-NLS-1$
				+ "osgi.instance.area.default=@user.home/mcuxpresso-workspace\n"; //$NON-NLS-1$
		Files.writeString(new File(configuration, "config.ini").toPath(), ini, StandardCharsets.UTF_8); //$NON-NLS-1$
		// JAVA_OPTS and CONFIGURATION are read from the environment when set, and "$@" passes the
		// script's arguments, such as -application <id>, on to the launcher.
		String script = "#!/bin/sh\n" //$NON-NLS-1$
				+ "# Starts the installation: the IDE workbench, or any -application <id> given\n" //$NON-NLS-1$
				+ "here=$(cd \"$(dirname \"$0\")\" && pwd)\n" //$NON-NLS-1$
				+ "exec java ${JAVA_OPTS:-} --add-opens java.base/java.lang=ALL-UNNAMED -jar \"$here/plugins/" + launcher + "\" -install \"$here\" " //$NON-NLS-1$ //$NON-NLS-2$
				+ "-configuration \"${CONFIGURATION:-$here/configuration}\" -nosplash \"$@\"\n"; //$NON-NLS-1$
		File start = new File(install, "mcuxpresso"); //$NON-NLS-1$
		Files.writeString(start.toPath(), script, StandardCharsets.UTF_8);
		start.setExecutable(true);
	}

	/**
	 * @return the Maven version as an OSGi version: up to three numbers and a qualifier
	 */
	static String osgiVersion(String mavenVersion) {
		Matcher m = Pattern.compile("^(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?[.-]?(.*)$").matcher(mavenVersion); //$NON-NLS-1$
		// matches must run before group can be read; the input always begins with a digit here,
		// since FILE_VERSION demands one, so the match succeeds.
		m.matches();
		String v = m.group(1) + "." + (m.group(2) == null ? "0" : m.group(2)) + "." //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ (m.group(3) == null ? "0" : m.group(3)); //$NON-NLS-1$
		// Every character other than letters, digits, underscore and hyphen becomes an underscore,
		// the only characters an OSGi qualifier accepts.
		String qualifier = m.group(4).replaceAll("[^0-9A-Za-z_-]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		return qualifier.isEmpty() ? v : v + "." + qualifier; //$NON-NLS-1$
	}

	/**
	 * Writes a copy of a plain jar with OSGi headers that export each of its packages at its version.
	 */
	private static void wrap(File jar, String bsn, String version, File target) throws IOException {
		Set<String> packages = new TreeSet<>();
		try (JarFile in = new JarFile(jar)) {
			for (Enumeration<JarEntry> e = in.entries(); e.hasMoreElements();) {
				String n = e.nextElement().getName();
				// A package is the folder of a class entry, "org/antlr/runtime/Lexer.class" giving
				// "org.antlr.runtime"; classes at the root and everything under META-INF are
				// skipped. The TreeSet sorts the packages and drops duplicates.
				if (n.endsWith(".class") && n.indexOf('/') > 0 && !n.startsWith("META-INF")) { //$NON-NLS-1$ //$NON-NLS-2$
					packages.add(n.substring(0, n.lastIndexOf('/')).replace('/', '.'));
				}
			}
		}
		rewrite(jar, target, a -> {
			a.putValue("Manifest-Version", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
			a.putValue("Bundle-ManifestVersion", "2"); //$NON-NLS-1$ //$NON-NLS-2$
			a.putValue("Bundle-SymbolicName", bsn); //$NON-NLS-1$
			a.putValue("Bundle-Version", version); //$NON-NLS-1$
			List<String> exports = new ArrayList<>();
			for (String p : packages) {
				exports.add(p + ";version=\"" + version + "\""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// A jar with no class in a package gets no Export-Package header.
			if (!exports.isEmpty()) {
				a.putValue("Export-Package", String.join(",", exports)); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// No Import-Package is written, so the wildcard dynamic import lets the wrapped
			// classes load whatever exported package they need at run time.
			a.putValue("DynamicImport-Package", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		});
	}

	/**
	 * Writes a copy of a jar with its manifest's main attributes changed and without signatures.
	 */
	private static void rewrite(File jar, File target, Consumer<Attributes> change) throws IOException {
		try (JarFile in = new JarFile(jar)) {
			// The main attributes are changed on a copy, or on an empty manifest when the jar has
			// none.
			Manifest manifest = in.getManifest() == null ? new Manifest() : new Manifest(in.getManifest());
			change.accept(manifest.getMainAttributes());
			// JarOutputStream writes the given manifest as its first entry, so the jar's own
			// manifest entry is skipped below to avoid writing it twice.
			try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(target.toPath()), manifest)) {
				for (Enumeration<JarEntry> e = in.entries(); e.hasMoreElements();) {
					JarEntry entry = e.nextElement();
					// Signature files are dropped because their digests cover the original
					// manifest, which the changed one no longer matches.
					if (entry.getName().equalsIgnoreCase("META-INF/MANIFEST.MF") || entry.getName().matches("META-INF/.*\\.(SF|RSA|DSA)")) { //$NON-NLS-1$ //$NON-NLS-2$
						continue;
					}
					// A fresh entry with only the name lets the stream compute the size and
					// checksum of the entry it writes.
					out.putNextEntry(new JarEntry(entry.getName()));
					try (InputStream is = in.getInputStream(entry)) {
						is.transferTo(out);
					}
					out.closeEntry();
				}
			}
		}
	}

	private Assemble() {
	}
}
