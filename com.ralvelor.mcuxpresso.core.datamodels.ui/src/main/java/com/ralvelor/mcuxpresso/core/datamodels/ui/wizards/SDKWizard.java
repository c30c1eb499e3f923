/*
 * Builds the new-project wizard and creates the project from the choices its pages gather. A
 * board/device selection page, a main page and an advanced page collect settings. doFinish reads
 * those settings back from the inherited props map by string key, finds the SDKManifestProvider
 * that owns the chosen manifest, and hands the settings to it to create the project. Any page that
 * reports needsOldStyle sends navigation to a separate old-style start page. For legacy manifests,
 * or when the manifest has no device component for the device, default startup, CMSIS and board or
 * device components are added to the selected content first.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import com.crt.config.database.TargetConfig;
import com.crt.utils.analytics.Analytics;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.MulticoreSlaveBinaryInfo;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ProjectParameters;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

@SuppressWarnings("restriction")
public class SDKWizard extends AbstractSDKWizard {

	/**
	 * Registered with addPage but never put in the pages list. It is reached only through
	 * getNextPage, when a page asks for the old-style flow.
	 */
	private OldStyleWizardStartPage oldStylePage;
	private SDKWizardPage pageMain;
	private SDKAdvancedPage advPage;

	public SDKWizard() {
		super();
		setWindowTitle(Messages.SDKWizard_0);
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		// Any AbstractSDKPage that needs the old style jumps straight to oldStylePage, skipping
		// the normal page order. Every other page follows the superclass order.
		if (page instanceof AbstractSDKPage && ((AbstractSDKPage) page).needsOldStyle()) {
			// force old wizard
			return oldStylePage;
		} else {
			return super.getNextPage(page);
		}
	}

	@Override
	public boolean canFinish() {
		// On the main page, finish needs both the main and the advanced page to report canFinish,
		// even though the advanced page is not showing. On any other page the superclass decides.
		if (getContainer().getCurrentPage() == pageMain) {
			if (((AbstractSDKPage) pageMain).canFinish() && ((AbstractSDKPage) advPage).canFinish()) {
				return true;
			}
			return false;
		} else {
			return super.canFinish();
		}
	}

	public void createPageControls(Composite pageContainer) {
		IWorkbenchHelpSystem help = PlatformUI.getWorkbench().getHelpSystem();
		// Binds the context help id to the wizard shell before the superclass builds the page
		// controls.
		help.setHelp(getShell(), "com.ralvelor.mcuxpresso.core.datamodels.ui.sdk_new_wizard"); //$NON-NLS-1$
		super.createPageControls(pageContainer);
	}

	@Override
	public void addPages() {
		// The selection page is added first, so it opens the wizard, and it starts from the
		// inherited initial board, device and manifest ids.
		AbstractSDKPage page = new BoardDeviceSelectionPage(selection, Messages.SDKWizard_1, initialBoardId,
				initialDeviceId, initialManifestId, true);
		pages.add(page);
		addPage(page);
		pageMain = new SDKWizardPage(selection, Messages.SDKWizard_2);
		pages.add(pageMain);
		addPage(pageMain);
		advPage = new SDKAdvancedPage(selection, Messages.SDKWizard_3);
		pages.add(advPage);
		addPage(advPage);
		oldStylePage = new OldStyleWizardStartPage(selection, welcomeHandler);
		addPage(oldStylePage);
	}

	@Override
	protected void doFinish(IProgressMonitor monitor) throws Exception {
		// Progress is split into 100 units: 5 after the settings are read, 5 after the components
		// are resolved, 85 handed to createDeviceProject, and 5 at the end.
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);

		subMonitor.subTask(Messages.SDKWizard_4);
		IGenericSdkBoard board = (IGenericSdkBoard) props.get("board"); //$NON-NLS-1$
		IGenericSdkDevice device = (IGenericSdkDevice) props.get("device"); //$NON-NLS-1$
		ISDKManifest manifest = (ISDKManifest) props.get("manifest"); //$NON-NLS-1$
		String nature = (String) props.get("nature"); //$NON-NLS-1$
		String pType = (String) props.get("project.type"); //$NON-NLS-1$
		IGenericSdkPackage pkg = (IGenericSdkPackage) props.get("package"); //$NON-NLS-1$
		// A missing key gives a default. semihost, defaultLocation, standalone and
		// hardFaultHandler default to true; otherFiles and mtbEnabled default to false.
		boolean semihost = props.get("semihost") != null //$NON-NLS-1$
				? (Boolean) props.get("semihost") : true; //$NON-NLS-1$
		boolean defaultLocation = props
				.get("project.location.default") != null //$NON-NLS-1$
						? (Boolean) props.get("project.location.default") : true; //$NON-NLS-1$
		boolean standalone = props.get("standalone") != null //$NON-NLS-1$
				? (Boolean) props.get("standalone") : true; //$NON-NLS-1$
		boolean otherFiles = props.get("other.files") != null //$NON-NLS-1$
				? (Boolean) props.get("other.files") : false; //$NON-NLS-1$
		boolean mtbEnabled = props.get("wizard.mtb.enable") != null //$NON-NLS-1$
				? (Boolean) props.get("wizard.mtb.enable") : false; //$NON-NLS-1$
		boolean hardFaultHandler = props.get("hardfault.handler") != null //$NON-NLS-1$
				? (Boolean) props.get("hardfault.handler") : true; //$NON-NLS-1$
		String mtbBuffer = (String) props.get("wizard.mtb.size"); //$NON-NLS-1$
		@SuppressWarnings("unchecked")
		Map<String, OptionValueHolder> options = (Map<String, OptionValueHolder>) props
				.get("project.advanced.options"); //$NON-NLS-1$
		TargetConfig tc = (TargetConfig) props.get("target.config"); //$NON-NLS-1$
		String suffix = (String) props.get("project.suffix"); //$NON-NLS-1$
		String role = (String) props.get("core.role"); //$NON-NLS-1$
		IGenericSdkCore core = (IGenericSdkCore) props.get("device.core"); //$NON-NLS-1$
		@SuppressWarnings("unchecked")
		List<MulticoreSlaveBinaryInfo> multicoreBinaries = (List<MulticoreSlaveBinaryInfo>) props
				.get("core.role.binaries"); //$NON-NLS-1$

		// Both flags default to false when absent. They are later combined as boardEmpty &&
		// !boardDefault, so a default board never counts as empty.
		boolean boardEmpty = false;
		if (props.get("board.empty") != null) { //$NON-NLS-1$
			boardEmpty = (Boolean) props.get("board.empty"); //$NON-NLS-1$
		}

		boolean boardDefault = false;
		if (props.get("board.default") != null) { //$NON-NLS-1$
			boardDefault = (Boolean) props.get("board.default"); //$NON-NLS-1$
		}

		String name = (String) props.get("project.name"); //$NON-NLS-1$
		String location = (String) props.get("project.location"); //$NON-NLS-1$

		// The name and the location both go through buildExampleName with the manifest and suffix.
		// projectLocation is replaced below when the default location is not used.
		String projectName = SDKManifestProvider.buildExampleName(manifest, name, null, null, suffix);

		String projectLocation = SDKManifestProvider.buildExampleName(manifest, location, null, null, suffix);

		@SuppressWarnings("unchecked")
		List<? extends IdentifiableType> content = (List<? extends IdentifiableType>) props.get("project.content"); //$NON-NLS-1$
		@SuppressWarnings("unchecked")
		List<TemplateFileType> templateFilesPaths = (List<TemplateFileType>) props.get("project.template.files"); //$NON-NLS-1$

		subMonitor.worked(5);

		// look for provider
		SDKManifestProvider provider = null;
		// Linear search over every provider. The first one whose manifests contain the selected
		// manifest wins.
		for (SDKManifestProvider p : SDKManifestProvider.getInstance()) {
			java.util.Collection<ISDKManifest> manifests = p.getManifests();
			if (manifests.contains(manifest)) {
				provider = p;
				break;
			}
		}
		// With no owning provider this throws an AssertionFailedException, and no project is
		// created.
		Assert.isNotNull(provider);

		// Add default (startup, cmsis, board or device) components

		@SuppressWarnings("unchecked")
		List<ComponentType> components = (List<ComponentType>) content;
		// components is the same list object as the project.content value in props, so the addAll
		// below also changes that stored list.
		ComponentType deviceComponent = manifest.getDeviceComponent(device);
		Boolean legacy = SDKManifest.isLegacySDK(manifest);
		// Default components are added only for legacy SDKs or when the manifest has no device
		// component for this device. Otherwise the user's selection is used as is.
		if (legacy || deviceComponent == null) {
			ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(null, device, core,
					null);
			List<ComponentType> defaultComponents = new ArrayList<>();
			// set startup component
			for (ComponentType c : manifest.getComponents(ComponentTypeEnum.STARTUP, complexDependenciesParamsIds)) {
				// A legacy manifest contributes only the first startup component with id
				// "startup". A newer manifest contributes every startup component returned for
				// this device and core.
				if (legacy && c.getId().equals("startup")) { //$NON-NLS-1$
					// in previous SDKs, there is exactly one startup component
					defaultComponents.add(c);
					break;
				} else if (!legacy) {
					// in new SDKs, there is default startup component
					defaultComponents.add(c);
				}
			}
			// CMSIS is added unless the cmsis key is present and false.
			boolean cmsis = props.get("cmsis") != null //$NON-NLS-1$
					? (Boolean) props.get("cmsis") : true; //$NON-NLS-1$
			if (cmsis) {
				SDKManifestProvider.adaptCMSIS(manifest, defaultComponents, complexDependenciesParamsIds);
			}
			if (board != null) {
				// set board component
				ComponentType boardComponent = manifest.getBoardComponent(board.getId(), device.getId());
				// A board without a matching board component for this device aborts the finish
				// with a message naming the board id, before any project is created.
				if (boardComponent == null) {
					String message = NLS.bind(Messages.SDKWizard_5, new Object[] { board.getId() });
					throw new Exception(message);
				}
				defaultComponents.add(boardComponent);
			} else {
				// set device component
				if (deviceComponent != null) {
					// Only a legacy SDK gets here with a non-null device component. A newer
					// manifest enters this block only when deviceComponent is null.
					defaultComponents.add(deviceComponent);
				}
			}
			components.addAll(defaultComponents);
		}

		if (!defaultLocation) {
			// Custom location: the folder gets "_" plus the suffix when the suffix is non-empty,
			// then the project name. For example, location "/work", suffix "a" and projectName "P"
			// give "/work_a" + separator + "P". suffix must be non-null on this path.
			projectLocation = location + (!suffix.isEmpty() ? "_" + suffix : "") + File.separator + projectName;
		}

		subMonitor.worked(5);
		subMonitor.subTask(Messages.SDKWizard_9 + device.getId());

		// With no core chosen, the device's first core is used, so the device must list at least
		// one core.
		ProjectParameters projectParameters = new ProjectParameters(manifest, device,
				core != null ? core : device.getCores().get(0), pkg);
		projectParameters.setOptions(options);
		projectParameters.setNature(nature);
		projectParameters.setBoard(board);
		projectParameters.setComponents(components);
		projectParameters.setProjectType((String) props.get("project.type")); //$NON-NLS-1$

		// fillOptions runs after every setter, so it sees the options, nature, board, components
		// and project type set above.
		SDKManifestProvider.fillOptions(projectParameters);
		// Only the CDT C++ nature id counts as C++. Any other or null nature is treated as C.
		boolean isCpp = "org.eclipse.cdt.core.ccnature".equals(nature); //$NON-NLS-1$

		// An empty string stands in for the board id when no board is selected.
		Analytics.actionNPW(board != null ? board.getId() : "", device.getId(), semihost, //$NON-NLS-1$
				getLibrary(options, isCpp), isCpp, manifest.getId(), manifest.getManifestVersion(false),
				boardDefault);

		// The core role is passed only when a core is set and is.multicore.master is false.
		// Whenever a core is set, that key must be present, because its value is unboxed. This
		// call gets 85 of the 100 progress units.
		ICProject project = provider.createDeviceProject(manifest, device, pkg, (core != null
				&& !((Boolean) props.get("is.multicore.master")).booleanValue()) ? role : null, //$NON-NLS-1$
				core, multicoreBinaries, board, projectName, projectLocation, nature, pType, standalone, components,
				semihost, options, boardEmpty && !boardDefault, mtbEnabled, mtbBuffer, null, tc, otherFiles,
				hardFaultHandler, manifest.getDeviceComponent(device), false, templateFilesPaths, subMonitor.split(85));
		// A null project skips revealing and opening the main file. The last 5 units are still
		// reported.
		if (project != null) {
			revealProject(project.getProject());
			showMain(project.getProject(), null, isCpp);
		}
		subMonitor.worked(5);
	}
}
