package com.ralvelor.mcuxpresso.addons.sdkbuilder;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.ide.IDE;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.SDKEditor;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ExternalIDPropertyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;

/**
 * The jobs of the SDK builder plug-in that need the workbench, run beside a started one.
 */
public final class WorkbenchScenarios {

	private WorkbenchScenarios() {
	}

	/**
	 * Runs the scenario beside a started workbench (on another thread) and closes it afterwards.
	 */
	@SuppressWarnings("unchecked")
	public static List<String> inWorkbench(String scenario, String argument) throws Throwable {
		Object[] result = new Object[2];
		// the application context that the platform's application container gives a workbench
		org.osgi.framework.BundleContext context = org.osgi.framework.FrameworkUtil.getBundle(WorkbenchScenarios.class).getBundleContext();
		Object appContext = java.lang.reflect.Proxy.newProxyInstance(WorkbenchScenarios.class.getClassLoader(),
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
				return "org.eclipse.ui.resourcePerspective"; //$NON-NLS-1$
			}

			// a main menu with the "additions" group, as the IDE's menu bar has
			@Override
			public org.eclipse.ui.application.WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(org.eclipse.ui.application.IWorkbenchWindowConfigurer configurer) {
				return new org.eclipse.ui.application.WorkbenchWindowAdvisor(configurer) {
					@Override
					public org.eclipse.ui.application.ActionBarAdvisor createActionBarAdvisor(org.eclipse.ui.application.IActionBarConfigurer bars) {
						return new org.eclipse.ui.application.ActionBarAdvisor(bars) {
							@Override
							protected void fillMenuBar(org.eclipse.jface.action.IMenuManager menuBar) {
								menuBar.add(new org.eclipse.jface.action.GroupMarker(org.eclipse.ui.IWorkbenchActionConstants.MB_ADDITIONS));
							}
						};
					}
				};
			}

			@Override
			public void postStartup() {
				new Thread(() -> {
					try {
						result[0] = WorkbenchScenarios.class.getMethod(scenario, String.class).invoke(null, argument);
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
	 * Makes an SDK project, opens its manifest in the editor the plug-in registers, adds an
	 * external id to the edited manifest and saves the editor.
	 *
	 * @return the editor's class, whether it was dirty before and after saving, then the external
	 *         ids of the saved file
	 */
	public static List<String> editorSave(String name) throws Exception {
		SDKBuilderScenarios.newSdkProject(name);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getProject(name).getFile("sdk_manifest_v3_15.xml"); //$NON-NLS-1$
		List<String> result = new ArrayList<>();
		Display.getDefault().syncExec(() -> {
			try {
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				SDKEditor editor = (SDKEditor) IDE.openEditor(page, file, true);
				result.add(editor.getClass().getSimpleName());
				Manifest.ExternalDefinitions.Definition id = new ExternalIDPropertyType().getAdapter(Manifest.ExternalDefinitions.Definition.class);
				id.setExtID("CPU_NEW"); //$NON-NLS-1$
				new ManifestFactory().getExternalIDs(editor.getManifest()).add(id);
				editor.setDirty();
				result.add(String.valueOf(editor.isDirty()));
				page.saveEditor(editor, false);
				result.add(String.valueOf(editor.isDirty()));
			} catch (Exception e) {
				result.add(e.toString());
			}
		});
		try (InputStream in = file.getContents()) {
			String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			for (String id : new String[] { "CPU_A", "CPU_B", "CPU_NEW" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				result.add(id + " " + text.contains("\"" + id + "\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		return result;
	}
}
