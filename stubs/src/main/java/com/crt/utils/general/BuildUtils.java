/*
 * Stand-in for the IDE core's com.crt.utils.general.BuildUtils (not served by any registry). CDT's
 * managed build is not rebuilt here: projects have no build configurations, so no build artifact
 * is found (the callers then load nothing).
 */
package com.crt.utils.general;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

public class BuildUtils {

	/** @return the artifact of the project's active build configuration, or null */
	public static IPath getBuildArtifactFromProject(IProject project) {
		return null;
	}

	/** @return the artifact built by the given configuration, or null */
	public static IPath getBuildArtifactFromBuildConfig(IProject project, IConfiguration buildConfig) {
		return null;
	}

	/** @return the project's build configuration of that name, or null */
	public static IConfiguration getRawBuildConfiguration(IProject project, String configurationName) {
		return null;
	}

	/** @return the project's build configurations (none here) */
	public static IConfiguration[] getRawBuildConfigurations(IProject project) {
		return new IConfiguration[0];
	}
}
