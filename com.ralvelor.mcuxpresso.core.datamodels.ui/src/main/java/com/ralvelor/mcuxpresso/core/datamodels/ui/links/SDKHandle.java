/*
 * Quickstart link that brings the SDK view to the front of the active workbench page and then
 * shows an information dialog titled with the link's label. If the view cannot be opened, the
 * error is logged and no dialog appears.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.links;

import com.crt.quickstart.views.links.AbstractQSLink;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class SDKHandle extends AbstractQSLink {
	
	/**
	 * The two message parts are joined with no separator when the dialog is built, so any spacing
	 * has to be inside the message texts.
	 */
	public static final String MESSAGE=Messages.SDKHandle_0;
	public static final String MESSAGE1=Messages.SDKHandle_1;


	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void linkSelected() {
		// Needs an active workbench window and page, so the link only works while the workbench UI
		// is up.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			page.showView("com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView"); //$NON-NLS-1$
			MessageDialog.openInformation(Display.getDefault().getActiveShell(), getRawLabel(),
		        MESSAGE+MESSAGE1);
		} catch (PartInitException e) {
			Reporter.log(e);
		}
	}

}
