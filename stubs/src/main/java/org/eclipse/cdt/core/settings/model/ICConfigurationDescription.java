/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICConfigurationDescription (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.cdt.core.settings.model.extension.CConfigurationData;

/**
 * A build configuration of a project description.
 */
public interface ICConfigurationDescription {

	String getId();

	String getName();

	String getDescription();

	boolean isActive();

	ICProjectDescription getProjectDescription();

	ICFolderDescription getRootFolderDescription();

	CConfigurationData getConfigurationData();

	ICBuildSetting getBuildSetting();
}
