/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IManagedProject (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

/**
 * The managed project: its configurations.
 */
public interface IManagedProject extends IBuildObject {

	IConfiguration[] getConfigurations();

	IProjectType getProjectType();
}
