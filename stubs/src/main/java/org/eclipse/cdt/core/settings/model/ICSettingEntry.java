/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICSettingEntry (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

/**
 * A setting entry: kind, name (path or macro name), value and flags.
 */
public interface ICSettingEntry {

	int BUILTIN = 1;
	int LOCAL = 1 << 2;
	int VALUE_WORKSPACE_PATH = 1 << 3;
	int RESOLVED = 1 << 4;

	int INCLUDE_PATH = 1;
	int SOURCE_PATH = 1 << 7;

	int getKind();

	String getName();

	String getValue();

	int getFlags();
}
