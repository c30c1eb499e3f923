/*
 * Wizard page that takes a local SDK git checkout's base folder and its manifests folder and
 * imports them. Editing either field, browsing or showing the page runs validateContent, which
 * sets the error message and page completion and refreshes the container's buttons. The static
 * performFinish saves the location, runs a RefreshJob and waits for it inside the wizard
 * container's progress. When the job ends, it either opens the registered SDK import wizard or
 * reports the failure. The owning wizard may preset baseFolder and startImportExamplesWizard
 * before the control is created.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshJob;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.wizards.IWizardDescriptor;

public class ImportLocalGitSdkRepoWizardPage extends WizardPage {

    public Text baseFolderText;
    /**
     * Mirrors baseFolderText once the control exists. A non-empty value set before createControl
     * locks the base folder field.
     */
    public String baseFolder;
    public Text manifestsFolderText;
    public Button startImportExamplesWizardButton;
    /**
     * Whether to open the SDK import wizard after a successful refresh. createControl reads it for
     * the checkbox's initial state, and the checkbox listener keeps it in step.
     */
    public boolean startImportExamplesWizard;
    /**
     * Kept so validateContent can restore the constructor's description once all checks pass.
     */
    private String initialDescription;

    public ImportLocalGitSdkRepoWizardPage() {
        this(Messages.ImportLocalGitSdkRepoDialog_0, Messages.ImportLocalGitSdkRepoDialog_12, null);
    }

    /**
     * @param title
     * @param description
     * @param imageDescriptor
     */
    public ImportLocalGitSdkRepoWizardPage(final String title, final String description, final ImageDescriptor imageDescriptor) {
        // The page name comes from a message key, not from the title argument.
        super(Messages.ImportLocalGitSdkRepoDialog_10);
        setTitle(title);
        if (imageDescriptor != null) {
            setImageDescriptor(imageDescriptor);
        }
        setDescription(description);
        this.initialDescription = description;
    }

    /**
     * Creates a titled, described forms section and returns its one-column client composite, into
     * which callers place their controls.
     */
    private static Composite createFormSection(FormToolkit toolkit, Composite body, String text, final String description) {

        Section section = toolkit.createSection(body, 384);
        section.setLayoutData(new GridData(4, 4, true, false));
        section.setLayout(new GridLayout());
        section.setText(text);
        section.setDescription(description);

        // Create Section Client composite
        Composite sectionClient = toolkit.createComposite(section);
        sectionClient.setLayout(new GridLayout(1, false));
        sectionClient.setLayoutData(new GridData(4, 4, true, true));

        // Set composite as Section client
        section.setClient(sectionClient);

        return sectionClient;
    }

    public void createControl(final Composite parent) {
        FormToolkit toolkit = new FormToolkit(parent.getDisplay());
        Composite rootComposite = toolkit.createComposite(parent, SWT.NONE);
        rootComposite.setLayoutData(new GridData(SWT.FILL, 0, true, false));
        rootComposite.setLayout(new GridLayout(1, true));

        Composite group = createFormSection(toolkit, rootComposite, Messages.ImportLocalGitSdkRepoDialog_1,
                Messages.ImportLocalGitSdkRepoDialog_2);
        GridData layoutData = new GridData(4, 16777216, true, false);
        // Three columns per row: label, text field, browse button.
        group.setLayout(new GridLayout(3, false));
        group.setLayoutData(layoutData);

        toolkit.createLabel(group, Messages.ImportLocalGitSdkRepoDialog_3);

        baseFolderText = toolkit.createText(group, "", 2052);
        baseFolderText.setLayoutData(layoutData);
        // Keeps baseFolder in step with the typed text, so setVisible reapplies the user's value
        // rather than an older one.
        baseFolderText.addModifyListener((event) -> {
            baseFolder = baseFolderText.getText();
            validateContent();
        });

        Button browseButtonBase = toolkit.createButton(group, Messages.ImportLocalGitSdkRepoDialog_4,
                8);
        browseButtonBase.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
                DirectoryDialog dialog = new DirectoryDialog(parent.getShell());
                String folder = dialog.open();
                if (folder == null) {
                    return;
                }

                // If the chosen folder has a default manifests location that exists, it is filled
                // in first. The base folder is set last, so the final validation sees both fields.
                Optional.ofNullable(SDKGitRepoProvider.getGitSdkDefaultManifestsLocation(folder)).filter(File::exists)
                        .ifPresent(location -> manifestsFolderText.setText(location.getAbsolutePath()));

                baseFolderText.setText(folder);
            }

            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
                widgetSelected(e);
            }
        });

        toolkit.createLabel(group, Messages.ImportLocalGitSdkRepoDialog_5);

        manifestsFolderText = toolkit.createText(group, "", 2052);
        manifestsFolderText.setLayoutData(layoutData);
        manifestsFolderText.addModifyListener((event) -> {
            validateContent();
        });

        Button browseButtonMain = toolkit.createButton(group, Messages.ImportLocalGitSdkRepoDialog_6,
                8);
        browseButtonMain.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
                // The dialog opens at the current manifests path or, when that is empty, at the
                // base folder.
                String defaultFolder = manifestsFolderText.getText();
                if (defaultFolder.isEmpty()) {
                    defaultFolder = baseFolderText.getText();
                }
                DirectoryDialog dialog = new DirectoryDialog(parent.getShell());
                dialog.setFilterPath(defaultFolder);
                String folder = dialog.open();
                if (folder == null) {
                    return;
                }
                manifestsFolderText.setText(folder);
            }

            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
                widgetSelected(e);
            }
        });

        // A preset base folder is fixed and cannot be changed by the user
        if (this.baseFolder != null && !this.baseFolder.isEmpty()) {
            // setText fires the modify listener, which validates and reassigns the same value to
            // baseFolder. This requires the page to already belong to a wizard with a container.
            this.baseFolderText.setText(this.baseFolder);
            this.baseFolderText.setEnabled(false);
            browseButtonBase.setEnabled(false);

            // The default manifests location is filled in only when it exists on disk; otherwise
            // the user must choose it.
            Optional.ofNullable(SDKGitRepoProvider.getGitSdkDefaultManifestsLocation(this.baseFolder)).filter(File::exists)
                    .ifPresent(manifestsPath -> {
                        manifestsFolderText.setText(manifestsPath.toString());
                        validateContent();
                    });
        }

        this.startImportExamplesWizardButton = toolkit.createButton(rootComposite, Messages.ImportLocalGitSdkRepoDialog_13,
                SWT.CHECK);
        this.startImportExamplesWizardButton.setToolTipText(Messages.ImportLocalGitSdkRepoDialog_13);
        this.startImportExamplesWizardButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
                ImportLocalGitSdkRepoWizardPage.this.startImportExamplesWizard = ImportLocalGitSdkRepoWizardPage.this.startImportExamplesWizardButton
                        .getSelection();
            }

            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
                widgetSelected(e);
            }
        });
        // The initial state comes from the field, which the wizard may have set before this
        // control was created.
        this.startImportExamplesWizardButton.setSelection(this.startImportExamplesWizard);

        setControl(rootComposite);
    }

    /**
     * The checks run in order, and the first failure sets the message. They test that the base
     * folder exists, that the manifests field is non-empty, that the manifests path begins with
     * the base path as plain text, and that the manifests folder holds a pack description. For
     * example, base /work/sdk with manifests /work/sdk/core/manifests passes the prefix check.
     */
    protected void validateContent() {
        boolean error = true;
        if (!new File(baseFolderText.getText()).exists()) {
            setErrorMessage(Messages.ImportLocalGitSdkRepoDialog_7);
        } else if (this.manifestsFolderText.getText().isEmpty()) {
            setErrorMessage(Messages.ImportLocalGitSdkRepoDialog_8);
        } else if (!manifestsFolderText.getText().startsWith(baseFolderText.getText())) {
            setErrorMessage(Messages.ImportLocalGitSdkRepoDialog_9);
        } else if (!SDKManifestProvider.containsPackDesc(new File(manifestsFolderText.getText()))) {
            setErrorMessage(Messages.ImportLocalGitSdkRepoDialog_11);
        } else {
            setErrorMessage(null);
            setDescription(initialDescription);
            error = false;
        }

        // Runs even when the checks above passed. A base folder whose text exactly equals the
        // absolute path of an already registered git SDK provider is reported as a duplicate and
        // blocks completion.
        for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
            if (!SDKGitRepoProvider.isSdkGitProvider(provider)) {
                continue;
            }
            String location = provider.getLocation().getAbsolutePath();
            if (location.equals(baseFolderText.getText())) {
                setErrorMessage(Messages.SDKTransferDropAdapter_8);
                error = true;
                break;
            }
        }

        // Needs a wizard with a container set, since the buttons are refreshed here.
        setPageComplete(!error);
        getWizard().getContainer().updateButtons();
    }

    @Override
    public void setVisible(final boolean visible) {
        // Validation runs after the page becomes visible, so the message and Finish state match
        // the fields as shown, including text the wizard copied in while the page was hidden.
        if (visible && baseFolder != null) {
            this.baseFolderText.setText(baseFolder);
        }
        super.setVisible(visible);
        if (visible) {
            validateContent();
        }
    }

    /**
     * Import step called by the wizard. It persists the base and manifests folders, refreshes the
     * SDK database in a job, and waits in the container's progress until the job ends or the user
     * cancels. It returns true after the wait ends or is cancelled, and false only when the
     * container run throws or is interrupted.
     */
    public static boolean performFinish(Wizard wizard, String gitSDKBaseFolder, String manifestsFolder,
            boolean startImportExamplesWizard) {
        SDKGitRepoProvider.saveGitSdkLocation(gitSDKBaseFolder, manifestsFolder);

        // A latch stays released if the job finishes before the wait starts, so the wait then ends
        // at once.
        final CountDownLatch doneLoadingLatch = new CountDownLatch(1);

        RefreshJob refreshDBJob = new RefreshJob(Messages.SDKView_11);
        refreshDBJob.addJobChangeListener(new JobChangeAdapter() {

            @Override
            public void done(final IJobChangeEvent event) {
                // Released first, so the container's progress wait can end without depending on
                // the UI work below.
                doneLoadingLatch.countDown();

                Display.getDefault().syncExec(() -> {
                });
                // The follow-up runs later on the UI thread. On success with the option set, it
                // opens the wizard registered under this id. On failure, it shows an error dialog
                // with the job's status. A successful job without the option does nothing more.
                Display.getDefault().asyncExec(() -> {
                    if (event.getResult().isOK() && startImportExamplesWizard) {
                        IWizardDescriptor descriptor = PlatformUI.getWorkbench().getNewWizardRegistry()
                                .findWizard("com.ralvelor.mcuxpresso.datamodels.wizards.SDKImportWizard"); //$NON-NLS-1$
                        WizardDialog wizardDialog;
                        try {
                            wizardDialog = new WizardDialog(Display.getDefault().getActiveShell(), descriptor.createWizard());
                            wizardDialog.create();
                            wizardDialog.open();
                        } catch (CoreException e) {
                            // Errors creating the follow-up wizard are only logged.
                            Reporter.log(e);
                        }
                    } else if (!event.getResult().isOK()) {
                        Reporter.errorDialog(Messages.ImportLocalGitSdkRepoDialog_14, Messages.ImportLocalGitSdkRepoDialog_15,
                                event.getResult());
                    }

                });

            }

        });
        // Not a system job, so it appears in the progress view, and not a user job, so no separate
        // progress dialog opens; the wizard's own progress covers the wait.
        refreshDBJob.setRecreate(true);
        refreshDBJob.setSystem(false);
        refreshDBJob.setUser(false);
        refreshDBJob.schedule();

        try {
            // Runs forked and cancelable. Polling every 100 ms lets a cancel end the wait within
            // about that time, but cancelling only stops the wait; nothing here cancels the
            // refresh job.
            wizard.getContainer().run(true, true, (monitor) -> {
                monitor.beginTask(Messages.ImportLocalGitSdkRepoDialog_16, -1);
                while (!doneLoadingLatch.await(100, TimeUnit.MILLISECONDS)) {
                    if (monitor.isCanceled()) {
                        break;
                    }
                }
            });
            return true;
        } catch (InvocationTargetException | InterruptedException e) {
            Reporter.log(e);
            return false;
        }
    }
}
