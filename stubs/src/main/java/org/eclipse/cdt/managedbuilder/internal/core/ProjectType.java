/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.internal.core.ProjectType (not served by any registry): a project type defined by the stand-in managed build model.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IProjectType;

/**
 * A defined project type with its configuration templates.
 */
public class ProjectType implements IProjectType {

	private final String id;
	private final IConfiguration[] configurations;

	public ProjectType(String id, IConfiguration... configurations) {
		this.id = id;
		this.configurations = configurations;
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * Gives the id, whereas CDT's project type has a name of its own.
	 */
	@Override
	public String getName() {
		return id;
	}

	@Override
	public String getBaseId() {
		return id;
	}

	@Override
	public IConfiguration[] getConfigurations() {
		return configurations.clone();
	}
}
