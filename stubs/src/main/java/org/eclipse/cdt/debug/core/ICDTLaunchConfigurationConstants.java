/*
 * Stand-in for CDT's org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants (not served by any registry).
 */
package org.eclipse.cdt.debug.core;

/**
 * Launch configuration attribute names of CDT.
 */
public interface ICDTLaunchConfigurationConstants {

	String ATTR_PROJECT_NAME = "org.eclipse.cdt.launch.PROJECT_ATTR"; //$NON-NLS-1$
	String ATTR_PROGRAM_NAME = "org.eclipse.cdt.launch.PROGRAM_NAME"; //$NON-NLS-1$
	String ATTR_PROJECT_BUILD_CONFIG_ID = "org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR"; //$NON-NLS-1$
}
