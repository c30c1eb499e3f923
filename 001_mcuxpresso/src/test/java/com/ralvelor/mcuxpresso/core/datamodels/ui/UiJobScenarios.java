package com.ralvelor.mcuxpresso.core.datamodels.ui;

import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKDeleteJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKImportJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKTreeContentProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;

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
		Object[] result = new Object[2];
		// the application context that the platform's application container gives a workbench
		org.osgi.framework.BundleContext context = org.osgi.framework.FrameworkUtil.getBundle(UiJobScenarios.class).getBundleContext();
		Object appContext = java.lang.reflect.Proxy.newProxyInstance(UiJobScenarios.class.getClassLoader(),
				new Class<?>[] { org.eclipse.equinox.app.IApplicationContext.class },
				(proxy, method, margs) -> method.getName().equals("getArguments") //$NON-NLS-1$
						? java.util.Map.of(org.eclipse.equinox.app.IApplicationContext.APPLICATION_ARGS, new String[0])
						: null);
		context.registerService(org.eclipse.equinox.app.IApplicationContext.class.getName(), appContext,
				new java.util.Hashtable<>(java.util.Map.of("eclipse.application.type", "main.thread"))); //$NON-NLS-1$ //$NON-NLS-2$
		// no update site is reachable here
		com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore().setValue("sdk.startup.repo.no.refresh", true); //$NON-NLS-1$
		Display display = Display.getDefault();
		PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
			@Override
			public String getInitialWindowPerspectiveId() {
				return "com.ralvelor.mcuxpresso.swo.ui.perspective.MCXDevelopPerspective"; //$NON-NLS-1$
			}

			@Override
			public void postStartup() {
				new Thread(() -> {
					try {
						result[0] = UiJobScenarios.class.getMethod(scenario, String.class, String.class).invoke(null, (Object[]) args);
					} catch (java.lang.reflect.InvocationTargetException e) {
						result[1] = e.getCause();
					} catch (Throwable e) {
						result[1] = e;
					} finally {
						display.asyncExec(() -> PlatformUI.getWorkbench().close());
					}
				}).start();
			}
		});
		if (result[1] != null) {
			throw (Throwable) result[1];
		}
		return (List<String>) result[0];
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
}
