/*
 * Collects support information through a single page: addPages creates the page, and performFinish
 * hands it to a SupportInfoExporter that archives the page's checked items and notes at the page's
 * archive path. Finish always returns true, so I/O errors the exporter only logs do not keep the
 * wizard open.
 */
package com.ralvelor.mcuxpresso.ide.support;

import com.ralvelor.mcuxpresso.ide.Messages;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard used to collect support information data from selected items.
 *
 */
public class SupportInfoWizard extends Wizard implements INewWizard {

	private SupportInfoWizardPage supportInfoWizardPage;

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setNeedsProgressMonitor(true);
		setWindowTitle(Messages.SupportInfo_15);
	}

	@Override
	public void addPages() {
		supportInfoWizardPage = new SupportInfoWizardPage(Messages.SupportInfo_16);
		addPage(supportInfoWizardPage);
	}

	@Override
	public boolean performFinish() {
		SupportInfoExporter supportInfoExporter = new SupportInfoExporter();
		supportInfoExporter.setSupportInfoWizardPage(supportInfoWizardPage);
		supportInfoExporter.export(supportInfoWizardPage.getArchiveFilePath());
		return true;
	}

}
