/*
 * Drives the first page of the import-executable wizard: the user picks an ELF file (typed or
 * chosen in a file dialog), names a new project, selects an MCU in a tree, and then picks a core
 * and a board. Picking a file enables the rest of the page. Each tree callback reruns
 * validateInput, which refills the core and board combos from the selected device and the SDK
 * manifests. It then hands the vendor, the chosen manifest and a string map from createSDKMapData
 * to the wizard's refreshNextPage, and each combo change pushes that same trio again.
 * isPageComplete checks in turn the file, the project name, whether the name is already taken, and
 * that the tree selection has no children.
 */
package com.ralvelor.mcuxpresso.ide.wizard.importexecutable;

import com.crt.config.database.ChipVendor;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ResourcesProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.BaseSDKViewLabelProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.ISelectTreeViewerContainer;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SelectMCUTreeViewer;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.utils.elf.Elf;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Constructor instantiates MCUXImportExecutable wizard MCU selection page.
 */
public class MCUXImportExecutablePageOne extends WizardPage implements ISelectTreeViewerContainer {

	private Button browseButton;
	/**
	 * Parser id returned by getSupportedBinaryParserId; it is set once, from the first entry of
	 * the wizard's defaults.
	 */
	private String supportedBinaryParserId;
	private Text executablePath;
	private Text newProjectName;
	private Label newProjectLabel;

	private Combo coresCombo;
	private Combo boardCombo;

	private Text search;
	/**
	 * Manifests that list at least one board for the selected device, in the order their boards
	 * fill boardCombo; populateBoardCombo rebuilds the list.
	 */
	private List<ISDKManifest> matchingSDKManifests;
	/**
	 * Manifest that owns the chosen board, or null when no matching board was found;
	 * createSDKMapData returns an empty map while it is null.
	 */
	private ISDKManifest selectedManifest;
	private SelectMCUTreeViewer selectSDKTreeViewer;
	private Label coreLbl;
	private Label boardLbl;
	/**
	 * Read only in createControl, so setting it after the controls exist has no effect.
	 */
	private String predefinedExecutablePath;
	private String newSelectedProjectName;
	private String selectedExecutablePath;
	private String selectedBoardCombo;
	private String selectedCoresCombo;

	private MCUXImportExecutableWizard wizard;


	public MCUXImportExecutablePageOne(MCUXImportExecutableWizard wizard) {
		super("MCUXImportExecutablePageOne");
		setTitle(wizard.getPageOneTitle());
		setDescription(wizard.getPageOneDescription());
		this.wizard = wizard;
		// Expects getDefaultBinaryParserIDs to return at least one id; only the first is kept.
		this.supportedBinaryParserId =  wizard.getDefaultBinaryParserIDs()[0];
		this.matchingSDKManifests = new ArrayList<>();
		// Starting the mirrored strings as empty lets getNewProjectName trim and
		// getSelectedExecutable build a File before the user has typed anything.
		this.selectedCoresCombo = "";
		this.selectedBoardCombo = "";
		this.selectedExecutablePath = "";
		this.newSelectedProjectName = "";


	}

	@Override
	public void createControl(Composite parent) {
		initializeDialogUnits(parent);
		Composite container = new Composite(parent, SWT.NULL);
		container.setLayout(new GridLayout());
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		Composite composite = new Composite(container, SWT.NULL);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		Label selectExecutableLabel = new Label(composite, SWT.PUSH);
		selectExecutableLabel.setText(Messages.MCUXImportExecutablePageOne_1);
		executablePath = new Text(composite, SWT.BORDER);
		executablePath.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			@Override
			public void getName(AccessibleEvent e) {
				e.result = Messages.MCUXImportExecutablePageOne_1;
			}
		});
		// Copies the field into selectedExecutablePath on every edit, then refreshes the wizard
		// buttons so completeness is rechecked.
		executablePath.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				selectedExecutablePath = executablePath.getText();
				// A typed path to a file counts as a browsed one: the project and MCU choice open.
				if (new File(selectedExecutablePath).isFile()) {
					enableProjectAndSettingsArea(true);
					newProjectName.setText(wizard.getDefaultProjectName());
				}
				updateControls();
			}
		});
		executablePath.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
		browseButton = new Button(composite, SWT.PUSH);
		browseButton.setText(Messages.MCUXImportExecutablePageOne_3);
		setButtonLayoutData(browseButton);
		browseButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(getShell(), SWT.NONE);
				// macOS gets no extension filter, so names such as .app bundles stay selectable
				// there.
				if (!Platform.getOS().equals("macosx")) { //$NON-NLS-1$
					String[] filterExtensions = {"*.axf;*.elf"}; //$NON-NLS-1$
					dialog.setFilterExtensions(filterExtensions);
				}
				String res = dialog.open();
				if (res != null) {
					// A chosen .app bundle is turned into the binary inside it: for /Apps/Foo.app
					// the path becomes /Apps/Foo.app/Contents/MacOS/Foo.app, and dropping the last
					// four characters leaves /Apps/Foo.app/Contents/MacOS/Foo.
					if (Platform.getOS().equals("macosx") && res.endsWith(".app")) { //$NON-NLS-1$
						Path macPath = new Path(res);
						res = res + "/Contents/MacOS/" + macPath.lastSegment(); //$NON-NLS-1$
						res = res.substring(0, res.length() - 4);
					}
					// Setting the text also fires the modify listener, which records
					// selectedExecutablePath.
					executablePath.setText(res);
					enableProjectAndSettingsArea(true);
					String defaultName = wizard.getDefaultProjectName();
					newProjectName.setText(defaultName);
					updateControls();
				}
			}
		});
		Label newProjectText = new Label(composite, SWT.PUSH);
		newProjectText.setText(Messages.MCUXImportExecutablePageOne_4);
		newProjectName = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;
		newProjectName.setLayoutData(gridData);
		newProjectName.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				newSelectedProjectName = newProjectName.getText();
				updateControls();
			}
		});
		new Label(composite, SWT.NONE);
		newProjectLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		newProjectLabel.setLayoutData(gridData);
		newProjectLabel.setText(Messages.MCUXImportExecutablePageOne_5);
		Label label = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label.setLayoutData(new GridData(GridData.FILL, GridData.VERTICAL_ALIGN_BEGINNING, false, false, 3, 1));
		search = new Text(container, SWT.BORDER);
		search.setMessage(Messages.MCUXImportExecutablePageOne_6);
		search.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// The viewer receives the search field and this page as its container; the container
		// callbacks mcuViewUpdate and mcuInfoSelected both route to validateInput.
		selectSDKTreeViewer = new SelectMCUTreeViewer(search, this, false);
		FormToolkit toolkit = selectSDKTreeViewer.createControlArea(container);

		Composite comboComposite = toolkit.createComposite(container);
		comboComposite.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false, 1, 1));
		comboComposite.setBackground(container.getBackground());

		comboComposite.setLayout(new GridLayout(2, false));
		coreLbl = toolkit.createLabel(comboComposite, Messages.MCUXImportExecutablePageOne_7);
		coreLbl.setBackground(comboComposite.getBackground());
		coresCombo = new Combo(comboComposite, SWT.READ_ONLY);
		coresCombo.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
		coresCombo.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only the core changes here; the manifest stays as it is, and the page-two data
				// is rebuilt with the new core name.
				selectedCoresCombo = coresCombo.getText();
				wizard.refreshNextPage(getChipVendor(), selectedManifest, createSDKMapData());
			}
		});
		coresCombo.setEnabled(false);

		boardLbl = toolkit.createLabel(comboComposite, Messages.MCUXImportExecutablePageOne_8);
		boardLbl.setBackground(comboComposite.getBackground());
		boardCombo = new Combo(comboComposite, SWT.READ_ONLY);
		boardCombo.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
		boardCombo.setEnabled(false);
		boardCombo.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				selectedBoardCombo = boardCombo.getText();
				boolean boardFound = false;

				// Takes the first manifest, in matchingSDKManifests order, whose boards include a
				// board with this name; if none matches, selectedManifest keeps its previous
				// value.
				for (ISDKManifest sdkManifest : matchingSDKManifests) {
					if (boardFound) {
						break;
					}
					for (IGenericSdkBoard board : sdkManifest.getBoards()) {
						if (board.getName().equals(selectedBoardCombo)) {
							selectedManifest = sdkManifest;
							boardFound = true;
							break;
						}
					}
				}
				wizard.refreshNextPage(getChipVendor(), selectedManifest, createSDKMapData());
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		// Must come after every widget it touches has been created; the settings area stays
		// disabled until an executable is known.
		enableProjectAndSettingsArea(false);
		// A path passed in through setPredefinedExecutablePath is applied as if browsed, and the
		// default project name is filled in.
		if (this.predefinedExecutablePath != null) {
			executablePath.setText(this.predefinedExecutablePath);
			enableProjectAndSettingsArea(true);
			String defaultName = wizard.getDefaultProjectName();
			newProjectName.setText(defaultName);
			updateControls();
		}
		setControl(container);
	}

	protected void setPredefinedExecutablePath(String binary) {
		predefinedExecutablePath = binary;
	}

	/**
	 * @return binary parser id supported in this wizard
	 */
	public String getSupportedBinaryParserId() {
		return supportedBinaryParserId;
	}

	/**
	 * Leaves the executable field and the browse button untouched, so the file can still be
	 * changed while the rest of the page is disabled.
	 */
	private void enableProjectAndSettingsArea(boolean enable) {
		newProjectName.setEnabled(enable);
		newProjectLabel.setEnabled(enable);
		selectSDKTreeViewer.setEnabled(enable);
		search.setEnabled(enable);
		coresCombo.setEnabled(enable);
		boardCombo.setEnabled(enable);
		coreLbl.setEnabled(enable);
		boardLbl.setEnabled(enable);
	}

	@Override
	public boolean isPageComplete() {
		// The checks stop at the first failure, which leaves its error message shown; only a full
		// pass clears the message.
		if (!checkExecutable(executablePath.getText())) {
			return false;
		}
		if (newProjectName.getText().trim().isEmpty()) {
			setErrorMessage(Messages.MCUXImportExecutablePageOne_9);
			return false;
		}
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IStatus status = workspace.validateName(newProjectName.getText(), IResource.PROJECT);
		if (!status.isOK()) {
			setErrorMessage(status.getMessage());
			return false;
		}
		// A C project with this name already in the workspace blocks completion.
		ICProject cProject = CoreModel.getDefault().getCModel().getCProject(newProjectName.getText());
		if (cProject.exists()) {
			setErrorMessage(Messages.MCUXImportExecutablePageOne_0);
			return false;
		}
		// Only a selected vendor node with null or empty children completes the page; a null
		// vendor, or one with children, falls through to the MCU-selection error.
		ChipVendor cv = selectSDKTreeViewer.getChipVendor();
		if (cv != null) {
			if (cv.getChildren() == null || cv.getChildren().length == 0) {
				setErrorMessage(null);
				return true;
			}
		}

		setErrorMessage(Messages.MCUXImportExecutablePageOne_2);
		return false;
	}

	/**
	 * Verify if the selected executable exists and if it correct elf binary
	 */
	private boolean checkExecutable(String path) {
		// An empty path fails without touching the error message. A missing file and a non-ELF
		// file each report their own message, and a read failure is logged and fails with the
		// message unchanged.
		if (path.length() > 0) {
			File testFile = new File(path);
			if (testFile.isFile()) {
				try {
					if (isELFBinary(testFile)) {
						setErrorMessage(null);
						return true;
					} else {
						// seems to be not an elf - wrong parser
						setErrorMessage(Messages.MCUXImportExecutablePageOne_10);
					}
				} catch (IOException e) {
					Reporter.log(e);
				}
				return false;
			} else {
				setErrorMessage(Messages.MCUXImportExecutablePageOne_11);
			}
		}
		return false;
	}

	/**
	 * @throws IOException
	 */
	protected static boolean isELFBinary(File file) throws IOException {
		// Asks CDT's Elf.getAttributes about the file; a null result counts as not ELF, and only
		// attribute type 1 is accepted.
		org.eclipse.cdt.utils.elf.Elf.Attribute attribute = Elf.getAttributes(file.getAbsolutePath());
		if (attribute == null)
			return false;
		if (attribute.getType() == 1) {
			return true;
		} else {
			return false;
		}
	}

	protected void updateControls() {
		// Button updates run only once the container has a current page.
		if (this.getContainer().getCurrentPage() != null) {
			this.getContainer().updateButtons();
		}
	}

	/**
	 * @return new project name from input field
	 */
	public String getNewProjectName() {
		// Returns the name trimmed, while isPageComplete validates the untrimmed field text.
		return newSelectedProjectName.trim();
	}

	/**
	 * @return selected executable
	 */
	public String getSelectedExecutable() {
		// Returns an absolute path only when something exists at the stored path, and an empty
		// string otherwise, for example when the file was deleted after it was selected.
		File executable = new File(selectedExecutablePath);
		if (executable.exists()) {
			return executable.getAbsolutePath();
		}
		return "";
	}

	private void updateButtons() {
		wizard.getContainer().updateButtons();
	}

	/**
	 * Clears both combos first so entries from the previous device do not linger. For a childless
	 * vendor it fills cores before boards and only then calls refreshNextPage, because
	 * createSDKMapData reads the core name and the manifest that those two steps set.
	 */
	protected void validateInput() {
		coresCombo.removeAll();
		boardCombo.removeAll();
		ChipVendor cv = selectSDKTreeViewer.getChipVendor();
		updateButtons();
		if (cv != null) {
			if (cv.getChildren() == null || cv.getChildren().length == 0) {
				populateCoresCombo();
				populateBoardCombo();
				wizard.refreshNextPage(cv, selectedManifest, createSDKMapData());
				return;
			}
		}
		// Any other selection leaves the combos empty and disabled and shows the MCU-selection
		// error; page two is not refreshed.
		coresCombo.setEnabled(false);
		boardCombo.setEnabled(false);

		setErrorMessage(Messages.MCUXImportExecutablePageOne_2);
	}

	private void populateBoardCombo() {
		IGenericSdkDevice device = BaseSDKViewLabelProvider.getDevice(selectSDKTreeViewer.getChipVendor());
		// The manifest list and the selection are reset before the device check, so a missing
		// device leaves no manifest chosen.
		matchingSDKManifests.clear();
		selectedManifest = null;
		if (device == null) {
			return;
		}
		// Providers of the project type are skipped, and only active manifests from the other
		// providers count.
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (IGenericSdkProvider.ProviderType.PROVIDER_PROJECT.equals(provider.getProviderType()))
				continue;
			for (ISDKManifest manifest : provider.getManifests()) {
				if (manifest.isActive()) {
					if (manifest.getSupportedBoards(device.getId()).size() > 0) {
						matchingSDKManifests.add(manifest);
					}
				}
			}
		}
		// Manifests from ResourcesProvider are added without the active check.
		for (ISDKManifest manifest : ResourcesProvider.getInstance().getManifests()) {
			if (manifest.getSupportedBoards(device.getId()).size() > 0) {
				matchingSDKManifests.add(manifest);
			}
		}
		// Boards are listed manifest by manifest, and only the first board added is selected
		// automatically, its manifest becoming selectedManifest; for example, boards A and B from
		// manifest M1 and C from M2 leave A selected with M1.
		for (ISDKManifest sdkManifest : matchingSDKManifests) {
			for (IGenericSdkBoard board : sdkManifest.getSupportedBoards(device.getId())) {
				boardCombo.add(board.getName());
				if (selectedManifest == null && boardCombo.getItems().length == 1) {
					boardCombo.select(0);
					selectedBoardCombo = boardCombo.getText();
					selectedManifest = sdkManifest;
				}
			}
		}

		if (boardCombo.getItemCount() > 0) {
			boardCombo.setEnabled(true);
		} else {
			boardCombo.setEnabled(false);
		}
	}

	private void populateCoresCombo() {
		IGenericSdkDevice device = BaseSDKViewLabelProvider.getDevice(selectSDKTreeViewer.getChipVendor());
		if (device != null) {
			// Cores are listed in device order, and the first one is preselected so
			// createSDKMapData has a core name before the user picks one.
			for (IGenericSdkCore core : device.getCores()) {
				coresCombo.add(core.getName());
			}
			if (coresCombo.getItemCount() > 0) {
				coresCombo.select(0);
				selectedCoresCombo = coresCombo.getText();
				coresCombo.setEnabled(true);
			}

		} else {
			coresCombo.setEnabled(false);
		}
	}

	@Override
	public void updateErrorMessage(String errorMsg) {
		// A null message is ignored, so this method can set an error but never clear one.
		if (errorMsg != null) {
			setErrorMessage(errorMsg);
		}
	}

	@Override
	public void mcuViewUpdate() {
		validateInput();

	}

	@Override
	public void mcuInfoSelected() {
		validateInput();

	}

	/**
	 * Returns Chipvendor from mcu tree
	 */
	public ChipVendor getChipVendor() {
		return selectSDKTreeViewer.getChipVendor();
	}

	/**
	 * Creates SDK map which contains needed data for second wizard page
	 */
	public Map<String, String> createSDKMapData() {
		// Builds the keys page two reads: sdkName and sdkVersion from the manifest, package and
		// boardId from the board whose name equals selectedBoardCombo, and core and coreId from
		// the device core named selectedCoresCombo. With no manifest the map is empty, and a name
		// that matches nothing leaves out its pair.
		Map<String, String> map = new HashMap<>();
		if (matchingSDKManifests != null && selectedManifest != null) {
			map.put("sdkName", selectedManifest.getManifestName()); //$NON-NLS-1$
			map.put("sdkVersion", selectedManifest.getManifestRevision()); //$NON-NLS-1$
			for (IGenericSdkBoard board: selectedManifest.getBoards()) {
				if (board.getName().equals(this.selectedBoardCombo)) {
					map.put("package", board.getPackage().getName()); //$NON-NLS-1$
					map.put("boardId", board.getId()); //$NON-NLS-1$
					break;
				}
			}
			IGenericSdkDevice device = BaseSDKViewLabelProvider.getDevice(selectSDKTreeViewer.getChipVendor());
			if (device != null) {
			for (IGenericSdkCore core : device.getCores()) {
				if (core.getName().equals(selectedCoresCombo)) {
					// Relies on the core's backing object being a CoreType; its type value is
					// stored under the core key.
					map.put("core", ((CoreType) core.getObject()).getType().value()); //$NON-NLS-1$
					map.put("coreId", core.getId());
					break;
				}
			}
			}
		}
		return map;
	}

	public ISDKManifest getSelectedManifest() {
		return selectedManifest;
	}
}
