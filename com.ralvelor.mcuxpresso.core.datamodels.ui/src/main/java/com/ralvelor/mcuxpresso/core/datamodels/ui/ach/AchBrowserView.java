/*
 * Shows a maximized workbench browser view on the ACH URL and reacts to repository URLs copied to
 * the clipboard while the view is active. createPartControl registers the view's clipboard
 * listener with the shared AchClipboardInspector and adds the view as a window listener and a part
 * listener. Window activation or deactivation, and hiding or showing this view, resume or pause
 * that listener. Closing the view unregisters all three. A processed clipboard string is
 * classified in a background job, and the matching import wizard is then opened on the UI thread.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.ach;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.ImportGitSdkRepoWizard;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.egit.ui.internal.clone.GitImportWizard;
import org.eclipse.egit.ui.internal.provisional.wizards.GitRepositoryInfo;
import org.eclipse.egit.ui.internal.provisional.wizards.IRepositorySearchResult;
import org.eclipse.egit.ui.internal.provisional.wizards.NoRepositoryInfoException;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.browser.ProgressListener;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.browser.BrowserViewer;
import org.eclipse.ui.internal.browser.WebBrowserView;

public class AchBrowserView extends WebBrowserView implements IPartListener2, IWindowListener {

	private static final String VIEW_ID = "com.ralvelor.mcuxpresso.core.datamodels.ui.achbrowserview"; //$NON-NLS-1$
	/**
	 * This field is assigned in createPartControl and is used by every window and part callback
	 * afterwards.
	 */
	private AchClipboardListenerImpl clipboardListener = null;

	/**
	 * The class is static because it needs no state from the view, only the copied string.
	 */
	private static class AchClipboardListenerImpl extends AchClipboardListener {

		public AchClipboardListenerImpl(Clipboard clipboard) {
			super(clipboard);
		}

		@Override
		public boolean process(String stringData, CountDownLatch doneProcessingLatch) {
			// A null or blank string is released at once so that the inspector's latch does not
			// wait on it.
			if (stringData == null || stringData.isBlank()) {
				doneProcessingLatch.countDown();
				return false;
			}

			// Atomic holders carry the two results from the job thread to the later UI-thread
			// lambda.
			AtomicBoolean isAppSWPack = new AtomicBoolean();
			AtomicBoolean supportsMCUXpressoToolchain = new AtomicBoolean();
			Job getAppTypeJob = new Job(Messages.AchGeneric_2) {
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					monitor.beginTask(Messages.AchGeneric_2, -1);
					List<AchGraphQLUtils.Product> cachedProducts = AchGraphQLUtils.getProducts();
					isAppSWPack.set(AchUtils.isAppSWPack(cachedProducts, stringData));
					supportsMCUXpressoToolchain.set(AchUtils.supportsMCUXpressoToolchain(cachedProducts, stringData));
					return Status.OK_STATUS;
				}
			};
			getAppTypeJob.setUser(true);
			getAppTypeJob.setSystem(false);
			getAppTypeJob.schedule();
			try {
				// join blocks this processing thread, not the UI thread, until both flags are set.
				// If it is interrupted, the flags may stay false, and the lambda then shows the
				// message box.
				getAppTypeJob.join();
			} catch (InterruptedException e) {
				Reporter.log(e);
			}

			// Wizards must be opened on the UI thread, so the choice and the dialog are posted
			// there.
			Display.getDefault().asyncExec(() -> {
				if (!supportsMCUXpressoToolchain.get()) {
					// When the toolchain is not supported, only a message box is shown and no
					// wizard opens.
					Reporter.showMessageBox(Messages.AchGeneric_3, Messages.AchGeneric_4, 4);
					return;
				}

				IWizard wizard = null;
				if (isAppSWPack.get()) {
					wizard = new ImportGitSdkRepoWizard(stringData,
							ImportGitSdkRepoWizard.FLAG_ALL_PAGES | ImportGitSdkRepoWizard.FLAG_OFFER_TO_START_IMPORT_WIZARD);
				} else {
					// In the non-app case, EGit's clone wizard is seeded with the copied string as
					// the repository location and is initialized with an empty selection.
					wizard = new GitImportWizard(new IRepositorySearchResult() {

						@Override
						public GitRepositoryInfo getGitRepositoryInfo() throws NoRepositoryInfoException {
							return new GitRepositoryInfo(stringData);
						}
					});
					((IWorkbenchWizard)wizard).init(PlatformUI.getWorkbench(), new TreeSelection());
				}

				WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
				wizardDialog.create();
				wizardDialog.open();
			});

			// The latch is released right after the dialog is posted, so the inspector can poll
			// again while the wizard is still open.
			doneProcessingLatch.countDown();
			return true;
		}
	}

	/**
	 * Opens the view in the active window's page, activates it and maximizes it. A
	 * PartInitException is only logged.
	 */
	public static void showView() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			IViewPart view = page.showView(VIEW_ID);
			page.activate(view);
			page.setPartState(page.getReference(view), IWorkbenchPage.STATE_MAXIMIZED);
		} catch (PartInitException e) {
			Reporter.log(e);
		}
	}

	@Override
	public void createPartControl(Composite parent) {
		// A status-line progress with unknown length runs until the browser's first completed
		// event.
		IProgressMonitor progressMonitor = getActionBars().getStatusLineManager().getProgressMonitor();
		progressMonitor.beginTask(Messages.AchGeneric_1, -1);
		viewer = new BrowserViewer(parent, 0);
		viewer.setContainer(this);
		viewer.getBrowser().addProgressListener(new ProgressListener() {

			@Override
			public void completed(ProgressEvent event) {
				progressMonitor.done();
			}

			@Override
			public void changed(ProgressEvent event) { }
		});

		setURL(AchUtils.getAchURL());

		// This lambda reads the field only at dispose time, and by then it has been set a few
		// lines below.
		viewer.addDisposeListener(e -> {
			clipboardListener.pause(true);
		});

		// The listener watches the browser viewer's own Clipboard instance.
		clipboardListener = new AchClipboardListenerImpl(viewer.clipboard);
		AchClipboardInspector.getInstance().addListener(clipboardListener);

		PlatformUI.getWorkbench().addWindowListener(this);

		getSite().getPage().addPartListener(this);

		getSite().getPage().setPartState(getSite().getPage().getReference(this), IWorkbenchPage.STATE_MAXIMIZED);
	}

	@Override
	public void windowActivated(IWorkbenchWindow window) {
		clipboardListener.pause(false);
	}

	@Override
	public void windowDeactivated(IWorkbenchWindow window) {
		clipboardListener.pause(true);
	}

	@Override
	public void windowClosed(IWorkbenchWindow window) { }

	@Override
	public void windowOpened(IWorkbenchWindow window) { }

	/**
	 * @param partRef Called when a part is hidden (or made invisible) in the current perspective (this happens on perspective change).
	 */
	@Override
	public void partHidden(IWorkbenchPartReference partRef) {
		// Parts are matched by part name, so only a part titled like this view pauses or resumes
		// listening.
		if (partRef.getPartName().equals(getPartName())) {
			// pause listening to clipboard
			clipboardListener.pause(true);
		}
	}

	@Override
	public void partVisible(IWorkbenchPartReference partRef) {
		if (partRef.getPartName().equals(getPartName())) {
			clipboardListener.pause(false);
		}
	}

	@Override
	public void partClosed(IWorkbenchPartReference partRef) {
		// Removing the view's listener can flag the inspector for shutdown when it was the last
		// one.
		if (partRef.getPartName().equals(getPartName())) {
			// unsubscribe from listening to clipboard and unregister listeners
			AchClipboardInspector.getInstance().removeListener(clipboardListener);
			PlatformUI.getWorkbench().removeWindowListener(this);
			getSite().getPage().removePartListener(this);
		}
	}
}
