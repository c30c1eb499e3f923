/*
 * Helpers loaded inside the OSGi framework and called by the headless tests through reflection, so
 * they run with the bundle's classes. run builds an application context that only answers
 * getArguments. It starts the headless application with standard output and error redirected into
 * one buffer and returns the exit code together with the captured text. The other two methods read
 * back preferences that the commands change.
 */
package com.ralvelor.mcuxpresso.headless;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.osgi.framework.Bundle;

/**
 * Runs the headless application inside the framework the way the launcher does: an application
 * context whose "application.args" are the command line after the launcher's own options.
 */
public class HeadlessScenarios {

	/**
	 * @return the exit code and everything printed to standard output and error
	 */
	public static List<Object> run(String[] args) throws Exception {
		// All branding methods return null and setResult does nothing; only the arguments are
		// served.
		IApplicationContext context = new IApplicationContext() {
			@Override
			public Map<?, ?> getArguments() {
				// The String array itself is stored under APPLICATION_ARGS, in the form the
				// launcher uses.
				return Map.of(IApplicationContext.APPLICATION_ARGS, args);
			}

			@Override
			public void applicationRunning() {
			}

			@Override
			public String getBrandingApplication() {
				return null;
			}

			@Override
			public String getBrandingName() {
				return null;
			}

			@Override
			public String getBrandingDescription() {
				return null;
			}

			@Override
			public String getBrandingId() {
				return null;
			}

			@Override
			public String getBrandingProperty(String key) {
				return null;
			}

			@Override
			public Bundle getBrandingBundle() {
				return null;
			}

			@Override
			public void setResult(Object result, IApplication application) {
			}
		};
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		// Autoflush is on, and both System.out and System.err write here, so normal output and
		// errors appear in one buffer in the order written.
		PrintStream capture = new PrintStream(text, true, StandardCharsets.UTF_8);
		System.setOut(capture);
		System.setErr(capture);
		try {
			Object code = new MCUXpressoHeadless().start(context);
			// The first element is whatever start returned; the tests compare it with the int exit
			// codes 0 to 4.
			return List.of(code, text.toString(StandardCharsets.UTF_8));
		} finally {
			// The streams are restored even when start throws, and the captured text is echoed to
			// the real output so it still shows in the test log.
			System.setOut(out);
			System.setErr(err);
			out.print(text.toString(StandardCharsets.UTF_8));
		}
	}

	/**
	 * @return the preference of the configuration area, or null
	 */
	public static String configPreference(String plugin, String key) {
		// Looks up the ConfigurationScope node of the plug-in; the result is null when the key is
		// not set there.
		return ConfigurationScope.INSTANCE.getNode(plugin).get(key, null);
	}

	/**
	 * @return the SDK search roots
	 */
	public static String sdkRoots() {
		// Read through the SDK data model's preference store, so its default applies when the key
		// was never set.
		return com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore().getString("sdk.paths.pref"); //$NON-NLS-1$
	}
}
