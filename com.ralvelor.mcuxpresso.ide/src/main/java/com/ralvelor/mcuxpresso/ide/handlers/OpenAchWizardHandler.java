/*
 * Opens the import wizard registered under the AchWizard id in a modal dialog on the UI thread.
 * Before scheduling, it records whether the active part is the Welcome view. If the user then
 * finishes the wizard with OK, the intro is closed, but only when the command came from that view.
 */
package com.ralvelor.mcuxpresso.ide.handlers;

import com.crt.utils.general.Reporter;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.internal.intro.impl.IntroPlugin;
import org.eclipse.ui.wizards.IWizardDescriptor;

public class OpenAchWizardHandler extends AbstractHandler {

	private static final String WELCOME_VIEW_TITLE = "Welcome";
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		boolean startedFromWelcomePage = false;
		if (event != null) {
			IWorkbenchPart activeWorkbenchPart = HandlerUtil.getActivePart(event);
			if (activeWorkbenchPart != null) {
				// The part is matched by its title, ignoring case, so any part titled Welcome
				// counts.
				startedFromWelcomePage = WELCOME_VIEW_TITLE.equalsIgnoreCase(activeWorkbenchPart.getTitle());
			}			
		}
		// Copied into a final local so the lambda can capture it.
		final boolean fromWelcomePage = startedFromWelcomePage;
		
		// Asynchronous execution is needed here,
		// otherwise if called from a handler without clearing the queue,
	    // multiple dialogs can appear
		Display.getDefault().asyncExec(() -> {
			IWizardDescriptor descriptor = PlatformUI.getWorkbench().getImportWizardRegistry().findWizard(
	                "com.ralvelor.mcuxpresso.core.datamodels.ui.ach.AchWizard");
	
	        try {
	            IWorkbenchWizard wizard = descriptor.createWizard();
	            // Initialised with an empty selection, so the wizard starts with nothing
	            // preselected.
	            wizard.init(PlatformUI.getWorkbench(), new TreeSelection());
	            WizardDialog wizDialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
	            wizDialog.create();
	
				// A cancelled wizard leaves the Welcome page open.
				if (wizDialog.open() == Dialog.OK) {
					if (fromWelcomePage) {
						IntroPlugin.closeIntro();
					}
				}
	        } catch (CoreException e) {
	            // Failure to create the wizard is only logged; no dialog is shown to the user.
	            Reporter.log(e);
	        }
		});
        return null;
	}
}
