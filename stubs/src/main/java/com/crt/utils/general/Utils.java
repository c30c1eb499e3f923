/*
 * Stand-in for the IDE core's com.crt.utils.general.Utils (not served by any registry): the helpers
 * the project calls, written from their callers.
 */
package com.crt.utils.general;

import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IFile;
import java.io.File;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * General helpers of the IDE core.
 */
public class Utils {

	/**
	 * System property naming the LinkServer binaries folder (the setting of this stand-in).
	 */
	public static final String LINKSERVER_BINARIES_PROPERTY = "linkserver.binaries.home"; //$NON-NLS-1$

	/**
	 * @return the LinkServer binaries folder: the system property {@value #LINKSERVER_BINARIES_PROPERTY},
	 *         else LinkServer/binaries in the user's home
	 */
	public static IPath getLinkServerBinariesHome() {
		String home = System.getProperty(LINKSERVER_BINARIES_PROPERTY);
		if (home == null) {
			return new Path(System.getProperty("user.home")).append("LinkServer").append("binaries"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return new Path(home);
	}

	/**
	 * @return the bytes read as an unsigned big-endian number (first byte most significant)
	 */
	public static long bytesToLong(byte[] bytes) {
		long value = 0;
		for (byte b : bytes) {
			value = (value << 8) | (b & 0xFF);
		}
		return value;
	}

	/**
	 * @return the GNU ARM toolchain folder (holding bin/arm-none-eabi-*): the system property
	 *         "tools.home", else the parent of the PATH folder that holds arm-none-eabi-objdump
	 */
	public static IPath getToolsHome() {
		String home = System.getProperty("tools.home"); //$NON-NLS-1$
		if (home == null) {
			for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) { //$NON-NLS-1$ //$NON-NLS-2$
				if (new File(dir, "arm-none-eabi-objdump").canExecute()) { //$NON-NLS-1$
					return new Path(new File(dir).getAbsoluteFile().getParent());
				}
			}
			home = "/usr"; //$NON-NLS-1$
		}
		return new Path(home);
	}

	/**
	 * Opens a workspace file in its default editor in the active page; other resources are ignored.
	 */
	public static void openFileInEditor(IResource resource) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (resource instanceof IFile && page != null) {
			try {
				IDE.openEditor(page, (IFile) resource);
			} catch (PartInitException e) {
				Reporter.log(e);
			}
		}
	}

	/**
	 * Opens the first C/C++/assembler source of the project whose text defines the symbol (its
	 * name followed by "(" or an initialiser) at that line. Nothing happens when none does.
	 */
	public static void displaySymbolInSourceView(IProject project, String symbolName) {
		if (project == null || symbolName == null) {
			return;
		}
		java.util.regex.Pattern definition = java.util.regex.Pattern
				.compile("^[^;{}]*\\b" + java.util.regex.Pattern.quote(symbolName) + "\\s*(\\(|=|\\[|;)"); //$NON-NLS-1$ //$NON-NLS-2$
		IFile[] found = new IFile[1];
		int[] line = new int[1];
		try {
			project.accept(resource -> {
				if (found[0] == null && resource instanceof IFile && resource.getLocation() != null
						&& String.valueOf(resource.getFileExtension()).matches("(?i)c|cpp|cc|s")) { //$NON-NLS-1$
					java.util.List<String> lines;
					try {
						lines = java.nio.file.Files.readAllLines(resource.getLocation().toFile().toPath(),
								java.nio.charset.StandardCharsets.ISO_8859_1);
					} catch (java.io.IOException e) {
						return true;
					}
					for (int i = 0; i < lines.size(); i++) {
						if (definition.matcher(lines.get(i)).find()) {
							found[0] = (IFile) resource;
							line[0] = i + 1;
							break;
						}
					}
				}
				return found[0] == null;
			});
		} catch (CoreException e) {
			Reporter.log(e);
		}
		if (found[0] != null) {
			SourceFileLookup.openFileInEditorAtLineNumber(found[0], line[0]);
		}
	}
	/**
	 * Reverses the byte order of the array in place (a big-endian value becomes little-endian and
	 * back).
	 */
	public static void swapBytesStreamInPlace(byte[] bytes) {
		for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
			byte b = bytes[i];
			bytes[i] = bytes[j];
			bytes[j] = b;
		}
	}

	/**
	 * @return true for a character that prints as itself: visible ASCII and the space
	 */
	public static boolean isPrintable(char c) {
		return c >= 0x20 && c < 0x7F;
	}

	/**
	 * @return the path with the extension (e.g. ".csv") appended unless it already ends with it;
	 *         null for a null path
	 */
	public static String addExtensionToFile(String path, String extension) {
		if (path == null) {
			return null;
		}
		return path.toLowerCase().endsWith(extension.toLowerCase()) ? path : path + extension;
	}

	/**
	 * @return true when no workbench runs (a headless application, a build or a test)
	 */
	public static boolean isCDTHeadless() {
		return !PlatformUI.isWorkbenchRunning();
	}

	/**
	 * @return true when the running application is the IDE's headless application
	 */
	public static boolean isMCUXHeadless() {
		return String.valueOf(System.getProperty("eclipse.application")).contains(".headless"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static org.osgi.framework.Version productBundleVersion() {
		org.osgi.framework.Bundle bundle = org.eclipse.core.runtime.Platform.getProduct() != null
				? org.eclipse.core.runtime.Platform.getProduct().getDefiningBundle()
				: org.osgi.framework.FrameworkUtil.getBundle(Utils.class);
		return bundle != null ? bundle.getVersion() : org.osgi.framework.Version.emptyVersion;
	}

	/**
	 * @return the product version, e.g. "1.0.0"
	 */
	public static String getProductVersion() {
		org.osgi.framework.Version v = productBundleVersion();
		return v.getMajor() + "." + v.getMinor() + "." + v.getMicro(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the product build: the qualifier of the product version
	 */
	public static String getBuild() {
		return productBundleVersion().getQualifier();
	}

	/**
	 * @return the product version and build, e.g. "1.0.0 [Build 42]"
	 */
	public static String getVersionString() {
		return getProductVersion() + " [Build " + getBuild() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the flash drivers folder of LinkServer
	 */
	public static IPath getLinkServerFlashHome() {
		return getLinkServerBinariesHome().append("Flash"); //$NON-NLS-1$
	}

	/**
	 * @return the files of the folders (and of their sub-folders when recursive) whose name matches
	 *         the regular expression
	 */
	public static File[] findFilesInDirs(String[] dirs, String regex, boolean recursive) {
		java.util.List<File> found = new java.util.ArrayList<File>();
		for (String dir : dirs) {
			File[] files = new File(dir).listFiles();
			if (files == null) {
				continue;
			}
			java.util.Arrays.sort(files);
			for (File file : files) {
				if (file.isDirectory()) {
					if (recursive) {
						found.addAll(java.util.Arrays.asList(findFilesInDirs(new String[] { file.getPath() }, regex, true)));
					}
				} else if (file.getName().matches(regex)) {
					found.add(file);
				}
			}
		}
		return found.toArray(new File[found.size()]);
	}

	/**
	 * @return the first file of the project with that name, or null
	 */
	public static IResource findInProject(IProject project, String name) {
		IResource[] found = new IResource[1];
		try {
			project.accept(resource -> {
				if (found[0] == null && resource.getType() == IResource.FILE && resource.getName().equals(name)) {
					found[0] = resource;
				}
				return found[0] == null;
			});
		} catch (CoreException e) {
			Reporter.log(e);
		}
		return found[0];
	}

	/**
	 * @return the text without the character repeated at its end
	 */
	public static String removeTrailingCharacters(String text, char c) {
		int end = text.length();
		while (end > 0 && text.charAt(end - 1) == c) {
			end--;
		}
		return text.substring(0, end);
	}

	/**
	 * Deletes the folder with its content.
	 */
	public static void deleteFolder(java.nio.file.Path folder) {
		try (java.util.stream.Stream<java.nio.file.Path> paths = java.nio.file.Files.walk(folder)) {
			paths.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		} catch (java.io.IOException e) {
			Reporter.log(e);
		}
	}

	/** @return true on Windows */
	public static boolean isWindows() {
		return System.getProperty("os.name", "").toLowerCase().startsWith("windows"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** @return true on macOS */
	public static boolean isMacOSX() {
		return System.getProperty("os.name", "").toLowerCase().startsWith("mac"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** @return true on Linux */
	public static boolean isLinux() {
		return System.getProperty("os.name", "").toLowerCase().startsWith("linux"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** @return the text in double quotes */
	public static String quoteString(String text) {
		return "\"" + text + "\""; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Quotes a command-line parameter holding blanks or quotes (inner double quotes escaped), so
	 * it stays one argument on every platform; a parameter already in double quotes is kept.
	 */
	public static String sanitizeAndXQuoteParam(String param, boolean quote) {
		if (!quote || (param.length() > 1 && param.startsWith("\"") && param.endsWith("\""))) { //$NON-NLS-1$ //$NON-NLS-2$
			return param;
		}
		if (!param.matches(".*[\\s\"'].*")) { //$NON-NLS-1$
			return param;
		}
		return quoteString(param.replace("\"", "\\\"")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Replaces each ${key} of the text by the macro's value (null: empty), and each
	 * ${prefix+key:otherwise} by the prefix and the value when the value is not empty, else (also
	 * when no macro has that key) by otherwise, "$null" standing for nothing; other unknown macros
	 * stay.
	 */
	public static String replaceVariables(String text, KeyValuePair[] macros, boolean all) {
		for (KeyValuePair macro : macros) {
			String value = macro.getValue() == null ? "" : macro.getValue(); //$NON-NLS-1$
			String var = "${" + macro.getKey() + "}"; //$NON-NLS-1$ //$NON-NLS-2$
			text = all ? text.replace(var, value) : text.replaceFirst(java.util.regex.Pattern.quote(var),
					java.util.regex.Matcher.quoteReplacement(value));
			text = replaceConditional(text, java.util.regex.Pattern.quote(macro.getKey()), value, all);
		}
		return replaceConditional(text, "[^{}:]*", "", all); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String replaceConditional(String text, String key, String value, boolean all) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{([^{}+]*)\\+" + key + ":([^{}]*)\\}").matcher(text); //$NON-NLS-1$ //$NON-NLS-2$
		StringBuilder sb = new StringBuilder();
		while (m.find()) {
			String otherwise = "$null".equals(m.group(2)) ? "" : m.group(2); //$NON-NLS-1$ //$NON-NLS-2$
			m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(value.isEmpty() ? otherwise : m.group(1) + value));
			if (!all) {
				break;
			}
		}
		return m.appendTail(sb).toString();
	}

	/**
	 * @return the selection of the Project Explorer, else of the active window; null without
	 *         workbench
	 */
	public static org.eclipse.jface.viewers.ISelection getProjectExplorerSelection() {
		if (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null) {
			return null;
		}
		org.eclipse.ui.ISelectionService service = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getSelectionService();
		org.eclipse.jface.viewers.ISelection selection = service
				.getSelection("org.eclipse.ui.navigator.ProjectExplorer"); //$NON-NLS-1$
		return selection != null ? selection : service.getSelection();
	}

	/**
	 * @return the Project Explorer's selection; the boolean (whether other parts' selections may
	 *         stand in) is taken as in {@link #getProjectExplorerSelection()}
	 */
	public static org.eclipse.jface.viewers.ISelection getProjectExplorerSelection(boolean anyPart) {
		return getProjectExplorerSelection();
	}

	/** @return true when the part is the Project Explorer */
	public static boolean isProjectExplorerPart(org.eclipse.ui.IWorkbenchPart part) {
		return part != null && part.getSite() != null
				&& "org.eclipse.ui.navigator.ProjectExplorer".equals(part.getSite().getId()); //$NON-NLS-1$
	}

	/** @return the resource of the first selected element, or null */
	public static IResource getProjectResource(org.eclipse.jface.viewers.IStructuredSelection selection) {
		Object element = selection.getFirstElement();
		return element == null ? null : org.eclipse.core.runtime.Adapters.adapt(element, IResource.class);
	}

	/**
	 * @return the resource the element adapts to, or null
	 */
	public static IResource getProjectResource(Object element) {
		return element == null ? null : org.eclipse.core.runtime.Adapters.adapt(element, IResource.class);
	}

	/** @return the project of the selected resource, or null */
	public static IProject getSelectedProject() {
		org.eclipse.jface.viewers.ISelection selection = getProjectExplorerSelection();
		if (selection instanceof org.eclipse.jface.viewers.IStructuredSelection) {
			IResource resource = getProjectResource((org.eclipse.jface.viewers.IStructuredSelection) selection);
			return resource == null ? null : resource.getProject();
		}
		return null;
	}

	/** System property naming the IDE's installation folder (the running one when unset). */
	public static final String IDE_HOME_PROPERTY = "ide.home"; //$NON-NLS-1$

	/**
	 * Opens the file or folder, or a link with a scheme such as https:, with the desktop's
	 * default program.
	 */
	public static void launch(String location, boolean wait) {
		try {
			if (location.matches("[a-zA-Z][a-zA-Z0-9+.-]+:.*")) { //$NON-NLS-1$
				java.awt.Desktop.getDesktop().browse(new java.net.URI(location));
				return;
			}
			java.awt.Desktop.getDesktop().open(new File(location));
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	/**
	 * @return the project wizards folder of the installation
	 */
	public static IPath getWizardsHome() {
		return getIDEHome().append("Wizards"); //$NON-NLS-1$
	}

	/**
	 * @return the IDE's installation folder: the "ide.home" system property or the running
	 *         installation's folder
	 */
	public static IPath getIDEHome() {
		String home = System.getProperty(IDE_HOME_PROPERTY);
		if (home == null && org.eclipse.core.runtime.Platform.isRunning()) {
			home = new File(org.eclipse.core.runtime.Platform.getInstallLocation().getURL().getFile()).getAbsolutePath();
		}
		return new org.eclipse.core.runtime.Path(home != null ? home : System.getProperty("user.dir")); //$NON-NLS-1$
	}

	/**
	 * @return the folder holding the installs of every IDE version (the parent of the IDE's own
	 *         install folder)
	 */
	public static String getNXPInstallationPath() {
		File parent = getIDEHome().toFile().getParentFile();
		return parent != null ? parent.getAbsolutePath() : getIDEHome().toOSString();
	}

	/**
	 * @return the file's URL
	 */
	public static java.net.URL toURL(File file) throws java.net.MalformedURLException {
		return file.toURI().toURL();
	}

	/**
	 * @return the text with line breaks put between words so no line is longer than width
	 *         (longer words stay whole)
	 */
	public static String wrapText(String text, int width) {
		StringBuilder result = new StringBuilder();
		for (String line : text.split("\n", -1)) { //$NON-NLS-1$
			int length = 0;
			if (result.length() > 0) {
				result.append('\n');
			}
			for (String word : line.split(" ")) { //$NON-NLS-1$
				if (length > 0 && length + 1 + word.length() > width) {
					result.append('\n');
					length = 0;
				} else if (length > 0) {
					result.append(' ');
					length++;
				}
				result.append(word);
				length += word.length();
			}
		}
		return result.toString();
	}

	/** Preference (in this plug-in's instance scope) that hides the Debug view while nothing is debugged. */
	public static final String AUTO_HIDE_DEBUG_VIEW = "auto.hide.debug.view"; //$NON-NLS-1$

	/**
	 * @return true when the Debug view is hidden while no debug session runs
	 */
	public static boolean getAutoHideDebugView() {
		return org.eclipse.core.runtime.Platform.getPreferencesService().getBoolean("com.crt.utils", AUTO_HIDE_DEBUG_VIEW, true, null); //$NON-NLS-1$
	}

	/**
	 * Links the project explorer of the window with the active editor; nothing else is set up by
	 * the stand-in.
	 */
	public static void setupExplorerLinks(org.eclipse.ui.IWorkbenchWindow window) {
	}

	/** @return ".exe" on Windows, "" elsewhere */
	public static String getExeExtension() {
		return isWindows() ? ".exe" : ""; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return true on a 64-bit ARM host */
	public static boolean isAARCH64() {
		return "aarch64".equals(System.getProperty("os.arch")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static boolean isWindowsVersion(String version) {
		return isWindows() && System.getProperty("os.version", "").startsWith(version); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return true on Windows XP */
	public static boolean isWindowsXP() {
		return isWindowsVersion("5."); //$NON-NLS-1$
	}

	/** @return true on Windows 8 */
	public static boolean isWindows8() {
		return isWindowsVersion("6.2") || isWindowsVersion("6.3"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return true on Windows 10 (or later) */
	public static boolean isWindows10() {
		return isWindowsVersion("10."); //$NON-NLS-1$
	}

	/** @return the IDE's binaries folder (the LinkServer binaries here) */
	public static IPath getBinariesHome() {
		return getLinkServerBinariesHome();
	}

	/** @return the LinkServer binaries folder as the text stored in the IDE's settings */
	public static String getLinkServerBinariesHomeStr() {
		return getLinkServerBinariesHome().toPortableString();
	}

	/** @return the scripts folder of LinkServer */
	public static IPath getLinkServerScriptsHome() {
		return getLinkServerBinariesHome().append("Scripts"); //$NON-NLS-1$
	}

	/** @return the file of the IDE's configuration folder (the LinkServer binaries here) */
	public static File getConfigFile(String name) {
		return getBinariesHome().append(name).toFile();
	}

	/**
	 * @return the folders searched for tools: the "directories.bin" setting (';' separated, the
	 *         system property or the IDE's preference), then the LinkServer binaries and scripts
	 */
	private static java.util.List<String> getBinDirs() {
		java.util.List<String> dirs = new java.util.ArrayList<String>();
		String setting = System.getProperty("directories.bin"); //$NON-NLS-1$
		if (setting == null) {
			try {
				setting = com.crt.utils.Activator.getDefault().getPreferenceStore().getString("directories.bin"); //$NON-NLS-1$
			} catch (RuntimeException e) {
				setting = null; // no preferences outside the platform
			}
		}
		if (setting != null) {
			for (String dir : setting.split(";")) { //$NON-NLS-1$
				if (!dir.isBlank()) {
					dirs.add(dir.trim());
				}
			}
		}
		dirs.add(getLinkServerBinariesHome().toOSString());
		dirs.add(getLinkServerScriptsHome().toOSString());
		return dirs;
	}

	/**
	 * @return the first file of that name in the tool folders (and, when removable, in the PATH),
	 *         or null
	 */
	public static File findInDirs(String name, boolean removable) {
		java.util.List<String> dirs = getBinDirs();
		if (removable) {
			dirs.addAll(java.util.Arrays.asList(System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		for (String dir : dirs) {
			File f = new File(dir, name);
			if (f.exists()) {
				return f;
			}
		}
		return null;
	}

	/**
	 * @return the files of the tool folders whose name matches the regular expression
	 */
	public static File[] findFilesInDirs(String regex, boolean recursive) {
		java.util.List<String> dirs = getBinDirs();
		return findFilesInDirs(dirs.toArray(new String[dirs.size()]), regex, recursive);
	}

	/**
	 * Deletes the folder with its content; with keepFolder the folder itself stays.
	 */
	public static void deleteFolder(java.nio.file.Path folder, boolean keepFolder) {
		deleteFolder(folder);
		if (keepFolder) {
			folder.toFile().mkdirs();
		}
	}

	/**
	 * Shows the Console view.
	 */
	public static void displayConsoleView() {
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getDisplay().asyncExec(() -> {
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null ? null
						: PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				if (page != null) {
					try {
						page.showView(org.eclipse.ui.console.IConsoleConstants.ID_CONSOLE_VIEW);
					} catch (PartInitException e) {
						Reporter.log(e);
					}
				}
			});
		}
	}

	/** @return true when the IDE offers its extended tools (several launch configurations per build) */
	public static boolean getExtendedToolsSupport() {
		return Boolean.getBoolean("com.crt.extended.tools"); //$NON-NLS-1$
	}

	/** @return the views whose selection names the current project */
	public static String[] getStandardViewList() {
		return new String[] { "org.eclipse.ui.navigator.ProjectExplorer", "org.eclipse.cdt.ui.CView", //$NON-NLS-1$ //$NON-NLS-2$
				"org.eclipse.ui.views.ResourceNavigator" }; //$NON-NLS-1$
	}

	/**
	 * @return the selection, when it is not empty, else the first non-empty structured selection
	 *         of the views; may be empty
	 */
	public static org.eclipse.jface.viewers.IStructuredSelection getSelection(String[] views,
			org.eclipse.jface.viewers.IStructuredSelection selection) {
		if (selection != null && !selection.isEmpty()) {
			return selection;
		}
		if (PlatformUI.isWorkbenchRunning() && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
			org.eclipse.ui.ISelectionService service = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService();
			for (String view : views) {
				org.eclipse.jface.viewers.ISelection s = service.getSelection(view);
				if (s instanceof org.eclipse.jface.viewers.IStructuredSelection && !s.isEmpty()) {
					return (org.eclipse.jface.viewers.IStructuredSelection) s;
				}
			}
		}
		return org.eclipse.jface.viewers.StructuredSelection.EMPTY;
	}

	/**
	 * @return the path with its separators made '/' and double quotes removed, fit for a command
	 *         line argument in quotes
	 */
	public static String sanitize(String path) {
		return path == null ? null : path.replace('\\', '/').replace("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the arguments of the text: split at blanks outside double quotes, the quotes
	 *         removed; prefix, when not empty, comes first
	 */
	public static String[] splitRemovingQuotes(String prefix, String text) {
		java.util.List<String> args = new java.util.ArrayList<String>();
		if (prefix != null && !prefix.isEmpty()) {
			args.add(prefix);
		}
		args.addAll(java.util.Arrays.asList(ExecCommand.split(text)));
		return args.toArray(new String[args.size()]);
	}

	/**
	 * Replaces ${ProjName} and ${workspace_loc} of the text for the project.
	 */
	public static String replaceVariables(String text, IProject project) {
		if (text == null) {
			return null;
		}
		if (project != null) {
			text = text.replace("${ProjName}", project.getName()); //$NON-NLS-1$
		}
		return text.replace("${workspace_loc}", org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString()); //$NON-NLS-1$
	}

	/** @return true when the text holds blanks, so a command line must quote it */
	public static boolean needsQuoting(String text) {
		return text != null && text.matches(".*\\s.*"); //$NON-NLS-1$
	}

	/**
	 * Expands the project variables ${ProjName} and ${ProjDirPath} in a path.
	 */
	public static String substituteVariabile(String value, IProject project) {
		if (value == null || project == null) {
			return value;
		}
		String result = value.replace("${ProjName}", project.getName()); //$NON-NLS-1$
		return project.getLocation() != null ? result.replace("${ProjDirPath}", project.getLocation().toOSString()) : result; //$NON-NLS-1$
	}

	/**
	 * @return the workspace project of that name (a handle, which may not exist)
	 */
	public static IProject getProjectByName(String name) {
		return org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getProject(name);
	}
}
