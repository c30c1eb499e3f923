/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.internal.core.ManagedProject (not served by any registry): the managed project of the stand-in managed build model.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IProjectType;

/**
 * The managed project of a project description: the configurations of its configuration
 * descriptions.
 */
public class ManagedProject implements IManagedProject {

	private final ICProjectDescription description;
	private IProjectType projectType;

	public ManagedProject(ICProjectDescription description) {
		this.description = description;
	}

	public void setProjectType(IProjectType projectType) {
		this.projectType = projectType;
	}

	@Override
	public IProjectType getProjectType() {
		return projectType;
	}

	@Override
	public String getId() {
		return description.getProject().getName();
	}

	@Override
	public String getName() {
		return getId();
	}

	@Override
	public String getBaseId() {
		return projectType != null ? projectType.getId() : getId();
	}

	/**
	 * Read anew on every call from the description's configuration descriptions, keeping only
	 * those whose data belongs to this stub's Configuration, whereas CDT's managed project keeps
	 * its own set of configurations.
	 */
	@Override
	public IConfiguration[] getConfigurations() {
		List<IConfiguration> result = new ArrayList<IConfiguration>();
		for (ICConfigurationDescription cfgDes : description.getConfigurations()) {
			Configuration cfg = Configuration.of(cfgDes.getConfigurationData());
			if (cfg != null) {
				result.add(cfg);
			}
		}
		return result.toArray(new IConfiguration[result.size()]);
	}
}
