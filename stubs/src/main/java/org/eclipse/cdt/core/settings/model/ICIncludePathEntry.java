/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICIncludePathEntry (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

/**
 * An include path entry.
 */
public interface ICIncludePathEntry extends ICLanguageSettingEntry {

	/**
	 * @return true when the path is a workspace path (flag VALUE_WORKSPACE_PATH)
	 */
	boolean isValueWorkspacePath();
}
