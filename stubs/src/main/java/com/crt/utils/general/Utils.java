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
	 * Replaces each ${key} of the text by the macro's value (null: empty); unknown macros stay.
	 */
	public static String replaceVariables(String text, KeyValuePair[] macros, boolean all) {
		for (KeyValuePair macro : macros) {
			String value = macro.getValue() == null ? "" : macro.getValue(); //$NON-NLS-1$
			String var = "${" + macro.getKey() + "}"; //$NON-NLS-1$ //$NON-NLS-2$
			text = all ? text.replace(var, value) : text.replaceFirst(java.util.regex.Pattern.quote(var),
					java.util.regex.Matcher.quoteReplacement(value));
		}
		return text;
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

	/** @return the resource of the first selected element, or null */
	public static IResource getProjectResource(org.eclipse.jface.viewers.IStructuredSelection selection) {
		Object element = selection.getFirstElement();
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
}
