/*
 * Wizard that imports an SDK kept in a git repository, optionally cloning it first. With all pages
 * shown, the remote page clones the repository and the page-changing listener copies the clone's
 * folder and its default manifests location into the local page. Only the local page can finish,
 * and it hands its fields to ImportLocalGitSdkRepoWizardPage.performFinish. Bit flags choose
 * whether the remote page is shown and whether the local page's follow-up wizard checkbox starts
 * checked.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

import com.crt.utils.analytics.Analytics;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;

import java.io.File;

import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;

public class ImportGitSdkRepoWizard extends Wizard {

    /**
     * Bit flags combined with |. FLAG_ALL_PAGES is zero, so it sets no bit and keeps both pages.
     */
    public static int FLAG_ALL_PAGES = 0;
    public static int FLAG_EXCLUDE_FIRST_PAGE = 1;
    public static int FLAG_OFFER_TO_START_IMPORT_WIZARD = 2;

    /**
     * Pages are created along with the wizard, so the constructors can preset their fields before
     * addPages and createControl run.
     */
    public ImportRemoteGitSdkRepoWizardPage importRemoteGitRepoPage = new ImportRemoteGitSdkRepoWizardPage();
    public ImportLocalGitSdkRepoWizardPage importLocalGitRepoPage = new ImportLocalGitSdkRepoWizardPage();
    protected String repositoryURL;
    protected int flags;

    /**
     * Create an {@link ImportGitSdkRepoWizard} instance with the given {@code FLAG_*} values.
     */
    public ImportGitSdkRepoWizard(int flags) {
        this.flags = flags;
        setNeedsProgressMonitor(true);
        setWindowTitle(Messages.SDKImportWizard_0);
    }

    /**
     * Create an {@link ImportGitSdkRepoWizard} instance with the given {@code FLAG_*} values.
     */
    public ImportGitSdkRepoWizard(String repositoryURL, int flags) {
        this(flags);
        this.repositoryURL = repositoryURL;
        // Only this constructor reads FLAG_OFFER_TO_START_IMPORT_WIZARD; the flags-only
        // constructor ignores that bit. The repository URL is also preset on the remote page.
        this.importLocalGitRepoPage.startImportExamplesWizard = (flags & FLAG_OFFER_TO_START_IMPORT_WIZARD) != 0;
        this.importRemoteGitRepoPage.repository = this.repositoryURL;
    }

    /**
     * Create an {@link ImportGitSdkRepoWizard} instance with {@link #FLAG_ALL_PAGES} settings.
     */
    public ImportGitSdkRepoWizard() {
        this(FLAG_ALL_PAGES);
        this.importLocalGitRepoPage.startImportExamplesWizard = false;
    }

    @Override
    public Point getMinimumWizardSize() {
        // Without the remote page the dialog needs 150 pixels less height.
        if ((flags & ImportGitSdkRepoWizard.FLAG_EXCLUDE_FIRST_PAGE) == 0) {
            return new Point(850, 550);
        } else {
            return new Point(850, 400);

        }
    }

    @Override
    public void addPages() {
        // The remote page comes first, so Next leads from cloning to the local page.
        if ((flags & FLAG_EXCLUDE_FIRST_PAGE) == 0) {
            addPage(importRemoteGitRepoPage);
        }
        addPage(importLocalGitRepoPage);
    }

    @Override
    public boolean canFinish() {
        // Finish is disabled while the remote page is current, so the user must press Next, which
        // starts the clone in pageChangingListener.
        if (getContainer().getCurrentPage() == importRemoteGitRepoPage) {
            return false;
        }
        return super.canFinish();
    }

    @Override
    public boolean performFinish() {
        // Only the local page performs the import. Finishing from any other page returns true and
        // does nothing.
        if (getContainer().getCurrentPage() == importLocalGitRepoPage) {
            Analytics.actionImportLocalSdkGitRepo();
            return ImportLocalGitSdkRepoWizardPage.performFinish(this, importLocalGitRepoPage.baseFolderText.getText(),
                    importLocalGitRepoPage.manifestsFolderText.getText(), importLocalGitRepoPage.startImportExamplesWizard);
        }
        return true;
    }

    /**
     * Allows every page change except a failed clone. Moving from the remote page to the local
     * page runs the clone, and a false result keeps the wizard on the remote page.
     */
    private IPageChangingListener pageChangingListener = e -> {
        e.doit = true;
        if (e.getCurrentPage() == importRemoteGitRepoPage && e.getTargetPage() == importLocalGitRepoPage) {
            e.doit = importRemoteGitRepoPage.cloneRemoteRepository();
            if (e.doit) {
                // Analytics records whether the chosen repository equals this default URL,
                // together with the selected revision.
                Analytics.actionImportRemoteSdkGitRepo("https://sdk-repo.example/vendor/sdk" //$NON-NLS-1$
                        .equals(importRemoteGitRepoPage.repositoryCombo.getText()),
                        importRemoteGitRepoPage.revisionCombo.getText());

                // Copies the cloned folder into the local page on the UI thread. Setting the text
                // fields fires that page's modify listeners and validation. The manifests field is
                // left unchanged when no default location is found.
                Display.getDefault().syncExec(() -> {
                    String localFolder = importRemoteGitRepoPage.localFolderText.getText();
                    File manifestsLocation = SDKGitRepoProvider.getGitSdkDefaultManifestsLocation(localFolder);

                    importLocalGitRepoPage.baseFolderText.setText(localFolder);
                    if (manifestsLocation != null) {
                        importLocalGitRepoPage.manifestsFolderText.setText(manifestsLocation.getAbsolutePath());
                    }
                });
            }
        }
    };

    /**
     * Makes sure we properly register the listener.
     */
    @Override
    public void setContainer(IWizardContainer wizardContainer) {
        // The listener moves with the container: it is removed from the previous WizardDialog and
        // added to the new one, so it is registered at most once.
        IWizardContainer oldWizardDialog = getContainer();
        if (oldWizardDialog != null && oldWizardDialog instanceof WizardDialog) {
            ((WizardDialog) oldWizardDialog).removePageChangingListener(pageChangingListener);
        }
        if (wizardContainer != null && wizardContainer instanceof WizardDialog) {
            ((WizardDialog) wizardContainer).addPageChangingListener(pageChangingListener);
        }
        super.setContainer(wizardContainer);
    }

    @Override
    public void dispose() {
        // Unregisters the listener so the dialog keeps no reference to it after disposal.
        IWizardContainer wizardDialog = getContainer();
        if (wizardDialog != null && wizardDialog instanceof WizardDialog) {
            ((WizardDialog) wizardDialog).removePageChangingListener(pageChangingListener);
        }
        super.dispose();
    }
}
