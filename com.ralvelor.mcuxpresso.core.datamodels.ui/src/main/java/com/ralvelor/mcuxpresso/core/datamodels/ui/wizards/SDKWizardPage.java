/*
 * Builds the wizard page where the user picks a device package, board files, core and multicore
 * role, project type, semihosting and other options, and the SDK software components for a new
 * project. Every choice is written to and read from the shared property map returned by
 * getProps(), under keys such as "manifest", "device", "board", "device.core", "package",
 * "board.default", "board.empty" and "cmsis". createControl must run first; refresh then reads
 * those keys and rebuilds the package, core and board sections whenever the manifest, board or
 * device changes, and otherwise passes the refresh on to the next page. Component viewer events
 * and combo changes call checkDialog, which runs checkDependencies to fill
 * messageCheckDependencies; validatePage then adds that text to its warnings and decides whether
 * the page is complete.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefinesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.SDKMulticoreInfo;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComponentDependencyValidator;
import com.ralvelor.mcuxpresso.core.datamodels.providers.CoreDependenciesValidator;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.IncorrectComplexDependencies;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKSoftwareProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.SDKUIUtils;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.IdentifiableViewer;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.osgi.framework.Version;

/**
 * Page of the SDK project wizard; displays package, board, core, project type and software components.
 */
public class SDKWizardPage extends AbstractSDKPage {
	/**
	 * Invalid package message
	 */
	private static final  String INVALID_PACKAGE_MESSAGE = Messages.SDKWizardPage_36;
	/**
	 * Used as both the height hint and the minimum height of the scrolled form that lists device
	 * packages.
	 */
	private static final int PKG_MIN_HEIGHT = 50;

	public static final String ADD_ONS = "add.ons"; //$NON-NLS-1$

	/**
	 * Board taken from the "board" property on each refresh; null means no board, which switches
	 * the page to device-only defaults, a label in place of the board buttons, and device template
	 * dependencies.
	 */
	private IGenericSdkBoard board;
	
	private Composite groupPackages;
	private Composite groupBoard;
	private Button btnCMSIS;
	/**
	 * Package to preselect: the package of the current board when the device offers it, otherwise
	 * the first package listed; fillPackagesView runs only after refresh resets it to null.
	 */
	private IGenericSdkPackage pkg;
	private Button btnStandalone;

	protected Button btnConsoleSemihost;
	protected Button btnUARTSemihost;

	private Button btnBoardFiles;
	private Composite groupCores;
	private Composite composite;

	/**
	 * Snapshot of the manifest, board, device and core used for the last rebuild; refresh compares
	 * the incoming properties against these to decide whether the sections must be recreated.
	 */
	private IGenericSdkBoard currentBoard;
	private IGenericSdkDevice currentDevice;
	private ISDKManifest currentManifest;
	private IGenericSdkCore currentCore;

	/**
	 * Mirrors the console semihosting radio (true means console) and is copied to the
	 * "semihost.defaults" property on every change.
	 */
	protected boolean semihostState = true;

	private Combo comboCore;
	private Combo comboType;
	/**
	 * Warning marker on the core combo; checkDependencies shows it while any core dependency is
	 * unsatisfied and hides it otherwise.
	 */
	private ControlDecoration comboCoreDecorator;
	/**
	 * Marker on the project type combo, shown only while the Master role is selected.
	 */
	private ControlDecoration decorator;

	private IPreferenceStore store;

	/**
	 * Dependency problem text rebuilt from scratch by each checkDependencies call and appended to
	 * the warning in validatePage.
	 */
	private String messageCheckDependencies = ""; //$NON-NLS-1$
	
	/**
	 * Last check state reported by the component viewer: set to true by a selection change and to
	 * the event's value by a check change; while false, the Verify handler skips dependency
	 * handling.
	 */
	private boolean checked = true;

	/**
	 * Constructor
	 * 
	 * @param selection the current workbench object selection
	 * @param title the page title
	 */
	public SDKWizardPage(ISelection selection, String title) {
		// The page starts incomplete, so the user cannot move on until refresh or a viewer event
		// has validated it.
		super(selection, title, true);
		setUseProjectSuffix(true);
		this.store = Activator.getDefault().getPreferenceStore();
		setPageComplete(false);
	}

	@Override
	public void createControl(Composite parent) {
		// The superclass sets up the toolkit, form and container that every section below is added
		// to.
		super.createControl(parent);
		composite = toolkit.createComposite(container);
		composite.setBackgroundMode(SWT.INHERIT_FORCE);
		GridLayout layout = new GridLayout();
		// Four equal-width columns hold the packages, board, project type and options sections
		// side by side.
		layout.numColumns = 4;
		layout.marginRight = 0;
		layout.marginLeft = 0;
		layout.marginBottom = 0;
		layout.marginTop = 0;
		layout.makeColumnsEqualWidth = true;
		composite.setBackgroundMode(SWT.INHERIT_FORCE);
		composite.setLayout(layout);

		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// Creation of the Packages Section
		groupPackages = createSection(composite, Messages.SDKWizardPage_0, null, true, false, true);

		// Creation of the board files section.
		groupBoard = createSection(composite, Messages.SDKWizardPage_1, null, true, false, true);

		// Project type and specific project creation section.

		Composite group = createSection(composite, Messages.SDKWizardPage_2, null, true, false, true);

		// Two columns arrange the four project type radios in a 2×2 grid.
		layout = new GridLayout();
		layout.numColumns = 2;
		group.setLayout(layout);

		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// C Executable button
		Button btn = createButton(group, Messages.SDKWizardPage_3, SWT.RADIO, Messages.SDKWizardPage_4,
				true, true, new String []{"nature", "project.type"}, //$NON-NLS-1$ //$NON-NLS-2$
				new String []{"org.eclipse.cdt.core.cnature", "com.crt.advproject.projecttype.exe"}, true, true); //$NON-NLS-1$ //$NON-NLS-2$
		btn.addSelectionListener(createAdvOptionsRefreshListener(false));
		// C++ Executable button
		btn = createButton(group, Messages.SDKWizardPage_5, SWT.RADIO, Messages.SDKWizardPage_6,
				true, false, new String []{"nature", "project.type"}, //$NON-NLS-1$ //$NON-NLS-2$
				new String []{"org.eclipse.cdt.core.ccnature", "com.crt.advproject.projecttype.exe"}, true, true); //$NON-NLS-1$ //$NON-NLS-2$
		btn.addSelectionListener(createAdvOptionsRefreshListener(false));
		// C Library button
		btn = createButton(group, Messages.SDKWizardPage_7, SWT.RADIO, Messages.SDKWizardPage_8, true,
				false, new String []{"nature", "project.type"}, //$NON-NLS-1$ //$NON-NLS-2$
				new String []{"org.eclipse.cdt.core.cnature", "com.crt.advproject.projecttype.lib"}, true, true); //$NON-NLS-1$ //$NON-NLS-2$
		btn.addSelectionListener(createAdvOptionsRefreshListener(false));
		// C++ Library button
		btn = createButton(group, Messages.SDKWizardPage_9, SWT.RADIO, Messages.SDKWizardPage_10, true,
				false, new String []{"nature", "project.type"}, //$NON-NLS-1$ //$NON-NLS-2$
				new String []{"org.eclipse.cdt.core.ccnature", "com.crt.advproject.projecttype.lib"}, //$NON-NLS-1$ //$NON-NLS-2$
				true, true);
		btn.addSelectionListener(createAdvOptionsRefreshListener(false));

		// Create a new section with some default options: Should Semihosting be used?
		group = createSection(composite, Messages.SDKWizardPage_11, null, true, false, true);

		// The preference default goes into the property map before the radios exist, so later
		// pages see a value even if the user never clicks either radio.
		semihostState = store.getBoolean("example.semihost.default"); //$NON-NLS-1$
		getProps().put("semihost.defaults", semihostState); //$NON-NLS-1$

		Composite radioGroup = toolkit.createComposite(group, SWT.NONE);
		GridLayout rowLayout = new GridLayout(3, false);
		rowLayout.marginBottom = 0;
		rowLayout.marginHeight = 0;
		rowLayout.marginLeft = 0;
		rowLayout.marginRight = 0;
		rowLayout.marginTop = 0;
		rowLayout.marginWidth = 0;
		radioGroup.setLayout(rowLayout);

		toolkit.createLabel(radioGroup, Messages.SDKWizardPage_12);

		// The console radio carries "semihost"=true and the UART radio carries false. SWT sends a
		// selection event to the radio losing selection as well as to the one gaining it, so each
		// listener runs the advanced options refresh only when its own button has become selected.
		btn = createButton(radioGroup, Messages.SDKWizardPage_38, SWT.RADIO, Messages.SDKWizardPage_13, true,
				semihostState, new String []{"semihost"}, new Boolean []{true}, false, null); //$NON-NLS-1$
		btn.addSelectionListener(new SelectionAdapter() {
			SelectionAdapter advListener = createAdvOptionsRefreshListener(true);

			@Override
			public void widgetSelected(SelectionEvent e) {
				semihostState = btnConsoleSemihost.getSelection();
				if (btnConsoleSemihost.getSelection()) {
					advListener.widgetSelected(e);
				}
				getProps().put("semihost.defaults", semihostState); //$NON-NLS-1$
			}
		});
		btnConsoleSemihost = btn;

		btn = createButton(radioGroup, Messages.SDKWizardPage_39, SWT.RADIO, Messages.SDKWizardPage_13a,
				true, !semihostState, new String []{"semihost"}, new Boolean []{false}, false, null); //$NON-NLS-1$
		btn.addSelectionListener(new SelectionAdapter() {
			SelectionAdapter advListener = createAdvOptionsRefreshListener(true);

			@Override
			public void widgetSelected(SelectionEvent e) {
				// UART selected means semihosting off, so the state is the inverse of this button.
				semihostState = !btnUARTSemihost.getSelection();
				if (btnUARTSemihost.getSelection()) {
					advListener.widgetSelected(e);
				}
				getProps().put("semihost.defaults", semihostState); //$NON-NLS-1$
			}
		});
		btnUARTSemihost = btn;

		// Standalone project button
		btn = createButton(group, Messages.SDKWizardPage_16, SWT.CHECK, Messages.SDKWizardPage_17, true,
				true, "standalone", null, false, null); //$NON-NLS-1$
		btnStandalone = btn;

		// Other files and CMSIS Core files buttons
		createButton(group, Messages.SDKWizardPage_34, SWT.CHECK, Messages.SDKWizardPage_35, true, true, "other.files", //$NON-NLS-1$
				null, false, null);
		// Kept in a field because checkDependencies shows this checkbox only for legacy SDKs or
		// devices without a device component, and clears and hides it otherwise.
		btnCMSIS = createButton(group, Messages.SDKWizardPage_14, SWT.CHECK, Messages.SDKWizardPage_15, true, true,
				"cmsis", null, true, ComponentTypeEnum.CMSIS); //$NON-NLS-1$
		
		// The component viewer goes below the sections. The final refresh fills the sections at
		// once if the property map already holds a manifest and device.
		createComponentViewer(container);

		setControl(form);
		refresh();
	}
	
	/*
	 * Create the viewer for the software components
	 */
	private void createComponentViewer(Composite container) {
		// Redraw stays off while the viewer and its listeners are built and is turned back on at
		// the end of the method.
		container.setRedraw(false);
		// Create the input for the viewer
		ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, null, null);
		viewer = new IdentifiableViewer(container, ComponentType.class, Messages.SDKWizardPage_44, Messages.SDKWizardPage_45, toolkit, this);
		// Mimic page layout
		GridLayout viewerLayout = new GridLayout();
		viewerLayout.marginBottom = 0;
		viewerLayout.marginHeight = 0;
		viewerLayout.marginLeft = 0;
		viewerLayout.marginRight = 0;
		viewerLayout.marginTop = 0;
		viewerLayout.marginWidth = 0;
		
		viewer.setLayout(viewerLayout);
		viewer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				
		// A selection change forces checked to true, republishes the viewer content, and notifies
		// page listeners with the currently checked components.
		viewer.addSelectionListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if (event.getSelectionProvider() instanceof IdentifiableViewer) {
					checked = true;
					setContent();
					IdentifiableViewer.ComponentSelection content = viewer.getCheckedComponents();
					notifyListeners(content, viewer);
				}
			}
		});
		
		CheckboxTreeViewer checkViewer = ((CheckboxTreeViewer)viewer.getViewer());
		// Only an uncheck refreshes and notifies here; a check is left to the Verify handler,
		// which resolves the newly checked item's dependencies.
		checkViewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				checked = event.getChecked();
				List<? extends IdentifiableType> content = viewer.getContent();
				if (!checked) {
					// If an item is unchecked, refresh the content and notify
					setContent();
					notifyListeners(content, viewer);
				}
			}
		});
		
		// The viewer sends Verify events as UpdateEvent instances; nothing happens until a
		// manifest is in the property map.
		viewer.addListener(SWT.Verify, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				if (event instanceof UpdateEvent) {
					ISDKManifest manifest = (ISDKManifest) getProps().get("manifest"); //$NON-NLS-1$
					if (manifest != null) {
						UpdateEvent updateEvent = ((UpdateEvent)event);
						if (checked) {
							List<ComponentType> components = new ArrayList<ComponentType>();
							// Collects every supported component, as populateViewers does: OTHER
							// expands into each type in SDKUIUtils.others, and on legacy SDKs
							// CMSIS_INCLUDE is looked up as CMSIS.
							for (ComponentTypeEnum compType : SDKUIUtils.AVAILABLE_TYPES.keySet()) {
								if (SDKWizardPage.isComponentSupported(store, compType, currentManifest)) {
									if (compType.equals(ComponentTypeEnum.OTHER)) {
										for (ComponentTypeEnum type : SDKUIUtils.others) {
											components.addAll(manifest.getComponents(type, complexDependenciesParamsIds));
										}
									} else {
										// Legacy CMSIS naming - Use CMSIS instead of CMSIS_INCLUDE
										if (compType.equals(ComponentTypeEnum.CMSIS_INCLUDE) && SDKManifest.isLegacySDK(manifest))
											compType = ComponentTypeEnum.CMSIS;
										components.addAll(manifest.getComponents(compType, complexDependenciesParamsIds));
									}
								}
							}
							// shouldUncheckDependencies uses the event's source and status to
							// decide whether dependencies are unchecked along with the item, and
							// handleDependencies then applies that across the collected
							// components.
							boolean uncheck = shouldUncheckDependencies(updateEvent.getSource(), updateEvent.getStatus());
							// Let's manage the dependencies.
							handleDependencies(updateEvent, event.widget, components, uncheck);
						}
						// The page is complete only when the dependency check succeeds and
						// validatePage passes.
						if (checkDialog()) {
							setPageComplete(validatePage());
						} else {
							setPageComplete(false);
						}							
					}
				}
			}
		});
		container.setRedraw(true);
	}
	
	@Override
	public void refreshContent(Map<IdentifiableType, Boolean> newContent) {
		// Applies a map of component check states. Checked components add their defines to the
		// "project.advanced.options" map and unchecked ones remove them, for C++ when the nature
		// is the ccnature and for C otherwise. The local checked variable shadows the field, which
		// this method leaves unchanged.
		@SuppressWarnings("unchecked")
		Map<String, OptionValueHolder> options = (Map<String, OptionValueHolder>) getProps()
				.get("project.advanced.options"); //$NON-NLS-1$
		String nature = (String) getProps().get("nature"); //$NON-NLS-1$
		boolean isCpp = "org.eclipse.cdt.core.ccnature".equals(nature); //$NON-NLS-1$
		// Add the relevant defines in the project
		for (Map.Entry<IdentifiableType, Boolean> entry : newContent.entrySet()) {
			IdentifiableType component = entry.getKey();
			Boolean checked = entry.getValue();
			if (checked) {
				DefinesType defines = component.getDefines();
				SDKManifestProvider.addDefines(options, isCpp, defines);
			} else {
				DefinesType defines = component.getDefines();
				SDKManifestProvider.remDefines(options, isCpp, defines);
			}
			viewer.setChecked(new WrapperType(component, component.getId()), checked, false);
		}
		viewer.refresh(true);
		setPageComplete(checkDialog() && validatePage());
	}

	
	/**
	 * Check if the component is supported
	 */
	public static boolean isComponentSupported(IPreferenceStore store, ComponentTypeEnum type, ISDKManifest manifest) {
		// The types listed first are always offered. MIDDLEWARE depends on the legacy preference.
		// The three newer types need manifest schema 3.5.0 or later: 3.4.9 compares below it and
		// gives false, 3.5.0 compares equal and gives true, and a null manifest or version gives
		// false.
		switch (type) {
		case OS:
		case CMSIS:
		case STARTUP:
		case LINKER:
		case HAL:
		case DRIVER:
		case OTHER:
		case UTILITIES: 
		case PROJECT_TEMPLATE: 
		case DEBUGGER: 
		case TOOLS: 
		case EULA: 
		case SCR: 
		case DOCUMENTATION: 
		case TEMPLATE:
		case CMSIS_DRIVER:
		case CMSIS_INCLUDE:
			return true;
		case MIDDLEWARE:
			return !isMiddlewareHidden(store, manifest);
		case BOARD_COMPONENT:
		case ABSTRACTION_LAYER:
		case SOFTWARE_COMPONENT:
			Version version = manifest != null ? manifest.getSchemaVersion() : null;
			if (version != null && version.compareTo(new Version(3, 5, 0)) >= 0)
				return true;
			return false;
		default:
			return false;
		}
	}
	
	/**
	 * Middleware is hidden only for a legacy SDK whose "sdk.middleware" preference is true;
	 * non-legacy SDKs always show it.
	 */
	private static boolean isMiddlewareHidden(IPreferenceStore store, ISDKManifest manifest) {
		if (!SDKManifest.isLegacySDK(manifest))
			return false; // don't hide Middleware components from non-legacy SDKs
		return store.getBoolean("sdk.middleware"); //$NON-NLS-1$
	}
	
	/**
	 * Runs the checks in order and stops at the first error: project name from the superclass, a
	 * valid and unused project name, the location URI, a folder that already holds a .project
	 * file, and the location area's own check. Warnings for the board, package, zip and
	 * dependencies are then combined into one WARNING message that does not block the page, and
	 * true is returned.
	 */
	@Override
	protected boolean validatePage() {
		// first check the project name itself. If this fails, return false
		if(super.validatePage()){
			// Check if there is already a project with the name.
			String name = SDKManifestProvider.buildExampleName(currentManifest, getProjectName(), null, null, getProjectSuffix());
			// The checked name is the full example name, with the manifest and the project suffix
			// applied, not the raw text typed by the user.
			IProject handle = null;
			try {
				handle = getProjectHandle(name);
			} catch (Exception e) {
				// An invalid project name was specified
				setMessage(e.getMessage(), ERROR);
				return false;
			}
			if (handle != null && handle.exists()) {
				setMessage(Messages.SDKImportWizardPage_17 + name + Messages.SDKImportWizardPage_18, IMessageProvider.ERROR);
				return false;
			}

			String location = locationArea.getProjectLocation();

			// With the default location the project folder is the workspace location plus the full
			// name.
			if (locationArea.isDefault()) {
				location += File.separator + name;
			}

			if (handle != null) {
				// check if directory already exists
				java.io.File locFolder = new java.io.File(location);
				IStatus locationStatus = ResourcesPlugin.getWorkspace().validateProjectLocationURI(handle, locFolder.toURI());
				if (!locationStatus.isOK()) {
					setMessage(
							Messages.SDKImportWizardPage_17 + name + Messages.SDKImportWizardPage_18a,
							IMessageProvider.ERROR);
					return false;
				} else {
					// The filter keeps only a .project entry; list() returns null when the folder
					// does not exist yet, which passes.
					String items[] = (locFolder.list(new FilenameFilter() {
						@Override
						public boolean accept(File dir, String name) {
							return name.equals(".project");
						}
					}));
					if (items != null && items.length != 0) {
						setMessage(Messages.SDKWizardPage_32, IMessageProvider.ERROR);
						return false;
					}
				}
			}
			
			locationArea.setExistingProject(handle);
			// Check the validity of the location
			String validLocationMessage = locationArea.checkValidLocation();

			if (validLocationMessage != null) { // the location is not valid
				setMessage(validLocationMessage, ERROR);
				return false;
			}

			// "board.default" may be absent, so it is unboxed only when present.
			boolean boardDefault = false;
			if(getProps().get("board.default")!=null){ //$NON-NLS-1$
				boardDefault = (boolean)getProps().get("board.default"); //$NON-NLS-1$
			}
			
			String messageWarning = ""; //$NON-NLS-1$
			
			// Starts the warning with the empty-board notice and a newline, so any later warning
			// appears on its own line.
			if (board != null && getProps().get("board.empty") != null && getProps().get("board.empty").equals(true)) { //$NON-NLS-1$ //$NON-NLS-2$
				messageWarning = Messages.SDKWizardPage_19a;
				messageWarning = messageWarning.concat("\n"); //$NON-NLS-1$
			}
			
			IGenericSdkPackage selectedPkg = (IGenericSdkPackage)getProps().get("package"); //$NON-NLS-1$
			// The package mismatch warning wins over the zip warning. Messages are cleared only
			// when neither applies, so a board-empty or dependency warning can still be set below.
			if(boardDefault && board!=null && selectedPkg  != null && !selectedPkg.getId().equals(board.getPackage().getId())){
				messageWarning = messageWarning.concat(INVALID_PACKAGE_MESSAGE);
			} 
			else if (manifest != null && manifest.isZip()){
				String message = NLS.bind(Messages.SDKWizardPage_26, manifest.getId());
				messageWarning = messageWarning.concat(message);
			} else{
				setErrorMessage(null);
				setMessage(null);
			}
			
			if (!messageCheckDependencies.isEmpty())
				messageWarning = messageWarning.concat(messageCheckDependencies);
			// Trimming drops the trailing newline when the empty-board notice is the only warning,
			// and leaves an empty string when there is none.
			messageWarning = messageWarning.trim();
			if (!messageWarning.isEmpty()) {
				setMessage(messageWarning, IMessageProvider.WARNING);
			}

			return true;
		}
		return false;
	}
			
	@Override
	public void refresh() {
		// The project handle is refreshed before the early returns, so name and location checks
		// stay current even when the sections are not rebuilt.
		super.refreshProjectHandle();
		if(getControl() == null)
			return;
		
		Object old_wizard = getProps().get("wizard.old.style"); //$NON-NLS-1$
		
		// Nothing is rebuilt while the property map marks the old-style wizard.
		if (old_wizard == Boolean.TRUE)
			return;

		manifest = (ISDKManifest) getProps().get("manifest"); //$NON-NLS-1$
		IGenericSdkDevice selectedDevice = (IGenericSdkDevice) getProps().get("device"); //$NON-NLS-1$
		board = (IGenericSdkBoard) getProps().get("board"); //$NON-NLS-1$
		IGenericSdkCore core = (IGenericSdkCore) getProps().get("device.core"); //$NON-NLS-1$
		
		// Manifest and device are required; the board may be null.
		if (manifest == null || selectedDevice == null) {
			// Need a basic manifest and device to continue. (Board is optional.) 
			return;
		} else if (!(manifest.equals(currentManifest)
				&& (board != null && board.equals(currentBoard) || (board == null && currentBoard == null))
				&& selectedDevice.getId().equals(currentDevice.getId()))) {
			currentDevice = selectedDevice;
			device = currentDevice;
			currentManifest = manifest;
			currentBoard = board;
			currentCore = core;
			// Recreates the appropriate sections;
			form.setRedraw(false);
			
			// A single-core device needs no core section. The section built by createSection is
			// the parent of groupCores and is disposed, and "device.core" is cleared. A multicore
			// device gets the section created once, and it is refilled below.
			if (selectedDevice.getCores().size() == 1) {
				if (groupCores != null) {
					groupCores.getParent().dispose();
					groupCores = null;
				}
				getProps().put("device.core", null); //$NON-NLS-1$
			} else if (groupCores == null) {
				groupCores = createSection(composite, Messages.SDKWizardPage_27, null, true, false, true);
			}

			// Standalone project (import option) not supported for zips
			btnStandalone.setEnabled(!manifest.isZip());
			
			// Package radios are disposed and rebuilt for the new device, and this.pkg is cleared
			// so fillPackagesView chooses again.
			if (groupPackages != null) {
				//Packages in the packages section.
				pkg = null;
				for (Control child : groupPackages.getChildren()) {
					child.dispose();
				}
        
				fillPackagesView();
			}

			if (groupCores != null) {
				for (Control child : groupCores.getChildren()) {
					child.dispose();
				}
				fillCoresView();
			}
			
			// Template dependencies are non-empty only without a board, so populateViewers
			// pre-checks them only in that case.
			List<ComponentType> dependencies = getDeviceProjectTemplateDependencies(selectedDevice);
	
			populateViewers(dependencies, currentBoard, selectedDevice, currentCore, false);
			
			// Boards in the boards section.
			if (groupBoard != null && board != null) {
				for (Control child : groupBoard.getChildren()) {
					buttons.remove(child);
					child.dispose();
				}
				List<ComponentType> list = new ArrayList<ComponentType>();
				if (manifest != null) {
					ComponentType boardComponent = manifest.getBoardComponent(board.getId(), selectedDevice.getId());
					// resolve the dependencies
					if (boardComponent != null && !list.contains(boardComponent)) {
						list.add(boardComponent);
						// Dependencies of the board component are resolved into the list only when
						// the board is not one of the manifest's own boards.
						if (!manifest.getBoards().contains(board))
							SDKSoftwareProvider.resolveDependencies(manifest, list, boardComponent);
						btnBoardFiles = createButton(groupBoard, Messages.SDKWizardPage_21, SWT.RADIO,
								Messages.SDKWizardPage_22, true, true, new String[] { "board.default", "board.empty" }, null, //$NON-NLS-1$
								true, list);
						// Firing a Selection makes the preselected board files radio write its
						// properties and notify listeners at once, just as a user click would.
						btnBoardFiles.notifyListeners(SWT.Selection, new Event());
					}
					// Empty board button..
					createButton(groupBoard, Messages.SDKWizardPage_19, SWT.RADIO, Messages.SDKWizardPage_20, true,
							false, new String[] { "board.empty", "board.default" }, null, //$NON-NLS-1$
							true, null);
				}

				form.getBody().layout(true, true);
			} else if (groupBoard != null && board == null && (groupBoard.getChildren().length > 1 || groupBoard.getChildren().length == 0)) {
				for (Control child : groupBoard.getChildren()) {
					buttons.remove(child);
					child.dispose();
				}
				// Create a label, board cannot be generated.
				toolkit.createLabel(groupBoard, Messages.SDKWizardPage_23);
				// The board is marked empty and "board.default" is cleared, so validatePage and
				// checkDependencies treat the project as having no board files.
				getProps().put("board.empty", true); //$NON-NLS-1$
				getProps().put("board.default", null); //$NON-NLS-1$
        
				// Layout the form
				form.getBody().layout(true, true);
			}
			// Page completeness
			if (checkDialog()) {
				setPageComplete(validatePage());
			} else {
				setPageComplete(false);
			}
			form.reflow(true);
			composite.layout(true, true);
			form.setRedraw(true);		
		} else {
			((AbstractSDKPage)getNextPage()).refresh();
		}
	}

	/**
	 * @param oldComponent
	 * @return a clone of the component
	 */
	public static ComponentType cloneComponent(ComponentType oldComponent) {
		// Builds a new ComponentType property by property. Device cores are added to the new
		// component's own list rather than passed to a setter.
		ComponentType newComponent = new ComponentType();
		newComponent.setApiVersion(oldComponent.getApiVersion());
		newComponent.setBootRole(oldComponent.getBootRole());
		newComponent.setBrief(oldComponent.getBrief());
		newComponent.setCategory(oldComponent.getCategory());
		newComponent.setCmsisComponent(oldComponent.getCmsisComponent());
		newComponent.setDefines(oldComponent.getDefines());
		newComponent.setDescription(oldComponent.getDescription());
		newComponent.setFullName(oldComponent.getFullName());
		newComponent.setHref(oldComponent.getHref());
		newComponent.setId(oldComponent.getId());
		newComponent.setIncludePaths(oldComponent.getIncludePaths());
		newComponent.setMetadataSet(oldComponent.getMetadataSet());
		newComponent.setName(oldComponent.getName());
		newComponent.setRevision(oldComponent.getRevision());
		newComponent.setTargetPath(oldComponent.getTargetPath());
		newComponent.setType(oldComponent.getType());
		newComponent.setVersion(oldComponent.getVersion());
		newComponent.setDependencies(oldComponent.getDependencies());
		newComponent.getDeviceCores().addAll(oldComponent.getDeviceCores());
		return newComponent;
	}
	

	@Override
	public boolean canFinish() {
		// A multicore master project never finishes on this page. Otherwise the page finishes only
		// when the superclass allows it and the selected core is a master; with no device or core
		// selected, the core counts as a master.
		IGenericSdkDevice device = (IGenericSdkDevice) getProps().get("device"); //$NON-NLS-1$
		IGenericSdkCore core = (IGenericSdkCore) getProps().get("device.core"); //$NON-NLS-1$
		boolean isMulticore = (getProps().get("is.multicore.master") != null) && (Boolean)getProps().get("is.multicore.master"); //$NON-NLS-1$ //$NON-NLS-2$
		boolean isMaster = (device != null && core != null) ? SDKMulticoreInfo.isMaster(device, core): true;
		// A multicore master project cannot finish on this page; otherwise only a master core
		// (or no core selection) can finish here.
		if (isMulticore)
			return false;
		if (isMaster && super.canFinish())
			return true;
		return false;
	}
	
	@Override
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}

	/**
	 * Clears "package" before rebuilding; the selected radio's "package" binding supplies the new
	 * value.
	 */
	private void fillPackagesView(){
		getProps().put("package", null); //$NON-NLS-1$
		ScrolledForm sc = toolkit.createScrolledForm(groupPackages);
		GridLayout layout = new GridLayout();
		layout.marginBottom = 0;
		layout.marginHeight = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.marginTop = 0;
		layout.marginWidth = 0;
		
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.heightHint = PKG_MIN_HEIGHT;
		gridData.minimumHeight = PKG_MIN_HEIGHT;
		sc.setLayout(layout);
		sc.setLayoutData(gridData);
		
		sc.getBody().setLayout(layout);
		sc.getBody().setLayoutData(gridData);
		
		sc.setBackground(groupPackages.getBackground());
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		// Prefers the package that belongs to the current board; the loop variable shadows the
		// field, hence this.pkg.
		for (IGenericSdkPackage pkg : device.getPackages()) {
			if (board!=null && board.getPackage().getId().equals(pkg.getId())){
				this.pkg=pkg;
				break;
			}
		}
		for(IGenericSdkPackage pkg : device.getPackages()){
			// With no board package, this.pkg is still null at the first button, so that one is
			// selected. It is then assigned, so no later button is selected.
			boolean selected = pkg.equals(this.pkg)||this.pkg==null;
			Button btn = createButton(sc.getBody(), pkg.getName(), SWT.RADIO, Messages.SDKWizardPage_24 + pkg.getName(), true, selected, "package", pkg, false, null); //$NON-NLS-1$
			btn.addSelectionListener(createAdvOptionsRefreshListener(false));
			if (this.pkg==null){
				this.pkg=pkg;
			}
			if(selected){
				// Scrolls so the selected radio shows with one row above it. Example: index 3 with
				// 20-pixel rows gives origin 20*(3-1)=40; indexes 0 and 1 both give 0.
				Point size = btn.computeSize(SWT.DEFAULT, SWT.DEFAULT);
				int index = device.getPackages().indexOf(pkg);
				// If it's the first row then there is no skip to do
				index = index == 0 ? 1: index;
				sc.setOrigin(0, size.y * (index - 1));
			}
		}
		sc.setMinHeight(PKG_MIN_HEIGHT);
	}

	/**
	 * Role entries for the selected core: Standalone, then Master if the core is a master, then
	 * each slave role id. Standalone is selected. currentCore is set only when still unset.
	 */
	private void fullfillComboType() {
		
		IGenericSdkCore core = device.getCores().get(comboCore.getSelectionIndex());

		if (currentCore == null) {
			currentCore = core;
		}
		
		comboType.removeAll();
		comboType.add("Standalone"); //$NON-NLS-1$

      /* Add the master item. */
		if (SDKMulticoreInfo.isMaster(device, core))
			comboType.add("Master"); //$NON-NLS-1$
    
		for (String slaveRoleId : core.getSlaveRoles().keySet()) {
			comboType.add(slaveRoleId);
		}
	
		comboType.select(0);
	}
  
	/**
	 * Writes the role properties for the chosen type: Master sets the upper-cased suffix text and
	 * the master flag, Standalone clears the suffix, and a slave role is used both as "core.role"
	 * and as the suffix. It then records the selected core, filters and refreshes the viewer,
	 * forces the next page to refresh, and revalidates the page.
	 */
	private void updateProperties() {
		if (comboType.getText().equals("Master")) { //$NON-NLS-1$
			String suffix = Messages.SDKWizardPage_30.toUpperCase();
			getProps().put("is.multicore.master", true); //$NON-NLS-1$
			getProps().put("core.role", null); //$NON-NLS-1$
			getProps().put("project.suffix", suffix); //$NON-NLS-1$
			projectSuffixField.setText(suffix);
			decorator.show();
		} else if (comboType.getText().equals("Standalone")){ //$NON-NLS-1$
			String suffix = ""; //$NON-NLS-1$
			getProps().put("is.multicore.master", false); //$NON-NLS-1$
			getProps().put("core.role", null); //$NON-NLS-1$
			getProps().put("project.suffix", suffix); //$NON-NLS-1$
			projectSuffixField.setText(suffix);
			decorator.hide();
		} else { // slave
			getProps().put("is.multicore.master", false); //$NON-NLS-1$
			getProps().put("core.role", comboType.getText()); //$NON-NLS-1$
			getProps().put("project.suffix", comboType.getText()); //$NON-NLS-1$
			projectSuffixField.setText(comboType.getText());
			decorator.hide();
		}
		IGenericSdkCore core = device.getCores().get(comboCore.getSelectionIndex());
		getProps().put("device.core", core); //$NON-NLS-1$
		viewer.getFilter().setCore(core);
		viewer.getViewer().refresh(true);
		((AbstractSDKPage)getNextPage()).forceRefresh();
		setPageComplete(checkDialog() && validatePage());
	}
	
	/* Refresh the viewers default component */
	private void refreshViewersDefaultComponents(IGenericSdkDevice selectedDevice, IGenericSdkCore selectedCore) {
		List<ComponentType> deviceTemplateDependencies = getDeviceProjectTemplateDependencies(selectedDevice);
		populateViewers(deviceTemplateDependencies, board, selectedDevice, selectedCore, true);
		if (board != null && manifest != null) {
			ComponentType boardComponent = manifest.getBoardComponent(board.getId(), selectedDevice.getId());
			// resolve the dependencies
			if (boardComponent != null) {
				List<ComponentType> list = new ArrayList<ComponentType>(Arrays.asList(boardComponent));
				if (!manifest.getBoards().contains(board))
					SDKSoftwareProvider.resolveDependencies(manifest, list, boardComponent);
				// This runs only when a board and its board component exist, which is when refresh
				// creates btnBoardFiles.
				btnBoardFiles.setData("notify.property", list); //$NON-NLS-1$
				notifyListeners(list, btnBoardFiles);
				btnBoardFiles.notifyListeners(SWT.Selection, new Event());
			}
		}
		setContent();
		List<? extends IdentifiableType> content = viewer.getContent();
		notifyListeners(content, viewer);
	}

	/**
	 * Only a boardless project uses device template dependencies: the device component's
	 * dependencies, filtered to the current core. A failure is logged and the list is returned as
	 * it stands.
	 */
	private List<ComponentType> getDeviceProjectTemplateDependencies(IGenericSdkDevice selectedDevice) {
		// Get the dependencies that the project template will add.
		List<ComponentType> dependencies = new ArrayList<ComponentType>();
		if (board == null) {
			ComponentType deviceComponent = manifest.getDeviceComponent(selectedDevice);
			ComponentPredicate predicate = new ComponentPredicate(currentCore);
			ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(null, selectedDevice, currentCore, null);
			if (deviceComponent != null) {
				try {
					manifest.getDependencies(deviceComponent, dependencies, predicate, complexDependenciesParamsIds);
				} catch (Exception e) {
					Reporter.log(e);
				}
			}
		}
		return dependencies;
	}
	
	/**
	 * Loads every supported component for the board, device and core into the viewer, all
	 * unchecked (the map key false), after clearing the old content. Without a board it then
	 * checks each template dependency found among them. Example: template dependencies {A, B}
	 * where only A is in the list leaves only A checked.
	 */
	private void populateViewers(List<ComponentType> deviceTemplateDependencies, IGenericSdkBoard selectedBoard, IGenericSdkDevice selectedDevice, IGenericSdkCore selectedCore, Boolean forceViewerInit) {
		ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(selectedBoard, selectedDevice, selectedCore, null);
		Map<Boolean, List<WrapperType>> map = new HashMap<Boolean, List<WrapperType>>();
		List<WrapperType> list = new ArrayList<WrapperType>();

		// Populate the component list of wrapper
		List<ComponentType> components = new ArrayList<ComponentType>();
		for (ComponentTypeEnum compType : SDKUIUtils.AVAILABLE_TYPES.keySet()) {
			if (SDKWizardPage.isComponentSupported(store, compType, currentManifest)) {
				if (compType.equals(ComponentTypeEnum.OTHER)) {
					for (ComponentTypeEnum type : SDKUIUtils.others) {
						components.addAll(manifest.getComponents(type, complexDependenciesParamsIds));
					}
				} else {
					// Legacy CMSIS naming - Use CMSIS instead of CMSIS_INCLUDE
					if (compType.equals(ComponentTypeEnum.CMSIS_INCLUDE) && SDKManifest.isLegacySDK(manifest))
						compType = ComponentTypeEnum.CMSIS;
					components.addAll(manifest.getComponents(compType, complexDependenciesParamsIds));
				}
			}
		}
		// Wrap the components
		for (ComponentType component : components) {
			list.add(new WrapperType(component, component.getId()));
		}
		// Set uncheck by default
		map.put(false, list);

		viewer.getContent().clear();
		viewer.setInput(manifest, map, device, board, selectedCore, true, forceViewerInit);

		// Set the viewer elements and maps
		setContent();
	
		// Check device template default components.
		if (board != null || components == null || deviceTemplateDependencies.isEmpty()) {
			return;
		}
		for (ComponentType dep : deviceTemplateDependencies) {
			if (components.contains(dep)) {
				viewer.setChecked(new WrapperType(dep, dep.getId()), true, true);
			}
		}
	}
	
	/**
	 * Passing every item as false removes all their defines from the advanced options before the
	 * content is cleared.
	 */
	private void uncheckAll() {
		// Uncheck all components
		Map<IdentifiableType, Boolean> uncheckedContent = new HashMap<IdentifiableType, Boolean>();
		for (IdentifiableType component : viewer.getContent()) {
			uncheckedContent.put(component, false);
		}
		refreshContent(uncheckedContent);
		viewer.getContent().clear();
		viewer.refresh();
		// Set the viewer elements and maps
		setContent();
	}
	
	private void fillCoresView() {
		// Resets the master flag; updateProperties sets it again from the initial role.
		getProps().put("is.multicore.master", false); //$NON-NLS-1$
		ScrolledForm sc = toolkit.createScrolledForm(groupCores);
		GridLayout layout = new GridLayout();
		layout.marginBottom = 0;
		layout.marginHeight = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.marginTop = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		
		// Three columns hold, in order, the core combo, the role label and the role combo.
		layout.numColumns = 3;
		layout.makeColumnsEqualWidth = false;
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.heightHint = 50;
		gridData.minimumHeight = 50;
		
		sc.setLayout(layout);
		sc.setLayoutData(gridData);
		
		sc.getBody().setLayout(layout);
		sc.getBody().setLayoutData(gridData);

		sc.setBackground(groupCores.getBackground());
		sc.setExpandHorizontal(false);
		sc.setExpandVertical(true);
		
		comboCore = new Combo(sc.getBody(), SWT.READ_ONLY);
		
		comboCoreDecorator = new ControlDecoration(comboCore, SWT.CENTER | SWT.RIGHT);
		comboCoreDecorator.setDescriptionText(Messages.SDKWizardPage_31a);
		FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING);
		comboCoreDecorator.setImage(fieldDecoration.getImage());
		// The warning starts visible; the next checkDependencies call shows or hides it according
		// to core dependencies.
		comboCoreDecorator.show();
	
		CLabel label = new CLabel(sc.getBody(), SWT.NONE);
		label.setBackground(groupCores.getBackground());
		label.setText(Messages.SDKWizardPage_50);
		GridData labelData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		labelData.horizontalIndent = 10;
		label.setLayoutData(labelData);
		label.setMargins(20, 0, 2, 0);
		comboType = new Combo(sc.getBody(), SWT.READ_ONLY);
		comboType.setToolTipText(Messages.SDKWizardPage_33);
	
		decorator = new ControlDecoration(comboType, SWT.RIGHT);
		decorator.setDescriptionText(Messages.SDKWizardPage_31);
		Image image = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_CONTENT_PROPOSAL).getImage();
		decorator.setImage(image);
		decorator.hide();
			
		// Changing the core rebuilds the role list and properties first, so "device.core" is
		// current. Only a real change collapses the tree, unchecks everything and reloads that
		// core's defaults.
		comboCore.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fullfillComboType();
				updateProperties();		
				IGenericSdkCore core = device.getCores().get(comboCore.getSelectionIndex());
				if (!core.equals(currentCore)) {
					viewer.getViewer().collapseAll();
					currentCore = core;
					uncheckAll();
					refreshViewersDefaultComponents(device, core);
				}
			}
		});
		
		comboType.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateProperties();
			}
		});

		boolean currentMasterSelection = false;
		// Preselects the first core that is a master; later master cores do not move the
		// selection.
		for (IGenericSdkCore core : device.getCores()) {
			comboCore.add(core.getName());
			if (SDKMulticoreInfo.isMaster(device, core) && !currentMasterSelection) {
				comboCore.select(comboCore.getItemCount()-1);
				currentMasterSelection = true;
			}
		}
			
		// The role combo and properties are filled only when the device has at least one core.
		if (comboCore.getItemCount() > 0) {
			fullfillComboType();
			updateProperties();
		}
		
		sc.setMinHeight(50);

	}

	@Override
	public boolean checkDialog() {
		if (checkDependencies()) {
			if (getMessage() == null) {
				setMessage(null);
			}
			setPageComplete(true);
			return true;
		}
		return false;
	}
	
	/**
	 * Gathers implied and checked components and validates each component's dependencies against
	 * that whole set, keeping missing, incompatible and core-related problems in three maps keyed
	 * by component name. It then turns them into messageCheckDependencies and returns false only
	 * when validation throws. Without a manifest it returns true.
	 */
	private boolean checkDependencies() {
		List<ComponentType> components = new ArrayList<ComponentType>();
		if (manifest == null)
			return true;
		if (currentDevice != null) {
			Boolean legacy = SDKManifest.isLegacySDK(manifest);
			// We can get a null deviceComponent if we're in the legacy SDK case.
			ComponentType deviceComponent = manifest.getDeviceComponent(currentDevice);
			ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(null, currentDevice, null, null);
		
			// Legacy SDKs and devices without a device component get implied components: the
			// "startup" entry, CMSIS includes when the "cmsis" checkbox is set, and the board
			// component when board files are chosen.
			if (legacy || deviceComponent==null) {
				btnCMSIS.setVisible(true);
				for (ComponentType c : manifest.getComponents(ComponentTypeEnum.STARTUP, complexDependenciesParamsIds)) {
					if (c.getId().equals("startup")) { //$NON-NLS-1$
						/* legacy - add dummy startup component for predicate matching */
						components.add(c);
						break;
					}
				}
			
			
				IGenericSdkCore core = (IGenericSdkCore)getProps().get("device.core"); //$NON-NLS-1$
				boolean cmsis = (Boolean)getProps().get("cmsis"); //$NON-NLS-1$
				if (cmsis) {
					// Prefers CMSIS_INCLUDE components supported by the selected core; when there
					// are none, falls back to the CMSIS component with id "CMSIS_Include".
					List<ComponentType> list = manifest.getComponents(ComponentTypeEnum.CMSIS_INCLUDE, complexDependenciesParamsIds);
					if (list == null || list.isEmpty())
						for (ComponentType c : manifest.getComponents(ComponentTypeEnum.CMSIS, complexDependenciesParamsIds)) {
							if (c.getId().equals("CMSIS_Include")) { //$NON-NLS-1$
								components.add(c);
								break;
							}
						}
					else {
						for (ComponentType c : list) {
							if (SDKManifestProvider.isCoreSupported(c.getDeviceCores(), core, null)) {
								components.add(c);
							}
						}
					}
				}
			
				// If we've not got the board files, return the device files
				// (Needed so when you drop down, you still get the components
				//  associated with the device.)
				if (board == null && deviceComponent!=null) {
					components.add(deviceComponent);
				}
				if (getProps().get("board.default") != null){ //$NON-NLS-1$
					boolean boardDefault = (boolean)getProps().get("board.default"); //$NON-NLS-1$
					if (board!=null && boardDefault) {
						ComponentType boardComponent = manifest.getBoardComponent(board.getId(), currentDevice.getId());
						if (boardComponent!=null){
							components.add(boardComponent);
						}
					}
				}
			} else {// non-legacy SDK with a device component: hide the cmsis button
				btnCMSIS.setSelection(false);
				btnCMSIS.setVisible(false);
			}
		}
		// Everything in the viewer is validated along with the implied components.
		List<? extends IdentifiableType> content = viewer.getContent();
		for(IdentifiableType item : content) {
			if (item instanceof ComponentType) {
				ComponentType component = ((ComponentType)item);
				components.add(component);
			}
		}
		// build the error message
		try {
			Map<String, Set<ComponentType>> mapUnsatisfied = new HashMap<String, Set<ComponentType>>();
			Map<String, Set<ComponentType>> mapUnsatisfiedCore = new HashMap<String, Set<ComponentType>>();
			Map<String, Set<ComponentType>> mapUnsatisfiedIncompatible = new HashMap<String, Set<ComponentType>>();
			IGenericSdkCore core = (IGenericSdkCore) getProps().get("device.core"); //$NON-NLS-1$
			ComplexDependenciesParams complexDependenciesParams = new ComplexDependenciesParams(board, currentDevice, core, null);
			for (ComponentType component : components) {
				IncorrectComplexDependencies incorrectDependencies = ComponentDependencyValidator.hasValidDependencies(component, components, complexDependenciesParams);
				Set<ComponentType> unsatisfied = new HashSet<ComponentType>();
				for (Object dep : incorrectDependencies.getMissing()) {
					if (dep instanceof ComponentType) {
						unsatisfied.add((ComponentType) dep);
					}
				}
				Set<ComponentType> incompatible = new HashSet<ComponentType>();
				for (Object dep : incorrectDependencies.getIncompatible()) {
					if (dep instanceof ComponentType) {
						incompatible.add((ComponentType) dep);
					}
				}
				// do not report missing dependencies whose type is not handled here or which are not user visible
				List<ComponentType> satisfied = new ArrayList<ComponentType>();
				for (ComponentType dep : unsatisfied) {
					if (dep.getType() != null) {
						boolean match = false;
						// A missing dependency is reported only if its type is offered by the page
						// (in AVAILABLE_TYPES or SDKUIUtils.others, with CMSIS, CMSIS_INCLUDE and
						// STARTUP also counted) and it is user visible. Anything else lands in
						// satisfied and is dropped.
						for (ComponentTypeEnum type : SDKUIUtils.AVAILABLE_TYPES.keySet()) {
							if (type.equals(dep.getType())) {
								match = true;
							}
							if (dep.getType().equals(ComponentTypeEnum.CMSIS) || dep.getType().equals(ComponentTypeEnum.CMSIS_INCLUDE)) {
								match = true;
							}
						}
						for (ComponentTypeEnum type : SDKUIUtils.others) {
							if (type.equals(dep.getType())) {
								match = true;
							}
							if (dep.getType().equals(ComponentTypeEnum.STARTUP)) {
								match = true;
							}
						}
						if (!match || !dep.isUserVisible()) {
    						satisfied.add(dep);
    					}
					}
				}
				unsatisfied.removeAll(satisfied);
				if (!unsatisfied.isEmpty()) {
					// A missing set already recorded for another component is not repeated.
					// Example: if A and B both lack {X}, only the first of them in the list is
					// reported.
					if (!mapUnsatisfied.values().contains(unsatisfied)) {
						mapUnsatisfied.put(component.getName(), unsatisfied);
					}					
				}
				if (!incompatible.isEmpty()) {
					if (!mapUnsatisfiedIncompatible.values().contains(incompatible)) {
						mapUnsatisfiedIncompatible.put(component.getName(), incompatible);
					}
				}
				Set<ComponentType> unsatisfiedCore = null;
				// Don't perform CoreDependencyValidation on a single core device
				if (currentDevice != null && currentDevice.getCores().size() > 1) {
					unsatisfiedCore = CoreDependenciesValidator.hasValidDependencies(component, components, complexDependenciesParams);
				}
				if (unsatisfiedCore != null) {
					// The same hidden dependencies are removed from the core problems before they
					// are recorded.
					unsatisfiedCore.removeAll(satisfied);
					if (!unsatisfiedCore.isEmpty()) {
						if (!mapUnsatisfiedCore.values().contains(unsatisfiedCore)) {
							mapUnsatisfiedCore.put(component.getName(), unsatisfiedCore);
						}
					}
				}
			}
			if (comboCoreDecorator != null) {
				if (!mapUnsatisfiedCore.isEmpty()) {
					comboCoreDecorator.show();
				} else {
					comboCoreDecorator.hide();
				}
			}
			
			// Rebuilt from empty: missing, then incompatible, then core sections, each added
			// through SDKUIUtils.
			messageCheckDependencies = ""; //$NON-NLS-1$
			
			messageCheckDependencies = messageCheckDependencies.concat(SDKUIUtils.addUnsatisfiedDependencies(mapUnsatisfied, Messages.SDKWizardPage_51));
			messageCheckDependencies = messageCheckDependencies.concat(SDKUIUtils.addUnsatisfiedDependencies(mapUnsatisfiedIncompatible, Messages.SDKWizardPage_53));
			messageCheckDependencies = messageCheckDependencies.concat(SDKUIUtils.addUnsatisfiedDependencies(mapUnsatisfiedCore, Messages.SDKWizardPage_52));

			setPageComplete(true);		
		} catch (Exception e) {
			// A validation failure is reported, and the page is marked incomplete so it cannot
			// advance.
			Reporter.reportError(Messages.SDKWizardPage_25, e.getMessage());
			setPageComplete(false);
			return false;
		}
		return true;
		
  }

	@Override
	public Button getBtnConsoleSemihost() {
		// Returns the console semihosting radio created in createControl; it is null before
		// createControl has run.
		return this.btnConsoleSemihost;
	}

	@Override
	public Button getBtnUARTSemihost() {
		return btnUARTSemihost;
	}
	
}
