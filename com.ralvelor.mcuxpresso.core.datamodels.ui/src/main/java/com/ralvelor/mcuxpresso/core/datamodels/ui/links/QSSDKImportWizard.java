/*
 * Quickstart link that opens the SDK import wizard once SDK manifest updating has finished.
 * Selecting the link schedules a user-visible background job that polls the manifest provider,
 * then hands the wizard launch to a SafeUIJob so the wizard is created on the UI thread. Any
 * exception while looking up, creating or running the wizard is reported through the quickstart
 * activator.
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

public class QSSDKImportWizard extends AbstractQSLink {

	@Override
	public void init(IQSBar view, QSEntry qsEntry) {
		// An image supplied by the quickstart entry takes precedence, and the bundled import icon
		// is only the fallback.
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
				// Polls every 100 ms until the manifest provider stops updating; an interrupt ends
				// the wait early and the wizard still opens.
				while (SDKManifestProvider.isUpdating()) try
				  {
				    Thread.sleep(100);
				  } catch (InterruptedException e)
				  {
					  break;
				  }

				// The wizard is built inside a UI job because this background job does not run on
				// the display thread.
				SafeUIJob job = new SafeUIJob() {
					@Override
					public int doUIBit() {
						try {
							IWizardDescriptor desc = PlatformUI.getWorkbench().getNewWizardRegistry().findWizard("com.ralvelor.mcuxpresso.datamodels.wizards.SDKImportWizard"); //$NON-NLS-1$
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
		// Marking the job as a user job rather than a system job lets the workbench show its
		// progress while it waits.
		job.setUser(true);
		job.setSystem(false);
		job.schedule();
	}
	
}
