/*
 * Stand-in for the IDE core's com.crt.utils.general.Reporter (not served by any registry): it only logs,
 * to the Eclipse log when running as a bundle, otherwise to standard error.
 */
package com.crt.utils.general;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Reports problems by writing them to the log.
 */
public class Reporter {

	private static final String PLUGIN_ID = "stubs"; //$NON-NLS-1$

	/**
	 * Logs an exception as an error.
	 */
	public static void log(Throwable e) {
		write(new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(e.getMessage()), e));
	}

	/**
	 * Logs a message.
	 */
	public static void log(String msg) {
		write(new Status(IStatus.INFO, PLUGIN_ID, msg));
	}

	/**
	 * Logs an error message with its exception for the given plug-in.
	 */
	public static void log(String pluginId, String msg, Throwable e) {
		write(new Status(IStatus.ERROR, pluginId, msg, e));
	}

	/**
	 * Logs an error message for the given plug-in.
	 */
	public static void logError(String pluginId, String msg) {
		write(new Status(IStatus.ERROR, pluginId, msg));
	}

	/** Logs a warning for the given plug-in. */
	public static void logWarning(String pluginId, String msg) {
		write(new Status(IStatus.WARNING, pluginId, msg));
	}

	/** Logs an information message for the given plug-in. */
	public static void logInfo(String pluginId, String msg) {
		write(new Status(IStatus.INFO, pluginId, msg));
	}

	/** Logs a debug message for the given plug-in. */
	public static void logDebug(String pluginId, String msg) {
		write(new Status(IStatus.INFO, pluginId, msg));
	}

	/** Logs a debug message with its exception. */
	public static void logDebug(String msg, Throwable e) {
		write(new Status(IStatus.INFO, PLUGIN_ID, msg, e));
	}

	/** Logs an error and shows it in a dialog when a workbench runs. */
	public static void reportError(String title, String msg) {
		logError(PLUGIN_ID, title + ": " + msg); //$NON-NLS-1$
		showMessageBox(title, msg, org.eclipse.swt.SWT.ICON_ERROR);
	}

	/** Logs the status and shows it in an error dialog when a workbench runs. */
	public static void errorDialog(String title, String msg, IStatus status) {
		write(status);
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getDisplay().syncExec(() -> org.eclipse.jface.dialogs.ErrorDialog
					.openError(PlatformUI.getWorkbench().getDisplay().getActiveShell(), title, msg, status));
		}
	}

	/**
	 * Logs the status and shows it in a dialog with OK and Cancel when a workbench runs.
	 *
	 * @return 0 for OK, 1 otherwise (also without a workbench)
	 */
	public static int errorDialog(String title, String msg, IStatus status, int displayMask) {
		write(status);
		if (!PlatformUI.isWorkbenchRunning()) {
			return 1;
		}
		int[] result = { 1 };
		PlatformUI.getWorkbench().getDisplay().syncExec(() -> result[0] = new org.eclipse.jface.dialogs.ErrorDialog(
				PlatformUI.getWorkbench().getDisplay().getActiveShell(), title, msg, status, displayMask) {
			@Override
			protected void createButtonsForButtonBar(org.eclipse.swt.widgets.Composite parent) {
				super.createButtonsForButtonBar(parent);
				createButton(parent, org.eclipse.jface.dialogs.IDialogConstants.CANCEL_ID,
						org.eclipse.jface.dialogs.IDialogConstants.CANCEL_LABEL, false);
			}
		}.open());
		return result[0];
	}

	/**
	 * Shows a message box with the SWT style (icon and buttons) when a workbench runs; returns the
	 * button pressed, or SWT.CANCEL without a workbench.
	 */
	public static int showMessageBox(String title, String msg, int style) {
		if (!PlatformUI.isWorkbenchRunning()) {
			log(title + ": " + msg); //$NON-NLS-1$
			return org.eclipse.swt.SWT.CANCEL;
		}
		int[] result = { org.eclipse.swt.SWT.CANCEL };
		PlatformUI.getWorkbench().getDisplay().syncExec(() -> {
			org.eclipse.swt.widgets.MessageBox box = new org.eclipse.swt.widgets.MessageBox(
					PlatformUI.getWorkbench().getDisplay().getActiveShell(), style);
			box.setText(title);
			box.setMessage(msg);
			result[0] = box.open();
		});
		return result[0];
	}

	/**
	 * Logs a trace message when the plug-in's debug option (pluginId/debug) is on.
	 */
	public static void trace(String pluginId, String msg) {
		if (Platform.inDebugMode() && Boolean.parseBoolean(Platform.getDebugOption(pluginId + "/debug"))) { //$NON-NLS-1$
			write(new Status(IStatus.INFO, pluginId, msg));
		}
	}

	/**
	 * Logs an exception as a trace message when the plug-in's debug option is on.
	 */
	public static void trace(String pluginId, Throwable e) {
		if (Platform.inDebugMode() && Boolean.parseBoolean(Platform.getDebugOption(pluginId + "/debug"))) { //$NON-NLS-1$
			write(new Status(IStatus.INFO, pluginId, String.valueOf(e.getMessage()), e));
		}
	}

	/**
	 * Logs a status.
	 */
	public static void log(IStatus status) {
		write(status);
	}

	/**
	 * Logs an exception as an error with the message.
	 */
	public static void reportException(String msg, Throwable e) {
		write(new Status(IStatus.ERROR, PLUGIN_ID, msg, e));
	}

	private static void write(IStatus status) {
		Bundle bundle = FrameworkUtil.getBundle(Reporter.class);
		if (bundle != null && Platform.isRunning()) {
			Platform.getLog(bundle).log(status);
		} else {
			System.err.println(status);
			if (status.getException() != null) {
				status.getException().printStackTrace();
			}
		}
	}

	/**
	 * Shows the message (null clears it) on the status line of the active view; with error true as
	 * an error message. Without a workbench nothing is shown.
	 */
	public static void statusMessage(String message, boolean error) {
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		PlatformUI.getWorkbench().getDisplay().asyncExec(() -> {
			IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null ? null
					: PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService().getActivePart();
			if (part != null && part.getSite() instanceof IViewSite) {
				if (error) {
					((IViewSite) part.getSite()).getActionBars().getStatusLineManager().setErrorMessage(message);
				} else {
					((IViewSite) part.getSite()).getActionBars().getStatusLineManager().setMessage(message);
				}
			}
		});
	}
}
