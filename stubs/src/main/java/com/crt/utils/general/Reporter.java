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

	/** Logs an error message with its exception. */
	public static void logError(String msg, Throwable e) {
		write(new Status(IStatus.ERROR, PLUGIN_ID, msg, e));
	}

	/** Logs an error message with its exception for the given plug-in. */
	public static void logError(String pluginId, String msg, Throwable e) {
		write(new Status(IStatus.ERROR, pluginId, msg, e));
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
		showMessageBox(title, msg, 2);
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
	 * Shows the message with the details (one line each) in an error dialog like
	 * {@link #errorDialog(String, String, IStatus, int)}, and logs it.
	 */
	public static int errorDialog(String pluginId, String title, String msg, Throwable e, String[] details, int displayMask) {
		org.eclipse.core.runtime.MultiStatus status = new org.eclipse.core.runtime.MultiStatus(pluginId, IStatus.ERROR, msg, e);
		for (String detail : details) {
			status.add(new Status(IStatus.ERROR, pluginId, detail));
		}
		return errorDialog(title, msg, status, displayMask);
	}

	/**
	 * Logs the exception for the plug-in and shows it in an error dialog like
	 * {@link #errorDialog(String, String, IStatus, int)}.
	 */
	public static int errorDialog(String pluginId, String title, String msg, Throwable e, int displayMask) {
		return errorDialog(title, msg, new Status(IStatus.ERROR, pluginId, String.valueOf(e.getMessage()), e), displayMask);
	}

	/**
	 * Shows a message box when a workbench runs. The type is the IDE's: 1 a question (Yes/No), 2
	 * an error, 3 an information, 4 a warning; other values are taken as an SWT style.
	 *
	 * @return true when Yes or OK was pressed; false without a workbench
	 */
	public static boolean showMessageBox(String title, String msg, int type) {
		if (!PlatformUI.isWorkbenchRunning()) {
			log(title + ": " + msg); //$NON-NLS-1$
			return false;
		}
		final int style;
		switch (type) {
		case 1:
			style = org.eclipse.swt.SWT.ICON_QUESTION | org.eclipse.swt.SWT.YES | org.eclipse.swt.SWT.NO;
			break;
		case 2:
			style = org.eclipse.swt.SWT.ICON_ERROR | org.eclipse.swt.SWT.OK;
			break;
		case 3:
			style = org.eclipse.swt.SWT.ICON_INFORMATION | org.eclipse.swt.SWT.OK;
			break;
		case 4:
			style = org.eclipse.swt.SWT.ICON_WARNING | org.eclipse.swt.SWT.OK;
			break;
		default:
			style = type;
		}
		int[] result = { org.eclipse.swt.SWT.CANCEL };
		PlatformUI.getWorkbench().getDisplay().syncExec(() -> {
			// With no active shell (e.g. the workbench still starting), the first window's shell.
			org.eclipse.swt.widgets.Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
			if (shell == null) {
				org.eclipse.ui.IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
				shell = windows.length > 0 ? windows[0].getShell()
						: PlatformUI.getWorkbench().getDisplay().getShells()[0];
			}
			org.eclipse.swt.widgets.MessageBox box = new org.eclipse.swt.widgets.MessageBox(shell, style);
			box.setText(title);
			box.setMessage(msg);
			result[0] = box.open();
		});
		return result[0] == org.eclipse.swt.SWT.YES || result[0] == org.eclipse.swt.SWT.OK;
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

	/**
	 * Logs an exception as an error with the message and its detail text.
	 */
	public static void reportException(String msg, Throwable e, String details) {
		reportException(msg + ": " + details, e); //$NON-NLS-1$
	}

	/**
	 * Shows a message box like {@link #showMessageBox(String, String, int)}; links in the message
	 * are shown as plain text.
	 */
	public static boolean showMessageBoxWithLink(String title, String msg, int style) {
		return showMessageBox(title, msg.replaceAll("</?a[^>]*>", ""), style); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Makes the error dialogs of {@link #errorDialog(String, String, IStatus, int, IErrorDialogFactory)}.
	 */
	public interface IErrorDialogFactory {
		org.eclipse.jface.dialogs.ErrorDialog createErrorDialog(org.eclipse.swt.widgets.Shell parentShell, String dialogTitle,
				String message, IStatus status, int displayMask);
	}

	/**
	 * Logs the status and shows it in the dialog the factory makes (null: a dialog with OK and
	 * Cancel) when a workbench runs.
	 *
	 * @return the dialog's return code; 1 (Cancel) without a workbench
	 */
	public static int errorDialog(String title, String msg, IStatus status, int displayMask, IErrorDialogFactory factory) {
		if (factory == null) {
			return errorDialog(title, msg, status, displayMask);
		}
		write(status);
		if (!PlatformUI.isWorkbenchRunning()) {
			return 1;
		}
		int[] result = { 1 };
		PlatformUI.getWorkbench().getDisplay().syncExec(() -> result[0] = factory
				.createErrorDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), title, msg, status, displayMask).open());
		return result[0];
	}

	/**
	 * @return the active shell of the workbench, or null without one
	 */
	public static org.eclipse.swt.widgets.Shell getShell() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		org.eclipse.swt.widgets.Shell[] shell = new org.eclipse.swt.widgets.Shell[1];
		PlatformUI.getWorkbench().getDisplay().syncExec(() -> shell[0] = PlatformUI.getWorkbench().getDisplay().getActiveShell());
		return shell[0];
	}

	/**
	 * Shows a message with a longer text (e.g. a tool's output) below it when a workbench runs.
	 */
	public static void showMessageText(String title, String msg, String text, int style) {
		showMessageBox(title, msg + "\n\n" + text, 3); //$NON-NLS-1$
	}
}
