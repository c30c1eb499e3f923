/*
 * Collects a local target folder, a remote repository URL, a revision and an examples option, then
 * clones the repository through SDKGitRepoProvider. One modify listener is shared by the folder
 * text and both combos, so every edit is validated again, and the error message it sets is what
 * isPageComplete reads to block the wizard buttons. Edits to the repository combo also reset the
 * default folder, the examples checkbox and the revision list, which EGit's ListRemoteOperation
 * fills inside the wizard container. createControl must run before cloneRemoteRepository, which
 * reads the widgets directly.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.ach.AchUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.egit.core.op.ListRemoteOperation;
import org.eclipse.egit.core.settings.GitSettings;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Wizard page allowing to choose where to clone the SDK git repository and from where.
 *
 */
public class ImportRemoteGitSdkRepoWizardPage extends WizardPage {

	/**
	 * Widgets stay null until createControl builds them, and cloneRemoteRepository reads them
	 * afterwards.
	 */
	public Text localFolderText;
	public Combo repositoryCombo;
	public Combo revisionCombo;
	public Button cloneExamplesButton;

	/**
	 * If set before createControl, it seeds the folder text. Otherwise createControl stores the
	 * default location here, and from then on repository edits no longer overwrite the folder
	 * text.
	 */
	public String localFolder;
	public String repository;
	/**
	 * Maps a repository URL to its default revision; the single entry maps the SDK URL to "main".
	 */
	private Map<String, String> repositoryOptions =
			Map.of("https://github.com/NXP-mcuxpresso/mcux-sdk", "main"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Branch names from the last remote listing, with the refs/heads/ prefix stripped.
	 */
	private List<String> remoteBranches = new ArrayList<>();
	/**
	 * Kept so the description can be restored once validation passes.
	 */
	private String initialDescription;
	/**
	 * Checked once when the page is built; if west is missing, every edit ends at the west error.
	 */
	private boolean isWestInstalled = SDKGitRepoProvider.checkWestInstalled();

	private ModifyListener modifyListener = e -> {
		// Only repository edits refresh the dependent fields; folder and revision edits go
		// straight to validation.
		if (e.getSource().equals(repositoryCombo)) {
			if (localFolder == null) {
				localFolderText.setText(AchUtils.getDefaultGitCloneLocation(repositoryCombo.getText()));
			}

			// A known URL fills in its default revision, for example the SDK URL sets the revision
			// combo to "main".
			if (!repositoryCombo.getText().isBlank() && repositoryOptions.containsKey(repositoryCombo.getText())) {
				revisionCombo.setText(repositoryOptions.get(repositoryCombo.getText()));
			}
			// For any URL other than the SDK one, the examples checkbox is forced on and locked;
			// for the SDK URL it is editable and starts unchecked.
			if (!"https://github.com/NXP-mcuxpresso/mcux-sdk".equals(repositoryCombo.getText())) {
				cloneExamplesButton.setEnabled(false);
				cloneExamplesButton.setSelection(true);
			} else {
				cloneExamplesButton.setEnabled(true);
				cloneExamplesButton.setSelection(false);
			}
			// Every change of the combo text, including each keystroke, starts a new remote
			// listing.
			remoteBranches.clear();
			updateRemoteBranches();
		}
		// This return also skips updateButtons, so the buttons keep their previous state.
		if (!isWestInstalled) {
			this.setErrorMessage(Messages.ImportGitSdkRepoDialog_18);
			return;
		}
		// Checks run in order and only the first failure sets a message, because each later check
		// is guarded by error.
		boolean error = false;
		if (localFolderText.getText().isBlank()) {
			this.setErrorMessage(Messages.ImportGitSdkRepoDialog_11);
			error = true;
		}

		if (!error) {
			Path path = Paths.get(localFolderText.getText());
			// Only an existing directory that holds entries is rejected; a missing path or an
			// empty directory passes. An IOException is logged and does not count as an error.
			if (Files.isDirectory(path)) {
				try (DirectoryStream<Path> directory = Files.newDirectoryStream(path)) {
					if (directory.iterator().hasNext()) {
						this.setErrorMessage(Messages.ImportGitSdkRepoDialog_14);
						error = true;
					}
				} catch (IOException ex) {
					Reporter.log(ex);
				}
			}
		}

		if (!error && repositoryCombo != null && repositoryCombo.getText().isBlank()) {
			this.setErrorMessage(Messages.ImportGitSdkRepoDialog_12);
			error = true;
		}

		if (!error && revisionCombo.getText().isBlank()) {
			this.setErrorMessage(Messages.ImportGitSdkRepoDialog_13);
			error = true;
		}

		if (!error) {
			// Clearing the error is what lets isPageComplete return true.
			this.setErrorMessage(null);
			this.setDescription(initialDescription);
		}
		// Makes the container query isPageComplete again, so the Next and Finish state follows the
		// new message.
		getWizard().getContainer().updateButtons();
	};

	/**
	 * Default constructor
	 */
	public ImportRemoteGitSdkRepoWizardPage() {
		this(Messages.ImportGitSdkRepoDialog_0, Messages.ImportGitSdkRepoDialog_9);
	}

	/**
	 * Constructor page with title and description
	 * 
	 * @param title
	 * @param description
	 */
	public ImportRemoteGitSdkRepoWizardPage(String title, String description) {
		// The page name comes from Messages, while the title and description come from the caller.
		super(Messages.ImportGitSdkRepoDialog_10);
		setTitle(title);
		setDescription(description);
		// Stored so the listener can restore the description after a validated edit.
		initialDescription = description;
	}

	/**
	 * Create a section with a title bar and a description
	 * 
	 * @param formToolkit the toolkit to create the section
	 * @param body the parent composite of the section
	 * @param text the section title
	 * @param description the section explanation
	 * @return the composite section
	 */
	private static Composite createFormSection(FormToolkit formToolkit, Composite body, String text, String description) {
		// Returns the section's inner client composite, not the section itself, so callers add
		// their widgets to it and may replace its one-column layout.
		final Section section = formToolkit.createSection(body,
				Section.TITLE_BAR | Section.DESCRIPTION);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		section.setLayout(new GridLayout());
		section.setText(text);
		section.setDescription(description);

		final Composite sectionClient = formToolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout(1, false));
		sectionClient.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		section.setClient(sectionClient);
		return sectionClient;
	}

	@Override
	public void createControl(Composite parent) {

		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		Composite rootComposite = new Composite(parent, SWT.NONE);
		rootComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		rootComposite.setLayout(new GridLayout(1, true));

		// Add local folder selection
		final Composite group = createFormSection(toolkit, rootComposite, Messages.ImportGitSdkRepoDialog_1,
				Messages.ImportGitSdkRepoDialog_2);
		GridData layoutData = new GridData(SWT.CENTER, SWT.CENTER, true, true);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(layoutData);
		// The listener is attached after the text is created with "", so the empty initial value
		// does not trigger validation.
		localFolderText = toolkit.createText(group, "", SWT.BORDER | SWT.SINGLE); //$NON-NLS-1$
		localFolderText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		localFolderText.addModifyListener(modifyListener);
		localFolderText.setData(Activator.SWTBOT_DEFAULT_KEY, "git.localFolder"); //$NON-NLS-1$
		final Button browseButton = toolkit.createButton(group, Messages.ImportGitSdkRepoDialog_3, SWT.PUSH);
		browseButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// DirectoryDialog.open returns null on cancel, which empties the Optional and
				// leaves the folder text unchanged.
				Optional.ofNullable(parent.getShell())
					.map(shell -> new DirectoryDialog(parent.getShell()))
					.map(dialog -> dialog.open())
					.ifPresent(folder -> localFolderText.setText(folder));
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);

			}
		});
		// SWT.NONE is used as the horizontal alignment, and the indent separates the button from
		// the text field.
		layoutData = new GridData(SWT.NONE, SWT.CENTER, false, false);
		layoutData.horizontalIndent = 5;
		browseButton.setLayoutData(layoutData);

		// Add repository information
		final Composite group2 = createFormSection(toolkit, rootComposite, Messages.ImportGitSdkRepoDialog_4,
				Messages.ImportGitSdkRepoDialog_5);
		layoutData = new GridData(SWT.FILL, SWT.BOTTOM, true, false);
		group2.setLayout(new GridLayout(2, false));
		group2.setLayoutData(layoutData);

		layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
		Label label = toolkit.createLabel(group2, Messages.ImportGitSdkRepoDialog_6);
		repositoryCombo = new Combo(group2, SWT.NONE);
		repositoryCombo.setLayoutData(layoutData);
		repositoryCombo.addModifyListener(modifyListener);
		label = toolkit.createLabel(group2, Messages.ImportGitSdkRepoDialog_7);
		GridData layoutDataLabel = new GridData(SWT.FILL, SWT.FILL, false, false);
		label.setLayoutData(layoutDataLabel);
		revisionCombo = new Combo(group2, SWT.NONE);
		revisionCombo.setLayoutData(layoutData);
		revisionCombo.setToolTipText(Messages.ImportGitSdkRepoDialog_8);
		revisionCombo.addModifyListener(modifyListener);

		cloneExamplesButton = toolkit.createButton(group2, Messages.ImportGitSdkRepoDialog_15, SWT.CHECK);
		GridData layoutDataButton = new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1);
		cloneExamplesButton.setLayoutData(layoutDataButton);
		cloneExamplesButton.setToolTipText(NLS.bind(Messages.ImportGitSdkRepoDialog_16, "https://github.com/NXP-mcuxpresso/mcux-sdk")); //$NON-NLS-1$

		// Setting the combo text fires the listener, which sets the folder, revision and checkbox
		// and lists the remote branches. The revision combo and the checkbox must therefore
		// already exist at this point.
		if (repository != null) {
			repositoryCombo.add(repository);
			repositoryCombo.setText(repository);
		} else {
			repositoryCombo.setText("https://github.com/NXP-mcuxpresso/mcux-sdk"); //$NON-NLS-1$
		}
		// Storing the default here stops the listener from overwriting the folder text on later
		// repository edits.
		if (localFolder == null) {
			localFolder = AchUtils.getDefaultGitCloneLocation(repositoryCombo.getText());
		}
		localFolderText.setText(localFolder);
		// Fallback for when neither the listener nor the listing produced a revision; it takes the
		// SDK URL's default, whichever repository was set.
		if (revisionCombo.getText() == null || revisionCombo.getText().isBlank()) {
			revisionCombo.setText(repositoryOptions.get( "https://github.com/NXP-mcuxpresso/mcux-sdk")); //$NON-NLS-1$ 
		}
		setControl(rootComposite);

	}

	/**
	 * Update the list of remote branches based on the selected repository.
	 */
	private void updateRemoteBranches() {
		try {
			// URIish throws URISyntaxException for text it cannot parse, which the catch below
			// handles by clearing the revision combo.
			ListRemoteOperation retrieveBranchesJob =
					new ListRemoteOperation(new URIish(repositoryCombo.getText()), GitSettings.getRemoteConnectionTimeout());
			// Runs forked and not cancelable; the call returns only after the listing has
			// finished.
			getContainer().run(true, false, monitor -> {
				retrieveBranchesJob.run(monitor);
			});

			// Keeps only branch refs, so tags are dropped; for example "refs/heads/main" becomes
			// "main".
			remoteBranches =
					retrieveBranchesJob.getRemoteRefs()
						.stream()
						.map(Ref::getName)
						.filter(ref -> ref.startsWith(Constants.R_HEADS))
						.map(ref -> ref.substring(Constants.R_HEADS.length()))
						.collect(Collectors.toList());

			// HEAD's symbolic target gives the remote's default branch, which is added if the
			// listing did not already include it.
			Ref head = retrieveBranchesJob.getRemoteRef(Constants.HEAD);
			String headName = head != null && head.getTarget() != null
					&& head.getTarget().getName().startsWith(Constants.R_HEADS)
					? head.getTarget().getName().substring(Constants.R_HEADS.length())
					: null;
			if (headName != null && !remoteBranches.contains(headName)) {
				remoteBranches.add(0, headName);
			}
			// Sorting moves the inserted head away from index 0, so the selection below names
			// headName explicitly.
			Collections.sort(remoteBranches);
			// An empty listing leaves the combo's current items and text untouched.
			if (!remoteBranches.isEmpty() && !revisionCombo.isDisposed()) {
				revisionCombo.removeAll();
				remoteBranches.stream().forEach(ref -> revisionCombo.add(ref));
				revisionCombo.setText(headName != null ? headName : remoteBranches.get(0));
			}
		} catch (InvocationTargetException | InterruptedException | URISyntaxException e) {
			Reporter.log(e);
			// Disposal is checked because the listing can finish after the page has been closed.
			if (!revisionCombo.isDisposed()) {
				revisionCombo.removeAll();
				revisionCombo.setText(""); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Retrieve the user input and clone the repository
	 * 
	 * @return whether the cloning may be considered successful; errors are reported to the user.
	 */
	public boolean cloneRemoteRepository() {
		String folder = localFolderText.getText();
		String url = repositoryCombo.getText();
		String revision = revisionCombo.getText();
		// Boxed so it can join the null check below.
		Boolean cloneExamples = cloneExamplesButton.getSelection();

		// A one-element array lets the lambda change the result, which a captured local variable
		// could not.
		final boolean[] canClone = new boolean[] { Stream.of(folder, url, revision, cloneExamples).allMatch(Objects::nonNull) };

		if (canClone[0]) {
			IRunnableWithProgress cloneRepoJob = monitor -> {
				IStatus status =
						SDKGitRepoProvider.cloneRemoteRepostory(folder, url, revision, cloneExamples, SubMonitor.convert(monitor));

				if (!status.isOK()) {
					// An ERROR status shows a dialog and makes the result false. A lower non-OK
					// severity shows a dialog where response 1 makes the result false and any
					// other response keeps it true.
					if (status.getSeverity() == IStatus.ERROR) {
						Reporter.errorDialog(Messages.ImportLocalGitSdkRepoDialog_14,
								Messages.ImportGitSdkRepoDialog_17, status);
						canClone[0] = false;
					} else {
						int response =
								Reporter.errorDialog(Messages.ImportGitSdkRepoDialog_19,
								Messages.ImportGitSdkRepoDialog_20, status, 3);
						if (response == 1) {
							canClone[0] = false;
						}
					}
				}
			};
			try {
				// Forked and cancelable. An exception or interruption is logged and makes the
				// method return false.
				getContainer().run(true, true, cloneRepoJob);
			} catch (InvocationTargetException | InterruptedException e) {
				Reporter.log(e);
				return false;
			}
		}
		// True when the clone returned OK, or a non-error status whose dialog was not answered
		// with response 1.
		return canClone[0];
	}

	/**
	 * Completeness depends only on the error message; a null or blank message counts as complete.
	 */
	@Override
	public boolean isPageComplete() {
		// Block 'Next' or 'Finish' button when error message is provided
		if (this.getErrorMessage() != null && !this.getErrorMessage().isBlank())
			return false;
		return true;
	}
}
