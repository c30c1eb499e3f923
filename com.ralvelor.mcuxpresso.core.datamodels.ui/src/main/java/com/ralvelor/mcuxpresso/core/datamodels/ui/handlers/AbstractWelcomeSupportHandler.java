/*
 * Records which workbench part triggered the command, then opens a new-project wizard by id in a
 * dialog on the UI thread. The wizard receives this handler through addWelcomeHandler. When the
 * wizard ends with OK and the caller's part title equals "welcome" (ignoring case), a confirmation
 * box is shown and the intro is closed. Subclasses must run execute before openWizard, so that
 * shell and source are already set.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AbstractSDKWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.internal.intro.impl.IntroPlugin;
import org.eclipse.ui.wizards.IWizardDescriptor;

/**
 * Common functionalities for handlers related to Wizard execution launched from Welcome page
 * @nowarn
 */
public abstract class AbstractWelcomeSupportHandler extends AbstractHandler {
	/** Source welcome */
	private static final String SOURCE_WELCOME = "welcome";
	/** Source string */
	private String source;
	/** Current shell */
	protected Shell shell;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The shell captured here later becomes the parent of the wizard dialog and the message
		// box; it is null when no shell is active.
		shell = Display.getDefault().getActiveShell();
		if (event != null) {  
            IWorkbenchPart part = HandlerUtil.getActivePart(event);  
            if (part != null) {
            	// Remember who called us
            	source = part.getTitle();
            }
		}
		return null;
	}
	
	/**
	 * Handle welcome creation
	 */
	public void handleWelcome() {
		// source stays null until execute sees an active part, and equalsIgnoreCase(null) is
		// false, so no message appears without a prior execute.
		if (SOURCE_WELCOME.equalsIgnoreCase(source)) {			
			MessageDialog.openInformation(shell,
					"MCUXpresso IDE", 
					"Congratulations - your project(s) have been created!\n\nTo run the Wizard again, please select the appropriate option in the Quickstart Panel.");
			IntroPlugin.closeIntro();
		}
	}
	
	/**
	 * Prepare to open wizard
	 * @param s Id of wizard
	 */
	protected void openWizard(final String s) {
		// Queued to run later on the UI thread, so the wizard id s is looked up only when the
		// runnable executes.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				try {
					IWorkbench wb = PlatformUI.getWorkbench();
					IWizardDescriptor wiz = wb.getNewWizardRegistry().findWizard(s);
					// The cast requires the wizard registered under s to be an AbstractSDKWizard.
					AbstractSDKWizard wizard = (AbstractSDKWizard)wiz.createWizard();
			
					// Remember sender
					wizard.addWelcomeHandler(AbstractWelcomeSupportHandler.this);
					WizardDialog wizDialog = new WizardDialog(shell, wizard);
					wizDialog.create();
					int returnCode = wizDialog.open();
					// Only Finish (Window.OK) triggers the welcome message; cancelling leaves the
					// intro open.
					if (returnCode == Window.OK && SOURCE_WELCOME.equalsIgnoreCase(source)) {
						// Delayed message box
						handleWelcome();
					}
				}
				catch (CoreException e) {
					// A CoreException from createWizard is only logged, and no dialog opens.
					Reporter.log(e);
				}
			}
		});
	}
}
