/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

/**
 * The managed-build information of a project.
 */
public interface IManagedBuildInfo {

	/** @return the name of the active build configuration */
	String getConfigurationName();

	IManagedProject getManagedProject();

	/** @return the active build configuration, or null */
	IConfiguration getDefaultConfiguration();
}
