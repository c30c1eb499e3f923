/*
 * Quickstart link that launches the SDK wizard registered under the SDKWizard id, but only after
 * any SDK manifest update in progress has completed. The link starts a user-visible job that
 * sleeps in 100 ms steps while the manifest provider reports that it is updating. It then
 * schedules a SafeUIJob that finds the wizard in the workbench new-wizard registry and runs it,
 * reporting any exception through the quickstart activator.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.links;

import com.crt.quickstart.Activator;
import com.crt.quickstart.extension.QSEntry;
import com.crt.quickstart.views.links.AbstractQSLink;
import com.crt.quickstart.views.links.ui.IQSBar;
import com.crt.utils.general.SafeUIJob;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.wizards.IWizardDescriptor;

public class QSSDKWizard extends AbstractQSLink {

	@Override
	public void init(IQSBar view, QSEntry qsEntry) {
		// The entry's own image is used when present; otherwise the bundled import icon is loaded.
		Image img=qsEntry.getImage();
		if(img==null)
			img=getImage("import_wiz");
		super.init(view, qsEntry,img,2);
	}
	
	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void linkSelected() {
		Job job = new Job(Messages.QSSDKWizard_0) {
			protected IStatus run(IProgressMonitor monitor) {
				monitor.beginTask(Messages.QSSDKWizard_1, IProgressMonitor.UNKNOWN);
				// An InterruptedException breaks out of the wait, so the wizard may open while an
				// update is still running.
				while (SDKManifestProvider.isUpdating()) try
				  {
				    Thread.sleep(100);
				  } catch (InterruptedException e)
				  {
					  break;
				  }

				SafeUIJob job = new SafeUIJob() {
					@Override
					public int doUIBit() {
						try {
							// If the id is not registered, the failure from using the descriptor
							// is caught below and reported, and no wizard opens.
							IWizardDescriptor desc = PlatformUI.getWorkbench().getNewWizardRegistry().findWizard("com.ralvelor.mcuxpresso.datamodels.wizards.SDKWizard"); //$NON-NLS-1$
							runWizard(desc.createWizard()); 
						} catch (Exception e) {
							Activator.getDefault().reportException(e);
						}
						return 0;
					}
				};
				job.schedule();
				monitor.done();
				return Status.OK_STATUS;
			}
		};
		job.setUser(true);
		job.setSystem(false);
		job.schedule();
	}
}
