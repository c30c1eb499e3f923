/*
 * Scenarios that need a running workbench. inWorkbench starts one through
 * Workbench.ScenarioAdvisor and runs the named scenario by reflection. The scenarios therefore do
 * all UI work through Display.syncExec, asyncExec or syncCall, and poll with short sleeps until
 * the UI reaches the state they check. showXml opens a manifest through ShowXMLHandler and reads
 * the active editor. dropFolder drives the Project Explorer's drop assistant and answers its
 * question dialog.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.handlers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISources;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;
import org.eclipse.ui.navigator.CommonNavigator;

import com.ralvelor.mcuxpresso.addons.docsupport.ui.listeners.ProjectDNDImporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.testsupport.Workbench;

/**
 * The jobs of the documentation plug-in that need the workbench, run beside a started one.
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
		// The scenario is found by name as a static method taking one String; its return value
		// becomes the advisor's result, cast to a list of strings.
		return (List<String>) new Workbench.ScenarioAdvisor("org.eclipse.ui.resourcePerspective", //$NON-NLS-1$
				() -> WorkbenchScenarios.class.getMethod(scenario, String.class).invoke(null, argument)).run();
	}

	/**
	 * Shows the manifest of the SDK installed from the folder as XML through the handler, with the
	 * manifest selected in the active part's menu.
	 *
	 * @return the opened editor's id and title, and whether it holds the manifest's text
	 */
	public static List<String> showXml(String root) throws Exception {
		// The folder must be registered before the refresh, so that a provider for it appears in
		// getInstance().
		SDKManifestProvider.addSDKInstallPath(root);
		SDKManifestProvider.refreshAll(false);
		ISDKManifest manifest = null;
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (provider.getLocation().equals(new File(root))) {
				provider.refresh();
				// Keeps the last matching provider's first manifest; if nothing matches, manifest
				// stays null.
				manifest = provider.getManifests().iterator().next();
			}
		}
		// Copied to an effectively final local so the lambda can use it.
		ISDKManifest selected = manifest;
		Display display = Display.getDefault();
		display.syncExec(() -> {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// A context holding just the menu selection and the active part, the two variables the
			// handler is given here.
			EvaluationContext context = new EvaluationContext(null, new Object());
			context.addVariable(ISources.ACTIVE_MENU_SELECTION_NAME, new StructuredSelection(selected));
			context.addVariable(ISources.ACTIVE_PART_NAME, page.getActivePart());
			try {
				new ShowXMLHandler().execute(new ExecutionEvent(null, java.util.Map.of(), null, context));
			} catch (Exception e) {
				// Checked exceptions are wrapped because the Runnable given to syncExec cannot
				// throw them.
				throw new IllegalStateException(e);
			}
		});
		List<String> result = new ArrayList<>();
		// Polls up to 100 times at 100 ms each, about 10 seconds, until an editor is active; an
		// empty list means none appeared.
		for (int i = 0; i < 100 && result.isEmpty(); i++) {
			Thread.sleep(100);
			display.syncExec(() -> {
				IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
				if (editor != null) {
					result.add(editor.getSite().getId());
					result.add(editor.getTitle());
					// Treats the editor as a text editor and checks whether its document holds the
					// manifest's ksdk element with id TESTSDK.
					String text = ((org.eclipse.ui.texteditor.ITextEditor) editor).getDocumentProvider().getDocument(editor.getEditorInput()).get();
					result.add(String.valueOf(text.contains("<ksdk id=\"TESTSDK\""))); //$NON-NLS-1$
				}
			});
		}
		return result;
	}

	/**
	 * Drops the project folder on the workspace root in the Project Explorer, through the drop
	 * assistant the explorer finds for it, and answers "Link".
	 *
	 * @return the assistant's class, the question's buttons, then the imported project's location
	 */
	public static List<String> dropFolder(String folder) throws Exception {
		Display display = Display.getDefault();
		List<String> result = new ArrayList<>();
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		// asyncExec, not syncExec: handleDrop opens a question dialog, and waiting on it would
		// stop this thread from finding and answering it.
		display.asyncExec(() -> {
			try {
				CommonNavigator explorer = (CommonNavigator) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.showView("org.eclipse.ui.navigator.ProjectExplorer"); //$NON-NLS-1$
				for (CommonDropAdapterAssistant assistant : explorer.getNavigatorContentService().getDnDService()
						.findCommonDropAdapterAssistants(root, FileTransfer.getInstance().getSupportedTypes()[0])) {
					if (assistant instanceof ProjectDNDImporter && assistant.validateDrop(root, DND.DROP_COPY, null).isOK()) {
						result.add(assistant.getClass().getSimpleName());
						assistant.handleDrop(null, dropEvent(explorer.getCommonViewer().getControl(), new String[] { folder }), root);
					}
				}
			} catch (Exception e) {
				// An error is added to the result instead of thrown, so the test sees it in the
				// compared list.
				result.add(e.toString());
			}
		});
		// the question: copy, cancel or link
		Shell question = null;
		// Waits up to about 10 seconds for a visible shell whose data is a MessageDialog.
		for (int i = 0; i < 100 && question == null; i++) {
			Thread.sleep(100);
			question = display.syncCall(() -> {
				for (Shell shell : display.getShells()) {
					if (shell.isVisible() && shell.getData() instanceof org.eclipse.jface.dialogs.MessageDialog) {
						return shell;
					}
				}
				return null;
			});
		}
		Shell shell = question;
		display.syncExec(() -> {
			List<Button> buttons = new ArrayList<>();
			buttons(shell, buttons);
			// The button labels go through a TreeSet, so they come sorted, for example [Cancel,
			// Copy, Link].
			result.add(new java.util.TreeSet<>(buttons.stream().map(Button::getText).toList()).toString());
			// Throws NoSuchElementException if the dialog has no Link button.
			Button link = buttons.stream().filter(b -> b.getText().equals("Link")).findFirst().get(); //$NON-NLS-1$
			link.notifyListeners(SWT.Selection, new Event());
		});
		// The imported project is expected to take the folder's name, for example blinky.
		IProject project = root.getProject(new File(folder).getName());
		// Waits up to about 5 seconds for the import to open the project, and returns "missing" if
		// it never does.
		for (int i = 0; i < 50 && !project.isOpen(); i++) {
			Thread.sleep(100);
		}
		result.add(project.isOpen() ? project.getLocation().toOSString() : "missing"); //$NON-NLS-1$
		return result;
	}

	/**
	 * Collects every Button under parent, depth first and in child order.
	 */
	private static void buttons(Composite parent, List<Button> buttons) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Button) {
				buttons.add((Button) child);
			} else if (child instanceof Composite) {
				buttons(((Composite) child), buttons);
			}
		}
	}

	/**
	 * @return a drop event carrying the paths, as the explorer's drop target hands it on
	 */
	private static DropTargetEvent dropEvent(Control control, String[] paths) throws Exception {
		// DNDEvent is not public, so it is built through reflection; DropTargetEvent's constructor
		// takes one.
		java.lang.reflect.Constructor<?> create = Class.forName("org.eclipse.swt.dnd.DNDEvent").getDeclaredConstructor(); //$NON-NLS-1$
		create.setAccessible(true);
		Event dnd = (Event) create.newInstance();
		dnd.widget = control;
		dnd.display = control.getDisplay();
		// Copy as the operation, matching the DROP_COPY that validateDrop was checked with.
		dnd.detail = DND.DROP_COPY;
		java.lang.reflect.Constructor<DropTargetEvent> event = DropTargetEvent.class.getConstructor(create.getDeclaringClass());
		DropTargetEvent drop = event.newInstance(dnd);
		// The paths are the event's data, as a file drop carries them.
		drop.data = paths;
		return drop;
	}
}
