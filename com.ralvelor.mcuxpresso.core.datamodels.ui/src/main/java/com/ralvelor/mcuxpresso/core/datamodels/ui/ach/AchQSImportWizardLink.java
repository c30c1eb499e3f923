/*
 * Quick-start panel link that opens the catalogue import wizard in a dialog. The wizard is looked
 * up in the workbench import-wizard registry by the same ID as AchWizard.ID. It is then
 * initialised with an empty selection and opened.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.ach;

import com.crt.quickstart.extension.QSEntry;
import com.crt.quickstart.views.links.AbstractQSLink;
import com.crt.quickstart.views.links.ui.IQSBar;
import com.crt.utils.general.Reporter;

import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.wizards.IWizardDescriptor;

public class AchQSImportWizardLink extends AbstractQSLink {

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void init( IQSBar view, QSEntry entry) {
		// Uses the entry's own image when it has one, otherwise the bundled examples icon.
		Image img = entry.getImage();
		if (img == null) {
			img = getImage("img.examples.item"); //$NON-NLS-1$
		}
		super.init(view, entry, img, 2);
	}

	@Override
	public void linkSelected() {
		// Runs later on the UI thread. Any exception is logged rather than propagated, including
		// the one raised when the registry returns no descriptor for the ID.
		Display.getDefault().asyncExec( () -> {

			try {
				IWizardDescriptor descriptor = PlatformUI.getWorkbench() //
						.getImportWizardRegistry() //
						.findWizard( "com.ralvelor.mcuxpresso.core.datamodels.ui.ach.AchWizard"); //$NON-NLS-1$
				IWorkbenchWizard wizard = descriptor.createWizard();
				wizard.init(PlatformUI.getWorkbench(), new TreeSelection());

				WizardDialog wizDialog = new WizardDialog(getShell(), wizard);
				wizDialog.create();
				wizDialog.open();
			} catch (Exception e) {
				Reporter.log(e);
			}
		});
	}
}
