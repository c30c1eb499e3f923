/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICBuildSetting (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.runtime.IPath;

/**
 * The builder settings of a build configuration.
 */
public interface ICBuildSetting {
	IPath getBuilderCWD();

	/**
	 * @return the output folders of the build; none is recorded here
	 */
	default ICOutputEntry[] getOutputDirectories() {
		// Empty default here; CDT's interface has none.
		return new ICOutputEntry[0];
	}
}
