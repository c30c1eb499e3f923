/*
 * Builds the install and miscellaneous SDK preference pages in a real SWT shell, changes them as a
 * user would, and checks that performOk writes the expected keys to the plug-in's store. The
 * plug-in's static instance is swapped for a subclass whose store is an in-memory PreferenceStore,
 * set before all tests and cleared after them.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;

import java.io.File;
import java.lang.reflect.Field;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The SDK preference pages store their keys in the generic SDK plug-in's preference store.
 */
class SDKPreferencePagesTest {

	private static final PreferenceStore STORE = new PreferenceStore();

	/** The generic SDK plug-in as started in the IDE, with an in-memory store. */
	static class StartedActivator extends Activator {
		/**
		 * Every request for the plug-in's store returns STORE.
		 */
		@Override
		public IPreferenceStore getPreferenceStore() {
			return STORE;
		}
	}

	@BeforeAll
	static void start() throws Exception {
		Field plugin = Activator.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, new StartedActivator());
	}

	@AfterAll
	static void stop() throws Exception {
		Field plugin = Activator.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		// Clears the field so later test classes do not see this activator.
		plugin.set(null, null);
	}

	/**
	 * Depth-first search through nested composites for a button with exactly this label; returns
	 * null when none matches.
	 */
	private static Button button(Composite parent, String text) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Button && text.equals(((Button) c).getText())) {
				return (Button) c;
			}
			if (c instanceof Composite) {
				Button b = button((Composite) c, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * setSelection alone sends no Selection event in SWT, so the listener is notified by hand to
	 * mimic a user click; a missing label makes b null and fails with NullPointerException.
	 */
	private static void check(Shell shell, String text) {
		Button b = button(shell, text);
		b.setSelection(true);
		b.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void installAndMiscPagesStoreTheirKeys() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			// Preset before createControl so the path editor loads one existing entry, which the
			// item count then checks.
			STORE.setValue("sdk.paths.pref", "/opt/sdks"); //$NON-NLS-1$ //$NON-NLS-2$
			SDKPreferencePageInstall install = new SDKPreferencePageInstall();
			install.createControl(shell);
			// The path editor is a private field, read through reflection to drive the list
			// directly.
			Field editor = SDKPreferencePageInstall.class.getDeclaredField("pathEditor");
			editor.setAccessible(true);
			SDKPathEditor paths = (SDKPathEditor) editor.get(install);
			assertEquals(1, paths.getDataList().getItemCount());
			paths.addItem("/home/u/sdks"); //$NON-NLS-1$
			check(shell, IPreferenceConstants.L_SDK_INFER);
			assertTrue(install.performOk());
			// The added path comes first, then the existing one, each followed by
			// File.pathSeparator; on Unix this is "/home/u/sdks:/opt/sdks:".
			assertEquals("/home/u/sdks" + File.pathSeparator + "/opt/sdks" + File.pathSeparator, STORE.getString("sdk.paths.pref")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			assertTrue(STORE.getBoolean("sdk.infer")); //$NON-NLS-1$

			SDKPreferencePageMisc misc = new SDKPreferencePageMisc();
			// The second page is built in the same shell; its checkbox has a different label, so
			// the button search still finds the right one.
			misc.createControl(shell);
			check(shell, IPreferenceConstants.L_DEFAULT_SEMIHOST);
			assertTrue(misc.performOk());
			assertTrue(STORE.getBoolean("example.semihost.default")); //$NON-NLS-1$
		} finally {
			// Disposes the shell even when an assertion fails, releasing both pages' widgets.
			shell.dispose();
		}
	}
}
