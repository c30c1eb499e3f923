/*
 * Starts a bare Equinox framework and, on its bundle context, the preferences plug-in and the
 * platform, then stops them in reverse order in finally. For each describer, describe checks four
 * things: it answers VALID by default, INVALID once its own disable key is true, the other two
 * still answer VALID on the same text, and it answers VALID again after the key is removed.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.content.IContentDescriber;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The three content describers answer on their own "parser disable" preference alone. The Eclipse
 * preferences need the configuration location, which a bare Equinox framework serves; the
 * preferences plug-in and the platform's preferences service are started on it from the test
 * class path, with no instance area so the instance preferences stay in memory.
 */
public class ContentTypeDescribersTest {

	@Test
	public void describersFollowTheirDisablePreference(@TempDir Path tmp) throws Exception {
		// Takes the first FrameworkFactory on the class path and keeps framework storage under the
		// test's temporary directory.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
				.newFramework(Map.of("org.osgi.framework.storage", tmp.resolve("osgi").toString(), //$NON-NLS-1$ //$NON-NLS-2$
						"osgi.instance.area", "@none")); //$NON-NLS-1$ //$NON-NLS-2$
		framework.start();
		org.eclipse.core.internal.preferences.Activator preferences = new org.eclipse.core.internal.preferences.Activator();
		preferences.start(framework.getBundleContext());
		org.eclipse.core.internal.runtime.InternalPlatform.getDefault().start(framework.getBundleContext());
		try {
			describe();
		} finally {
			org.eclipse.core.internal.runtime.InternalPlatform.getDefault().stop(framework.getBundleContext());
			preferences.stop(framework.getBundleContext());
			framework.stop();
			// Waits up to ten seconds for the framework to stop.
			framework.waitForStop(10000);
		}
	}

	private static void describe() throws Exception {
		// Defaults are initialized first, so with no instance value each describer reads its
		// default.
		new EditorPrefInit().initializeDefaultPreferences();
		IEclipsePreferences node = InstanceScope.INSTANCE.getNode(IPreferencesConstants.PLUGIN_ID);
		Object[][] cases = {
				{ new LdContentTypeDescriber(), IPreferencesConstants.P_GNU_LINKER_PARSER_DISABLE,
						"MEMORY\n{\n  RAM (rwx) : ORIGIN = 0x20000000, LENGTH = 16K\n}\n" },
				{ new LdtContentTypeDescriber(), IPreferencesConstants.P_LINKER_SCRIPT_TEMPLATE_PARSER_DISABLE,
						"MEMORY\n{\n<#list memoryMap as m>\n  ${m.name} : ORIGIN = ${m.location}\n</#list>\n}\n" },
				{ new MapContentTypeDescriber(), IPreferencesConstants.P_MAP_PARSER_DISABLE,
						"Linker script and memory map\n\n.text           0x00000000      0x10\n" } };
		for (Object[] c : cases) {
			IContentDescriber describer = (IContentDescriber) c[0];
			String key = (String) c[1];
			byte[] text = ((String) c[2]).getBytes(StandardCharsets.UTF_8);
			// Each describe call gets a new stream, because describing reads from the stream.
			assertEquals(IContentDescriber.VALID, describer.describe(new ByteArrayInputStream(text), null), key);
			node.putBoolean(key, true);
			try {
				assertEquals(IContentDescriber.INVALID, describer.describe(new ByteArrayInputStream(text), null), key);
				// Only its own key turns a describer off.
				for (Object[] other : cases) {
					if (other != c) {
						assertEquals(IContentDescriber.VALID,
								((IContentDescriber) other[0]).describe(new ByteArrayInputStream(text), null), key);
					}
				}
			} finally {
				// Removing the key in finally means a failed assertion never leaves a describer
				// switched off for the later cases.
				node.remove(key);
			}
			assertEquals(IContentDescriber.VALID, describer.describe(new ByteArrayInputStream(text), null), key);
		}
	}
}
