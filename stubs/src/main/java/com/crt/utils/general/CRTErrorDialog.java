/*
 * Stand-in for the IDE core's com.crt.utils.general.CRTErrorDialog (not served by any registry),
 * written from its callers: the IDE's error dialog.
 */
package com.crt.utils.general;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * An error dialog; under automated runs ({@link #AUTOMATED_MODE}) subclasses answer without
 * showing it.
 */
public class CRTErrorDialog extends ErrorDialog {

	/**
	 * True when the IDE runs without a user (automated tests, headless runs).
	 */
	public static boolean AUTOMATED_MODE = Boolean.getBoolean("com.crt.automated"); //$NON-NLS-1$

	public CRTErrorDialog(Shell parentShell, String dialogTitle, String message, IStatus status, int displayMask) {
		super(parentShell, dialogTitle, message, status, displayMask);
	}
}
