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

	/** @return the build configurations of the project's managed build information */
	public static IConfiguration[] getBuildConfigurations(IProject project) {
		org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo info = org.eclipse.cdt.managedbuilder.core.ManagedBuildManager
				.getBuildInfo(project);
		if (info == null || info.getManagedProject() == null) {
			return new IConfiguration[0];
		}
		return info.getManagedProject().getConfigurations();
	}

	/** @return the project's build configuration of that name, or null */
	public static IConfiguration getBuildConfiguration(IProject project, String name) {
		for (IConfiguration config : getBuildConfigurations(project)) {
			if (config.getName().equals(name)) {
				return config;
			}
		}
		return null;
	}

	/** @return the name of the project's build configuration of that id, or null */
	public static String getBuildConfigurationName(IProject project, String configId) {
		for (IConfiguration config : getBuildConfigurations(project)) {
			if (config.getId().equals(configId)) {
				return config.getName();
			}
		}
		return null;
	}

	/**
	 * @return the build folder of the configuration (its name, relative to the project), or null
	 */
	public static IPath getBuildPath(IConfiguration config) {
		return config == null ? null : new org.eclipse.core.runtime.Path(config.getName());
	}

	/**
	 * @return the build folder of the launch configuration's program ("${ConfigName}" standing for
	 *         the build configuration's name), or "" when it names none
	 */
	public static String getProgramName(IConfiguration buildConfig, org.eclipse.debug.core.ILaunchConfiguration launch) {
		try {
			String program = launch.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", ""); //$NON-NLS-1$ //$NON-NLS-2$
			if (buildConfig != null) {
				program = program.replace("${ConfigName}", buildConfig.getName()); //$NON-NLS-1$
			}
			return new org.eclipse.core.runtime.Path(program).removeLastSegments(1).toString();
		} catch (org.eclipse.core.runtime.CoreException e) {
			Reporter.log(e);
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Builds the project (full build).
	 * 
	 * @return false when the build failed
	 */
	public static boolean buildProject(IProject project, String title, int ticks, boolean clean, boolean wait) {
		try {
			project.build(org.eclipse.core.resources.IncrementalProjectBuilder.FULL_BUILD,
					new org.eclipse.core.runtime.NullProgressMonitor());
			return true;
		} catch (org.eclipse.core.runtime.CoreException e) {
			Reporter.log(e);
			return false;
		}
	}

	/** @return the project's active build configuration (the managed build information's), or null */
	public static IConfiguration getActiveBuildConfig(IProject project) {
		org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo info = org.eclipse.cdt.managedbuilder.core.ManagedBuildManager
				.getBuildInfo(project);
		return info == null ? null : getBuildConfiguration(project, info.getConfigurationName());
	}

	/**
	 * @return the program of the build configuration: its artifact, or the file the path names
	 */
	public static String getProgramName(IConfiguration buildConfig, IPath applicationPath) {
		if (applicationPath != null && !applicationPath.isEmpty()) {
			return applicationPath.toString();
		}
		return buildConfig == null ? "" : buildConfig.getName() + "/" + buildConfig.getArtifactName() + ".axf"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * @return the configurations of the project's description (none without one)
	 */
	public static org.eclipse.cdt.core.settings.model.ICConfigurationDescription[] getConfigDescriptions(IProject project) {
		org.eclipse.cdt.core.settings.model.ICProjectDescription des = org.eclipse.cdt.core.model.CoreModel.getDefault().getProjectDescription(project);
		return des == null ? new org.eclipse.cdt.core.settings.model.ICConfigurationDescription[0] : des.getConfigurations();
	}

	/**
	 * @return the executables (.axf, .elf) of the project
	 */
	public static org.eclipse.cdt.core.model.IBinary[] getProjectBinaries(IProject project) {
		java.util.List<org.eclipse.cdt.core.model.IBinary> binaries = new java.util.ArrayList<org.eclipse.cdt.core.model.IBinary>();
		try {
			project.accept(resource -> {
				if (resource.getType() == org.eclipse.core.resources.IResource.FILE
						&& ("axf".equals(resource.getFileExtension()) || "elf".equals(resource.getFileExtension()))) { //$NON-NLS-1$ //$NON-NLS-2$
					binaries.add(() -> resource);
				}
				return true;
			});
		} catch (org.eclipse.core.runtime.CoreException e) {
			Reporter.log(e);
		}
		return binaries.toArray(new org.eclipse.cdt.core.model.IBinary[binaries.size()]);
	}
}
