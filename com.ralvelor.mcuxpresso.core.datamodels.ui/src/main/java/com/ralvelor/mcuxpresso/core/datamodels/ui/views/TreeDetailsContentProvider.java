package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestContainer;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DriverType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NatureType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ReferenceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TotalMemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.Category;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.IdentifiableViewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * The Details view's content provider of the SDK
 */
@SuppressWarnings("restriction")
public class TreeDetailsContentProvider implements ITreeContentProvider {
	/** General plugin activator instance */
	private static Activator activator = Activator.getDefault();
	/** Debug icon image file, which can be used in the tree */
	private static Image IMG_DEBUG = activator.getImage("img.view.sdk.debug"); //$NON-NLS-1$
	/** Device icon image file, which can be used in the tree */
	private static Image IMG_DEVICE = activator.getImage("img.view.sdk.device"); //$NON-NLS-1$
	/** Board icon image file, which can be used in the tree */
	private static Image IMG_BOARD = activator.getImage("img.view.sdk.board"); //$NON-NLS-1$
	/** Settings icon image file, which can be used in the tree */
	private static Image IMG_SETTINGS = activator.getImage("img.view.sdk.settings"); //$NON-NLS-1$
	/** Memory icon image file, which can be used in the tree */
	private static Image IMG_MEMORY = activator.getImage("img.view.sdk.memory"); //$NON-NLS-1$
	/** Compiler icon image file, which can be used in the tree */
	private static Image IMG_COMPILER = activator.getImage("img.view.sdk.compiler"); //$NON-NLS-1$
	/** Toolchain icon image file, which can be used in the tree */
	private static Image IMG_TOOLCHAIN = activator.getImage("img.view.sdk.toolchain"); //$NON-NLS-1$
	/** Component icon image file, which can be used in the tree */
	private static Image IMG_COMPONENT = activator.getImage("img.view.sdk.component"); //$NON-NLS-1$
	
	/** General manifest structure as an input for this content provider */
	private ISDKManifest manifest;

	@Override
	public void dispose() {
		// Nothing to do here
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Nothing to do here
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// Any input other than an ISDKManifest fails this assertion.
		Assert.isTrue(inputElement instanceof ISDKManifest);
		// The manifest is stored here because later expansions of boards, cores, toolchains and
		// examples read this field. getElements must therefore run on an input before any of its
		// nodes are expanded. Setting a new input replaces the manifest used for every node that
		// is still shown.
		this.manifest = (ISDKManifest)inputElement;
		List<Object> children = new ArrayList<Object>();
		getChildren(this.manifest, children);
		return children.toArray();
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		List<Object> children = new ArrayList<Object>();
		getChildren(parentElement, children);
		return children.toArray();
	}

	@Override
	public Object getParent(Object element) {
		// Returning null means the viewer cannot walk up from an element to find its parent path.
		return null; // Not used
	}

	@Override
	public boolean hasChildren(Object element) {
		// This builds the full child list just to test whether it is empty. For examples this
		// includes resolving external files and building categories on every check.
		List<Object> children = new ArrayList<Object>();
		getChildren(element, children);
		return !children.isEmpty();
	}
	
	/**
	 * Method to get all children of given element
	 * 
	 * @param element - parent element for which we exploring its children
	 * @param children - list to which all children will be placed
	 */
	private void getChildren(final Object element, List<Object> children) {
		// The condition reads the instance of the stored manifest, not of the element. It holds
		// only because getElements passes that same object in. When the instance is null, the
		// element goes on to the later type checks instead.
		if ((element instanceof ISDKManifest) && (this.manifest.getInstance() != null)) { // explore instance of SDK and append all evaluated structure
			addManifestChildren(children, ((ISDKManifest)element).getInstance(), (ISDKManifest)element);
		} else if (element instanceof Manifest) { // explore manifest structure
			// A bare Manifest has no SDK manifest. Because of that, external toolchain settings
			// are not resolved for it and get no node.
			addManifestChildren(children, (Manifest)element, null);
		} else if (element instanceof OptionType) {
			OptionType option = (OptionType)element;
			// An option's children are its values.
			children.addAll(option.getValue());
		} else if (element instanceof ManifestContainer) { // find virtual group
			ManifestContainer container = (ManifestContainer)element;
			Object item = container.getItem();
			// A list item is flattened into separate children. Any other item, such as total
			// memory, becomes a single child.
			if (item instanceof List<?>) {
				children.addAll((List<?>)item); // add all children of this group
			} else {
				children.add(item); // add singleton children
			}
		} else if (element instanceof DeviceType.EvaluationBoards) {
			children.addAll(((DeviceType.EvaluationBoards)element).getEvaluationBoard());
		} else if (element instanceof DebugConfigurationType.Params) {
			children.addAll(((DebugConfigurationType.Params)element).getParams());
		} else if (element instanceof DebugConfigurationType.Scripts) {
			children.addAll(((DebugConfigurationType.Scripts)element).getScript());
		} else if (element instanceof DebugConfigurationType.Drivers) {
			children.addAll(((DebugConfigurationType.Drivers)element).getDriver());
		} else if (element instanceof DebugConfigurationRefType.Params) {
			children.addAll(((DebugConfigurationRefType.Params)element).getParams());
		} else if (element instanceof DebugConfigurationRefType.Scripts) {
			children.addAll(((DebugConfigurationRefType.Scripts)element).getScript());
		} else if (element instanceof DebugConfigurationRefType.Drivers) {
			children.addAll(((DebugConfigurationRefType.Drivers)element).getDriver());
		} else if (element instanceof LinkerSettingsType) {
			children.addAll(((LinkerSettingsType)element).getLinker());
		} else if (element instanceof ComponentType) {
			children.addAll(((ComponentType)element).getSource());
		} else if (element instanceof SourceType) {
			children.addAll(((SourceType)element).getFiles());
		} else if (element instanceof WrapperType) {
			WrapperType wrapper = (WrapperType)element;
			// A wrapper has no children of its own. It shows exactly the children of the element
			// it wraps.
			for (Object item : getChildren(wrapper.getElement())) {
				children.add(item);
			}
		} else if (element instanceof ExampleType) { // example may be as external entity - handle it
			ExampleType example = (ExampleType)element;
			if (example.getExternal() != null) {
				try {
					// If resolving the external file fails, the error is logged and the sources of
					// the unresolved example are shown instead.
					example = SDKManifestProvider.useExternalExample(this.manifest, null, null, example); // handle external file content
				} catch (Exception e) {
					Reporter.log(e);
				}
			}
			children.addAll(example.getSource());
		} else if (element instanceof Manifest.Boards) {
			Manifest.Boards manifestBoards = (Manifest.Boards)element;
			children.addAll(manifestBoards.getBoard()); // add all board entries
		} else if (element instanceof Manifest.Devices) {
			Manifest.Devices manifestDevices = (Manifest.Devices)element;
			children.addAll(manifestDevices.getDevice()); // add all device entries
		} else if (element instanceof BoardType) {
			addBoardChildren((BoardType)element, children, this.manifest);
		} else if (element instanceof CoreType) {
			addCoreChildren((CoreType)element, children, this.manifest);
		} else if (element instanceof ExamplesType) {
			ExamplesType examplesElem = (ExamplesType)element;
			// A HashMap gives no fixed iteration order, so the external and internal groups may
			// come out in either order.
			Map<Boolean, List<WrapperType>> map = new HashMap<Boolean, List<WrapperType>>();
			List<WrapperType> internal = new ArrayList<WrapperType>();
			List<WrapperType> external = new ArrayList<WrapperType>();
			if ((examplesElem != null) && (examplesElem.getExternal() != null)) { // use external handler
				for (Object item : this.manifest.handleExternal(examplesElem.getExternal(), ExampleType.class)) {
					ExampleType e = (ExampleType)item;
					// Examples whose toolchain is not supported are dropped. The third argument
					// records whether the example is itself an external entry.
					if (SDKManifestProvider.isToolchainSupported(e.getToolchain()))
					external.add(new WrapperType(e, e.getId(), e.getExternal() != null));
				}
			} else if ((examplesElem != null) && (!examplesElem.getExample().isEmpty())) { // handle example(s) directly
				for (ExampleType e : examplesElem.getExample()) {
					if (SDKManifestProvider.isToolchainSupported(e.getToolchain())) internal.add(new WrapperType(e, e.getId(), e.getExternal() != null));
				}
			}
			map.put(true, external); // external ones
			map.put(false, internal); // internal ones
			List<Category> categories = new ArrayList<Category>(); // categories to be filled later
			// One root is shared by both passes, so both lists can return the same Category. The
			// contains check below keeps each category only once, using Category.equals.
			Category root = new Category(); // create an empty 'root' category, which will contain all structure
			for (Map.Entry<Boolean, List<WrapperType>> mapEntry : map.entrySet()) { // iterate over across all categories
				List<WrapperType> list = mapEntry.getValue();
				List<Category> catList = IdentifiableViewer.buildCategories(root, list); // iterate all items and build up categories
				// The map key is passed as the flag that marks the items as external (true) or
				// internal (false).
				IdentifiableViewer.addCategoryItem(catList, list, mapEntry.getKey(), new Category()); // put ordinary items back as part of another category...
				for (Category cat : catList) { // append all items from 'catList'
					if (!categories.contains(cat)) categories.add(cat);
				}
			}
			children.addAll(categories); // fill all categories into the tree as children of given 'element'
		} else if (element instanceof Category) {
			// Sub-categories are listed before the category's own items.
			List<Object> list = new ArrayList<Object>();
			list.addAll(((Category)element).getChildren());
			list.addAll(((Category)element).getItems());
			children.addAll(list);
		} else if (element instanceof DriverType) { // get all driver binary paths
			List<Object> list = new ArrayList<Object>();
			list.addAll(((DriverType)element).getDriverBinary());
			children.addAll(list);
		} else if (element instanceof DebugConfigurationRefType) {
			// Drivers, parameters and scripts are appended in that order. Any part that is absent
			// is skipped.
			DebugConfigurationRefType debugConfigRef = (DebugConfigurationRefType)element;
			if (debugConfigRef.getDrivers() != null) { // add all drivers
				children.addAll(debugConfigRef.getDrivers().getDriver());
			}
			if (debugConfigRef.getParams() != null) { // add all parameters
				children.addAll(debugConfigRef.getParams().getParams());
			}
			if (debugConfigRef.getScripts() != null) {
				children.addAll(debugConfigRef.getScripts().getScript());
			}
		} else if (element instanceof DebugConfigurationType) {
			DebugConfigurationType debugConfig = (DebugConfigurationType)element;
			if (debugConfig.getDrivers() != null) { // add all drivers
				children.addAll(debugConfig.getDrivers().getDriver());
			}
			if (debugConfig.getParams() != null) { // add all parameters
				children.addAll(debugConfig.getParams().getParams());
			}
			if (debugConfig.getScripts() != null) {
				children.addAll(debugConfig.getScripts().getScript());
			}
		} else if (element instanceof MemoryType) {
			children.addAll(((MemoryType)element).getMemoryBlock());
		} else if (element instanceof ToolchainSettingRefType) {
			children.addAll(((ToolchainSettingRefType)element).getOption());
		} else if (element instanceof ToolchainSettingType) { // add all options for given toolchain setting
			children.addAll(((ToolchainSettingType)element).getOption());
		} else if (element instanceof Manifest.Toolchains) {
			children.addAll(((Manifest.Toolchains)element).getToolchain());
		} else if (element instanceof ToolchainType) { 
			addToolchainChildren((ToolchainType)element, children, this.manifest);
		} else if (element instanceof DeviceType) {
			addDeviceChildren((DeviceType)element, children);
		}
	}

	/**
	 * Append all given toolchain item children into the container
	 * 
	 * @param toolchain element which children needs to be listed
	 * @param children list to which all children needs to be added
	 * @param manifest general manifest store
	 */
	private void addToolchainChildren(final ToolchainType toolchain, List<Object> children, final ISDKManifest manifest) {
		final DebugType configContainer = toolchain.getDebug(); // we want debug configuration
		// Inline debug configurations take precedence. The external source is resolved only when
		// the inline list is empty.
		if ((configContainer != null) && (!configContainer.getDebugConfiguration().isEmpty())) {
			children.add(new ManifestContainer("Debug Configurations", IMG_DEBUG, configContainer.getDebugConfiguration()));
		} else if ((configContainer != null) && (configContainer.getExternal() != null)) {
			children.add(new ManifestContainer("Debug Configurations", IMG_DEBUG, manifest.handleExternal(configContainer.getExternal(), DebugConfigurationType.class)));
		}
	}

	/**
	 * Append all given device item children into the container
	 * 
	 * @param device element which children needs to be listed
	 * @param children list to which all children needs to be added
	 */
	private void addDeviceChildren(final DeviceType device, List<Object> children) {
		final List<PackageType> packages = device.getPackage(); // get all packages
		if (!packages.isEmpty()) {
			final ManifestContainer item = new ManifestContainer("Packages", IMG_DEVICE, packages);
			item.setAddChild(false);
			children.add(item);
		}
		
		final List<CoreType> cores = device.getCore(); // get all cores
		if (!cores.isEmpty()) {
			final ManifestContainer item = new ManifestContainer("Cores", IMG_DEVICE, cores);
			item.setAddChild(false);
			children.add(item);
		}
		final List<MemoryType> memory = device.getMemory(); // get memory container
		if (!memory.isEmpty()) {
			// Only the blocks of the first memory entry are shown. Any further memory entries are
			// not listed.
			children.add(new ManifestContainer("Memory Settings", IMG_MEMORY, memory.get(0).getMemoryBlock()));
		}
		final TotalMemoryType totalMemory = device.getTotalMemory(); // get total memory
		if (totalMemory != null) {
			children.add(new ManifestContainer("Total Memory", IMG_MEMORY, totalMemory));
		}
		final DeviceType.DebugConfigurations debugContainer = device.getDebugConfigurations(); // we want debug configuration
		if ((debugContainer != null) && (!debugContainer.getDebugConfiguration().isEmpty())) {
			// Device debug configurations are references, so each referenced id becomes its own
			// child. The board branch passes its configurations as they are.
			final ManifestContainer item = new ManifestContainer("Debug Configurations", IMG_DEBUG, buildReferences(debugContainer.getDebugConfiguration()));
			children.add(item);
		}
		final DeviceType.EvaluationBoards boards = device.getEvaluationBoards(); // we want evaluation boards
		if ((boards != null) && (!boards.getEvaluationBoard().isEmpty())) {
			List<DeviceType.EvaluationBoards.EvaluationBoard> list = new ArrayList<DeviceType.EvaluationBoards.EvaluationBoard>();
			for (DeviceType.EvaluationBoards.EvaluationBoard eval : boards.getEvaluationBoard()) {
				// Only evaluation boards whose name resolves to a BoardType are kept. The
				// container is still added if none are left after filtering.
				if (eval.getName() instanceof BoardType) list.add(eval); // add only elements we want...
			}
			final ManifestContainer item = new ManifestContainer("Evaluation Boards", IMG_BOARD, list);
			item.setAddChild(false);
			children.add(item);
		}
		final ToolchainSettingsRefType settings = device.getToolchainSettings(); // we want toolchain settings
		if ((settings != null) && !settings.getToolchainSetting().isEmpty()) { // fill all settings...
			// These are expanded per referenced id like the debug configurations above. The
			// board's toolchain settings are not expanded this way.
			final ManifestContainer item = new ManifestContainer("Toolchain Settings", IMG_SETTINGS, buildReferences(settings.getToolchainSetting()));
			children.add(item);
		}
		final List<LinkerSettingsType> linker = device.getLinkerSettings(); // get all linker settings (C, C++)
		for (LinkerSettingsType setting : linker) {
			ManifestContainer item = null;
			// Only C and C++ natures get a node. Settings of any other nature are skipped.
			if (setting.getNature().equals(NatureType.C_NATURE)) {
				item = new ManifestContainer("C Linker Settings", IMG_SETTINGS, setting.getLinker());
				item.setAddChild(false);
			} else if (setting.getNature().equals(NatureType.CPP_NATURE)) {
				item = new ManifestContainer("C++ Linker Settings", IMG_SETTINGS, setting.getLinker());
				item.setAddChild(false);
			}
			if (item != null) children.add(item);
		}
	}

	/**
	 * Append all given board item children into the container
	 * 
	 * @param board element which children needs to be listed
	 * @param children list to which all children needs to be added
	 * @param manifest general manifest store
	 */
	private void addBoardChildren(final BoardType board, List<Object> children, final ISDKManifest manifest) {
		final BoardType.DebugConfigurations configContainer = board.getDebugConfigurations(); // we want debug configuration
		if ((configContainer != null) && (!configContainer.getDebugConfiguration().isEmpty())) {
			children.add(new ManifestContainer("Debug Configurations", IMG_DEBUG, configContainer.getDebugConfiguration()));
		}
		// The examples element is added as it is, without a container. When it is expanded, the
		// ExamplesType branch groups its examples into categories.
		if (board.getExamples() != null) { // we want examples
			children.add(board.getExamples());
		}
		final ToolchainSettingsRefType settingsContainer = board.getToolchainSettings(); // we want board specific toolchain settings
		if ((settingsContainer != null) && !settingsContainer.getToolchainSetting().isEmpty()) {
			children.add(new ManifestContainer("Toolchain Settings", IMG_SETTINGS, settingsContainer.getToolchainSetting()));
		}
		final List<MemoryType> memory = board.getMemory(); // get memory container
		if (!memory.isEmpty()) {
			children.add(new ManifestContainer("Memory Settings", IMG_MEMORY, memory.get(0).getMemoryBlock()));
		}
	}

	/**
	 * Append all given core item children into the container
	 * 
	 * @param core element which children needs to be listed
	 * @param children list to which all children needs to be added
	 * @param manifest general manifest store
	 */
	private void addCoreChildren(final CoreType core, List<Object> children, final ISDKManifest manifest) {
		final List<MemoryType> memory = core.getMemory(); // get memory container
		if (!memory.isEmpty()) {
			children.add(new ManifestContainer("Memory Settings", IMG_MEMORY, memory.get(0).getMemoryBlock()));
		}
		final List<LinkerSettingsType> linker = core.getLinkerSettings(); // get all linker settings (C, C++)
		for (LinkerSettingsType setting : linker) {
			ManifestContainer item = null;
			// This follows the same rule as devices: only C and C++ linker settings are shown.
			if (setting.getNature().equals(NatureType.C_NATURE)) {
				item = new ManifestContainer("C Linker Settings", IMG_SETTINGS, setting.getLinker());
				item.setAddChild(false);
			} else if (setting.getNature().equals(NatureType.CPP_NATURE)) {
				item = new ManifestContainer("C++ Linker Settings", IMG_SETTINGS, setting.getLinker());
				item.setAddChild(false);
			}
			if (item != null) children.add(item);
		}
	}
	
	/**
	 * Function add into the 'children' all related root children
	 * 
	 * @param children data structure container for tree
	 * @param manifest manifest structure to work with
	 * @param sdkManifest SDK manifest used to resolve external entries, may be null
	 */
	public static void addManifestChildren(final List<Object> children, final Manifest manifest, final ISDKManifest sdkManifest) {
		final Manifest.Boards boards = manifest.getBoards(); // we want all boards
		// Groups that are missing or empty get no node, so the tree never shows an empty heading.
		if ((boards != null) && !boards.getBoard().isEmpty()) {
			children.add(new ManifestContainer("Boards", IMG_BOARD, boards.getBoard()));
		}
		final Manifest.Devices devices = manifest.getDevices(); // we want all devices
		if ((devices != null) && !devices.getDevice().isEmpty()) {
			children.add(new ManifestContainer("Devices", IMG_DEVICE, devices.getDevice()));
		}
		final Manifest.Compilers compilers = manifest.getCompilers(); // we want all compilers
		if ((compilers != null) && !compilers.getCompiler().isEmpty()) {
			children.add(new ManifestContainer("Compilers", IMG_COMPILER, compilers.getCompiler()));
		}
		final Manifest.Toolchains toolchains = manifest.getToolchains(); // we want toolchain definition
		if ((toolchains != null) && !toolchains.getToolchain().isEmpty()) {
			children.add(new ManifestContainer("Toolchains", IMG_TOOLCHAIN, toolchains.getToolchain()));
		}
		final ToolchainSettingsType settings = manifest.getToolchainSettings(); // we want toolchain settings
		if ((settings != null) && !settings.getToolchainSetting().isEmpty()) { // fill all settings...
			children.add(new ManifestContainer("Toolchain Settings", IMG_SETTINGS, settings.getToolchainSetting()));
		} else if ((settings != null) && (settings.getExternal() != null) && (sdkManifest != null)) { // handle external settings
			children.add(new ManifestContainer("Toolchain Settings", IMG_SETTINGS, sdkManifest.handleExternal(settings.getExternal(), ToolchainSettingsType.class)));
		}
		final Manifest.Components components = manifest.getComponents(); // we want all components
		if ((components != null)  && !components.getComponent().isEmpty()) {
			children.add(new ManifestContainer("Components", IMG_COMPONENT, components.getComponent()));
		}
	}
	
	/**
	 * Build up reference map as children for the selected reference type
	 * 
	 * @param item item where all reference tags needs to be resolved
	 * @return list of manifest containers
	 */
	private List<ManifestContainer> buildReference(final ReferenceType item) {
		List<ManifestContainer> containers = new ArrayList<ManifestContainer>();
		for (Object ref : item.getIdRefs()) {
			// Each id reference must be an IdentifiableType, or the cast throws. One reference
			// element with three ids yields three containers.
			buildContainer(item, containers, (IdentifiableType)ref);
		}
		return containers;
	}
	
	/**
	 * Build a reference to the given item
	 * 
	 * @param item item to which the reference needs to be set
	 * @param containers a list of containers for individual items
	 * @param type item for which the reference needs to be created
	 */
	private void buildContainer(final ReferenceType item, List<ManifestContainer> containers, final IdentifiableType type) {
		// The container holds the reference element, not the referenced target. Only the label
		// data (name, full name and version) comes from the target. The icon is null.
		final ManifestContainer container = new ManifestContainer(type.getName(), null, item);
		// set some missing properties for this container
		container.setFullName(type.getFullName());
		container.setVersion(type.getVersion());
		containers.add(container);
		container.setReference(true);
	}
	
	/**
	 * Method which build a structure of all references
	 * 
	 * @param items list of reference types to be resolved
	 * @return list of all references
	 */
	private List<ManifestContainer> buildReferences(final Object items) {
		List<ManifestContainer> containers = new ArrayList<ManifestContainer>();
		// This is an unchecked cast. Callers must pass a List whose entries are all ReferenceType,
		// or iterating over it throws a ClassCastException.
		final List<ReferenceType> references = (List<ReferenceType>)items;
		for (ReferenceType item : references) {
			containers.addAll(buildReference(item));
		}
		return containers;
	}
}
