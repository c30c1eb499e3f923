/*
 * Stand-in for the IDE core's com.crt.config.database.TargetConfigDatabase (not served by any registry):
 * the target configurations of the projects, as saved with TargetConfig.save().
 */
package com.crt.config.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The target configuration of each project, by project name.
 */
public class TargetConfigDatabase {

	private static final TargetConfigDatabase fDefault = new TargetConfigDatabase();

	private final Map<String, TargetConfig> fConfigs = new ConcurrentHashMap<String, TargetConfig>();

	public static TargetConfigDatabase getDefault() {
		return fDefault;
	}

	/**
	 * @return the saved target configuration of the project, or null
	 */
	public TargetConfig findTargetConfig(String projectName) {
		return projectName == null ? null : fConfigs.get(projectName);
	}

	void put(TargetConfig config) {
		fConfigs.put(config.getProjectName(), config);
	}

	/**
	 * @return the saved target configuration of the project, or null (reload: nothing to reload
	 *         here, the configurations are kept in memory)
	 */
	public TargetConfig findTargetConfig(String projectName, boolean reload) {
		return findTargetConfig(projectName);
	}

	/**
	 * Forgets the target configuration of the project.
	 */
	public void remove(org.eclipse.core.resources.IProject project) {
		fConfigs.remove(project.getName());
	}

	/**
	 * Adapts a launch configuration of the project to the part; a part database does it, this
	 * one has nothing to adapt.
	 */
	public void updateLaunch(org.eclipse.cdt.managedbuilder.core.IConfiguration buildConfig, ChipVendor chip,
			org.eclipse.debug.core.ILaunchConfigurationWorkingCopy wc, org.eclipse.core.resources.IProject project)
			throws org.eclipse.core.runtime.CoreException {
	}
}
