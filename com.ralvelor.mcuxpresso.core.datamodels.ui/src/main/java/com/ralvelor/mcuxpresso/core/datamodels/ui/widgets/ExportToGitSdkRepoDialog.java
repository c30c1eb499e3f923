/*
 * Shows a dialog that collects what is needed to export a workspace project as an example into a
 * local SDK git repository: project name, repository, manifest, category, target folder and
 * description. Choosing a repository refills the category and manifest combos and clears the
 * folder. The folder is then proposed as repo/examples/<boardId>/<category folder> until the user
 * browses to another folder. Every edit ends in validateContent, which copies the widget values
 * into the public result fields, derives relativeExamplePath, and sets the error message and the
 * OK button state.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Export to Git SDK repo dialog.
 */
public class ExportToGitSdkRepoDialog extends TitleAreaDialog {

	/**
	 * Only the project's name is read, to prefill the name field.
	 */
	private IProject project;
	/**
	 * Key used for every repository and manifest lookup through SDKGitRepoProvider.
	 */
	private String manifestId;
	/**
	 * Board whose examples directory, categories and existing examples are checked.
	 */
	private String boardId;
    private Text projectNameText;

	/// Project name.
	public String projectName;

	private Combo categoriesCombo;
	/// Selected category.
	public String category;

	private Combo localSdkReposCombo;
	/// Selected SDK git repo.
	public String gitRepoPath;

	private Combo manifestCombo;
	/**
	 * Absolute manifest path: gitRepoPath joined with the repo-relative text of manifestCombo, set
	 * by validateContent.
	 */
	public String manifestReferred;
	
	private Text localFolderText;
	/**
	 * True while the folder field is auto-proposed. It is cleared when the user browses to a
	 * different folder, so later category or manifest edits no longer overwrite the choice, and it
	 * is set again when the repository changes.
	 */
	private boolean updateFolderText = true;
	public String exampleFolder;
	/**
	 * Example folder relative to the manifest's folder or to the repository root; null while
	 * either side is empty.
	 */
	public String relativeExamplePath;
	
	private Text descriptionText;
	/// Example description.
	public String description;

	/**
	 * Folder name last chosen by getCategoryFolder: the category itself or the category with a
	 * digit appended.
	 */
	private String categoryFolder;

	/**
	 * Constructor.
	 * 
	 * @param parentShell Parent shell.
	 * @param project Project to export.
	 * @param manifestId Manifest ID
	 * @param boardId Board ID
	 */
    public ExportToGitSdkRepoDialog(final Shell parentShell, final IProject project, String manifestId, String boardId) {
        // The string results start empty; manifestReferred, exampleFolder and relativeExamplePath
        // stay null until validateContent first runs.
        super(parentShell);
        setHelpAvailable(false);
        this.project = project;
        this.manifestId = manifestId;
        this.boardId = boardId;
        projectName = "";
        category = "";
        gitRepoPath = "";
        description = "";
    }

	/**
	 * Creates a section (static area with text and description).
	 * @param toolkit Form toolkit.
	 * @param body Parent composite.
	 * @param text Section text.
	 * @param description Section description.
	 * @return Composite with inner layout.
	 */
	private static Composite createFormSection(final FormToolkit toolkit, final Composite body, String text, String description) {
		// A title-bar section with a description line; callers fill the returned one-column client
		// composite.
		final Section section = toolkit.createSection(body, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setLayout(new GridLayout());
		section.setText(text);
		section.setDescription(description);

		final Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout(1, false));
		sectionClient.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setClient(sectionClient);
		return sectionClient;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
        // Controls are created first and listeners are attached after them, so the initial texts
        // set here do not trigger validation.
        Composite rootComposite = (Composite) super.createDialogArea(parent);
    	FormToolkit toolkit = new FormToolkit(rootComposite.getDisplay());

    	Composite childComposite = toolkit.createComposite(rootComposite);
        childComposite.setLayout(new GridLayout(2, false));
        childComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Label label = toolkit.createLabel(childComposite, Messages.ExportToGitSdkRepoDialog_0);
    	label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

    	projectNameText = toolkit.createText(childComposite, "", SWT.BORDER);
    	projectNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    	projectNameText.setText(project.getName());

		final Composite groupRepository = createFormSection(toolkit, rootComposite, Messages.ExportToGitSdkRepoDialog_1, Messages.ExportToGitSdkRepoDialog_2);
        final GridData layoutRepositoryData = new GridData(SWT.FILL, SWT.CENTER, true, false); 
        localSdkReposCombo = new Combo(groupRepository, SWT.READ_ONLY);
        localSdkReposCombo.setLayoutData(layoutRepositoryData);

		label = toolkit.createLabel(groupRepository, Messages.ExportToGitSdkRepoDialog_20);
		final GridData layoutDataLabel = new GridData(SWT.FILL, SWT.TOP, false, false);
		layoutDataLabel.verticalIndent = 10;
		label.setLayoutData(layoutDataLabel);
		manifestCombo = new Combo(groupRepository, SWT.READ_ONLY);
		manifestCombo.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		
		final Composite groupCategory = createFormSection(toolkit, rootComposite, Messages.ExportToGitSdkRepoDialog_3, Messages.ExportToGitSdkRepoDialog_4);
		final GridData layoutCategoryData = new GridData(SWT.FILL, SWT.CENTER, true, false); 
        // Unlike the read-only repository and manifest combos, this one is editable, so a category
        // that is not yet in the list can be typed.
        categoriesCombo = new Combo(groupCategory, SWT.NONE);
		categoriesCombo.setLayoutData(layoutCategoryData);

		
		final Composite exampleRepository = createFormSection(toolkit, rootComposite, Messages.ExportToGitSdkRepoDialog_21, Messages.ExportToGitSdkRepoDialog_22);
        Composite browseComposite = toolkit.createComposite(exampleRepository);
        GridData layoutData = new GridData(SWT.FILL, SWT.TOP, true, false);
        GridLayout browseLayout = new GridLayout(2, false);
        browseLayout.marginWidth = 0;
        browseComposite.setLayout(browseLayout);
        browseComposite.setLayoutData(layoutData);
        // Read-only: it changes only through the browse button or updateExampleLocation.
        localFolderText = toolkit.createText(browseComposite, "", SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY);
        localFolderText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Button browseButton = toolkit.createButton(browseComposite, Messages.ExportToGitSdkRepoDialog_23, SWT.PUSH);
        browseButton.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dialog = new DirectoryDialog(parent.getShell());

				// The start folder is the current example folder, else for a sub-manifest
				// repository the folder of the selected manifest, else the repository root.
				if ((exampleFolder != null) && !(exampleFolder.equals(""))) {
					dialog.setFilterPath(exampleFolder);
				} else if (isSubmanifestRepo() && (manifestReferred != null) && !(manifestReferred.equals(""))) {
					dialog.setFilterPath(Paths.get(manifestReferred).getParent().toString());
				} else {
					dialog.setFilterPath(gitRepoPath);
				}

				String folder = dialog.open();
				if (folder == null)
					return; // Dialog was cancelled -> do nothing.
				// Picking the folder already shown keeps auto-proposal on; picking another one
				// turns it off.
				if (!folder.equals(localFolderText.getText()))
					updateFolderText = false;
				localFolderText.setText(folder);
				localFolderText.setToolTipText(folder);
				exampleFolder = folder;
				validateContent();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
				
			}
		});
        layoutData = new GridData(SWT.NONE, SWT.CENTER, false, false);
        browseButton.setLayoutData(layoutData);
        
    	final Composite groupDescription = createFormSection(toolkit, rootComposite, Messages.ExportToGitSdkRepoDialog_5, Messages.ExportToGitSdkRepoDialog_6);
    	descriptionText = toolkit.createText(groupDescription, "", SWT.BORDER | SWT.MULTI | SWT.WRAP);
    	GridData descriptionTextLayoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
    	descriptionTextLayoutData.heightHint = 60;
    	descriptionText.setLayoutData(descriptionTextLayoutData);

        projectNameText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				validateContent();
			}
		});

        // A new repository invalidates the categories, manifests and folder, so all three are
        // rebuilt and auto-proposal is re-enabled before validating.
        localSdkReposCombo.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				populateCategoryCombo();
				populateSdkManifestCombo();
				updateExampleLocation(true);
				validateContent();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				populateCategoryCombo();
				populateSdkManifestCombo();
				updateExampleLocation(true);
				validateContent();
			}
		});

        // Category and manifest edits re-propose the folder only while updateFolderText is set.
        categoriesCombo.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				updateExampleLocation(false);
				validateContent();
			}
		});

        manifestCombo.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				updateExampleLocation(false);
				validateContent();
			}
		});

        descriptionText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				validateContent();
			}
		});

        // Validation waits for createContents, because the OK button does not exist yet at this
        // point.
        populateSdkRepoCombo();
        populateSdkManifestCombo();
        
        return rootComposite;
    }

	@Override
	protected Control createContents(Composite parent) {
    	Control ret = super.createContents(parent);
    	
		// Runs once the button bar exists, so OK starts disabled when the initial values are
		// incomplete.
		validateContent();

    	return ret;
	}
	
	private void populateSdkRepoCombo() {
		// Each repository is listed by its location. The first is selected so gitRepoPath and the
		// categories have a value; with no repositories the combo and gitRepoPath stay empty.
		List<SDKManifestProvider> providers = SDKGitRepoProvider.getSdkGitRepositories(manifestId);
		for(SDKManifestProvider provider : providers) {
			localSdkReposCombo.add(provider.getLocation().toString());
		}

		if (!providers.isEmpty()) {
			localSdkReposCombo.select(0);
			gitRepoPath = localSdkReposCombo.getText();
		}

		populateCategoryCombo();
	}

	private void populateSdkManifestCombo() {
		List<SDKManifestProvider> providers = SDKGitRepoProvider.getSdkGitRepositories(manifestId);
		SDKManifestProvider provider = null;

		// The selected repository is matched by its location string; if several match, the last
		// one wins. With no match or no manifest, the method returns before the manifest combo is
		// touched.
		gitRepoPath = localSdkReposCombo.getText();
		String repoComboSelection = localSdkReposCombo.getText();
		for(SDKManifestProvider entry : providers) {
			if (entry.getLocation().toPath().toString().equals(repoComboSelection)) {
				provider = entry;
			}
		}

		if (provider == null)
			return;

		ISDKManifest manifest = provider.getManifest(manifestId);
		if (manifest == null)
			return;

		List<String> subManifests = manifest.getSubManifests();
		manifestCombo.removeAll();
		
		ArrayList<String> manifestList = new ArrayList<String>();
		
		for(String subManifest : subManifests) {
			Path subManifestPath = Paths.get(subManifest);	
			// Entries are shown relative to the repository root. For example, repo /r and
			// sub-manifest /r/a/m.xml give "a/m.xml", which validateContent joins back to the repo
			// path.
			Path relativePath = Paths.get(gitRepoPath).relativize(subManifestPath);
			manifestList.add(relativePath.toString());
		}

		// The first entry stays on top; only the rest is sorted.
		if (!manifestList.isEmpty()) {
			Collections.sort(manifestList.subList(1, manifestList.size()));
		}

		for (String subManifestPath : manifestList)
			manifestCombo.add(subManifestPath);
		
		manifestCombo.select(0);
	}

	/**
	 *	Check if destination path refers to empty unexisted path or to empty existed one. 
	 * @param destinationPath Path to check.
	 * @return true if the path does not exist or is a directory containing no files.
	 */
	private boolean isExportFolder(File destinationPath) {
		// A missing path counts as usable, since the export can create it.
		if (!destinationPath.exists()) {
			return true;
		}
		
		if (!destinationPath.isDirectory()) {
			return false;
		}
		
		File[] directoryListing = destinationPath.listFiles();
		
		// Only regular files make the folder unusable; a directory that holds only subdirectories
		// is accepted.
		for (File entry : directoryListing) {
			if (entry.isFile()) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Tries the category name, then category0 to category8, and returns the first one that
	 * isEmptyExport accepts. The counter reaches 10 before category9 is checked, so null means ten
	 * candidates were all taken. Example: "demo" and "demo0" hold files, so "demo1" is returned.
	 */
	private String getCategoryFolder() {
		short attempts = 0;
		String categoryFolder = category;
		
		File destinationPath = Paths.get(gitRepoPath.toString(), "examples", boardId, categoryFolder).toFile();	
		while (!isExportFolder(destinationPath)) {
			categoryFolder = category + Short.toString(attempts++);
			destinationPath = Paths.get(gitRepoPath.toString(), "examples", boardId, categoryFolder).toFile();	

			if (attempts >= 10) {
				return null;
			}
		}

		return categoryFolder;
	}

	/**
	 * With true, clears the field and re-enables auto-proposal. With false, it acts only while
	 * auto-proposal is on. Sub-manifest repositories keep the current folder.
	 */
	private void updateExampleLocation(boolean emptyText) {
		if (emptyText) {
			localFolderText.setText("");
			localFolderText.setToolTipText("");
			updateFolderText = true;
			return;
		}

		if (!updateFolderText) {
			return;
		}

		gitRepoPath = localSdkReposCombo.getText();
		/* If submanifest - then update and return as repo location is ready */
		if (isSubmanifestRepo()) {
			return;
		}

		category = categoriesCombo.getText().trim();
		
		Path path = Paths.get(gitRepoPath, "examples", boardId);
		// A folder is proposed only when repo/examples/<boardId> exists and a category is given.
		// Example: repo /r, board b, category demo gives /r/examples/b/demo.
		if (path.toFile().exists() && (category != null) && !category.equals("")) {
			categoryFolder = getCategoryFolder();
			if (categoryFolder == null) {
				localFolderText.setText("");
				localFolderText.setToolTipText("");
				return;
			}

			exampleFolder = Paths.get(path.toString(), categoryFolder).toString();
			localFolderText.setText(exampleFolder);
			localFolderText.setToolTipText(exampleFolder);
		} else {
			localFolderText.setText("");
			localFolderText.setToolTipText("");
		}
	}

	
	/**
	 * Looks up the provider whose location equals the repository selection, and also refreshes
	 * gitRepoPath from the combo as a side effect; returns null when none matches.
	 */
	private SDKManifestProvider getProvider() {
		String sdgGitRepoPath = localSdkReposCombo.getText();
		gitRepoPath = localSdkReposCombo.getText();

		List<SDKManifestProvider> providers = SDKGitRepoProvider.getSdkGitRepositories(manifestId);
		for(SDKManifestProvider provider : providers) {
			if (provider.getLocation().toString().equals(sdgGitRepoPath)) {
				return provider;
			}
		}

		return null;
	}

	private void populateCategoryCombo() {
		// Cleared first so categories of the previous repository do not remain; if reading the
		// manifest fails, the error is logged and the list stays empty.
		categoriesCombo.removeAll();

		SDKManifestProvider provider = getProvider();

		ISDKManifest manifest = (provider != null) ? provider.getManifest(manifestId) : null;
		if (manifest != null)
			try {
				List<String> categories = manifest.getCategories(boardId);
				for(String category : categories)
					categoriesCombo.add(category);
			} catch (JAXBException | SDKException | IOException e) {
				Reporter.log(e);
			}
	}
	
	/**
	 * A repository counts as sub-manifest when its manifest lists more than one sub-manifest;
	 * false with no provider or manifest.
	 */
	private boolean isSubmanifestRepo() {
		SDKManifestProvider provider = getProvider();

		ISDKManifest manifest = (provider != null) ? provider.getManifest(manifestId) : null;
		if ((manifest != null) && (manifest.getSubManifests().size() > 1)) {
			return true;
		}

		return false;
	}
	
	/**
	 * Reports the manifest's own flag for whether example paths are relative to the manifest file;
	 * false with no provider or manifest.
	 */
	private boolean pathsRelativeToXml() {
		SDKManifestProvider provider = getProvider();

		ISDKManifest manifest = (provider != null) ? provider.getManifest(manifestId) : null;
		if ((manifest != null) && (manifest.pathsRelativeToXml())) {
			return true;
		}

		return false;
	}
	

	/**
	 * Finds the board with boardId in the manifest and asks whether it already has an example with
	 * this name in this category; false when the board is absent.
	 */
	private boolean exampleAlreadyExists() {
		SDKManifestProvider provider = getProvider();

		ISDKManifest manifest = (provider != null) ? provider.getManifest(manifestId) : null;
		if (manifest != null)
			for(IGenericSdkBoard board : manifest.getBoards()) {
				if (board.getId().equals(boardId)) {
					return board.hasExample(projectName, category);
				}
			}
		
		return false;
	}

	/**
	 * True when exampleFolder/projectName already exists as a directory, where the export would
	 * write.
	 */
	private boolean exampleFolderAlreadyExists() {
		Path examplePath = Paths.get(exampleFolder, projectName);
		if (examplePath.toFile().exists() && examplePath.toFile().isDirectory()) {
			return true;
		}

		return false;
	}

	/**
	 * The absolute example folder must lie under the repository; Path.startsWith compares whole
	 * name elements. With the flag set it must also start with the selected manifest's folder.
	 * Example: manifest /r/a/m.xml accepts /r/a/ex but rejects /r/b/ex.
	 */
	private boolean examplePathCorrect(boolean pathsRelativeToXml) {
		if ((gitRepoPath == null) || (exampleFolder == null)) {
			return false;
		}

		Path examplePath = Paths.get(exampleFolder).toAbsolutePath();
		boolean pathInRepository = examplePath.startsWith(gitRepoPath);
		if (!pathsRelativeToXml) {
			return pathInRepository;
		} else {
			String manifestParent = Paths.get(manifestReferred).getParent().toAbsolutePath().toString();
			// Example path has to be in SDK repo and also in selected manifest folder.
			if (pathInRepository && examplePath.toString().startsWith(manifestParent)) {
				return true;
			}
		}

		return false;
	}

	private void validateContent() {
		// The widget values are copied into the public fields first, because the checks below and
		// the dialog's caller read these fields.
		projectName = projectNameText.getText().trim();
    	category = categoriesCombo.getText().trim();
    	gitRepoPath = localSdkReposCombo.getText();
    	description = descriptionText.getText().trim();
    	manifestReferred = Paths.get(gitRepoPath, manifestCombo.getText()).toString();
    	exampleFolder = localFolderText.getText();

    	boolean pathsRelative = pathsRelativeToXml();
    	if (pathsRelative) {
	    	if (!manifestReferred.equals("") && !(exampleFolder.equals(""))) {
	    		// Example: manifest /r/a/m.xml and folder /r/a/ex give "ex".
	    		relativeExamplePath = Paths.get(manifestReferred).getParent().relativize(Paths.get(exampleFolder)).toString();
	    	} else {
	    		relativeExamplePath = null;
	    	}
    	} else {
	    	if (!gitRepoPath.equals("") && !(exampleFolder.equals(""))) {
	    		// Example: repo /r and folder /r/examples/b/demo give "examples/b/demo".
	    		relativeExamplePath = Paths.get(gitRepoPath).relativize(Paths.get(exampleFolder)).toString();
	    	} else {
	    		relativeExamplePath = null;
	    	}    		
    	}
		    	
		String error = null;
		// Checks run in a fixed order and only the first failure is reported: name, repository,
		// category, folder, description, existing example, existing folder.
		if (projectName.isEmpty()) {
			error = Messages.ExportToGitSdkRepoDialog_7;
		} else if (gitRepoPath.isEmpty()) {
			error = Messages.ExportToGitSdkRepoDialog_8;
		} else if (category.isEmpty()) {
			error = Messages.ExportToGitSdkRepoDialog_9;
		// Only a sub-manifest repository takes the example into the selected manifest, relative to
		// its folder; otherwise it goes into the SDK's manifest, relative to the repository.
		} else if (!examplePathCorrect(pathsRelative && isSubmanifestRepo())) {
			if (pathsRelative && isSubmanifestRepo()) {
				error = Messages.ExportToGitSdkRepoDialog_25;
			} else {
				error = Messages.ExportToGitSdkRepoDialog_24;
			}
		} else if (description.isEmpty()) {
			error = Messages.ExportToGitSdkRepoDialog_10;
		} else if (exampleAlreadyExists()) {
			error = Messages.ExportToGitSdkRepoDialog_12;
		} else if (exampleFolderAlreadyExists()) {
			error = NLS.bind(Messages.ExportToGitSdkRepoDialog_26, projectName);
		}

		// getButton returns null before the button bar is created, so the early calls only set the
		// message.
		Button okButton = this.getButton(IDialogConstants.OK_ID);
		if(okButton != null) {
			okButton.setEnabled(error == null);
		}
		// A null error clears the message area and leaves OK enabled.
		setErrorMessage(error);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// Window title from the plug-in's message bundle.
		shell.setText(Messages.ExportToGitSdkRepoDialog_11);
	}

} /* class ExportToGitSdkRepoDialog */
