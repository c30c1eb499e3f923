/*
 * Stand-in for the IDE core's utilities plug-in activator com.crt.utils.Activator (not served by any
 * registry): the stubs bundle's own UI plug-in, giving the dialog settings shared by the dialogs.
 */
package com.crt.utils;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Utilities plug-in.
 */
public class Activator extends AbstractUIPlugin {

	private static final Activator DEFAULT = new Activator();
	private final IDialogSettings settings = new DialogSettings("com.crt.utils"); //$NON-NLS-1$

	public static Activator getDefault() {
		return DEFAULT;
	}

	@Override
	public IDialogSettings getDialogSettings() {
		return settings;
	}

	public String getPluginID() {
		return "com.crt.utils"; //$NON-NLS-1$
	}
}
