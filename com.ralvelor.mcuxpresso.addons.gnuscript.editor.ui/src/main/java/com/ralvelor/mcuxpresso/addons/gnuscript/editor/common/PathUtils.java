/*
 * Checks paths named in linker scripts and finds the matching existing files on the local file
 * system, outside the workspace model.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.common;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.runtime.Path;

/**
 * Path helpers for files named in linker scripts, which may lie outside the workspace.
 */
public class PathUtils {

	/**
	 * True when the path is absolute on this platform (with or without a device such as C:).
	 */
	public static boolean isAbsolutePath(String path) {
		// Decided by the platform's path rules, for example /etc/x or C:/x is absolute while sub/x
		// is not.
		return new Path(path).isAbsolute();
	}

	/**
	 * The local file store of an absolute path, or null when no such file exists.
	 */
	public static IFileStore getFileOutsideWokspace(String path) {
		IFileStore store = EFS.getLocalFileSystem().getStore(new Path(path));
		// A missing path or a directory gives null, so callers only ever get an existing regular
		// file.
		return store.fetchInfo().exists() && !store.fetchInfo().isDirectory() ? store : null;
	}
}
