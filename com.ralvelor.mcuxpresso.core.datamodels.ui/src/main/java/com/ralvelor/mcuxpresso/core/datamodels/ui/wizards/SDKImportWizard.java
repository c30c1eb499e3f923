/*
 * Imports SDK example projects into the workspace. Three pages are registered: board and device
 * selection, example selection and advanced settings. doFinish reads their choices back from the
 * inherited props map under fixed keys. It adds linked examples to the chosen ones and then
 * creates one project per example through the provider that owns the selected manifest. Before
 * each project is built, addDefaultSemihosting applies the library and semihosting choice to that
 * example's options. It uses getLibType and getLibHosting to split a "type (hosting)" library
 * string.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefinesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectTypeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ProjectParameters;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.LibSelectionListener;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class SDKImportWizard extends AbstractSDKWizard {

	/**
	 * Set only in addPages, so addPages must run before canFinish consults it.
	 */
	private SDKAdvancedPage advPage;

	public SDKImportWizard() {
		super();
		setWindowTitle(Messages.SDKImportWizard_0);

	}

	@Override
	public boolean canFinish() {
		// Finishing needs both the base wizard's checks and the advanced page to allow it.
		if (super.canFinish()) {
			if (advPage.canFinish()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void createPageControls(Composite pageContainer) {
		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
		// The help context is bound to the shell before the page controls are built.
		helpSystem.setHelp(getShell(), "com.ralvelor.mcuxpresso.core.datamodels.ui.sdk_import_wizard");
		super.createPageControls(pageContainer);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	@Override
	public void addPages() {

		// Page order here is the wizard's page order. Each page is kept in the inherited pages
		// list as well as registered with addPage.
		AbstractSDKPage page = new BoardDeviceSelectionPage(selection, Messages.SDKImportWizard_1, initialBoardId, initialDeviceId, initialManifestId, false);
		page.setNewProject(false);
		pages.add(page);
		addPage(page);

		page = new SDKImportWizardPage(selection, Messages.SDKImportWizard_2);
		page.setNewProject(false);
		pages.add(page);
		addPage(page);

		advPage = new SDKAdvancedPage(selection, Messages.SDKImportWizard_3);
		advPage.setNewProject(false);
		pages.add(advPage);
		addPage(advPage);
	}

	@Override
	protected void doFinish(IProgressMonitor monitor) throws Exception {
		// There are 100 ticks in all: 2 for resolving linked examples and 98 split off for the
		// per-example loop.
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		subMonitor.subTask(Messages.SDKImportWizard_4);
		Map<String, OptionValueHolder> baseOptions = new HashMap<>();

		@SuppressWarnings("unchecked")
		Map<String, OptionValueHolder> options = (Map<String, OptionValueHolder>) props.get("project.advanced.options"); //$NON-NLS-1$
		IGenericSdkBoard board = (IGenericSdkBoard) props.get("board"); //$NON-NLS-1$
		IGenericSdkDevice device = (IGenericSdkDevice) props.get("device"); //$NON-NLS-1$
		ISDKManifest manifest = (ISDKManifest) props.get("manifest"); //$NON-NLS-1$
		String nature = (String) props.get("nature"); //$NON-NLS-1$
		String pType = (String) props.get("project.type"); //$NON-NLS-1$
		String location = (String) props.get("project.location"); //$NON-NLS-1$
		String name = (String) props.get("project.name"); //$NON-NLS-1$
		String suffix = (String) props.get("project.suffix"); //$NON-NLS-1$
		String prefix = (String) props.get("project.name"); //$NON-NLS-1$
		@SuppressWarnings("unchecked")
		List<ExampleType> imported = (List<ExampleType>) props.get("wizard.examples.imported"); //$NON-NLS-1$
		// Flags missing from props keep these defaults: default location on, other files off,
		// standalone on, MTB off, hard fault handler on.
		boolean defaultLocation = true;
		if (props.get("project.location.default") != null) { //$NON-NLS-1$
			defaultLocation = (Boolean) props.get("project.location.default"); //$NON-NLS-1$
		}
		boolean otherFiles = false;
		if (props.get("other.files") != null) { //$NON-NLS-1$
			otherFiles = (Boolean) props.get("other.files"); //$NON-NLS-1$
		}
		boolean standalone = true;
		if (props.get("standalone") != null) { //$NON-NLS-1$
			standalone = (Boolean) props.get("standalone"); //$NON-NLS-1$
		}
		boolean mtbEnabled = false;
		if (props.get("wizard.mtb.enable") != null) { //$NON-NLS-1$
			mtbEnabled = (Boolean) props.get("wizard.mtb.enable"); //$NON-NLS-1$
		}
		boolean hardFaultHandler = true;
		if (props.get("hardfault.handler") != null) { //$NON-NLS-1$
			hardFaultHandler = (Boolean) props.get("hardfault.handler"); //$NON-NLS-1$
		}
		String mtbBuffer = (String) props.get("wizard.mtb.size"); //$NON-NLS-1$
		TargetConfig tc = (TargetConfig) props.get("target.config"); //$NON-NLS-1$
		@SuppressWarnings("unchecked")
		List<? extends IdentifiableType> content = (List<? extends IdentifiableType>) props.get("project.content"); //$NON-NLS-1$
		// The provider is the one whose manifest list contains the chosen manifest. If several
		// match, the last one wins, and the assert fails when none does.
		SDKManifestProvider provider = null;
		for (SDKManifestProvider p : SDKManifestProvider.getInstance()) {
			if (p.getManifests().contains(manifest)) {
				provider = p;
			}
		}
		Assert.isNotNull(provider);

		@SuppressWarnings("unchecked")
		List<ExampleType> examples = (List<ExampleType>) content;
		List<ExampleType> linkedExamples = new ArrayList<>();
		// Only the selected examples are scanned, so the links of a linked example are not
		// followed. A link is either an ExampleType or an external definition resolved through the
		// manifest.
		for (ExampleType example : examples) {
			for (Object linked : example.getLinkedProjects()) {
				ExampleType ex = null;
				if (linked instanceof ExampleType) {
					ex = (ExampleType) linked;
				} else {
					if (linked instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
						ExternalDefinitionType.ExternalDefinitions.Definition definition = (ExternalDefinitionType.ExternalDefinitions.Definition) linked;
						ex = manifest.findReference(definition, ExampleType.class);
						if (imported != null) {
							for (ExampleType imp : imported) {
								// An already imported example with the same id replaces the
								// manifest lookup. If neither source yields an example, the link
								// is logged as an error and skipped.
								if (imp.getId().equals(definition.getExtID())) {
									ex = imp;
									break;
								}
							}
						}
						if (ex == null) {
							String message = NLS.bind(Messages.SDKImportWizard_6, definition.getExtID());
							Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels.ui", message)); //$NON-NLS-1$
						}
					}
				}
				if (ex != null) {
					// This skips duplicates against both the linked list and the selection, so
					// each example is created once.
					if (!linkedExamples.contains(ex) && !examples.contains(ex)) {
						linkedExamples.add(ex);
					}
				}
			}
		}
		examples.addAll(linkedExamples);
		subMonitor.worked(2);
		// Each example gets 100 ticks: 2 worked before naming and 98 split for project creation.
		// For 3 examples the loop monitor expects 300.
		SubMonitor loopProgress = subMonitor.split(98);
		loopProgress = loopProgress.setWorkRemaining(examples.size() * 100);
		for (ExampleType example : examples) {
			// baseOptions is reused for every example, so it starts empty each time.
			baseOptions.clear();
			if (example.getExternal() != null) {
				// An external example is swapped for the version resolved for this device and,
				// when present, this board. Without a board, a null board id is passed.
				example = SDKManifestProvider.useExternalExample(manifest, device.getId(), board != null ? board.getId() : null, example);
			}
			String pNatureStr = null;
			// Without a nature in props, it starts as C nature and each project entry may override
			// it, with the last matching entry winning. For example, entries C then C++ yield the
			// C++ nature.
			if (nature == null) {
				pNatureStr = "org.eclipse.cdt.core.cnature"; //$NON-NLS-1$
				if (example.getProjects() != null) {
					for (ProjectTypeType pNature : example.getProjects().getProject()) {
						switch (pNature.getNature()) {
							case ORG_ECLIPSE_CDT_CORE_CNATURE:
								pNatureStr = "org.eclipse.cdt.core.cnature"; //$NON-NLS-1$
								break;
							case ORG_ECLIPSE_CDT_CORE_CCNATURE:
								pNatureStr = "org.eclipse.cdt.core.ccnature"; //$NON-NLS-1$
								break;
							default:
								break;
						}
					}
				}
			} else {
				pNatureStr = nature;
			}
			// The project type follows the same rule: the props value if set, otherwise exe,
			// overridden by each exe or lib entry, with the last one winning.
			String projectType = "com.crt.advproject.projecttype.exe"; //$NON-NLS-1$
			if (pType == null) {
				if (example.getProjects() != null) {
					for (ProjectTypeType pNature : example.getProjects().getProject()) {
						switch (pNature.getType()) {
							case COM_CRT_ADVPROJECT_PROJECTTYPE_EXE:
								projectType = "com.crt.advproject.projecttype.exe"; //$NON-NLS-1$
								break;
							case COM_CRT_ADVPROJECT_PROJECTTYPE_LIB:
								projectType = "com.crt.advproject.projecttype.lib"; //$NON-NLS-1$
								break;
							default:
								break;
						}
					}
				}
			} else {
				projectType = pType;
			}

			loopProgress.worked(2);
			loopProgress.subTask(NLS.bind(Messages.SDKImportWizard_5, example.getName()));
			String projectName = SDKManifestProvider.buildExampleName(manifest, name, example.getCategory(), example.getName(), suffix);
			// When name is empty, a separator is appended to location first, so the built name is
			// placed under that directory.
			String projectLocation = SDKManifestProvider.buildExampleName(manifest, name.length() > 0 ? location : location + File.separator, example.getCategory(),
					example.getName(),
					suffix);
			if (!defaultLocation && examples.size() > 0) {
				// With a custom location, the path is location plus separator plus a name built
				// with an empty prefix.
				projectLocation = SDKManifestProvider.buildExampleName(manifest, "", example.getCategory(), example.getName(), suffix); //$NON-NLS-1$
				projectLocation = location + File.separator + projectLocation;
			}

			IGenericSdkCore core = manifest.getExampleCore(example, device.getId());
			String roleId = manifest.getExampleRoleId(example);
			boolean defaultOptions = false;
			// With one example in content, the advanced page's options are used. Each value is
			// wrapped in a new OptionValueHolder, so baseOptions holds holders separate from the
			// map in props.
			if (content.size() <= 1) {
				for (Map.Entry<String, OptionValueHolder> entry : options.entrySet()) {
					OptionValueHolder newSet = new OptionValueHolder(entry.getValue());
					baseOptions.put(entry.getKey(), newSet);
				}
			} else {
				if (example.getToolchainSettings() != null) {
					// With several examples, options come from each example's toolchain settings.
					// A setting is used only when its referenced toolchain and compiler are both
					// supported, and the example's defines are then added.
					for (ToolchainSettingRefType toolchain : example.getToolchainSettings().getToolchainSetting()) {

						List<ToolchainSettingType> refs = SDKManifestProvider.retrieveReferences(manifest, toolchain);
						for (Object ref : refs) {
							Assert.isTrue(ref instanceof ToolchainSettingType);
							ToolchainSettingType parent = (ToolchainSettingType) ref;
							if (SDKManifestProvider.isToolchainSupported(parent.getToolchain()) && SDKManifestProvider.isCompilerSupported(parent.getCompiler())) {
								SDKManifestProvider.buildOption(baseOptions, toolchain.getOption(), pNatureStr, projectType);
							}
						}
					}
				}
				DefinesType defines = example.getDefines();
				SDKManifestProvider.addDefines(baseOptions, "org.eclipse.cdt.core.ccnature".equals(nature), defines); //$NON-NLS-1$
				// This makes addDefaultSemihosting fill the remaining defaults through
				// fillOptions.
				defaultOptions = true;
			}
			if (examples.size() > 1) {
				// With several examples, each project gets a fresh TargetConfig named after it.
				// Its vendor package is looked up from the device's "vendor" metadata, falling
				// back to the literal default given.
				tc = new TargetConfig(projectName);
				String vendor = (String) device.getMetadata("vendor", false, "NXP"); //$NON-NLS-1$ //$NON-NLS-2$
				ChipVendor fVendorPackage = PartSupportConfiguration.getInstance()
						.findChipVendor(vendor, device.getId(), SDKChipVendorDatabase.class);
				tc.setVendorPackage(fVendorPackage);
			}
			boolean semihost = true;
			if (props.get("semihost") != null) { //$NON-NLS-1$
				semihost = (Boolean) props.get("semihost"); //$NON-NLS-1$
			} else {
				// Without an explicit choice, semihosting follows the SDK_DEBUGCONSOLE define in
				// the options built for this example.
				semihost = OptionsHandler.getDefineValue("SDK_DEBUGCONSOLE", true, false, nature, baseOptions); //$NON-NLS-1$
			}
			boolean isCpp = "org.eclipse.cdt.core.ccnature".equals(nature); //$NON-NLS-1$
			// The library reported here is read from the advanced page's options map, not from
			// baseOptions.
			Analytics.actionExampleImport(example.getName(), board != null ? board.getId() : "", device.getId(), //$NON-NLS-1$
					semihost, getLibrary(options, isCpp), isCpp, manifest.getId(), manifest.getManifestVersion(false));
			// pType is passed as null, so "project.type" in props is left unchanged.
			addDefaultSemihosting(baseOptions, board, device, core, manifest, pNatureStr, semihost, example, props, null, defaultOptions, projectName);
			ICProject project = provider.createBoardProject(manifest, device, core, roleId, board, example, projectName, projectLocation, baseOptions, standalone, pNatureStr, projectType,
					semihost, mtbEnabled, mtbBuffer, null, tc, otherFiles, examples, prefix, suffix, hardFaultHandler, false, loopProgress.split(98));

			// Revealing the project happens only for a single example. Opening main also happens
			// when the "sdk.example.open.main" preference is set.
			if (examples.size() == 1 && project != null) {
				revealProject(project.getProject());
			}

			IPreferenceStore store = Activator.getDefault().getPreferenceStore();

			if ((examples.size() == 1 || store.getBoolean("sdk.example.open.main")) && project != null) { //$NON-NLS-1$
				showMain(project.getProject(), example.getName(), isCpp);
			}
			// Cancellation is checked only after a project is created, so the current example
			// always finishes.
			if (loopProgress.isCanceled()) {
				break;
			}
		}
		subMonitor.done();
	}

	/**
	 * Applies the library and semihosting choice to options through a LibSelectionListener, as if
	 * the user had made the selection. When defaultOptions is true and board is null, the device's
	 * first package is used.
	 */
	public static void addDefaultSemihosting(Map<String, OptionValueHolder> options, IGenericSdkBoard board, IGenericSdkDevice device, IGenericSdkCore core,
			ISDKManifest manifest,
			String nature,
			boolean defaultSemihost, ExampleType example, Map<String, Object> props, String pType, boolean defaultOptions, String projectName) throws SDKException {
		// The type is written before the listener is built, so the props it receives already carry
		// it.
		if (pType != null) {
			props.put("project.type", pType); //$NON-NLS-1$
		}
		boolean isCpp = "org.eclipse.cdt.core.ccnature".equals(nature); //$NON-NLS-1$
		LibSelectionListener listener = null;
		List<ITool> tools = setupOptions(options);

		if (defaultOptions) {
			// fillOptions runs before getLibrary, so the library read below reflects the filled
			// defaults. The first-package fallback needs the device to have at least one package.
			ProjectParameters projectParameters = new ProjectParameters(manifest, device, core, board != null ? board.getPackage() : device.getPackages().get(0));
			projectParameters.setBoard(board);
			projectParameters.setNature(nature);
			projectParameters.setOptions(options);
			projectParameters.setExample(example);
			projectParameters.setProjectName(projectName);
			projectParameters.setProjectType(SDKManifest.getProjectType(example, manifest, device, board));
			SDKManifestProvider.fillOptions(projectParameters);
		}
		String lib = getLibrary(options, isCpp);
		String libType = getLibType(lib, defaultOptions, isCpp);
		// The library string is split into a type and a hosting, and these two values preselect
		// the listener.
		String hosting = getLibHosting(lib, libType, defaultSemihost, defaultOptions, isCpp);

		listener = new LibSelectionListener(props, options, tools, libType, hosting);
		// The semihost defaults are filled with choice 0 when semihosting is wanted and 1
		// otherwise. This happens before the listener fires, so its selection is applied on top of
		// them.
		OptionsHandler.fillDefaultSemihostOptions(options, "org.eclipse.cdt.core.ccnature".equals(nature), defaultSemihost ? 0 : 1); //$NON-NLS-1$
		listener.widgetSelected(null);
	}

	/**
	 * Returns the first whitespace-separated token of lib, for example "A" from "A (B)", whether
	 * or not defaultOptions is set. lib must be non-null because isEmpty is called before any null
	 * check. Only an empty lib falls back: LIB_NAME[2] for C++ and LIB_NAME[1] otherwise.
	 */
	public static String getLibType(String lib, boolean defaultOptions, boolean isCpp) {
		String libType;
		String defaultLibType = ""; //$NON-NLS-1$
		if (!lib.isEmpty()) {
			String[] defaultLibTokens = lib.split("\\s"); //$NON-NLS-1$
			defaultLibType = defaultLibTokens[0];
		}
		if (lib == null || lib.isEmpty() || (lib != null && !lib.isEmpty() && defaultOptions)) {
			if (!defaultLibType.isEmpty()) {
				libType = defaultLibType;
			} else if (isCpp) {
				libType = LibSelectionListener.LIB_NAME[2];
			} else {
				libType = LibSelectionListener.LIB_NAME[1];
			}
		} else {
			libType = lib.split("\\s")[0]; //$NON-NLS-1$
		}
		return libType;
	}

	/**
	 * Derives the hosting part of a library selection of the form "type (hosting)".
	 */
	public static String getLibHosting(String lib, String libType, boolean defaultSemihost, boolean defaultOptions, boolean isCpp) {
		String hosting;
		String defaultLibHosting = ""; //$NON-NLS-1$
		// A non-empty lib must hold at least two tokens, or indexing the second one throws. For "A
		// (B)" the default hosting is "B" with its parentheses removed.
		if (!lib.isEmpty()) {
			String[] defaultLibTokens = lib.split("\\s"); //$NON-NLS-1$
			defaultLibHosting = defaultLibTokens[1].replace("(", "").replace(")", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		// When the library is empty or defaults are requested, the hosting is derived from the
		// semihost choice instead of being copied.
		if (lib == null || lib.isEmpty() || (lib != null && !lib.isEmpty() && defaultOptions)) {
			if (defaultSemihost) {
				// When semihosting is wanted, a hosting already containing "semihost" is kept.
				// Otherwise it is LIB_TYPE[4] for a C project whose type is LIB_NAME[1], and
				// LIB_TYPE[2] in every other case.
				if (lib.contains("semihost")) { //$NON-NLS-1$
					hosting = defaultLibHosting;
				} else if (!isCpp && isRedlib(libType)) {
					hosting = LibSelectionListener.LIB_TYPE[4];
				} else {
					hosting = LibSelectionListener.LIB_TYPE[2];
				}
			} else {
				// When semihosting is not wanted, a semihost or missing hosting is replaced by
				// LIB_TYPE[3] or LIB_TYPE[1] under the same C and LIB_NAME[1] test. Any other
				// hosting is kept.
				if (lib.contains("semihost") || defaultLibHosting.isEmpty()) { //$NON-NLS-1$
					if (!isCpp && isRedlib(libType)) {
						hosting = LibSelectionListener.LIB_TYPE[3];
					} else {
						hosting = LibSelectionListener.LIB_TYPE[1];
					}
				} else {
					hosting = defaultLibHosting;
				}
			}
		} else {
			// An explicit library with no defaults requested keeps its own hosting, with the
			// parentheses stripped.
			hosting = lib.split("\\s")[1].replace("(", "").replace(")", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		return hosting;
	}

	/**
	 * True only when libType equals LIB_NAME[1], the same entry getLibType picks for C when no
	 * library is set. libType must be non-null.
	 */
	private static boolean isRedlib(String libType) {
		if (libType.equals(LibSelectionListener.LIB_NAME[1])) {
			return true;
		}
		return false;
	}

}
