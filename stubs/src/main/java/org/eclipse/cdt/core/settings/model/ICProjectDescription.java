/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICProjectDescription (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.cdt.core.settings.model.extension.CConfigurationData;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/**
 * The CDT settings of a project: its build configurations and storage elements.
 */
public interface ICProjectDescription {

	IProject getProject();

	ICConfigurationDescription[] getConfigurations();

	ICConfigurationDescription getActiveConfiguration();

	void setActiveConfiguration(ICConfigurationDescription cfg) throws WriteAccessException;

	ICConfigurationDescription getConfigurationById(String id);

	ICConfigurationDescription getDefaultSettingConfiguration();

	ICConfigurationDescription createConfiguration(String buildSystemId, CConfigurationData data) throws CoreException, WriteAccessException;

	/**
	 * @return the storage element of that name; created when missing and create is true, else null
	 */
	ICStorageElement getStorage(String id, boolean create) throws CoreException;

	void removeStorage(String id) throws CoreException;

	boolean isCdtProjectCreating();
}
