/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.extension.CConfigurationData (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model.extension;

import org.eclipse.cdt.core.settings.model.ICSourceEntry;

/**
 * The data of a build configuration: its source entries.
 */
public abstract class CConfigurationData {

	public abstract String getId();

	public abstract String getName();

	public abstract String getDescription();

	public abstract ICSourceEntry[] getSourceEntries();

	public abstract void setSourceEntries(ICSourceEntry[] entries);
}
