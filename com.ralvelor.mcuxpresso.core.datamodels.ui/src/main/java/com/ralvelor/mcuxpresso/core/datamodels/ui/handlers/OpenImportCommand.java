/*
 * Opens the SDK import wizard from a command, after first running the shared execute of the parent
 * handler.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.handlers;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handler that opens the SDK import wizard.
 */
public class OpenImportCommand extends AbstractWelcomeSupportHandler {

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The parent's execute runs first, then the wizard is opened by its id.
		super.execute(event);
		openWizard("com.ralvelor.mcuxpresso.datamodels.wizards.SDKImportWizard"); //$NON-NLS-1$
        return null;
	}

}
