/*
 * Checked exception that gathers nested exceptions in exList and manifests that failed to load, so
 * one load pass can report many problems together. getWrongManifests and reportException walk
 * nested SDKExceptions recursively. notifyLoadError shows one dialog listing the failing manifests
 * and logs every nested message, and a static flag limits this to the first call.
 */
package com.ralvelor.mcuxpresso.core.datamodels.exceptions;

import com.crt.utils.dialogs.CustomMessageDialogWithToggle;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class SDKException extends Exception {

	/**
	 * addWrongManifest disposes each manifest before storing it, so entries here serve only for
	 * naming and reporting.
	 */
	private List<ISDKManifest> wrong = new ArrayList<ISDKManifest>();

	private static final long serialVersionUID = 814664129390350604L;
	/**
	 * Set by the first notifyLoadError and not cleared in this class, so later load errors produce
	 * no dialog and no log entries.
	 */
	public static boolean loadErrorLogged = false;

	private final List<Exception> exList = new ArrayList<>();

	/**
	 * Read when the class is initialised, so the plugin activator must already be available when
	 * this class first loads.
	 */
	private static IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	public SDKException() {
		super();
	}

	public SDKException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public SDKException(String message, Throwable cause) {
		super(message, cause);
	}

	public SDKException(String message) {
		super(message);
	}

	public SDKException(Throwable cause) {
		super(cause);
	}


	public List<Exception> getExList() {
		return exList;
	}

	/**
	 * Joins only the messages in exList, one per line; the exception's own message is left out,
	 * and an empty list gives an empty string.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		for (Exception e : exList) {
			buffer.append(e.getMessage() + "\n"); //$NON-NLS-1$
		}
		return buffer.toString();
	}


	public static void notifyLoadError(final SDKException ex) {

		if (!loadErrorLogged) {
			showMessageBox(Messages.SDKException_1, Messages.SDKException_2, ex);
			reportException(ex);
			loadErrorLogged = true;
		}
	}

	private static void showMessageBox(final String title, final String message, final SDKException ex) {

		if (PlatformUI.isWorkbenchRunning()) {

			// syncExec runs the dialog on the UI thread and blocks the caller until it closes;
			// with no running workbench nothing is shown.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {

					Shell shell = Display.getDefault().getActiveShell();
					boolean toggleState = store.getBoolean("delete.wrong.sdk"); //$NON-NLS-1$

					StringBuffer buffer = new StringBuffer();

					for (ISDKManifest manifest : ex.getWrongManifests()) {

						if (manifest.getProvider().isMCUXpressoProvider()) {
							String name = null;
							if (manifest.getId() != null) {
								name = manifest.getId();
							} else {
								name = manifest.getManifestFileName(true).toString();
							}

							// A name is skipped when its text already occurs anywhere in the
							// buffer, which drops duplicates gathered from nested exceptions.
							if (!buffer.toString().contains(name)) {
								buffer.append(name);
								buffer.append("\n"); //$NON-NLS-1$
							}
						}
					}
					MessageDialogWithToggle dialog = CustomMessageDialogWithToggle.open(shell,
							title,
							message,
							buffer.toString(),
							Messages.SDKException_0,
							toggleState,
							store, "delete.wrong.sdk"); //$NON-NLS-1$
					// The toggle choice is stored under the same key so the next dialog opens with
					// it.
					store.setValue("delete.wrong.sdk", dialog.getToggleState()); //$NON-NLS-1$
				}
			});
		}
	}

	public void addWrongManifest(ISDKManifest manifest) {
		manifest.dispose();
		wrong.add(manifest);
	}

	public List<ISDKManifest> getWrongManifests() {

		List<ISDKManifest> list = new ArrayList<ISDKManifest>();
		list.addAll(wrong);

		for (Exception e : getExList()) {
			if (e instanceof SDKException) {
				list.addAll(((SDKException) e).getWrongManifests());
			}
		}
		return list;
	}

	private static void reportException(SDKException ex) {

		for (Exception e : ex.getExList()) {
			if (e.getMessage() != null) {
				Reporter.log("com.ralvelor.mcuxpresso.datamodels.generic", e.getMessage(), e); //$NON-NLS-1$
			}
			if (e instanceof SDKException) {
				reportException((SDKException) e);
			}
		}
	}
}
