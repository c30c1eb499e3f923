/*
 * Static entry points that IdeJobsTest calls by name inside the running framework; each drives one
 * job of the IDE plug-in through its own classes and turns the outcome into strings, lists, maps
 * or a boolean. exportSupportInfo creates the blinky project, so a second call in the same
 * workspace throws because the project already exists. importFolder adds projects to that same
 * workspace.
 */
package com.ralvelor.mcuxpresso.ide;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.core.commands.CommandManager;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import com.crt.utils.dialogs.DisplayTextDialog;
import com.ralvelor.mcuxpresso.ide.handlers.ProductHandler;

import com.ralvelor.mcuxpresso.ide.support.SupportInfoExporter;
import com.ralvelor.mcuxpresso.ide.wizards.imports.ImportFolderProject;
import com.ralvelor.mcuxpresso.ide.support.SupportInfoTreeContentProvider;
import com.ralvelor.mcuxpresso.ide.support.providers.ISupportInfoProvider;

/**
 * The jobs of the IDE plug-in, run inside the framework (see {@link OsgiRunner}).
 */
public final class IdeScenarios {

	private IdeScenarios() {
	}

	/**
	 * @return the perspective the workbench opens first, as the product's preferences name it
	 */
	public static String defaultPerspective() {
		// Searches the preference scopes in their default order for the org.eclipse.ui node; with
		// no value anywhere the result is null.
		return org.eclipse.core.runtime.Platform.getPreferencesService().getString("org.eclipse.ui", "defaultPerspectiveId", null, null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Makes a project with a build console text, exports the support information of all providers
	 * and reads the archive back.
	 *
	 * @return entry name to content
	 */
	public static Map<String, String> exportSupportInfo(String zip) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("blinky"); //$NON-NLS-1$
		project.create(null);
		project.open(null);
		// Writes debug.log into the folder of the platform log file, so the export has a further
		// log file there to pick up.
		java.nio.file.Files.writeString(org.eclipse.core.runtime.Platform.getLogFileLocation().removeLastSegments(1).append("debug.log").toFile().toPath(), "started"); //$NON-NLS-1$ //$NON-NLS-2$
		// Fills the project's build console document; the exported console entry is then named
		// after the project.
		CUIPlugin.getDefault().getConsoleManager().getConsoleDocument(project).set("make all\nFinished building"); //$NON-NLS-1$
		new SupportInfoExporter().export(zip);
		Map<String, String> entries = new TreeMap<>();
		// Every entry is decoded as UTF-8, and the TreeMap orders the entries by name.
		try (ZipFile file = new ZipFile(new File(zip))) {
			for (ZipEntry entry : java.util.Collections.list(file.entries())) {
				entries.put(entry.getName(), new String(file.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		return entries;
	}

	/**
	 * Runs the product information and product support commands, as the plug-in declares them,
	 * through their handler.
	 *
	 * @return the information dialog's title and text, then the support address launched
	 */
	public static List<String> productInformation() throws Exception {
		Display display = Display.getDefault();
		// A fresh CommandManager: each command of the org.eclipse.ui.commands extensions is
		// defined in one placeholder category c, so the ExecutionEvents below get defined commands
		// by id.
		CommandManager commands = new CommandManager();
		commands.getCategory("c").define("c", null); //$NON-NLS-1$ //$NON-NLS-2$
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.commands")) { //$NON-NLS-1$
			if ("command".equals(element.getName())) { //$NON-NLS-1$
				commands.getCommand(element.getAttribute("id")).define(element.getAttribute("name"), null, commands.getCategory("c")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		List<String> result = new ArrayList<>();
		// Queued before the handler runs, so the search starts only once the display dispatches
		// events after the information dialog has opened; it records the title and text of each
		// shell whose data is a DisplayTextDialog and closes it.
		display.asyncExec(() -> {
			for (Shell shell : display.getShells()) {
				if (shell.getData() instanceof DisplayTextDialog) {
					result.add(shell.getText());
					result.add(text(shell));
					shell.close();
				}
			}
		});
		// Overriding launch records the support address instead of starting a program, so result
		// holds the title, the text, then the address.
		ProductHandler handler = new ProductHandler() {
			@Override
			public void launch(String program) {
				result.add(program);
			}
		};
		handler.execute(new ExecutionEvent(commands.getCommand("com.crt.lpcxpresso.productinfo"), Map.of(), null, null)); //$NON-NLS-1$
		handler.execute(new ExecutionEvent(commands.getCommand("com.crt.lpcxpresso.support"), Map.of(), null, null)); //$NON-NLS-1$
		return result;
	}

	private static String text(Composite parent) {
		for (Control child : parent.getChildren()) {
			// Depth-first: returns the content of the first Text widget found, descending into
			// composites, or null when there is none.
			String text = child instanceof Text ? ((Text) child).getText() : child instanceof Composite ? text((Composite) child) : null;
			if (text != null) {
				return text;
			}
		}
		return null;
	}

	/**
	 * @return for each provider of the support tree, whether each of its details has it as parent
	 */
	public static boolean detailsFindTheirProvider() {
		SupportInfoTreeContentProvider tree = new SupportInfoTreeContentProvider();
		for (Object provider : tree.getElements(null)) {
			for (Object detail : tree.getChildren(provider)) {
				// Identity comparison: getParent must give back the very provider object that
				// getElements returned.
				if (tree.getParent(detail) != provider) {
					return false;
				}
			}
		}
		// Also requires exactly two providers; the cast relies on getElements returning an
		// ISupportInfoProvider array.
		return ((ISupportInfoProvider[]) tree.getElements(null)).length == 2;
	}

	/**
	 * Imports the project folder (copying it into the workspace when standalone).
	 *
	 * @return the importer's result, then the imported project's location
	 */
	public static List<String> importFolder(String folder, boolean standalone) throws Exception {
		// The project is looked up by the folder's name, which equals the name in .project for the
		// test's folders.
		int result = new ImportFolderProject(null, new File(folder)).importFolder(standalone, null);
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(new File(folder).getName());
		// "missing" covers a project that is absent or closed after the import.
		return List.of(String.valueOf(result), project.exists() && project.isOpen() ? project.getLocation().toOSString() : "missing"); //$NON-NLS-1$
	}
}
