/*
 * Creates Eclipse CDT projects from SDK manifests and can build them, driven by a properties file
 * whose path is the first argument. doIt calls initialize, which copies the properties into static
 * fields. It then walks either every active manifest (buildAllProjects) or one named manifest
 * (buildSDKProjects). Each path fans out through doPkgCreate, doCreateProject and
 * doCreateBoardProject, which creates one project per core and hands it to doBuild for each
 * selected configuration. All options, counters, the used-name list and the current boardId are
 * static fields that these methods read and overwrite, so the calls depend on the order doIt makes
 * them.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.StubXMLUtilities;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ProjectParameters;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.SDKImportWizard;
import com.ralvelor.mcuxpresso.datamodels.generic.constants.VariableConstants;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.Messages;
import com.ralvelor.mcuxpresso.headless.xml.SectionType;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.resources.ACBuilder;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.pdom.PDOMManager;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.ManagedBuilderCorePlugin;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * Every field is static, so each call to doIt shares and overwrites the same configuration,
 * counters and name list.
 */
public class BuildProject extends AbstractMCUXpressoRunnable {
	/**
	 * Component types allowed into the per-component project list in buildComponents; together
	 * with others it also filters candidates in getComponentsToUse. It is filled by initialize.
	 */
	private static final List<ComponentTypeEnum> AVAILABLE_TYPES = new ArrayList<ComponentTypeEnum>();
	/**
	 * Set by initialize to the inverse of the indexer property, so the indexer is shut down unless
	 * that property parses as true.
	 */
	private static boolean disableIndexer = true;
	/**
	 * Id of the synthetic, nameless first entry that buildComponents always returns, so each
	 * device gets a project with no extra selected component.
	 */
	private static final String DUMMY_COMPONENT = "dummy.component";
	private static final String RUNNER_ID = "project.build";
	/**
	 * Keys looked up in the properties file by initialize; the help text is read from
	 * doc/build.projects.properties.
	 */
	private static final String PROP_BOARD_ID = "board.id";
	private static final String PROP_BOARD_ALL = "use.board.all";
	private static final String PROP_DEVICE_ID = "device.id";
	private static final String PROP_PKG_ID = "pkg.id";
	private static final String PROP_STANDALONE = "standalone";
	private static final String PROP_NATURE = "nature";
	private static final String PROP_INDEXER = "indexer";
	private static final String PROP_PROJECT_BUILD = "project.build";
	private static final String PROP_BUILD_LOG = "project.build.log";
	private static final String PROP_USE_CMSIS = "use.cmsis";
	private static final String PROP_BUILD_CONFIG = "build.config";
	private static final String PROP_OTHER_FILES = "use.other.files";
	private static final String PROP_HARD_FAULT_HANDLER = "use.semihost.hardfault.handler";
	private static final String PROP_USE_COMPONENTS = "use.components";
	private static final String PROP_USE_ALL_COMPONENTS= "use.all.components";
	private static final String PROP_USE_ALL_TEMPLATES= "use.all.templates";
	private static final String PROP_USE_MIDDLEWARE = "use.middleware";
	private static final String PROP_USE_IOCONSOLE = "use.io.console";
	private static final String PROP_GENERATE_PART_XML = "generate.part.xml";
	private static final String PROP_LIBRARY_TYPE = "library.type";

	/**
	 * Project creation settings. boardId is also rewritten during a run by buildAllProjects and
	 * doCreateProject.
	 */
	private static String nature;
	private static boolean standalone = true;
	private static String boardId;
	private static String pkgId;
	private static String deviceId;
	private static String libraryType;

	/**
	 * Each flag's initial value is replaced in initialize by Boolean.parseBoolean of its property,
	 * which is true only for a case-insensitive "true".
	 */
	private static boolean doBuild = false;
	private static boolean useCmsis = false;
	private static boolean useComponents = false;
	private static boolean useAllComponents = false;
	private static boolean useAllTemplates = false;
	private static boolean useMiddleware = true;
	private static boolean showBuildLog = false;
	private static boolean useOtherFiles = false;
	private static String buildConfig;
	private static boolean useHardFaultHandler = true;
	private static boolean useIOConsole = false;
	private static boolean generatePartXML = false;

	/**
	 * Per-pass statistics, reset at the top of each doIt loop. examplesCounter counts one attempt
	 * per core project, while okBuild and koBuild count configurations.
	 */
	private static int examplesCounter = 0;
	private static int okCreated = 0;
	private static int koCreated = 0;
	/**
	 * Names of projects whose creation returned null or a non-existing project, printed after the
	 * pass.
	 */
	private static List<String> koCreatedNames = new ArrayList<String>();
	private static int okBuild 	 = 0;
	private static int koBuild   = 0;
	/**
	 * Entries "project (configuration)" for each configuration that ended with error markers.
	 */
	private static List<String> koBuildNames = new ArrayList<String>();
	/**
	 * Project names already used in this pass; doCreateBoardProject appends _0, _1, … to avoid
	 * repeats.
	 */
	private static List<String> names = new ArrayList<String>();
	/**
	 * Option map shared with the project wizard helpers; cleared before each core project and then
	 * filled by addDefaultSemihosting and setLibrary.
	 */
	private static Map<String, OptionValueHolder> options = new HashMap<String, OptionValueHolder>();
	private static boolean boardAll;
	/**
	 * Extra types accepted, in addition to AVAILABLE_TYPES, only when all components are added
	 * automatically in getComponentsToUse.
	 */
	private static final List<ComponentTypeEnum> others = List.of(ComponentTypeEnum.HAL,
			ComponentTypeEnum.TOOLS, ComponentTypeEnum.LINKER, ComponentTypeEnum.EULA, ComponentTypeEnum.DEBUGGER,
			ComponentTypeEnum.DOCUMENTATION, ComponentTypeEnum.CMSIS, ComponentTypeEnum.TEMPLATE,
			ComponentTypeEnum.STARTUP, ComponentTypeEnum.SCR, ComponentTypeEnum.OTHER);

	/**
	 * Runs the command and returns the value of outTotalErrorsAndWarnings. Each loop pass resets
	 * the statistics, creates projects, and prints the failure lists followed by a summary block.
	 */
	@Override
	public int doIt(String[] args) throws Exception {
		initialize(args);
		report.setCommand(getId());
		// The body runs at least once, then repeats while manifestIterator exists and has further
		// entries.
		do {
			// Reset all counters
			examplesCounter = 0;
			okCreated = 0;
			koCreated = 0;
			koCreatedNames.clear();
			okBuild   = 0;
			koBuild   = 0;
			koBuildNames.clear();
			names.clear();
			refresh();
			cleanWorkspace();
			// allSDK chooses between every active manifest and the single SDK, device and package
			// named in the configuration.
			if (allSDK ) {
				buildAllProjects();
			} else {
				buildSDKProjects(sdkName, deviceId, pkgId);
			}

			printResults(koCreatedNames, koBuildNames, examplesCounter, okCreated, koCreated, okBuild, koBuild);
			// The failure lists are printed only when non-empty; the summary block below is always
			// printed.
			if(! koCreatedNames.isEmpty()) {
				println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				println("List of projects not created");
				println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				for (String name : koCreatedNames) {
					println(name);
				}
			}
			if(! koBuildNames.isEmpty()) {
				println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				println("List of projects not built");
				println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				for (String name : koBuildNames) {
					println(name);
				}
			}
			println();
			println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			println("Projects : "+examplesCounter);
			println("Successfully created : " + okCreated);
			println("Projects not created : " + koCreated);
			println("Successfully built : " + okBuild);
			println("Projects not built : " + koBuild);
			println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		} while (manifestIterator != null &&  manifestIterator.hasNext());

		// The exit value comes from the accumulated report rather than from the counters above.
		return outTotalErrorsAndWarnings();
	}

	/**
	 * Carries the fixed components and the automatic dependency candidates for one project.
	 * doCreateBoardProject drains both enumerations with Collections.list.
	 */
	private static record ComponentsToUse(Enumeration<ComponentType> defaultComponents, Enumeration<ComponentType>automaticComponents) {};

	/**
	 * Define the SDKs to use to create projects
	 *
	 * @param manifestName name of the sdk
	 * @param deviceId name of the device
	 * @param pkgId name of the package
	 * @throws Exception
	 */
	private static void buildSDKProjects(String manifestName, String deviceId, String pkgId) throws Exception {
		// Every provider and manifest is scanned before any check runs. The errors are then raised
		// in order: SDK, then device, then package.
		boolean sdkFound = false;
		boolean deviceFound = false;
		boolean pkgFound = false;


		Iterator<SDKManifestProvider> providerIterator = SDKManifestProvider.getInstance().iterator();
		while (providerIterator.hasNext()) {
			SDKManifestProvider provider = providerIterator.next();
			// With skipDefault set, the default provider's manifests are never considered.
			if (skipDefault && provider.isDefaultProvider()) {
				continue;
			}
			provider.refresh();
			for (final ISDKManifest pack : provider.getManifests()) {
				if (!pack.isActive()) {
					continue;
				}
				// Only active manifests whose id equals manifestName are used; more than one
				// provider may supply a match.
				if (!pack.getId().equals(manifestName)) {
					continue;
				}
				sdkFound = true;
				List<ComponentType> list = buildComponents(pack);
				SectionType section = section("Manifest: " + pack.getId(), pack.getId(), null);
				List<ComponentType> components = new ArrayList<>();
				for (IGenericSdkDevice device : pack.getDevices()) {
					components.clear();

					// Component support is checked per device with the configured boardId and no
					// specific core.
					ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(boardId, device, null, null);
					for (ComponentType component : list) {
						if (SDKManifestProvider.isComponentSupported(component, complexDependenciesParamsIds)) {
							components.add(component);
						}
					}

					// An empty or null deviceId means every device of the manifest. Otherwise only
					// the first device whose id matches is used, and the break stops the scan
					// there.
					if (deviceId == null || deviceId.isEmpty()) {
						deviceFound = true;
						for (ComponentType component : components) {
							String suffix = createComponentSuffix(component);
							// pkgFound is passed in and returned, so once any package matches it
							// stays true for later components and devices.
							pkgFound = doPkgCreate(pkgId, pkgFound, provider, pack, getComponentsToUse(pack, component, components, complexDependenciesParamsIds), device, suffix, section);
						}
					} else {
						if (device.getId().equals(deviceId)) {
							deviceFound = true;
							for (ComponentType component : components) {
								String suffix = createComponentSuffix(component);
								pkgFound = doPkgCreate(pkgId, pkgFound, provider, pack, getComponentsToUse(pack, component, components, complexDependenciesParamsIds), device, suffix, section);
							}
							break;
						}
					}
				}
			}
		}
		if (!sdkFound) {
			throw new Exception("Unable to find SDK: " + manifestName);
		}
		// This also fires when deviceId is empty and the manifest has no devices, since
		// deviceFound is only set inside the device loop.
		if (!deviceFound) {
			throw new Exception("Unable to find device: " + deviceId);
		}
		if (!pkgFound) {
			throw new Exception("Unable to find package: " + pkgId);
		}
	}


	/**
	 * @param component
	 * @return the suffix of the component
	 */
	private static String createComponentSuffix(ComponentType component) {
		// An empty name, as on the dummy component, gives null, so the project name gets no
		// suffix. Otherwise each whitespace character and each character in NOT_ALLOWED_CHAR
		// becomes '_'; for example "usb host" turns into "usb_host".
		String suffix = component.getName().isEmpty() ? null : component.getName().replaceAll("\\s", "_");
		if (suffix != null) {
			for (char item : VariableConstants.NOT_ALLOWED_CHAR) {
		    	suffix = suffix.replace(item, '_');
		    }
		}
		return suffix;
	}


	/**
	 * Create the project for the requested package of the device, or for the first package
	 * when no package is requested.
	 *
	 * @return true if a matching package was found, otherwise the given pkgFound
	 * @throws Exception
	 */
	private static boolean doPkgCreate(String pkgId, boolean pkgFound, SDKManifestProvider provider, ISDKManifest pack,
			ComponentsToUse components, IGenericSdkDevice device, String suffix, SectionType section) throws Exception {
		// An empty or null pkgId takes the device's first package. Otherwise the first package
		// with an equal id is used. With no match the incoming pkgFound is returned unchanged.
		for (IGenericSdkPackage pkg : device.getPackages()) {
			if (pkgId == null || pkgId.isEmpty()) {
				pkgFound = true;
				doCreateProject(provider, pack, device, pkg, suffix, components, section);
				break;
			}
			if (pkg.getId().equals(pkgId)) {
				pkgFound = true;
				doCreateProject(provider, pack, device, pkg, suffix, components, section);
				break;
			}
		}
		return pkgFound;
	}


	/**
	 * Initialize the class parameters
	 *
	 * @param args
	 * @throws Exception
	 */
	private static void initialize(String[] args) throws Exception {
		Properties props = new Properties();
		// args[0] must name a readable properties file; the stream is closed even if load fails.
		try (FileInputStream fis = new FileInputStream(args[0])) {
			props.load(fis);
		}
		initialize(props);

		nature = getProperty(props, PROP_NATURE);
		standalone = Boolean.parseBoolean(getProperty(props, PROP_STANDALONE));
		boardId = getProperty(props, PROP_BOARD_ID);
		boardAll = Boolean.parseBoolean(getProperty(props, PROP_BOARD_ALL));
		deviceId = getProperty(props, PROP_DEVICE_ID);
		pkgId = getProperty(props, PROP_PKG_ID);
		libraryType = getProperty(props, PROP_LIBRARY_TYPE);

		doBuild									= Boolean.parseBoolean(getProperty(props, PROP_PROJECT_BUILD));
		useCmsis								= Boolean.parseBoolean(getProperty(props, PROP_USE_CMSIS));
		showBuildLog					 		= Boolean.parseBoolean(getProperty(props, PROP_BUILD_LOG));
		disableIndexer  						= ! Boolean.parseBoolean(getProperty(props, PROP_INDEXER));
		buildConfig                   			= getProperty(props, PROP_BUILD_CONFIG);
		useOtherFiles							= Boolean.parseBoolean(getProperty(props, PROP_OTHER_FILES));
		useHardFaultHandler                     = Boolean.parseBoolean(getProperty(props, PROP_HARD_FAULT_HANDLER));
		useComponents							= Boolean.parseBoolean(getProperty(props, PROP_USE_COMPONENTS));
		useAllComponents						= Boolean.parseBoolean(getProperty(props, PROP_USE_ALL_COMPONENTS));
		useAllTemplates							= Boolean.parseBoolean(getProperty(props, PROP_USE_ALL_TEMPLATES));
		// use.all.components overrides use.components. buildComponents then returns only the
		// dummy, and getComponentsToUse takes the all-components branch.
		if( useAllComponents) {
			useComponents = false;
		}
		useMiddleware							= Boolean.parseBoolean(getProperty(props, PROP_USE_MIDDLEWARE));
		useIOConsole							= Boolean.parseBoolean(getProperty(props, PROP_USE_IOCONSOLE));
		generatePartXML							= Boolean.parseBoolean(getProperty(props, PROP_GENERATE_PART_XML));
		// The indexer is shut down only when the index manager is a PDOMManager.
		if (disableIndexer) {
			// Shut down the indexer
			if (CCorePlugin.getIndexManager() instanceof PDOMManager) {
				PDOMManager man = ((PDOMManager)CCorePlugin.getIndexManager());
				man.shutdown();
			}
		}

		// The console property is touched only when building and when it is not already set. The
		// system console is chosen with the build log enabled, and an empty value otherwise.
		if (doBuild && System.getProperty("org.eclipse.cdt.core.console") == null) {

			if (showBuildLog) {
				System.setProperty("org.eclipse.cdt.core.console", "org.eclipse.cdt.core.systemConsole");
			} else {
				System.setProperty("org.eclipse.cdt.core.console", "");
			}
		}
		outProperties(props);

		// Appended on every call to initialize. Repeated entries do not change the contains checks
		// that read this list.
		AVAILABLE_TYPES.add(ComponentTypeEnum.OS);
		AVAILABLE_TYPES.add(ComponentTypeEnum.DRIVER);
		AVAILABLE_TYPES.add(ComponentTypeEnum.CMSIS_DRIVER);
		AVAILABLE_TYPES.add(ComponentTypeEnum.CMSIS_INCLUDE);
		AVAILABLE_TYPES.add(ComponentTypeEnum.UTILITIES);
		AVAILABLE_TYPES.add(ComponentTypeEnum.MIDDLEWARE);
		AVAILABLE_TYPES.add(ComponentTypeEnum.ABSTRACTION_LAYER);
		AVAILABLE_TYPES.add(ComponentTypeEnum.BOARD_COMPONENT);
		AVAILABLE_TYPES.add(ComponentTypeEnum.SOFTWARE_COMPONENT);
		AVAILABLE_TYPES.add(ComponentTypeEnum.PROJECT_TEMPLATE);
		AVAILABLE_TYPES.add(ComponentTypeEnum.OTHER);
	}


	/** Create all projects from all manifests
	 *
	 * @throws Exception
	 */
	private static void buildAllProjects() throws Exception {

		out("Creating all projects...");

		Iterator<SDKManifestProvider> providerIterator = SDKManifestProvider.getInstance().iterator();
		while (providerIterator.hasNext()) {
			SDKManifestProvider provider = providerIterator.next();
			if (skipDefault && provider.isDefaultProvider()) {
				continue;
			}
			provider.refresh();
			for (final ISDKManifest pack : provider.getManifests()) {
				if (!pack.isActive()) {
					continue;
				}

				// The manifest is loaded before its errors are reported and before its components
				// are listed.
				SectionType section = section("Manifest: " + pack.getId(), pack.getId(), null);
				pack.loadManifest();
				reportErrorsUnder(provider, pack, section);
				List<ComponentType> list = buildComponents(pack);


				List<ComponentType> components = new ArrayList<ComponentType>();
				for (IGenericSdkDevice device : pack.getDevices()) {
					components.clear();
					// boardId is cleared per device so component support is judged without a
					// board. doCreateProject then sets it to each supported board, since allSDK is
					// true on this path.
					boardId = null;

					ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(boardId, device, null, null);
					for (ComponentType component : list) {
						if (SDKManifestProvider.isComponentSupported(component, complexDependenciesParamsIds)) {
							components.add(component);
						}
					}

					// Only the first package of the device is used
					for (IGenericSdkPackage pkg : device.getPackages()) {
						for (ComponentType component : components) {
							String suffix = createComponentSuffix(component);
							doCreateProject(provider, pack, device, pkg, suffix, getComponentsToUse(pack, component, components, complexDependenciesParamsIds), section);
						}
						// The break after the first pass limits each device to its first package;
						// a device with no packages creates nothing.
						break;
					}
				}
			}
		}
		out("...done all projects created!");
	}


	/**
	 * Select the components to add to a project.
	 *
	 * @param pack
	 * @param currentComponent
	 * @param components
	 * @param complexDependenciesParamsIds
	 * @return the default and automatic components
	 */
	private static ComponentsToUse getComponentsToUse(ISDKManifest pack, ComponentType currentComponent,
			List<ComponentType> components,
			ComplexDependenciesParams complexDependenciesParamsIds) {

		// Three cases. With use.all.components, the automatic list gets every per-device candidate
		// plus each matching manifest component, and the default list stays empty. With only
		// use.components, the default list holds the current component. Otherwise both lists are
		// empty.
		List<ComponentType> defaultComponents = new ArrayList<ComponentType>();
		List<ComponentType> automaticComponents = new ArrayList<ComponentType>();

		if (useAllComponents) {
			automaticComponents.addAll(components);
			if (pack.getInstance().getComponents() != null) {
				for (ComponentType component : pack.getInstance().getComponents().getComponent()) {
					if (!component.isUserVisible()) {
						continue;
					}
					// A component passes only if it is user visible, of an accepted type, not
					// dropped by skipMiddleware, and supported for the device.
					if (!AVAILABLE_TYPES.contains(component.getType()) && !others.contains(component.getType())){
						continue;
					}
					if (skipMiddleware(component)) {
						out("Skipping middleware component: "+ component.getId() + " of type "+ component.getType());
						continue;
					}
					if (!SDKManifestProvider.isComponentSupported(component, complexDependenciesParamsIds)) {
						continue;
					}
					// OS components join the automatic list unless their name is exactly
					// "baremetal", a case-sensitive check. The baremetal OS can instead be added
					// later by doCreateBoardProject.
					if (ComponentTypeEnum.OS.equals(component.getType())) {
						if (!"baremetal".equals(component.getName())) {
							automaticComponents.add(component);
						}
					} else {
						automaticComponents.add(component);
					}
				}
			}
		} else if (!useAllComponents && useComponents) {
			defaultComponents.add(currentComponent);
		}
		return new ComponentsToUse(Collections.enumeration(defaultComponents), Collections.enumeration(automaticComponents));
	}

	/**
	 * Drops middleware, board, abstraction-layer and software components only when use.middleware
	 * is false; every type passes otherwise.
	 */
	private static boolean skipMiddleware(ComponentType component) {
		if (!useMiddleware ) {
			switch (component.getType()) {
				case MIDDLEWARE:
				case BOARD_COMPONENT:
				case ABSTRACTION_LAYER:
				case SOFTWARE_COMPONENT:
					return true;
			}
		}
		return false;
	}


	/**
	 * Create the projects for the device and package, for each supported board when all
	 * boards are requested.
	 *
	 * @param provider
	 * @param pack
	 * @param device
	 * @param pkg
	 * @param suffix
	 * @param components
	 * @param section
	 * @throws Exception
	 */
	private static void doCreateProject(SDKManifestProvider provider, ISDKManifest pack, IGenericSdkDevice device, IGenericSdkPackage pkg, String suffix, ComponentsToUse components, SectionType section) throws Exception {

		// With allSDK or boardAll, one set of projects is created per supported board of the
		// device, with boardId set to each in turn. A device with no supported boards gets no
		// project. Otherwise the current boardId is used, possibly null.
		if (allSDK) {
			boardId = null;
			for (IGenericSdkBoard b : pack.getSupportedBoards(device.getId())) {
				boardId  = b.getId();
				doCreateBoardProject(provider, pack, device, pkg, suffix, components, section);
			}
			return;
		}

		if (boardAll) {
			boardId = null;
			for (IGenericSdkBoard b : pack.getSupportedBoards(device.getId())) {
				boardId  = b.getId();
				doCreateBoardProject(provider, pack, device, pkg, suffix, components, section);
			}
			return;
		}

		doCreateBoardProject(provider, pack, device, pkg, suffix, components, section);
	}


	/**
	 * Create one project per core of the device, for the current board if any
	 *
	 * @param provider
	 * @param pack
	 * @param device
	 * @param pkg
	 * @param suffix
	 * @param components
	 * @param section
	 * @throws Exception
	 * @throws BuildException
	 * @throws CoreException
	 */
	private static void doCreateBoardProject(SDKManifestProvider provider, ISDKManifest pack, IGenericSdkDevice device,
			IGenericSdkPackage pkg, String suffix, ComponentsToUse components, SectionType section)
			throws Exception, BuildException, CoreException {
		// The enumerations are copied into lists because they are extended below. Each core gets
		// its own copy, so components added for one core do not reach the next.
		ArrayList<ComponentType> baseDefaultComponents = Collections.list(components.defaultComponents());
		// Base lists that every core below starts from.
		ArrayList<ComponentType> baseAutomaticComponents = Collections.list(components.automaticComponents());
		for (IGenericSdkCore core : device.getCores()) {
			ArrayList<ComponentType> defaultComponents = new ArrayList<ComponentType>(baseDefaultComponents);
			ArrayList<ComponentType> automaticComponents = new ArrayList<ComponentType>(baseAutomaticComponents);
			// Name built from package, board and suffix. For example, package "P1", board "B1" and
			// suffix "lwip" give "Project_P1_B1_lwip". A device with several cores also appends
			// the core type value.
			String projectName = "Project_"+pkg.getId() + (boardId != null ? "_" + boardId : "") + (suffix != null ? "_" + suffix : "");
			if (device.getCores().size() > 1) {
				projectName+="_" +((CoreType) core.getObject()).getType().value();
			}
			options.clear();
			// Counted before creation, so failures are included in the total.
			examplesCounter++;
			// On a clash the first free numbered form is taken. If "X" and "X_0" are already used,
			// the project becomes "X_1".
			if (names.contains(projectName)) {
				for (int i = 0; ; i++) {
					if (!names.contains(projectName + "_" + i)) {
						projectName += "_" + i;
						break;
					}
				}
			}
			names.add(projectName);
			TargetConfig tc = new TargetConfig(projectName);
			// The vendor comes from the device metadata, with a fixed default when absent, and is
			// used to find the chip vendor package for the TargetConfig.
			final String vendor = (String) device.getMetadata("vendor", false, "NXP");
			final ChipVendor fVendorPackage = PartSupportConfiguration.getInstance().findChipVendor(vendor, device.getId(),	SDKChipVendorDatabase.class);
			tc.setVendorPackage(fVendorPackage);

			IGenericSdkBoard board = null;
			// A boardId that is not among the device's supported boards throws, which ends the
			// whole run.
			if (boardId != null) {
				String message = NLS.bind("Creating ''{0}'' for device ''{1}'' using package ''{2}'' and board support for ''{3}''...", new Object[] { projectName, device.getId(), pkg.getId(), boardId });
				out(message);
				boolean boardFound = false;
				for (IGenericSdkBoard b : pack.getSupportedBoards(device.getId())) {
					if (b.getId().equals(boardId)) {
						boardFound = true;
						board = b;
						break;
					}
				}
				if (!boardFound) {
					throw new Exception("Unable to find board: " + boardId);
				}
			}
			else {
				String message = NLS.bind("Creating ''{0}'' for device ''{1}'' using package ''{2}'' with no board support...", new Object[] { projectName, device.getId(), pkg.getId() });
				out(message);
			}
			// A non-null but empty boardId takes the board branch above yet counts here as no
			// board.
			boolean boardDefault = (boardId != null && ! boardId.isEmpty());
			boolean boardEmpty = !boardDefault;

			String pType = "com.crt.advproject.projecttype.exe";
			List<ComponentTypeEnum> defaultComponentTypes = new ArrayList<ComponentTypeEnum>();
			// Legacy manifests contribute only the startup component whose id is "startup". Other
			// manifests contribute every startup component supported for this core.
			boolean legacy = SDKManifest.isLegacySDK(pack);
			ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(boardId, device, core, null);
			List<ComponentType> startups = pack.getComponents(ComponentTypeEnum.STARTUP, complexDependenciesParamsIds);
			for (ComponentType c : startups) {
				if(legacy && c.getId().equals("startup")) {
					defaultComponents.add(c);
					break;
				}
				if(!legacy) {
					defaultComponents.add(c);
				}
			}
			pack.setReportCallback(reportCallback);
			ComponentType deviceComponent = null;
			// With a board, its board component becomes a default. If it is missing, the project
			// falls back to board-less flags while board stays set. Without a board, the device
			// component is used and later passed to createDeviceProject.
			if (boardDefault) {
				ComponentType boardComponent = pack.getBoardComponent(boardId, device.getId());
				if (boardComponent != null) {
					defaultComponents.add(boardComponent);
				}else {
					String message = NLS.bind("Unable to find board component for ''{0}'' board.", boardId);
					boardDefault = false;
					boardEmpty = true;
					err(pack, message, section);
				}
			} else {
				deviceComponent = pack.getDeviceComponent(device);
				if(deviceComponent != null) {
					defaultComponents.add(deviceComponent);
				}
			}
			for (ComponentTypeEnum type : defaultComponentTypes) {
				defaultComponents.addAll(pack.getComponents(type, complexDependenciesParamsIds));
				if (defaultComponents != null && !defaultComponents.isEmpty()) {
					continue;
				}
				String message = NLS.bind("Unable to find: ''{0}'' component.", type);
				throw new Exception(message);
			}
			Map<String, Object> props = new HashMap<String, Object>();
			// With no board, a dummy board from the package stands in for the semihosting
			// defaults.
			IGenericSdkBoard boardDummy = null;
			if(board == null) {
				boardDummy = pkg.createDummyBoard();
			} else {
				boardDummy = board;
			}
			SDKImportWizard.addDefaultSemihosting(options, boardDummy, device, core, pack, nature, useIOConsole, null, props, pType, true, projectName);
			// A null library type or "default" leaves the library options set by
			// addDefaultSemihosting untouched.
			if(libraryType != null && !libraryType.equals("default") ) {
				setLibrary(libraryType, pType, nature, options, props, useIOConsole);
			}

			// enabledComponents starts as a copy of the defaults and is passed to getDependencies
			// with the automatic candidates and this core's predicate. The result is read back
			// from that list.
			ComponentPredicate predicate= new ComponentPredicate(core);
			List<ComponentType> enabledComponents = new ArrayList<ComponentType>();
			enabledComponents.addAll(defaultComponents);
			pack.getDependencies(defaultComponents, automaticComponents, enabledComponents, predicate, complexDependenciesParamsIds);
			// When the resolved set has no OS component, the first OS named "baremetal" (any case)
			// joins the defaults. Resolution is then redone from a fresh copy so the OS's own
			// dependencies are included. If no such OS exists, resolution simply repeats.
			boolean addBaremetal = true;
			for (ComponentType component : enabledComponents) {
				if (component.getType().equals(ComponentTypeEnum.OS)) {
					addBaremetal = false;
					break;
				}
			}
			if(addBaremetal) {
				for (ComponentType component : pack.getComponents(ComponentTypeEnum.OS, complexDependenciesParamsIds)) {
					if (component.getName().equalsIgnoreCase("baremetal")) {
						defaultComponents.add(component);
						break;
					}
				}
				enabledComponents.clear();
				enabledComponents.addAll(defaultComponents);
				pack.getDependencies(defaultComponents, automaticComponents, enabledComponents, predicate, complexDependenciesParamsIds);
			}
			List<ComponentType> cmsisComponents = new ArrayList<ComponentType>();
			List<ComponentType> cmsisComponentsDeps = new ArrayList<ComponentType>();

			// CMSIS components and their dependencies are always resolved, but they are merged
			// only with use.cmsis. The contains check keeps entries that are already enabled from
			// being added twice.
			SDKManifestProvider.adaptCMSIS(pack, cmsisComponents, complexDependenciesParamsIds );
			cmsisComponentsDeps.addAll(cmsisComponents);
			pack.getDependencies(cmsisComponents, cmsisComponentsDeps, predicate, complexDependenciesParamsIds);
			if (useCmsis) {
				for (ComponentType c : cmsisComponentsDeps) {
					if (!enabledComponents.contains(c)) {
						enabledComponents.add(c);
					}
				}
			}
			// The options are completed through fillOptions before the project is created from the
			// same map.
			ProjectParameters projectParameters = new ProjectParameters(pack, device, core, pkg);
			projectParameters.setOptions(options);
			projectParameters.setNature(nature);
			projectParameters.setBoard(board);
			projectParameters.setComponents(enabledComponents);
			SDKManifestProvider.fillOptions(projectParameters);

			ICProject icp = provider.createDeviceProject(pack, device, pkg, null, core, null, board, projectName, null, nature, ProjectType.COM_CRT_ADVPROJECT_PROJECTTYPE_EXE.value(), standalone, enabledComponents, useIOConsole, options, boardEmpty && !boardDefault, false, null, null, tc, useOtherFiles, useHardFaultHandler, deviceComponent, useAllTemplates, null, new NullProgressMonitor());
			// Creation counts as successful only for a non-null project that exists.
			if (icp != null && icp.exists()) {
				okCreated++;
			} else {
				err(pack, Messages.MCUXpressoBuildExamples_1 + projectName, section);
				koCreated++;
				koCreatedNames.add(projectName);
			}
			// Only successfully created projects are built, and only when project.build is set.
			if (icp != null && icp.exists() && doBuild) {
				doBuild(icp.getProject(), pack, section);
			}
		}
	}

	/**
	 * Build the list of components used to create one project each, starting with a dummy component.
	 *
	 * @param pack
	 * @return the list of components
	 */
	private static List<ComponentType> buildComponents(ISDKManifest pack) {
		// The dummy comes first, so each supported device gets at least one project. Manifest
		// components are added only with use.components; they must be user visible and of an
		// AVAILABLE_TYPES type, and others is not consulted here.
		List<ComponentType> list = new ArrayList<ComponentType>();
		ComponentType dummy = new ComponentType();
		dummy.setId(DUMMY_COMPONENT);
		dummy.setName("");
		dummy.setType(ComponentTypeEnum.OTHER);
		list.add(dummy);


		if (useComponents && pack.getInstance().getComponents() != null) {
			for (ComponentType component : pack.getInstance().getComponents().getComponent()) {
				if (!component.isUserVisible()) {
					continue;
				}
				if (!AVAILABLE_TYPES.contains(component.getType())) {
					continue;
				}
				if (skipMiddleware(component)) {
					out("Skipping middleware component: "+ component.getId() + " of type "+ component.getType());
					continue;
				}
				// Entries already in the list are added once.
				if (!list.contains(component)) {
					list.add(component);
				}
			}
		}
		return list;
	}

	/**
	 * Do build a given project for all configurations.
	 *
	 * @param project
	 * @param pack
	 * @param section
	 * @throws Exception
	 */
	private static final void doBuild(IProject project, ISDKManifest pack, SectionType section) throws Exception {
		// The clean build runs with ACBuilder's all-configuration flag set to true. The flag is
		// false for the per-configuration builds below, and the value read first is put back at
		// the end.
		final NullProgressMonitor monitor = new NullProgressMonitor();
		boolean buildAllConfigs = ACBuilder.needAllConfigBuild();
		ACBuilder.setAllConfigBuild(true);
		out(Messages.MCUXpressoBuildExamples_30 + project.getName());
		project.build(IncrementalProjectBuilder.CLEAN_BUILD, monitor);
		ACBuilder.setAllConfigBuild(buildAllConfigs);
		ACBuilder.setAllConfigBuild(false);

		final ICProjectDescription des = CCorePlugin.getDefault().getProjectDescription(project, true);
		ArrayList<ICConfigurationDescription> cfgsDescList = new ArrayList<ICConfigurationDescription>();
		if (des != null) {
			ICConfigurationDescription cfgsDesc[] = des.getConfigurations();
			for (ICConfigurationDescription cfgDesc : cfgsDesc) {
				final String cfgName = cfgDesc.getName();
				boolean cfgBuild;
				// A null buildConfig or "all" selects every configuration; otherwise the name must
				// match ignoring case, so "debug" selects "Debug". With no match nothing is built
				// or counted.
				if ((buildConfig == null) || ("all".equals(buildConfig))) {
					cfgBuild = true;
				}	else {
					cfgBuild = (cfgName.equalsIgnoreCase(buildConfig));
				}
				if (cfgBuild) {
					cfgsDescList.add(cfgDesc);
				}
			}
		}

		// Each configuration is made active and the description saved before FULL_BUILD, so the
		// build uses that configuration.
		for (ICConfigurationDescription cfg : cfgsDescList) {
		    /* Need to set current configuration */
			des.setActiveConfiguration(cfg);
			CoreModel.getDefault().setProjectDescription(project, des);

			String message = NLS.bind(Messages.MCUXpressoBuildExamples_2, new Object[] { cfg.getName(), project.getName() });
			out(message);
			project.build(IncrementalProjectBuilder.FULL_BUILD, monitor);

			// Success and warnings are both judged from the highest problem marker severity after
			// the build.
			boolean buildSuccessful = isProjectSuccesfullyBuild(project);
			boolean hasWarnings = hasWarnings(project);
			if (buildSuccessful) {
				if (hasWarnings) {
					message = NLS.bind(Messages.MCUXpressoBuildExamples_3a, new Object[] { cfg.getName(), project.getName() });
					warning(pack, message, section);
				} else {
					message = NLS.bind(Messages.MCUXpressoBuildExamples_3, new Object[] { cfg.getName(), project.getName() });
					out(message);
				}
				okBuild++;
				// Part XML is written under the project folder named after the configuration.
				if(generatePartXML) {
					StubXMLUtilities stubxml = new StubXMLUtilities(project.getName());
					stubxml.generateXMLFiles(project.getFolder(cfg.getName()).getLocation());
				}
			} else {
				// On failure the error markers are reported first, then the summary message, and
				// the entry is recorded in koBuildNames.
				printErrors(project.getProject(), pack, section);
				message = NLS.bind(Messages.MCUXpressoBuildExamples_4, new Object[] { cfg.getName(), project.getName() });
				err(pack, message, section);
				koBuild++;
				koBuildNames.add(project.getName() + " (" + cfg.getName() + ")");
			}
		}
		 ACBuilder.setAllConfigBuild(buildAllConfigs);
	}

	/**
	 * Check if project is build without errors (warnings are OK)
	 *
	 * @param project
	 * @return
	 */
	private static boolean isProjectSuccesfullyBuild(IProject project) {
		// Success means the highest problem severity is below SEVERITY_ERROR, which includes the
		// case of no markers at all. A CoreException is logged and counts as a failed build.
		boolean errorsFound = false;
		try {
			errorsFound = project.findMaxProblemSeverity(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE) < IMarker.SEVERITY_ERROR;
		} catch (CoreException e) {
			ManagedBuilderCorePlugin.log(e);
		}
		return errorsFound;
	}

	/**
	 * Check if there are warnings in project
	 *
	 * @param project
	 * @return
	 */
	private static boolean hasWarnings(IProject project) {
		// True only when the highest severity is exactly a warning. If errors are also present, or
		// the lookup throws, it returns false.
		boolean warningsFound = false;
		try {
			warningsFound = project.findMaxProblemSeverity(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE) == IMarker.SEVERITY_WARNING;
		} catch (CoreException e) {
			ManagedBuilderCorePlugin.log(e);
		}
		return warningsFound;
	}

	/**
	 * Print all found build errors
	 *
	 * @param project
	 * @param pack
	 * @param section
	 */
	private static void printErrors(IProject project, ISDKManifest pack, SectionType section) {
		// Reports each problem marker of error severity or higher in the project tree. Markers
		// without a severity default to INFO and are skipped.
		try {
			for (IMarker m : project.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE)) {
				int severity = m.getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO);
				if (severity >= IMarker.SEVERITY_ERROR) {
					err(pack, "" + m.getAttribute(IMarker.MESSAGE), section);
				}
			}
		} catch (CoreException e) {
			ManagedBuilderCorePlugin.log(e);
		}
	}

	/**
	 * @return the RUNNER_ID
	 */
	@Override
	public String getId() {
		// The identifier used for the report and as the start of the brief text.
		return RUNNER_ID;
	}

	@Override
	public String help() {
		// The help text comes from doc/build.projects.properties through helpInternal.
		return super.helpInternal("doc/build.projects.properties");
	}

	@Override
	public String brief() {
		// One-line description: the runner id followed by a tab and a short summary.
		return this.getId() + "\tCreate/build projects from one or more SDK.";
	}
}
