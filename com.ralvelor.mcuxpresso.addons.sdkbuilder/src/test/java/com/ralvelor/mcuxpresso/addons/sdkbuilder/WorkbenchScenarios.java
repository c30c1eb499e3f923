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
import org.eclipse.ui.ide.IDE;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.SDKEditor;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ExternalIDPropertyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.testsupport.Workbench;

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
		// no update site is reachable here
		com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore().setValue("sdk.startup.repo.no.refresh", true); //$NON-NLS-1$
		return (List<String>) new Workbench.ScenarioAdvisor("org.eclipse.ui.resourcePerspective", //$NON-NLS-1$
				() -> WorkbenchScenarios.class.getMethod(scenario, String.class).invoke(null, argument)) {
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
		}.run();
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
	/**
	 * Opens an SDK's manifest (one without the IDE's debug configurations), copied into a project,
	 * in the editor the plug-in registers.
	 *
	 * @return the first field of the manifest page and of the devices page, each after its label
	 */
	public static List<String> editorShowsManifest(String manifest) throws Exception {
		IFile file = copyManifest(manifest, "manifest_copy"); //$NON-NLS-1$
		List<String> result = new ArrayList<>();
		Display.getDefault().syncExec(() -> {
			try {
				SDKEditor editor = (SDKEditor) IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file, true);
				for (String page : new String[] { "sdk.editor.manifest", "sdk.editor.devices" }) { //$NON-NLS-1$ //$NON-NLS-2$
					editor.setActivePage(page);
					result.add(page + " " + firstText(((org.eclipse.ui.forms.editor.IFormPage) editor.getSelectedPage()).getPartControl())); //$NON-NLS-1$
				}
			} catch (Exception e) {
				result.add(e.toString());
			}
		});
		return result;
	}

	/**
	 * Opens an SDK's manifest in the editor, disposes a widget made for the devices page as the
	 * option dialog disposes the widgets it rebuilds, then presses the page's add button.
	 *
	 * @return the device tabs before and after the add
	 */
	public static List<String> editorAddsDeviceAfterAWidgetIsDisposed(String manifest) throws Exception {
		IFile file = copyManifest(manifest, "dispose_copy"); //$NON-NLS-1$
		List<String> result = new ArrayList<>();
		Display.getDefault().syncExec(() -> {
			try {
				SDKEditor editor = (SDKEditor) IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file, true);
				editor.setActivePage("sdk.editor.devices"); //$NON-NLS-1$
				org.eclipse.ui.forms.editor.IFormPage page = (org.eclipse.ui.forms.editor.IFormPage) editor.getSelectedPage();
				org.eclipse.swt.custom.CTabFolder folder = null;
				org.eclipse.swt.widgets.ToolItem add = null;
				for (org.eclipse.swt.widgets.Control control : controls(page.getPartControl())) {
					folder = folder == null && control instanceof org.eclipse.swt.custom.CTabFolder ? (org.eclipse.swt.custom.CTabFolder) control : folder;
					if (control instanceof org.eclipse.swt.widgets.ToolBar) {
						for (org.eclipse.swt.widgets.ToolItem item : ((org.eclipse.swt.widgets.ToolBar) control).getItems()) {
							add = Messages.SDKDevicesPage_3.equals(item.getToolTipText()) ? item : add;
						}
					}
				}
				result.add(String.valueOf(folder.getItemCount()));
				org.eclipse.swt.widgets.Shell shell = new org.eclipse.swt.widgets.Shell(Display.getDefault());
				new com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget((com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer) page, shell, "Values", "Values", //$NON-NLS-1$ //$NON-NLS-2$
						com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.SimpleListPropertyType.class).dispose();
				shell.dispose();
				add.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
				result.add(String.valueOf(folder.getItemCount()));
			} catch (Exception e) {
				result.add(e.toString());
			}
			// the edits are not saved
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		});
		return result;
	}

	/**
	 * Opens an SDK's manifest in the editor on its boards page, then stores the board's tab as an
	 * edit of its memory table does.
	 *
	 * @return the examples the board's examples table shows, then the examples the board keeps
	 *         after the store
	 */
	public static List<String> editorKeepsBoardExamples(String manifest) throws Exception {
		IFile file = copyManifest(manifest, "boards_copy"); //$NON-NLS-1$
		List<String> result = new ArrayList<>();
		Display.getDefault().syncExec(() -> {
			try {
				SDKEditor editor = (SDKEditor) IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file, true);
				editor.setActivePage("sdk.editor.boards"); //$NON-NLS-1$
				com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget memory = null;
				for (org.eclipse.swt.widgets.Control control : controls(((org.eclipse.ui.forms.editor.IFormPage) editor.getSelectedPage()).getPartControl())) {
					if (control instanceof com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget widget) {
						if (com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ExamplePropertyType.class.equals(widget.getPropertyClass())) {
							List<String> shown = new ArrayList<>();
							for (Object row : (List<?>) widget.getInput()) {
								shown.add(((com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType) row).getAdapter(com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType.class).getId());
							}
							result.add(shown.toString());
						}
						memory = com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.MemoryPropertyType.class.equals(widget.getPropertyClass()) ? widget : memory;
					}
				}
				memory.store();
				List<String> kept = new ArrayList<>();
				for (com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType example : editor.getManifest().getBoards().getBoard().get(0).getExamples().getExample()) {
					kept.add(example.getId());
				}
				result.add(kept.toString());
			} catch (Exception e) {
				result.add(e.toString());
			}
			// the edits are not saved
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
		});
		return result;
	}

	/**
	 * @return the manifest's file, copied into a new project of the name
	 */
	private static IFile copyManifest(String manifest, String name) throws Exception {
		org.eclipse.core.resources.IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		IFile file = project.getFile(java.nio.file.Path.of(manifest).getFileName().toString());
		try (InputStream in = java.nio.file.Files.newInputStream(java.nio.file.Path.of(manifest))) {
			file.create(in, true, null);
		}
		return file;
	}

	private static String firstText(org.eclipse.swt.widgets.Control control) {
		if (control instanceof org.eclipse.swt.widgets.Text text) {
			return text.getText();
		}
		if (control instanceof org.eclipse.swt.widgets.Composite composite) {
			String label = ""; //$NON-NLS-1$
			for (org.eclipse.swt.widgets.Control child : composite.getChildren()) {
				if (child instanceof org.eclipse.swt.widgets.Label l) {
					label = l.getText() + " "; //$NON-NLS-1$
				}
				String found = firstText(child);
				if (found != null) {
					return child instanceof org.eclipse.swt.widgets.Text ? label + found : found;
				}
			}
		}
		return null;
	}

	/**
	 * Installs the SDKs of the folder, makes a board project from the SDK's part as the program
	 * does (the SDK nature, the part with its package in the project's settings, a board folder),
	 * names the board in the board-to-SDK wizard, chooses import and presses Finish.
	 *
	 * @return the new SDK project's name, then its manifest's board and external id, or the texts
	 *         of the dialogs left open when no manifest came
	 */
	public static List<String> boardToSdk(String root) throws Exception {
		com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider.addSDKInstallPath(root);
		com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase db = null;
		for (Object each : com.crt.config.database.partssupport.PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
			if (each instanceof com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase) {
				db = (com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase) each;
			}
		}
		db.refresh(true, new org.eclipse.core.runtime.NullProgressMonitor());
		com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest sdk = null;
		for (com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider provider : com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider.getInstance()) {
			for (com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest each : provider.getManifests()) {
				sdk = "SDK_2.x_TESTMCU".equals(each.getId()) ? each : sdk; //$NON-NLS-1$
			}
		}
		org.eclipse.core.resources.IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("brd"); //$NON-NLS-1$
		project.create(null);
		project.open(null);
		org.eclipse.core.resources.IProjectDescription natures = project.getDescription();
		natures.setNatureIds(new String[] { "org.eclipse.cdt.core.cnature", "com.ralvelor.mcuxpresso.core.datamodels.sdkNature" }); //$NON-NLS-1$ //$NON-NLS-2$
		project.setDescription(natures, null);
		project.getFolder("board").create(true, true, null); //$NON-NLS-1$
		project.getFile("board/board.h").create(new java.io.ByteArrayInputStream(new byte[0]), true, null); //$NON-NLS-1$
		// the part's settings written into the project's new C description, as project creation does
		com.crt.config.database.TargetConfig tc = new com.crt.config.database.TargetConfig(project);
		tc.setVendorPackage(db.findChipVendor("TESTVENDOR", "TESTMCU")); //$NON-NLS-1$ //$NON-NLS-2$
		tc.getMap().put("core", "cm33"); //$NON-NLS-1$ //$NON-NLS-2$
		tc.getMap().put("package", "TESTMCU_PKG"); //$NON-NLS-1$ //$NON-NLS-2$
		tc.save(org.eclipse.cdt.core.model.CoreModel.getDefault().getProjectDescriptionManager().createProjectDescription(project, false), sdk);
		java.util.concurrent.CountDownLatch refreshed = new java.util.concurrent.CountDownLatch(1);
		org.eclipse.core.runtime.jobs.Job.getJobManager().addJobChangeListener(new org.eclipse.core.runtime.jobs.JobChangeAdapter() {
			@Override
			public void done(org.eclipse.core.runtime.jobs.IJobChangeEvent event) {
				if (event.getJob() instanceof com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshJob) {
					refreshed.countDown();
				}
			}
		});
		// the wizard's error dialogs open inside its Finish, so it is pressed without waiting
		Display.getDefault().asyncExec(() -> {
			com.ralvelor.mcuxpresso.addons.sdkbuilder.wizards.NewBoardSDKWizard wizard = new com.ralvelor.mcuxpresso.addons.sdkbuilder.wizards.NewBoardSDKWizard();
			wizard.init(PlatformUI.getWorkbench(), new org.eclipse.jface.viewers.StructuredSelection(project));
			var dialog = new org.eclipse.jface.wizard.WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard) {
				void finish() {
					finishPressed();
				}
			};
			dialog.setBlockOnOpen(false);
			dialog.open();
			for (org.eclipse.swt.widgets.Control control : controls(dialog.getShell())) {
				if (control instanceof org.eclipse.swt.widgets.Text && "NEW_BOARD".equals(((org.eclipse.swt.widgets.Text) control).getText())) { //$NON-NLS-1$
					((org.eclipse.swt.widgets.Text) control).setText("MYBOARD"); //$NON-NLS-1$
				}
				if (control instanceof org.eclipse.swt.widgets.Button && (control.getStyle() & org.eclipse.swt.SWT.RADIO) != 0) {
					org.eclipse.swt.widgets.Button radio = (org.eclipse.swt.widgets.Button) control;
					radio.setSelection(!radio.getSelection());
					radio.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
				}
			}
			dialog.finish();
		});
		org.eclipse.core.resources.IProject created = ResourcesPlugin.getWorkspace().getRoot().getProject("SDK_2.x_MYBOARD"); //$NON-NLS-1$
		IFile file = created.getFile("sdk_manifest_v3_15.xml"); //$NON-NLS-1$
		List<String> result = new ArrayList<>();
		for (int i = 0; i < 200 && !file.exists(); i++) {
			Thread.sleep(100);
		}
		if (!file.exists()) {
			// a dialog that reports the failure: its texts, then close it
			Display.getDefault().syncExec(() -> {
				for (org.eclipse.swt.widgets.Shell shell : Display.getDefault().getShells()) {
					for (org.eclipse.swt.widgets.Control control : controls(shell)) {
						if (control instanceof org.eclipse.swt.widgets.Label) {
							result.add(((org.eclipse.swt.widgets.Label) control).getText());
						}
					}
					if (shell.getParent() != null) {
						shell.close();
					}
				}
			});
			return result;
		}
		// the SDK view's refresh that the wizard starts ends before the workbench closes
		refreshed.await(60, java.util.concurrent.TimeUnit.SECONDS);
		result.add(created.getName());
		String text;
		try (InputStream in = file.getContents()) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		java.util.regex.Matcher board = java.util.regex.Pattern.compile("<board [^>]*").matcher(text); //$NON-NLS-1$
		result.add(board.find() ? board.group().replaceAll(" (id|version)=\"[^\"]*\"", "") : text); //$NON-NLS-1$ //$NON-NLS-2$
		java.util.regex.Matcher id = java.util.regex.Pattern.compile("<definition [^>]*").matcher(text); //$NON-NLS-1$
		result.add(id.find() ? id.group() : text);
		return result;
	}

	/**
	 * @return the control and all controls inside it
	 */
	private static List<org.eclipse.swt.widgets.Control> controls(org.eclipse.swt.widgets.Control control) {
		List<org.eclipse.swt.widgets.Control> all = new ArrayList<>(List.of(control));
		if (control instanceof org.eclipse.swt.widgets.Composite) {
			for (org.eclipse.swt.widgets.Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren()) {
				all.addAll(controls(child));
			}
		}
		return all;
	}
}
