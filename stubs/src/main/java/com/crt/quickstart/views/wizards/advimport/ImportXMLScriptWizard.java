/*
 * Stand-in for the IDE core's com.crt.quickstart.views.wizards.advimport.ImportXMLScriptWizard (not
 * served by any registry). The old-style project wizards of the host program are not rebuilt: the
 * wizard shows one page saying so and finishes without creating anything.
 */
package com.crt.quickstart.views.wizards.advimport;

import com.crt.config.database.ChipVendor;
import com.crt.quickstart.views.wizards.wizlist.WizList;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;

public class ImportXMLScriptWizard extends Wizard implements IWorkbenchWizard {

	private final String title;
	private final ChipVendor chip;

	public ImportXMLScriptWizard(String title, String description, Object script, Object project, ChipVendor chip, String boardId,
			boolean example, WizList wizList, Object options) {
		this.title = title;
		this.chip = chip;
		setWindowTitle(title);
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	@Override
	public void addPages() {
		addPage(new WizardPage(title) {
			@Override
			public void createControl(Composite parent) {
				Label label = new Label(parent, SWT.WRAP);
				label.setText(chip != null ? chip.getChip() : ""); //$NON-NLS-1$
				setControl(label);
			}
		});
	}

	@Override
	public boolean performFinish() {
		return true;
	}
}
