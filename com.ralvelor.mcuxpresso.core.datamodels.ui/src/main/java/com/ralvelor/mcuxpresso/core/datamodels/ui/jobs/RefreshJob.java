/*
 * A background job that refreshes the SDK view. The constructor captures the active workbench
 * page, doing the lookup on the UI thread if needed. run resets the board/device selection page,
 * then finds or opens the SDKView on the UI thread. It then refreshes the database and collects
 * manifests on the job thread, and finally updates the view's input back on the UI thread.
 * setRecreate must be called before the job runs to affect it.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.jobs;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.BoardDeviceSelectionPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class RefreshJob extends Job {

	/**
	 * run executes on the UI thread through syncExec. The job thread reads view only after
	 * syncExec returns, because syncExec blocks until run has finished.
	 */
	private static class ShowSdkViewRunnable implements Runnable {
		private IWorkbenchPage page;
		protected SDKView view = null;

		ShowSdkViewRunnable(IWorkbenchPage activePage) {
			page = activePage;
		}

		public SDKView getView() {
			return view;
		}

		@Override
		public void run() {
			// An already open view is reused, and showView is called only when none is found. If
			// showView throws, view stays null.
			view = (SDKView) page.findView("com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView");
			if (view == null) {
				try {
					view = (SDKView)  page.showView("com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView");
				} catch (PartInitException e) {
					Reporter.log(e);
				};
			}
		}
	}

	public RefreshJob(String name) {
		super(name);
		final IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow window;
		// The active window has to be read on the UI thread, so a call from any other thread goes
		// through syncCall, which blocks until the value returns.
		if (Display.getDefault().getThread() != Thread.currentThread())
			window = Display.getDefault().syncCall(() -> workbench.getActiveWorkbenchWindow());
		else
			window = workbench.getActiveWorkbenchWindow();
		// The page is fixed at construction, so the job works on the page that was active when it
		// was created.
		page = window.getActivePage();
	}

	private IWorkbenchPage page;
	/**
	 * False by default. It selects the task label and is passed on to doDBRefresh.
	 */
	private boolean recreate = false;

	public void setRecreate(boolean recreate) {
		this.recreate = recreate;
	}

	@Override
	public IStatus run(IProgressMonitor monitor) {
		try {
			BoardDeviceSelectionPage.reset();
			ShowSdkViewRunnable sdkViewOpen = new ShowSdkViewRunnable(page);
			Display.getDefault().syncExec(sdkViewOpen);
			SDKView view =  sdkViewOpen.getView();

			// Total work is the provider's size(). If it returns 3, beginTask gets 3 units.
			if (recreate)
				monitor.beginTask(Messages.SDKView_9, SDKManifestProvider.getInstance().size());
			else	
				monitor.beginTask(Messages.SDKView_10, SDKManifestProvider.getInstance().size());
			view.doDBRefresh(recreate, monitor);
			List<ISDKManifest> manifests = new ArrayList<ISDKManifest>();
			// The same list is then handed to updateInput, which runs on the UI thread.
			view.doRefresh(manifests, false);
			Display.getDefault().syncExec(new Runnable() {
				public void run() { view.updateInput(manifests); }
			});
		} catch (Exception e) {
			// Any failure is shown in an error dialog that carries the plugin ID, and the job
			// still returns OK_STATUS.
			Reporter.errorDialog(Messages.RefreshJob_0, Messages.RefreshJob_1, 
					new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels.ui", e.getMessage(), e));
		}
		// Reached after both success and failure, so the progress monitor is always closed.
		monitor.done();
		return Status.OK_STATUS;
	}
}
