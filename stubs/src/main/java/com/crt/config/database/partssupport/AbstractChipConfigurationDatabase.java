/*
 * Stand-in for the IDE core's com.crt.config.database.partssupport.AbstractChipConfigurationDatabase
 * (not served by any registry): a database of part support (e.g. the project's SDK database).
 */
package com.crt.config.database.partssupport;

import org.eclipse.core.resources.IProject;

public abstract class AbstractChipConfigurationDatabase {

	/** @return whether the database's part support is installed */
	public abstract boolean isInstalled();

	/** @return the value the database keeps for the project under id (e.g. "sdkName"), or null */
	public abstract String getEntry(IProject project, String id);
}
