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
}
