/*
 * Shows the plug-in's About dialog with the bundle version and a forum link. If the dialog closes
 * with the help id, it opens the tool's help page. The version is read from the OSGi bundle that
 * loaded this class, so it reports the version of the installed bundle.
 */
package com.ralvelor.mcuxpresso.power.ui.handlers;

import com.ralvelor.mcuxpresso.power.ui.dialog.PowerAboutDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleReference;
import org.osgi.framework.Version;

public class AboutHandler extends AbstractHandler {
	private static final String FORUM_LINK = "http://forum.example/community/lpcxpresso-ide";

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// Relies on this class being loaded by an OSGi bundle class loader, which implements
		// BundleReference. That bundle's version goes into the first text block.
		Bundle br = ((BundleReference) AboutHandler.class.getClassLoader()).getBundle();
		Version version = br.getVersion();
		String verisonStr = version.toString();
		final String messagePreLink = "Power measurement tool from Acme" + "\nVersion: " + verisonStr + "\n\n"
		    + "Enables power measurement on LPCXpresso boards.\n";

		final Shell shell = org.eclipse.ui.handlers.HandlerUtil.getActiveShell(event);
		Dialog dialog = new PowerAboutDialog(shell, messagePreLink,
		    "please report issues via the forum:\n<a href=\"" + FORUM_LINK + "\">" + FORUM_LINK + "</a>",
		    "\n\nPress the help button for more information, including getting started guide.");
		int result = dialog.open();
		// Any other return code, such as OK or closing the window, just ends the command.
		if (result == IDialogConstants.HELP_ID) {
			final IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
			helpSystem.displayHelp("com.ralvelor.lpcxpresso.powermeasurement.docs.power_measurement_view");
		}
		return null;
	}
}
