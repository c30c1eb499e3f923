/*
 * Import wizard that starts on a catalogue browser page and then follows one of two page chains.
 * The browser page reports its choice through setRemoteProjectDetails. For an app software pack,
 * the wizard moves to a remote-clone page and then a local-import page. Otherwise it hands over to
 * EGit's validSource flow. A page-changing listener, kept attached to the current WizardDialog by
 * setContainer and dispose, clones the repository when leaving the remote page and prefills the
 * local page. Finish is refused on the first two pages and decided by the local page or by
 * GitImportWizard elsewhere.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.ach;

import com.crt.utils.analytics.Analytics;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.ImportLocalGitSdkRepoWizardPage;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.ImportRemoteGitSdkRepoWizardPage;

import java.io.File;
import java.nio.file.Paths;

import org.eclipse.egit.ui.internal.clone.GitImportWizard;
import org.eclipse.egit.ui.internal.provisional.wizards.GitRepositoryInfo;
import org.eclipse.egit.ui.internal.provisional.wizards.IRepositorySearchResult;
import org.eclipse.egit.ui.internal.provisional.wizards.NoRepositoryInfoException;
import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

public class AchWizard extends GitImportWizard implements IImportWizard {

	public static final String ID = "com.ralvelor.mcuxpresso.core.datamodels.ui.ach.AchWizard"; //$NON-NLS-1$

	/**
	 * Null until the browser page calls setRemoteProjectDetails. It is read by hasSearchResult,
	 * getNextPage and the analytics calls.
	 */
	private String repositoryURL = null;
	private boolean isAppSWPack;

	private AchBrowserWizardPage achBrowserWizardPage = new AchBrowserWizardPage(this);

	/**
	 * Its own getNextPage always points to the local page, so the dialog's Next button follows the
	 * software-pack chain from here.
	 */
	ImportRemoteGitSdkRepoWizardPage importRemoteGitRepoPage =
			new ImportRemoteGitSdkRepoWizardPage(Messages.AchWizard_1, Messages.AchWizard_2) {
				@Override
				public IWizardPage getNextPage() {
					return AchWizard.this.importLocalGitRepoPage;
				}
			};

	/**
	 * getNextPage returns null, so this is always the last page and Next is disabled on it.
	 */
	ImportLocalGitSdkRepoWizardPage importLocalGitRepoPage = new ImportLocalGitSdkRepoWizardPage(
			Messages.AchWizard_1,
			Messages.AchWizard_2,
			null) {
		@Override
		public IWizardPage getNextPage() {
			return null;
		}
	};

	public AchWizard() {
		this(null);
	}

	public AchWizard(IRepositorySearchResult result) {
		super(result);
		setHelpAvailable(false);
		setNeedsProgressMonitor(true);
		setWindowTitle(Messages.AchGeneric_3);
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Adds only the three pages declared here; validSource and cloneDestination are fields
		// inherited from GitImportWizard.
		addPage(achBrowserWizardPage);
		addPage(importRemoteGitRepoPage);
		addPage(importLocalGitRepoPage);
	}

	@Override
	public boolean canFinish() {
		// The browser and remote pages never allow Finish. The local page allows it once complete,
		// and any EGit page defers to GitImportWizard.
		IWizardPage currentPage = getContainer().getCurrentPage();
		if (currentPage == achBrowserWizardPage)
			return false;
		if (currentPage == importRemoteGitRepoPage)
			return false;
		if (currentPage == importLocalGitRepoPage) {
			return importLocalGitRepoPage.isPageComplete();
		}
		return super.canFinish();
	}

	@Override
	public boolean performFinish() {

		// On the local page, the import uses the folders and checkbox filled in by the
		// page-changing listener. Analytics records true for this path and false for the EGit
		// path, which is reported only when GitImportWizard accepts the finish.
		if (getContainer().getCurrentPage() == importLocalGitRepoPage) {

			Analytics.actionImportAchProjectsOrAppSWPack(repositoryURL, true);

			return ImportLocalGitSdkRepoWizardPage.performFinish(
					this,
					importLocalGitRepoPage.baseFolderText.getText(),
					importLocalGitRepoPage.manifestsFolderText.getText(),
					importLocalGitRepoPage.startImportExamplesWizardButton.getSelection());
		}

		boolean finishAccepted = super.performFinish();
		if (finishAccepted) {
			Analytics.actionImportAchProjectsOrAppSWPack(repositoryURL, false);
		}
		return finishAccepted;
	}

	@Override
	protected boolean hasSearchResult() {
		// Always reports a result built from the current repositoryURL, so EGit's pages work on
		// the URL chosen on the browser page.
		currentSearchResult = new IRepositorySearchResult() {
			@Override
			public GitRepositoryInfo getGitRepositoryInfo() throws NoRepositoryInfoException {
				return new GitRepositoryInfo(repositoryURL);
			}
		};
		return true;
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		// Branches on the dialog's current page, not on the page argument. For a software pack, it
		// prefills the remote page with the URL and AchUtils' default clone folder before showing
		// it.
		if (isAppSWPack) {
			if (getContainer().getCurrentPage() == achBrowserWizardPage) {
				importRemoteGitRepoPage.repositoryCombo.setText(repositoryURL);
				importRemoteGitRepoPage.localFolderText.setText(AchUtils.getDefaultGitCloneLocation(repositoryURL));
				return importRemoteGitRepoPage;
			}
			if (getContainer().getCurrentPage() == importRemoteGitRepoPage) {
				return importLocalGitRepoPage;
			}
		} else {
			if (getContainer().getCurrentPage() == achBrowserWizardPage) {
				return validSource;
			}
		}
		return super.getNextPage(page);
	}

	/**
	 * Going from the remote page to the local page clones synchronously, and a failed clone
	 * cancels the page change. Any allowed change then copies the remote page's folder into the
	 * local page. For example "/work/demo" gives base "/work/demo" and manifests
	 * "/work/demo/examples/manifests".
	 */
	private IPageChangingListener pageChangingListener = (e) -> {
		e.doit = true;
		// default to true
		if (e.getCurrentPage() == importRemoteGitRepoPage && e.getTargetPage() == importLocalGitRepoPage) {
			e.doit = importRemoteGitRepoPage.cloneRemoteRepository();
			if (e.doit)
			Analytics.actionCloneAchRepo(repositoryURL);
		} else if (e.getCurrentPage() == cloneDestination) {
			Analytics.actionCloneAchRepo(repositoryURL);
		}

		if (e.doit)
		Display.getDefault().syncExec(() -> {
			String localFolder = importRemoteGitRepoPage.localFolderText.getText();
			File manifestsLocation = Paths.get(localFolder, "examples", "manifests").toFile(); //$NON-NLS-1$ //$NON-NLS-2$

			// set the values to the local repository page
			importLocalGitRepoPage.baseFolderText.setText(localFolder);
			importLocalGitRepoPage.manifestsFolderText.setText(manifestsLocation.getAbsolutePath());
			importLocalGitRepoPage.startImportExamplesWizardButton.setSelection(true);
		});
	};

	@Override
	public void setContainer(IWizardContainer wizardContainer) {
		// Moves the listener from the old dialog to the new one. A container that is not a
		// WizardDialog gets no listener, so no clone or prefill happens.
		IWizardContainer oldWizardDialog = getContainer();
		if (oldWizardDialog != null && oldWizardDialog instanceof WizardDialog)
			((WizardDialog) oldWizardDialog).removePageChangingListener(pageChangingListener);
		if (wizardContainer != null && wizardContainer instanceof WizardDialog)
			((WizardDialog) wizardContainer).addPageChangingListener(pageChangingListener);
		super.setContainer(wizardContainer);
	};

	@Override
	public void dispose() {
		// Detaches the listener so the dialog no longer calls into this disposed wizard.
		IWizardContainer wizardDialog = getContainer();
		if (wizardDialog != null && wizardDialog instanceof WizardDialog)
			((WizardDialog) wizardDialog).removePageChangingListener(pageChangingListener);
		super.dispose();
	}

	public void setRemoteProjectDetails(String url, boolean supportsMCUXpresso, boolean isAppSwPack) {
		// Must be called before Next is pressed on the browser page, since getNextPage and
		// hasSearchResult read these values.
		this.repositoryURL = url;
		this.isAppSWPack = isAppSwPack;
	}
}
