package com.ralvelor.mcuxpresso.core.datamodels.ui;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.ManageComponentsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshSDKRepoJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKDeleteJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKImportJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKP2SiteImportJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKTreeContentProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.ComponentsDialog;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKPluginCategory;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKPluginInfo;
import com.ralvelor.mcuxpresso.testsupport.Workbench;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The jobs of the plug-in, run inside the framework by {@link SDKJobsUiTest} through the
 * plug-in's own classes. Results are handed out as strings.
 */
public class UiJobScenarios {

	private static String installed() {
		String[] names = new File(SDKManifestProvider.getDefaultPath()).list();
		return new TreeSet<>(Arrays.asList(names == null ? new String[0] : names)).toString();
	}

	/**
	 * Runs the work beside a started workbench (on the calling thread) and closes it afterwards.
	 */
	@SuppressWarnings("unchecked")
	public static List<String> inWorkbench(String scenario, String... args) throws Throwable {
		// no update site is reachable here
		com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore().setValue("sdk.startup.repo.no.refresh", true); //$NON-NLS-1$
		return (List<String>) new Workbench.ScenarioAdvisor("com.ralvelor.mcuxpresso.swo.ui.perspective.MCXDevelopPerspective", //$NON-NLS-1$
				() -> UiJobScenarios.class.getMethod(scenario, String.class, String.class).invoke(null, (Object[]) args)).run();
	}

	/**
	 * The parts that plugin.xml registers open in the workbench: the views, the wizards by the ids
	 * the code uses, and the perspective.
	 */
	public static List<String> openParts(String first, String second) throws Exception {
		List<String> result = new ArrayList<>();
		Display.getDefault().syncExec(() -> {
			org.eclipse.ui.IWorkbench workbench = PlatformUI.getWorkbench();
			org.eclipse.ui.IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
			result.add("perspective " + page.getPerspective().getId()); //$NON-NLS-1$
			for (String view : new String[] { "com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView", //$NON-NLS-1$
					"com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKInstallView" }) { //$NON-NLS-1$
				try {
					result.add("view " + page.showView(view).getClass().getSimpleName()); //$NON-NLS-1$
				} catch (org.eclipse.ui.PartInitException e) {
					result.add("view " + e.getMessage()); //$NON-NLS-1$
				}
			}
			for (String wizard : new String[] { "com.ralvelor.mcuxpresso.datamodels.wizards.SDKWizard", //$NON-NLS-1$
					"com.ralvelor.mcuxpresso.datamodels.wizards.SDKImportWizard" }) { //$NON-NLS-1$
				result.add("wizard " + workbench.getNewWizardRegistry().findWizard(wizard).getLabel()); //$NON-NLS-1$
			}
			result.add("import wizard " + workbench.getImportWizardRegistry().findWizard("com.ralvelor.mcuxpresso.core.datamodels.ui.ach.AchWizard").getLabel()); //$NON-NLS-1$ //$NON-NLS-2$
			// the SDK preference pages of the generic SDK UI plug-in
			org.eclipse.jface.preference.PreferenceDialog preferences = org.eclipse.ui.dialogs.PreferencesUtil.createPreferenceDialogOn(
					workbench.getActiveWorkbenchWindow().getShell(), "com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences.SDKPreferencePageInstall", null, null); //$NON-NLS-1$
			preferences.setBlockOnOpen(false);
			preferences.open();
			result.add("preferences " + preferences.getSelectedPage().getClass().getSimpleName()); //$NON-NLS-1$
			preferences.close();
		});
		return result;
	}

	/**
	 * Jobs 1 and 2: imports an SDK folder and an SDK zip into the default install folder, lists the
	 * rows of the installed SDKs view, then deletes the folder SDK.
	 */
	public static List<String> importListAndDelete(String folder, String zip) throws Exception {
		IPreferenceStore store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();
		// zips are kept as they are, without asking
		store.setValue("sdk.install.zip.toggle", true); //$NON-NLS-1$
		store.setValue("sdk.install.zip", false); //$NON-NLS-1$
		List<String> result = new ArrayList<>();
		SDKImportJob importJob = new SDKImportJob(null, new ArrayList<>(List.of(new SDKManifest(folder, null))),
				new ArrayList<>(List.of(new SDKManifest(zip, null))));
		importJob.schedule();
		importJob.join();
		result.add("installed " + installed()); //$NON-NLS-1$

		List<ISDKManifest> manifests = new ArrayList<>();
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			manifests.addAll(provider.getManifests());
		}
		TreeSet<String> rows = new TreeSet<>();
		ISDKManifest folderSdk = null;
		for (Object row : new SDKTreeContentProvider().getElements(manifests)) {
			ISDKManifest manifest = (ISDKManifest) row;
			rows.add(manifest.getId() + (manifest.isZip() ? " (zip)" : " (folder)")); //$NON-NLS-1$ //$NON-NLS-2$
			if (!manifest.isZip()) {
				folderSdk = manifest;
			}
		}
		result.add("rows " + rows); //$NON-NLS-1$

		SDKDeleteJob deleteJob = new SDKDeleteJob(folderSdk);
		deleteJob.schedule();
		deleteJob.join();
		result.add("after delete " + installed()); //$NON-NLS-1$
		return result;
	}

	/**
	 * The form message link of the installed SDKs view is clicked on a message of no type (the
	 * first the link shows).
	 *
	 * @return the message shown in the popup, and the size of its icon
	 */
	public static List<String> messagePopup(String text, String unused) throws Exception {
		List<String> result = new ArrayList<>();
		Display.getDefault().syncExec(() -> {
			org.eclipse.swt.widgets.Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			org.eclipse.ui.forms.IMessage message = new org.eclipse.ui.forms.IMessage() {
				@Override
				public String getMessage() {
					return text;
				}

				@Override
				public int getMessageType() {
					return org.eclipse.jface.dialogs.IMessageProvider.NONE;
				}

				@Override
				public Object getKey() {
					return text;
				}

				@Override
				public Object getData() {
					return null;
				}

				@Override
				public org.eclipse.swt.widgets.Control getControl() {
					return null;
				}

				@Override
				public String getPrefix() {
					return null;
				}
			};
			new com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.SDKViewHyperlinkAdapter(parent).linkActivated(
					new org.eclipse.ui.forms.events.HyperlinkEvent(parent, new org.eclipse.ui.forms.IMessage[] { message }, text, 0));
			for (org.eclipse.swt.widgets.Shell popup : parent.getShells()) {
				for (org.eclipse.swt.widgets.Label label : controls(popup, org.eclipse.swt.widgets.Label.class, new ArrayList<>())) {
					result.add("message " + label.getText()); //$NON-NLS-1$
				}
				for (org.eclipse.swt.widgets.Canvas canvas : controls(popup, org.eclipse.swt.widgets.Canvas.class, new ArrayList<>())) {
					result.add("icon " + canvas.getSize()); //$NON-NLS-1$
				}
				popup.dispose();
			}
		});
		return result;
	}

	/**
	 * Waits for the jobs of the plug-ins.
	 */
	private static void joinJobs() throws InterruptedException {
		for (Job job : Job.getJobManager().find(null)) {
			if (job.getClass().getName().startsWith("com.ralvelor.")) { //$NON-NLS-1$
				job.join();
			}
		}
	}

	/**
	 * Opens the install SDKs view and adds the root to the SDK paths; the SDKs of the folder
	 * "staged" beside it, which share one id, are then moved into it and the part databases
	 * refreshed. Then uninstalls the available entry of that id and version, as the view's Uninstall
	 * button does, and confirms.
	 *
	 * @return the folders left under the root
	 */
	public static List<String> uninstallVersion(String root, String version) throws Exception {
		Display display = Display.getDefault();
		Object view = display.syncCall(() -> PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView("com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKInstallView")); //$NON-NLS-1$
		new File(root).mkdirs();
		SDKManifestProvider.addSDKInstallPath(root);
		// the views refresh on the new SDK path
		joinJobs();
		java.nio.file.Path staged = java.nio.file.Path.of(root).resolveSibling("staged"); //$NON-NLS-1$
		for (String folder : staged.toFile().list()) {
			java.nio.file.Files.move(staged.resolve(folder), java.nio.file.Path.of(root, folder));
		}
		String id = install(root).getId();
		SDKPluginInfo entry = new SDKPluginInfo(new com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKBoardsPluginCategory(null), "sdk.uninstall", null, id, version, null); //$NON-NLS-1$
		entry.setAvailable(true);
		java.lang.reflect.Method uninstall = view.getClass().getDeclaredMethod("performUninstallSDKs", List.class, RefreshJob.class); //$NON-NLS-1$
		uninstall.setAccessible(true);
		java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		display.asyncExec(() -> {
			try {
				uninstall.invoke(view, List.of(entry), new RefreshJob("refresh")); //$NON-NLS-1$
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			} finally {
				done.countDown();
			}
		});
		// the confirmation is accepted
		while (!done.await(100, java.util.concurrent.TimeUnit.MILLISECONDS)) {
			display.syncExec(() -> {
				for (org.eclipse.swt.widgets.Shell shell : display.getShells()) {
					if (shell.isVisible() && shell.getData() instanceof org.eclipse.jface.dialogs.MessageDialog) {
						press(shell, org.eclipse.jface.dialogs.IDialogConstants.OK_ID);
					}
				}
			});
		}
		joinJobs();
		SDKManifestProvider.removeSDKInstallPath(root);
		joinJobs();
		return new ArrayList<>(new TreeSet<>(Arrays.asList(new File(root).list())));
	}

	/**
	 * The import job of one SDK folder; its import step runs with a monitor of the caller's.
	 */
	private static class FolderImport extends SDKImportJob {

		FolderImport(String folder) throws Exception {
			super(null, new ArrayList<>(List.of(new SDKManifest(folder, null))), new ArrayList<>());
		}

		void importWith(org.eclipse.core.runtime.IProgressMonitor monitor) {
			doImport(monitor);
		}
	}

	/** Made in the workbench, run after it has closed. */
	private static FolderImport folderImport;

	/**
	 * Makes the import job of the folder; the job needs a workbench to be made.
	 */
	public static List<String> newFolderImport(String folder, String unused) throws Exception {
		folderImport = new FolderImport(folder);
		return List.of();
	}

	/**
	 * Job 1, made by {@link #newFolderImport}, cancelled while at its folder SDK whose name is
	 * installed already; without a workbench its report is only logged.
	 *
	 * @return whether a file of the installed SDK folder is still there
	 */
	public static List<String> cancelImportOfInstalledFolder(String folder, String unused) throws Exception {
		File installed = new File(SDKManifestProvider.updateDefaultInstallPath(), new File(folder).getName());
		File file = new File(installed, "installed.txt"); //$NON-NLS-1$
		installed.mkdirs();
		file.createNewFile();
		org.eclipse.core.runtime.NullProgressMonitor cancelled = new org.eclipse.core.runtime.NullProgressMonitor();
		cancelled.setCanceled(true);
		folderImport.importWith(cancelled);
		List<String> result = List.of("installed file " + file.exists()); //$NON-NLS-1$
		file.delete();
		installed.delete();
		return result;
	}

	/**
	 * Job 3's first step: reads the SDK categories of the update site set in the preferences.
	 *
	 * @return the error of the refresh, and the plug-ins of each category
	 */
	public static List<String> readSite(String site, String unused) throws Exception {
		IPreferenceStore store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();
		store.setValue("sdk.install.update.site", site); //$NON-NLS-1$
		List<String> result = new ArrayList<>();
		RefreshSDKRepoJob refresh = new RefreshSDKRepoJob();
		refresh.schedule();
		refresh.join();
		result.add("error " + RefreshSDKRepoJob.error()); //$NON-NLS-1$
		for (SDKPluginCategory category : RefreshSDKRepoJob.getCategories()) {
			for (SDKPluginInfo plugin : category.getPlugins()) {
				result.add(category.getName() + " " + plugin.getPluginName() + " " + plugin.getPluginVersion() //$NON-NLS-1$ //$NON-NLS-2$
						+ " board=" + plugin.getProperties().get("board")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return result;
	}

	/**
	 * Job 3: reads the SDK categories of the update site, then installs the SDK of each listed
	 * plug-in from its bundle.
	 */
	public static List<String> installFromSite(String site, String unused) throws Exception {
		List<String> result = readSite(site, unused);
		List<org.eclipse.equinox.p2.metadata.IArtifactKey> artifacts = new ArrayList<>();
		for (SDKPluginCategory category : RefreshSDKRepoJob.getCategories()) {
			for (SDKPluginInfo plugin : category.getPlugins()) {
				artifacts.add(plugin.getArtifact());
			}
		}
		SDKP2SiteImportJob install = new SDKP2SiteImportJob("install", artifacts, RefreshSDKRepoJob.getArtifactRepository(), site); //$NON-NLS-1$
		install.schedule();
		install.join();
		result.add("installed " + install.getSuccesfullyImportedArtifacts() + " " + install.getResult().getSeverity()); //$NON-NLS-1$ //$NON-NLS-2$
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			for (ISDKManifest manifest : provider.getManifests()) {
				if (manifest.getId().equals("SDK_2.x_SITE")) { //$NON-NLS-1$
					// the zip keeps the temporary name it was downloaded to: id, marker, version, random part
					File zip = new File(manifest.getManifestName());
					result.add("sdk " + zip.getAbsoluteFile().getParentFile().equals(new File(SDKManifestProvider.getDefaultPath()).getAbsoluteFile()) + " " + zip.getName().matches("sdk\\.testboard_p2site_2\\.15\\.0[0-9]+\\.zip")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
		}
		return result;
	}

	/**
	 * @return the project's files and its recorded SDK components
	 */
	private static List<String> describe(org.eclipse.core.resources.IProject project) throws Exception {
		List<String> result = new ArrayList<>();
		for (com.crt.config.database.partssupport.AbstractChipConfigurationDatabase db : com.crt.config.database.partssupport.PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
			if (db.getEntry(project, "sdkComponents") != null) { //$NON-NLS-1$
				result.add("sdkComponents=" + db.getEntry(project, "sdkComponents")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		project.accept(resource -> {
			if (resource.getType() == org.eclipse.core.resources.IResource.FILE && !resource.getProjectRelativePath().toString().startsWith(".")) { //$NON-NLS-1$
				result.add("file " + resource.getProjectRelativePath()); //$NON-NLS-1$
			}
			return true;
		});
		return result;
	}

	/**
	 * Job 5: creates a device project of the root's SDK with the GPIO and UART drivers, then in the
	 * manage components dialog checks a middleware, unchecks the UART driver and presses OK; then
	 * deletes a component file and refreshes the project's components.
	 */
	public static List<String> manageComponents(String root, String nature) throws Exception {
		ISDKManifest pack = install(root);
		com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice device = pack.getDevices().get(0);
		ComponentType gpio = pack.getComponentsById("platform.drivers.gpio", true).get(0); //$NON-NLS-1$
		ComponentType uart = pack.getComponentsById("platform.drivers.uart", true).get(0); //$NON-NLS-1$
		ComponentType middleware = pack.getComponentsById("middleware.mw_b", true).get(0); //$NON-NLS-1$
		org.eclipse.core.resources.IProject project = pack.getProvider().createDeviceProject(pack, device, device.getPackages().get(0), null,
				device.getCores().get(0), null, null, "components_project", null, nature, "com.crt.advproject.projecttype.exe", true, //$NON-NLS-1$ //$NON-NLS-2$
				new ArrayList<>(List.of(gpio, uart)), false, new java.util.HashMap<>(), true, false, null, null, null, false, false, null, false, null,
				new org.eclipse.core.runtime.NullProgressMonitor()).getProject();
		List<String> result = new ArrayList<>(describe(project));
		java.util.Map<String, Boolean> states = new java.util.LinkedHashMap<>();
		states.put(middleware.getId(), true);
		states.put(uart.getId(), false);
		if (!manage(project, states, result)) {
			return result;
		}
		result.addAll(describe(project));

		// a refresh of the components brings back a component file that was deleted
		project.getFile("drivers/fsl_gpio.c").delete(true, null); //$NON-NLS-1$
		java.util.concurrent.CountDownLatch refreshed = executeOnProject(new com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.RefreshComponentsHandler(), project, "refresh", result); //$NON-NLS-1$
		result.add("refreshed " + refreshed.await(60, java.util.concurrent.TimeUnit.SECONDS)); //$NON-NLS-1$
		result.addAll(describe(project));
		return result;
	}

	/**
	 * Opens the manage components dialog on the project as its command does, sets the states of
	 * the components of those ids and presses OK. A message shown instead of the dialog is closed and added to
	 * the result.
	 *
	 * @return whether the dialog was shown
	 */
	private static boolean manage(org.eclipse.core.resources.IProject project,
			java.util.Map<String, Boolean> states, List<String> result) throws Exception {
		// component files are added and removed without asking
		com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore().setValue("sdk.component.confirm", true); //$NON-NLS-1$
		Display display = Display.getDefault();
		boolean[] confirmed = new boolean[1];
		java.util.concurrent.CountDownLatch closed = new java.util.concurrent.CountDownLatch(1);
		display.asyncExec(() -> {
			confirmed[0] = new ManageComponentsHandler().manageComponents(project);
			closed.countDown();
		});
		ComponentsDialog dialog = null;
		while (dialog == null) {
			Thread.sleep(100);
			Object shown = display.syncCall(() -> {
				for (org.eclipse.swt.widgets.Shell shell : display.getShells()) {
					if (shell.isVisible() && shell.getData() instanceof org.eclipse.jface.window.Window window && !(shell.getData() instanceof org.eclipse.ui.IWorkbenchWindow)) {
						if (window instanceof ComponentsDialog) {
							return window;
						}
						// a message instead of the dialog
						window.close();
						return shell.getText();
					}
				}
				return null;
			});
			if (shown instanceof String) {
				result.add("message " + shown); //$NON-NLS-1$
				closed.await();
				return false;
			}
			dialog = (ComponentsDialog) shown;
		}
		ComponentsDialog open = dialog;
		display.syncExec(() -> {
			result.add("dialog " + open.getResult().stream().map(ComponentType::getId).toList()); //$NON-NLS-1$
			java.util.Map<com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType, Boolean> components = new java.util.LinkedHashMap<>();
			states.forEach((id, checked) -> components.put(open.getManifest().getComponentsById(id, true).get(0), checked));
			open.refreshContent(components);
			press(open.getShell(), org.eclipse.jface.dialogs.IDialogConstants.OK_ID);
		});
		closed.await();
		result.add("confirmed " + confirmed[0]); //$NON-NLS-1$
		return true;
	}

	/**
	 * Job 5 on a device project with the GPIO and UART drivers and the common driver, a hidden
	 * component both of them need: the UART driver is unchecked in the dialog.
	 */
	public static List<String> removeComponentOfSharedDependency(String root, String nature) throws Exception {
		ISDKManifest pack = install(root);
		com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice device = pack.getDevices().get(0);
		List<ComponentType> components = new ArrayList<>();
		for (String id : new String[] { "platform.drivers.gpio", "platform.drivers.uart", "platform.drivers.common" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			components.add(pack.getComponentsById(id, true).get(0));
		}
		org.eclipse.core.resources.IProject project = pack.getProvider().createDeviceProject(pack, device, device.getPackages().get(0), null,
				device.getCores().get(0), null, null, "shared_project", null, nature, "com.crt.advproject.projecttype.exe", true, //$NON-NLS-1$ //$NON-NLS-2$
				components, false, new java.util.HashMap<>(), true, false, null, null, null, false, false, null, false, null,
				new org.eclipse.core.runtime.NullProgressMonitor()).getProject();
		List<String> result = new ArrayList<>(describe(project));
		manage(project, java.util.Map.of("platform.drivers.uart", false), result); //$NON-NLS-1$
		result.addAll(describe(project));
		return result;
	}

	/**
	 * Adds the root to the SDK install paths and refreshes the SDK part database.
	 *
	 * @return the SDK of the root
	 */
	private static ISDKManifest install(String root) throws Exception {
		SDKManifestProvider.addSDKInstallPath(root);
		for (com.crt.config.database.partssupport.AbstractChipConfigurationDatabase db : com.crt.config.database.partssupport.PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
			if (db instanceof com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase) {
				db.refresh(true, new org.eclipse.core.runtime.NullProgressMonitor());
			}
		}
		ISDKManifest pack = null;
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (provider.getLocation().equals(new File(root))) {
				pack = provider.getManifests().iterator().next();
			}
		}
		return pack;
	}

	/**
	 * Opens the wizard of the new-wizard registry on the SDK's board (or device), as the installed
	 * SDKs view does, and goes to its second page.
	 */
	private static org.eclipse.jface.wizard.WizardDialog openWizard(String id, ISDKManifest pack, String board) throws Exception {
		return Display.getDefault().syncCall(() -> {
			com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AbstractSDKWizard wizard = (com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AbstractSDKWizard) PlatformUI
					.getWorkbench().getNewWizardRegistry().findWizard(id).createWizard();
			wizard.setInitialSelection(pack.getDevices().get(0).getId(), board, pack.getId());
			org.eclipse.jface.wizard.WizardDialog dialog = new org.eclipse.jface.wizard.WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
			dialog.setBlockOnOpen(false);
			dialog.open();
			press(dialog.getShell(), org.eclipse.jface.dialogs.IDialogConstants.NEXT_ID);
			return dialog;
		});
	}

	/**
	 * Presses Finish and waits until the wizard has closed; a message shown instead is closed and
	 * added to the result.
	 */
	private static void finish(org.eclipse.jface.wizard.WizardDialog dialog, List<String> result) throws Exception {
		Display display = Display.getDefault();
		display.asyncExec(() -> press(dialog.getShell(), org.eclipse.jface.dialogs.IDialogConstants.FINISH_ID));
		while (display.syncCall(() -> dialog.getShell() != null && !dialog.getShell().isDisposed())) {
			Thread.sleep(100);
			display.syncExec(() -> {
				for (org.eclipse.swt.widgets.Shell shell : display.getShells()) {
					if (shell.isVisible() && shell.getData() instanceof org.eclipse.jface.window.Window window && window != dialog
							&& !(window instanceof org.eclipse.ui.IWorkbenchWindow) && !(window instanceof org.eclipse.jface.dialogs.ProgressMonitorDialog)) {
						result.add("message " + shell.getText()); //$NON-NLS-1$
						window.close();
					}
				}
			});
		}
	}

	/**
	 * @return the controls of that type in the composite and its children, in order
	 */
	private static <T> List<T> controls(org.eclipse.swt.widgets.Composite composite, Class<T> type, List<T> found) {
		for (org.eclipse.swt.widgets.Control control : composite.getChildren()) {
			if (type.isInstance(control)) {
				found.add(type.cast(control));
			}
			if (control instanceof org.eclipse.swt.widgets.Composite child) {
				controls(child, type, found);
			}
		}
		return found;
	}

	/**
	 * Job 9: the import examples wizard on the board of the root's SDK: its example is checked as
	 * a click does, the name prefix stays empty, and the wizard finishes.
	 *
	 * @return the example checked, and whether the project of the example holds its source
	 */
	public static List<String> importExamples(String root, String unused) throws Exception {
		ISDKManifest pack = install(root);
		List<String> result = new ArrayList<>();
		org.eclipse.jface.wizard.WizardDialog dialog = openWizard("com.ralvelor.mcuxpresso.datamodels.wizards.SDKImportWizard", pack, "testboard"); //$NON-NLS-1$ //$NON-NLS-2$
		Display.getDefault().syncExec(() -> {
			org.eclipse.swt.widgets.Tree tree = controls((org.eclipse.swt.widgets.Composite) dialog.getCurrentPage().getControl(), org.eclipse.swt.widgets.Tree.class, new ArrayList<>()).get(0);
			// the category opens, as a click on it does, and its example is checked
			org.eclipse.swt.widgets.Event click = new org.eclipse.swt.widgets.Event();
			click.item = tree.getItem(0);
			tree.notifyListeners(org.eclipse.swt.SWT.Expand, click);
			org.eclipse.swt.widgets.TreeItem example = tree.getItem(0).getItem(0);
			example.setChecked(true);
			click.item = example;
			click.detail = org.eclipse.swt.SWT.CHECK;
			tree.notifyListeners(org.eclipse.swt.SWT.Selection, click);
			result.add("checked " + example.getText()); //$NON-NLS-1$
		});
		finish(dialog, result);
		result.add("project hello_world " + org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getProject("hello_world").getFile("source/hello_world.c").exists()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Job 10: the new project wizard on the device of the root's SDK: semihosting is chosen on its
	 * second page, then, on the advanced page, another library; the wizard finishes.
	 *
	 * @return the library the advanced page chose for semihosting, and the linker's library option of
	 *         the new project
	 */
	public static List<String> newProjectLibrary(String root, String library) throws Exception {
		ISDKManifest pack = install(root);
		List<String> result = new ArrayList<>();
		org.eclipse.jface.wizard.WizardDialog dialog = openWizard("com.ralvelor.mcuxpresso.datamodels.wizards.SDKWizard", pack, null); //$NON-NLS-1$
		Display.getDefault().syncExec(() -> {
			com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AbstractSDKPage page = (com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AbstractSDKPage) dialog.getCurrentPage();
			page.getBtnUARTSemihost().setSelection(false);
			page.getBtnConsoleSemihost().setSelection(true);
			page.getBtnConsoleSemihost().notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
			press(dialog.getShell(), org.eclipse.jface.dialogs.IDialogConstants.NEXT_ID);
			for (org.eclipse.swt.widgets.Combo combo : controls((org.eclipse.swt.widgets.Composite) dialog.getCurrentPage().getControl(), org.eclipse.swt.widgets.Combo.class, new ArrayList<>())) {
				if ("sdkimport.comboLibraryType".equals(combo.getData(com.ralvelor.mcuxpresso.core.datamodels.ui.Activator.SWTBOT_DEFAULT_KEY))) { //$NON-NLS-1$
					result.add("semihost library " + combo.getText()); //$NON-NLS-1$
					combo.select(combo.indexOf(library));
					combo.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
				}
			}
		});
		finish(dialog, result);
		org.eclipse.core.resources.IProject project = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getProject("TESTMCU_Project"); //$NON-NLS-1$
		for (org.eclipse.cdt.managedbuilder.core.ITool tool : org.eclipse.cdt.managedbuilder.core.ManagedBuildManager.getBuildInfo(project).getDefaultConfiguration().getTools()) {
			if (tool.getOptionBySuperClassId("com.crt.advproject.link.gcc.hdrlib") != null) { //$NON-NLS-1$
				result.add("project library " + tool.getOptionBySuperClassId("com.crt.advproject.link.gcc.hdrlib").getValue()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return result;
	}

	/**
	 * Job 11: the new project wizard on the board of the root's multicore SDK: on its second page the
	 * first core is made the multicore master; the advanced page opens.
	 *
	 * @return the first page's cores, the advanced page's message, and the text and items of each of
	 *         its lists
	 */
	public static List<String> newMulticoreProject(String root, String unused) throws Exception {
		ISDKManifest pack = install(root);
		List<String> result = new ArrayList<>();
		org.eclipse.jface.wizard.WizardDialog dialog = openWizard("com.ralvelor.mcuxpresso.datamodels.wizards.SDKWizard", pack, "testboard"); //$NON-NLS-1$ //$NON-NLS-2$
		Display.getDefault().syncExec(() -> {
			for (org.eclipse.swt.widgets.Text text : controls((org.eclipse.swt.widgets.Composite) dialog.getCurrentPage().getPreviousPage().getControl(), org.eclipse.swt.widgets.Text.class, new ArrayList<>())) {
				if (text.getText().contains("cm33")) { //$NON-NLS-1$
					result.add("cores " + text.getText()); //$NON-NLS-1$
				}
			}
			for (org.eclipse.swt.widgets.Combo combo : controls((org.eclipse.swt.widgets.Composite) dialog.getCurrentPage().getControl(), org.eclipse.swt.widgets.Combo.class, new ArrayList<>())) {
				if (combo.indexOf("Master") >= 0) { //$NON-NLS-1$
					combo.select(combo.indexOf("Master")); //$NON-NLS-1$
					combo.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
				}
			}
			press(dialog.getShell(), org.eclipse.jface.dialogs.IDialogConstants.NEXT_ID);
			result.add("message " + ((org.eclipse.jface.dialogs.IMessageProvider) dialog.getCurrentPage()).getMessage()); //$NON-NLS-1$
			for (org.eclipse.swt.widgets.Combo combo : controls((org.eclipse.swt.widgets.Composite) dialog.getCurrentPage().getControl(), org.eclipse.swt.widgets.Combo.class, new ArrayList<>())) {
				result.add(combo.getText() + " " + Arrays.asList(combo.getItems())); //$NON-NLS-1$
			}
			dialog.close();
		});
		return result;
	}

	/**
	 * Starts the handler on the UI thread as its command runs with the project selected in the
	 * active window; a failure is added to the result after the label.
	 *
	 * @return counted down once the handler has returned
	 */
	private static java.util.concurrent.CountDownLatch executeOnProject(org.eclipse.core.commands.AbstractHandler handler,
			org.eclipse.core.resources.IProject project, String label, List<String> result) {
		java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		Display.getDefault().asyncExec(() -> {
			try {
				org.eclipse.core.expressions.EvaluationContext context = new org.eclipse.core.expressions.EvaluationContext(null, project);
				context.addVariable(org.eclipse.ui.ISources.ACTIVE_WORKBENCH_WINDOW_NAME, PlatformUI.getWorkbench().getActiveWorkbenchWindow());
				context.addVariable(org.eclipse.ui.ISources.ACTIVE_CURRENT_SELECTION_NAME, new org.eclipse.jface.viewers.StructuredSelection(project));
				handler.execute(new org.eclipse.core.commands.ExecutionEvent(null, java.util.Map.of(), null, context));
			} catch (Throwable e) {
				result.add(label + " " + e); //$NON-NLS-1$
			} finally {
				done.countDown();
			}
		});
		return done;
	}

	/**
	 * Presses the dialog button of that id, as a click does.
	 */
	private static boolean press(org.eclipse.swt.widgets.Composite composite, int id) {
		for (org.eclipse.swt.widgets.Control control : composite.getChildren()) {
			if (control instanceof org.eclipse.swt.widgets.Button button && Integer.valueOf(id).equals(button.getData())) {
				button.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
				return true;
			}
			if (control instanceof org.eclipse.swt.widgets.Composite child && press(child, id)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Job 8: imports the local SDK git repository (west layout: base folder, manifests folder) with
	 * the import wizard, creates a board project of its SDK and exports it as an example of the
	 * repository, in category "exported" of the board, with the export dialog.
	 */
	public static List<String> gitRepository(String base, String manifests) throws Exception {
		List<String> result = new ArrayList<>();
		Display display = Display.getDefault();
		display.syncExec(() -> {
			org.eclipse.swt.widgets.Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.ImportGitSdkRepoWizard wizard = new com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.ImportGitSdkRepoWizard(
					com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.ImportGitSdkRepoWizard.FLAG_EXCLUDE_FIRST_PAGE);
			org.eclipse.jface.wizard.WizardDialog dialog = new org.eclipse.jface.wizard.WizardDialog(parent, wizard);
			dialog.setBlockOnOpen(false);
			dialog.open();
			wizard.importLocalGitRepoPage.baseFolderText.setText(base);
			wizard.importLocalGitRepoPage.manifestsFolderText.setText(manifests);
			result.add("page error " + wizard.importLocalGitRepoPage.getErrorMessage()); //$NON-NLS-1$
			press(dialog.getShell(), org.eclipse.jface.dialogs.IDialogConstants.FINISH_ID);
		});
		ISDKManifest pack = null;
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider.isSdkGitProvider(provider)) {
				pack = provider.getManifests().iterator().next();
				result.add("git " + provider.getLocation() + " " + pack.getId() + " " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider.getCommitID(provider));
			}
		}

		com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice device = pack.getDevices().get(0);
		com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard board = pack.getBoards().get(0);
		com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType example = pack.getExamples(board, device.getId(), true).values().iterator().next().get(0);
		com.crt.config.database.TargetConfig tc = new com.crt.config.database.TargetConfig("git_project"); //$NON-NLS-1$
		tc.setVendorPackage(com.crt.config.database.partssupport.PartSupportConfiguration.getInstance().findChipVendor(null, device.getId(),
				com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase.class));
		org.eclipse.core.resources.IProject project = pack.getProvider().createBoardProject(pack, device, device.getCores().get(0), null, board, example,
				"git_project", null, new java.util.HashMap<>(), true, "org.eclipse.cdt.core.cnature", "com.crt.advproject.projecttype.exe", false, false, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				null, null, tc, false, null, null, null, false, false, new org.eclipse.core.runtime.NullProgressMonitor()).getProject();

		// the export command on the project
		java.util.concurrent.CountDownLatch executed = executeOnProject(new com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.ExportToSDKGitRepository(), project, "export", result); //$NON-NLS-1$
		org.eclipse.swt.widgets.Shell shell = null;
		while (shell == null) {
			if (executed.await(100, java.util.concurrent.TimeUnit.MILLISECONDS)) {
				result.add("no export dialog"); //$NON-NLS-1$
				return result;
			}
			shell = display.syncCall(() -> {
				for (org.eclipse.swt.widgets.Shell open : display.getShells()) {
					if (open.isVisible() && open.getData() instanceof org.eclipse.jface.dialogs.Dialog) {
						return open;
					}
				}
				return null;
			});
		}
		org.eclipse.swt.widgets.Shell exportShell = shell;
		display.syncExec(() -> {
			result.add("dialog " + exportShell.getData().getClass().getSimpleName()); //$NON-NLS-1$
			type(exportShell, "exported", "Exported example"); //$NON-NLS-1$ //$NON-NLS-2$
			// the example folder the dialog proposes is accepted
			for (org.eclipse.swt.widgets.Button button : controls(exportShell, org.eclipse.swt.widgets.Button.class, new ArrayList<>())) {
				if (Integer.valueOf(org.eclipse.jface.dialogs.IDialogConstants.OK_ID).equals(button.getData())) {
					result.add("ok " + button.isEnabled()); //$NON-NLS-1$
				}
			}
			press(exportShell, org.eclipse.jface.dialogs.IDialogConstants.OK_ID);
		});
		executed.await();
		for (Job job : Job.getJobManager().find(null)) {
			if (job.getClass().getName().endsWith("ExportToSDKGitRepository$ExportJob")) { //$NON-NLS-1$
				job.join();
				result.add("export " + job.getResult().getSeverity() + " " + job.getResult().getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// the examples of the board in the SDK's manifest
		try (java.util.stream.Stream<String> lines = java.nio.file.Files.lines(java.nio.file.Path.of(pack.getManifestName()))) {
			lines.filter(line -> line.contains("<example ")).forEach(line -> result.add(line.trim())); //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * Types the category into the editable combo and the description into the multi-line text.
	 */
	private static void type(org.eclipse.swt.widgets.Composite composite, String category, String description) {
		for (org.eclipse.swt.widgets.Control control : composite.getChildren()) {
			if (control instanceof org.eclipse.swt.widgets.Combo combo && (combo.getStyle() & org.eclipse.swt.SWT.READ_ONLY) == 0) {
				combo.setText(category);
			} else if (control instanceof org.eclipse.swt.widgets.Text text && (text.getStyle() & org.eclipse.swt.SWT.MULTI) != 0) {
				text.setText(description);
			} else if (control instanceof org.eclipse.swt.widgets.Composite child) {
				type(child, category, description);
			}
		}
	}
}
