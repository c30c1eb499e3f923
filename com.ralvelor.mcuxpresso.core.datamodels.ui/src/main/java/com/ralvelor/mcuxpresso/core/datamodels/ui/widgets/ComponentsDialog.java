/*
 * Shows a resizable dialog where the user changes which SDK components a project uses. The
 * constructor looks up the manifest, device, core and board for the project from the SDK chip
 * vendor database, and reads the project's current components and its existing template files.
 * createDialogArea builds two option checkboxes and an IdentifiableViewer, and refresh fills the
 * viewer with the supported components and preselects the project's own. Each selection or uncheck
 * in the viewer goes through notifyListeners, which computes dependencies and sends an UpdateEvent
 * back to the viewer; its listener checks or unchecks dependent components, then checkDependencies
 * rebuilds the warning message and enables or disables the button with id 0. The props map shares
 * the manifest, core and current viewer content through getProps.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComponentDependencyValidator;
import com.ralvelor.mcuxpresso.core.datamodels.providers.CoreDependenciesValidator;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.IncorrectComplexDependencies;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.SDKUIUtils;
import com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.UISDKComponentsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AbstractSDKPage;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.ISDKPropertiesPage;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.SDKWizardPage;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.UpdateEvent;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

@SuppressWarnings({"restriction"})
public class ComponentsDialog extends TitleAreaDialog implements ISDKPropertiesPage {
	public static final String ADD_ONS = "add.ons";

	// Used by createComponentViewer and createSection; createDialogArea builds its own local
	// toolkit for the scrolled form.
	protected FormToolkit toolkit = new FormToolkit(Display.getDefault());

	private ScrolledForm form;

	private IProject project;
	
	// Shared state read through getProps: "manifest" and "device.core" are put by the constructor,
	// and "project.content" and "project.template.files" by setContent.
	private Map<String, Object> props = new HashMap<String, Object>();

	protected IGenericSdkDevice device;

	protected ISDKManifest manifest;
	
	private List<ComponentType> projectComponents;
	
	private List<TemplateFileType> projectTemplateWrappers;
	
	protected IdentifiableViewer viewer;
	
	private ChipVendor chip;
	
	private IGenericSdkCore core;
	
	private IGenericSdkBoard board;
	
	// Set true by a viewer selection and set to the new state by each check-box change; the
	// UpdateEvent listener only handles dependencies while it is true.
	private boolean checked = false;
	
	// Passed to SDKWizardPage.isComponentSupported in refresh to decide which component types the
	// viewer lists.
	IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	
	// The manifest, core and board come from the last SDKChipVendorDatabase in the part support
	// list, since each match overwrites them; with no such database the manifest stays null, and
	// device, projectComponents and projectTemplateWrappers are left null too.
	public ComponentsDialog(Shell parentShell, IProject project) {
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		setBlockOnOpen(true);
		this.project = project;
		//load sdk manifest
		TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		ChipVendor cv = tc.getVendorPackage();
		for(AbstractChipConfigurationDatabase db : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
			if (db instanceof SDKChipVendorDatabase) {
				SDKChipVendorDatabase sdkDB = (SDKChipVendorDatabase) db; 
				this.chip = cv;
				manifest = sdkDB.getManifest(project);
				core = sdkDB.findCore(cv.getChip(), project);
				board = sdkDB.findBoard(project);
			}
		}
		// Everything derived from the manifest is skipped when no SDK database supplied one, so
		// the getters for these values may return null.
		if (manifest != null) {
			this.device = UISDKComponentsHandler.getDevice(manifest, chip);
			this.projectComponents = getComponents();
			this.projectTemplateWrappers = getTemplateFiles();
		}
		// Both keys are stored even when null; the viewer's UpdateEvent listener reads "manifest"
		// back from here and ignores events while it is null.
		getProps().put("manifest", manifest);
		getProps().put("device.core", core);
	}
	
	public List<ComponentType> getProjectComponents() {
		return projectComponents;
	}

	public List<TemplateFileType> getProjectTemplateWrappers() {
		return projectTemplateWrappers;
	}

	public IGenericSdkBoard getBoard() {
		return board;
	}

	
	public IGenericSdkDevice getChip() {
		return device;
	}

	
	public Collection<ComponentTypeEnum> getAVAILABLE_TYPES() {
		return SDKUIUtils.AVAILABLE_TYPES.keySet();
	}

	public ISDKManifest getManifest() {
		return manifest;
	}
	
	// The ids come from the last chip vendor database whose "sdkComponents" entry is non-null, as
	// a semicolon-separated list; for "a;b" it asks the manifest for the components of id "a" and
	// then "b", skipping null results. Without an entry the list is empty.
	private List<ComponentType> getComponents() {
		String idStr = null;
		List<AbstractChipConfigurationDatabase> cvdbs = PartSupportConfiguration.getInstance().getChipVendorDatabases();
		for (AbstractChipConfigurationDatabase cvdb : cvdbs) {
			String entry = cvdb.getEntry(project, "sdkComponents");
			if (entry != null) {
				idStr = entry;	
			}
		}
		List<ComponentType> components = new ArrayList<ComponentType>();
		if (idStr != null) {
			String[] ids = idStr.split(";");
			for (String id : ids) {
				List<ComponentType> result = manifest.getComponentsById(id, true);
				for (ComponentType component : result) {
					if (component == null) {
						continue;
					}
					components.add(component);
				}
			}
			return components;
		}
		return components;
	}
	
	// Collects only files of sources flagged as template (a null flag counts as not template)
	// whose destination path already exists in the project, wrapped with their component and
	// source.
	protected List<TemplateFileType> getTemplateFiles() {
		List<ComponentType> components = getComponents();
		List<TemplateFileType> fileWrappers = new ArrayList<TemplateFileType>();
		for (ComponentType component : components) {
			for (ComponentSourceType source : component.getSource()) {
				if (source.isTemplate() != null && source.isTemplate()) {
					for (FileType file: source.getFiles()) {
						if (SDKManifestProvider.fileDestinationPathExists(project, component, source, file)) {
							fileWrappers.add(new TemplateFileType(component, source, file));						
						}
					}
				}
			}
		}
		return fileWrappers;
	}
	
	// Backing values of the two option checkboxes, both on by default and updated by their
	// selection listeners; callers read them through isStandalone and isOtherFiles.
	protected boolean standalone = true;
	protected boolean otherFiles = true;

	// Every item in the viewer's content is cast to ComponentType, so the viewer must hold only
	// components when this is called.
	public List<ComponentType> getResult() {
		List<ComponentType> result = new ArrayList<ComponentType>();
		List<? extends IdentifiableType> viewerResult = viewer.getContent();
		viewerResult.forEach(item -> result.add((ComponentType) item));
		return result;
	}
	
	public List<TemplateFileType> getTemplateFilesWrappers() {
		List<TemplateFileType> result = new ArrayList<TemplateFileType>();
		List<TemplateFileType> viewerResult = viewer.getTemplateFilesWrappers();
		result.addAll(viewerResult);
		return result;
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// The minimum size keeps the component tree usable; SWT.RESIZE was added to the shell
		// style in the constructor.
		shell.setMinimumSize(1280, 720);
		shell.setText(Messages.ComponentsDialog_0 + project.getName()); 
		setTitleImage(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.getDefault().getImage("img.sdk.manage.components"));
	}
	
	@Override
	protected Control createDialogArea(final Composite parent) {

		Composite main = (Composite) super.createDialogArea(parent);
		main.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Separate from the toolkit field; only the scrolled form and the two checkboxes are built
		// with this one.
		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createScrolledForm(main);
		form.setLayout(new GridLayout());
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		toolkit.getColors().setBackground(
				ThemeManager.getInstance().getColor(
						"com.ralvelor.mcuxpresso.sdk.wizard.colors.wizardBackground"));
		form.setForeground(ThemeManager.getInstance().getColor(
				"com.ralvelor.mcuxpresso.sdk.wizard.colors.wizardHeader"));
		form.setBackground(ThemeManager.getInstance().getColor(
				"com.ralvelor.mcuxpresso.sdk.wizard.colors.boardBackground"));

		form.setText(Messages.ComponentsDialog_1);
		Composite body = form.getBody();
		body.setLayout(new GridLayout());
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Button btn = toolkit.createButton(body, Messages.SDKWizardPage_16,
				SWT.CHECK);
		btn.setToolTipText(Messages.SDKWizardPage_17);
		btn.setSelection(this.standalone);
		// The standalone option cannot be changed when the manifest is a zip; without a manifest
		// the button stays enabled.
		if (manifest != null) {
			btn.setEnabled(!manifest.isZip());
		}

		btn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ComponentsDialog.this.standalone = ((Button) e.widget)
						.getSelection();
			}
		});
		btn = toolkit.createButton(body, Messages.SDKWizardPage_34, SWT.CHECK);
		btn.setToolTipText(Messages.SDKWizardPage_35);
		btn.setSelection(this.otherFiles);
		btn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ComponentsDialog.this.otherFiles = ((Button) e.widget)
						.getSelection();
			}
		});
		createComponentViewer(body);
		// The viewer is filled only when a manifest exists, otherwise the dialog shows an empty
		// viewer.
		if (manifest != null) {
			refresh();
		}
		return main;
	}
	
	private void createComponentViewer(final Composite container) {
		// Built once here with a null last argument and captured by the UpdateEvent listener below
		// for every later dependency query.
		ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core, null);
		this.viewer = new IdentifiableViewer(container, ComponentType.class,
				Messages.SDKWizardPage_44, Messages.SDKWizardPage_45, toolkit, this);
		viewer.setLayout(new GridLayout());
		viewer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		viewer.addSelectionListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// A selection marks the dialog as checked and passes the viewer's
				// ComponentSelection, with its user and automatic components, to notifyListeners
				// after props are updated.
				if (event.getSelectionProvider() instanceof IdentifiableViewer) {
					checked = true;
					IdentifiableViewer.ComponentSelection content = viewer.getCheckedComponents();
					setContent();
					notifyListeners(content, viewer);
				}
			}
		});
		CheckboxTreeViewer checkViewer = (CheckboxTreeViewer) viewer.getViewer();
		checkViewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Only an uncheck triggers dependency processing here, passing the whole current
				// content as a List so dependencies can be recomputed for what remains.
				checked = event.getChecked();
				if (!checked) {
					List<? extends IdentifiableType> content = viewer.getContent();
					setContent();
					notifyListeners(content, viewer);
				}
			}
		});
		// Receives the UpdateEvent that notifyListeners sends with event type 25; other event
		// objects of that type are ignored.
		viewer.addListener(25, new Listener() {
			public void handleEvent(Event event) {
				if (event instanceof UpdateEvent) {
					ISDKManifest manifest = (ISDKManifest) getProps().get("manifest");
					if (manifest != null) {
						UpdateEvent updateEvent = (UpdateEvent)event;
						// The candidate list holds every component of each available type, with
						// OTHER expanded to SDKUIUtils.others and CMSIS_INCLUDE replaced by CMSIS
						// for legacy SDKs; unlike refresh it is not filtered by
						// isComponentSupported.
						if (checked) {
							List<ComponentType> components = new ArrayList<ComponentType>();
							for (ComponentTypeEnum compType : SDKUIUtils.AVAILABLE_TYPES.keySet()) {
								if (compType.equals(ComponentTypeEnum.OTHER)) {
									for (ComponentTypeEnum type : SDKUIUtils.others) {
										components.addAll(manifest.getComponents(type, complexDependenciesParamsIds));
									}
								} else {
									if (compType.equals(ComponentTypeEnum.CMSIS_INCLUDE) && SDKManifest.isLegacySDK(manifest)) {
										compType = ComponentTypeEnum.CMSIS;
									}
									components.addAll(manifest.getComponents(compType, complexDependenciesParamsIds));
								}
							}
							boolean uncheck = AbstractSDKPage.shouldUncheckDependencies(updateEvent.getSource(), updateEvent.getStatus());
							handleDependencies(updateEvent, event.widget, components, uncheck);
						}
						// Validation runs after every UpdateEvent while a manifest exists, even
						// when checked is false.
						setPageComplete(checkDialog());
					}
				}
			}
		});
		// Replaces the GridLayout set above with one that has no margins, so the viewer sits flush
		// inside the form body.
		GridLayout layoutContainer = new GridLayout(); 
		layoutContainer.marginBottom = 0;
		layoutContainer.marginHeight = 0;
		layoutContainer.marginLeft = 0;
		layoutContainer.marginRight = 0;
		layoutContainer.marginTop = 0;
		layoutContainer.marginWidth = 0;
		viewer.setLayout(layoutContainer);
		viewer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}	
	
	// Builds a form Section with a title bar, a twistie only when expand is set, and a description
	// line only when description is non-null, and returns the inner client composite where callers
	// add controls.
	protected Composite createSection(Composite composite, String title, String description,
			boolean cache, boolean expand, boolean expanded) {
		Section section = toolkit.createSection(composite,
				ExpandableComposite.TITLE_BAR
						| (expand ? ExpandableComposite.TWISTIE : 0)
						| (description != null ? Section.DESCRIPTION
								: 0));
		section.setLayout(new GridLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setText(title);
		if (description != null) {
			section.setDescription(description);
		}
		section.setExpanded(expanded);
		Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout());
		sectionClient.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setClient(sectionClient);

		return sectionClient;
	}

	// Gathers the components of each type that isComponentSupported accepts, wraps each with its
	// id, and hands them to the viewer under the FALSE key of the map.
	private void refresh() {
		Map<Boolean, List<WrapperType>> map = new HashMap<Boolean, List<WrapperType>>();
		List<ComponentType> components = new ArrayList<ComponentType>();
		List<WrapperType> list = new ArrayList<WrapperType>();
		ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core, null);
		for (ComponentTypeEnum compType : SDKUIUtils.AVAILABLE_TYPES.keySet()) {
			if (SDKWizardPage.isComponentSupported(store, compType, manifest)) {
				if (compType.equals(ComponentTypeEnum.OTHER)) {
					for (ComponentTypeEnum type : SDKUIUtils.others) {
						components.addAll(manifest.getComponents(type, complexDependenciesParamsIds));
					}
				} else {
					if (compType.equals(ComponentTypeEnum.CMSIS_INCLUDE) && SDKManifest.isLegacySDK(manifest)) {
						compType = ComponentTypeEnum.CMSIS;
					}
					components.addAll(manifest.getComponents(compType, complexDependenciesParamsIds));
				}
			}
		}
		
		// map element
		for (ComponentType component : components) {
			list.add(new WrapperType(component, component.getId()));
		}
		
		map.put(Boolean.FALSE, list);
		// The viewer must get its input before initialize, which checks the project's current
		// components and template files in it.
		viewer.setInput(manifest, map, device, board,
				core, false, false);
		// Props are updated both before and after initialize so they first match the plain input
		// and then the project's preselected content.
		setContent();
		viewer.initialize(this.projectComponents, this.projectTemplateWrappers);
		setContent();
		
		setMessage(Messages.ComponentsDialog_3, DialogPage.WARNING);
	}	
	
	@Override
	protected boolean isResizable() {
		return true;
	}
	
	public boolean isStandalone() {
		return this.standalone;
	}

	public boolean isOtherFiles() {
		return this.otherFiles;
	}

	// Returns false only when checkDependencies hit an exception; otherwise the button with id 0
	// is enabled and true is returned.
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
	
	@Override
	public Map<String, Object> getProps() {
		return props;
	}

	// Fresh lists are stored so the props entries hold the viewer's content as of this call;
	// nothing is stored before the viewer exists.
	protected void setContent() {
		if (viewer != null) {
			List<IdentifiableType> content = new ArrayList<IdentifiableType>();
			content.addAll(viewer.getContent());
			getProps().put("project.content", content);
			
			List<TemplateFileType> templates = new ArrayList<TemplateFileType>();
			templates.addAll(viewer.getTemplateFilesWrappers());
			getProps().put("project.template.files", templates);
		}
	}
	
	// Turns the item into the list of chosen components: a ComponentTypeEnum means every manifest
	// component of that type; an array or List keeps only its ComponentType elements; a
	// ComponentSelection supplies user and automatic components separately. Any other item ends
	// the call without an event.
	protected void notifyListeners(Object item, Widget source) {
		
		List<ComponentType> dependencies = new ArrayList<ComponentType>();
		List<Widget> widgets = new ArrayList<Widget>();
	    List<ComponentType> components = new ArrayList<ComponentType>();
		List<ComponentType> automaticComponents = new ArrayList<ComponentType>();

		widgets.add(viewer);
		ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core, null);
		if (!(item instanceof ComponentTypeEnum)) {
			if (item instanceof Object[]) {
				Object[] items;
				for (int length = (items = (Object[])item).length, i = 0; i < length; i++) {
					Object element = items[i];
					if (element instanceof ComponentType) {
						components.add((ComponentType)element);
					}
				}
			} else if (item instanceof List) {
				for (Object element : (List<?>)item ) {
					if (element instanceof ComponentType) {
						components.add((ComponentType)element);
					}
				}
	         } else {
	             Object o = item;
	            if(!(o instanceof IdentifiableViewer.ComponentSelection selection)) {
	                return;
	            }
	            
	            Object userComponentsObj = selection.userComponents();
	            // A null or non-List value becomes an empty list, so a selection without user
	            // components still reaches the dependency query.
	            List userComponentsList = Optional.ofNullable(userComponentsObj)
	                    .filter(List.class::isInstance)
	                    .map(element -> (List) element)
	                    .orElse(Collections.emptyList());
	            for (Object element : userComponentsList) {
	               o = element; 
	            	if(o instanceof ComponentType) {
	                    components.add((ComponentType)o);
	            	}
	            }
	            
	            Object automaticComponentsObj = selection.automaticComponents();
	            List automaticComponentsList = Optional.ofNullable(automaticComponentsObj)
	                    .filter(List.class::isInstance)
	                    .map(element -> (List) element)
	                    .orElse(Collections.emptyList());
	            for (Object element : automaticComponentsList) {
	               o = element; 
	            	if(o instanceof ComponentType) {
	                    automaticComponents.add((ComponentType)o);
	            	}
	            }
	         }
		} else {
			components = manifest.getComponents((ComponentTypeEnum) item, complexDependenciesParamsIds);
		}
		try {
			dependencies.clear();
			ComponentPredicate compPred = new ComponentPredicate((IGenericSdkCore)(getProps().get("device.core")));
			// The manifest fills dependencies for the chosen and automatic components, filtered by
			// a predicate built from the core in props, and returns a status carried in the event.
			int status = manifest.getDependencies(components, automaticComponents, dependencies, compPred, complexDependenciesParamsIds);
			UpdateEvent event = new UpdateEvent(source, dependencies, components, status);
			for (Widget widget : widgets) {
				// The event goes only to the viewer, whose type-25 listener handles it.
				widget.notifyListeners(25, event);
			}
		} catch (Exception e) {
			Reporter.reportException("SDK component management", e);
			setPageComplete(false);
			return;
		} 
	}        
	
	// When uncheck is set, content items that are among the candidate components but are neither
	// in the event's initial components nor among its dependencies are unchecked and removed, all
	// matched by id. Then each dependency that is also a candidate is checked in the target viewer
	// when both source and target are IdentifiableViewers.
	protected synchronized void handleDependencies(UpdateEvent updateEvent, Widget target, List<ComponentType> components, boolean uncheck) {
		List<ComponentType> dependencies = updateEvent.getDependencies();
		List<ComponentType> intialComponents = updateEvent.getInitialComponents();
		List<? extends IdentifiableType> content = viewer.getContent();
		if (uncheck) {
			List<? extends IdentifiableType> elementsToUncheck = content.stream()
					.filter(element -> components.stream().anyMatch(e -> e.getId().equals(element.getId())))
					.filter(element -> intialComponents.stream().noneMatch(e -> e.getId().equals(element.getId())))
					.filter(element -> dependencies.stream().noneMatch(e -> e.getId().equals(element.getId())))
					.collect(Collectors.toList());
			elementsToUncheck.stream()
					.filter(ComponentType.class::isInstance)
					.map(ComponentType.class::cast)
					.forEach(component -> {
						viewer.setChecked(new WrapperType(component, component.getId()), false, true);
						viewer.removeComponent(component);
			});
		}
		for (ComponentType dep : dependencies) {
			if (components.contains(dep) && updateEvent.getSource() instanceof IdentifiableViewer && target instanceof IdentifiableViewer) {
				IdentifiableViewer targetViewer = (IdentifiableViewer)target;
				// The false third argument differs from the uncheck path above, which passes true.
				targetViewer.setChecked(new WrapperType(dep, dep.getId()), true, false);
			}
		}
		if (target instanceof IdentifiableViewer){
			IdentifiableViewer targetViewer = (IdentifiableViewer)target;
			// The target is refreshed after all check changes so the tree shows the final state
			// once.
			targetViewer.refresh(true);
		}
	}
	

	// Validates the viewer content plus every checked WrapperType element against each other; a
	// component can appear twice in this list when it is both content and checked.
	private boolean checkDependencies() {
		List<ComponentType> components = new ArrayList<ComponentType>();
		components.addAll(getResult());
		CheckboxTreeViewer checkViewer = (CheckboxTreeViewer) viewer.getViewer();
		Object[] checked = checkViewer.getCheckedElements();
		for (Object element : checked) {
			if (element instanceof WrapperType) {
				ComponentType component = (ComponentType)((WrapperType)element).getElement();
				components.add(component);
			}
		}
		try {
			Map<String, Set<ComponentType>> mapUnsatisfied = new HashMap<String, Set<ComponentType>>();
			Map<String, Set<ComponentType>> mapUnsatisfiedCore = new HashMap<String, Set<ComponentType>>();
			Map<String, Set<ComponentType>> mapUnsatisfiedIncompatible = new HashMap<String, Set<ComponentType>>();
			ComplexDependenciesParams complexDependenciesParams = new ComplexDependenciesParams(board, device, core, null);
			for (ComponentType component : components) {
				IncorrectComplexDependencies incorrectDependencies = ComponentDependencyValidator.hasValidDependencies(component, components, complexDependenciesParams);
				Set<ComponentType> unsatisfied = new HashSet<ComponentType>();
				for (Object dep: incorrectDependencies.getMissing()) {
					if (dep instanceof ComponentType)
						unsatisfied.add((ComponentType)dep);
				}
				Set<ComponentType> incompatible = new HashSet<ComponentType>();
				for (Object dep: incorrectDependencies.getIncompatible()) {
					if (dep instanceof ComponentType)
						incompatible.add((ComponentType)dep);
				}
				List<ComponentType> satisfied = new ArrayList<ComponentType>();
				// A missing dependency with a type is dropped when it is already selected or not
				// user visible, or when its type matches none of the available types, CMSIS,
				// CMSIS_INCLUDE, SDKUIUtils.others or STARTUP; the CMSIS and STARTUP tests only
				// run inside their loops, so they need those collections to be non-empty. Missing
				// dependencies with a null type always stay reported.
				for (ComponentType dep: unsatisfied) {
					if (dep.getType() != null) {
						if (components.contains(dep) || !dep.isUserVisible()) {
							satisfied.add(dep);
						}
						boolean match = false;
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
								break;
							}	
							if (dep.getType().equals(ComponentTypeEnum.STARTUP)) {
								match = true;
								break;	
							}
						}
						if (!match || !dep.isUserVisible()) {
							satisfied.add(dep);
						} 
					}
				}
				unsatisfied.removeAll(satisfied);
				// Entries are keyed by component name and skipped when an equal set is already
				// recorded, so two components missing the same dependencies are reported once; a
				// later component with the same name replaces the earlier entry.
				if (!unsatisfied.isEmpty() && !mapUnsatisfied.values().contains(unsatisfied)) {
					mapUnsatisfied.put(component.getName(), unsatisfied);
				}
				if (!incompatible.isEmpty() && !mapUnsatisfiedIncompatible.values().contains(incompatible)) {
					mapUnsatisfiedIncompatible.put(component.getName(), incompatible);
				}
				Set<ComponentType> unsatisfiedCore = null;
				// Core dependencies are checked only for devices with more than one core;
				// otherwise unsatisfiedCore stays null and nothing is recorded.
				if (device != null && device.getCores().size() > 1) {
					unsatisfiedCore = CoreDependenciesValidator.hasValidDependencies(component, components, complexDependenciesParams);
				}
				if (unsatisfiedCore != null) {
					unsatisfiedCore.removeAll(satisfied);
					if (!unsatisfiedCore.isEmpty() && !mapUnsatisfiedCore.values().contains(unsatisfiedCore)) {
						mapUnsatisfiedCore.put(component.getName(), unsatisfiedCore);
					}
				} 
			}
			String message = ""; //$NON-NLS-1$
			// The message joins the missing, incompatible and core sections in that order; after
			// trimming, an empty result clears the message and any text is shown as a warning.
			message = SDKUIUtils.addUnsatisfiedDependencies(mapUnsatisfied, Messages.SDKWizardPage_51);
			message = message.concat(SDKUIUtils.addUnsatisfiedDependencies(mapUnsatisfiedIncompatible, Messages.SDKWizardPage_53));
			message = message.concat(SDKUIUtils.addUnsatisfiedDependencies(mapUnsatisfiedCore, Messages.SDKWizardPage_52));
			message = message.trim();
			
			if (!message.isEmpty()) {
				setMessage(message, DialogPage.WARNING);
			} else {
				setMessage(message);
			}
			// The button with id 0 is enabled even when warnings remain; only an exception
			// disables it.
			setPageComplete(true); 
			
		} catch (Exception e) {
			Reporter.reportError(Messages.ComponentsDialog_2, e.getMessage());
			setPageComplete(false);
			return false;
		}
		return true;
	}
	
    private void setPageComplete(boolean complete) {
    	// getButton returns null until the button bar has been created, so calls made while the
    	// dialog area is being built do nothing.
    	if (getButton(0) != null)
    		getButton(0).setEnabled(complete);
    }

	// Applies each entry's check state to the viewer, then revalidates and updates props in that
	// order so the message and stored content match the new state.
	@Override
	public void refreshContent(Map<IdentifiableType, Boolean> newContent) {
		for (Map.Entry<IdentifiableType, Boolean> entry : newContent.entrySet()) {
			IdentifiableType component = entry.getKey();
			viewer.setChecked(new WrapperType(component, component.getId()), entry.getValue(), true);
		}		
		checkDialog();
		setContent();
	}

	@Override
	public void resetPage() {
	}

}
