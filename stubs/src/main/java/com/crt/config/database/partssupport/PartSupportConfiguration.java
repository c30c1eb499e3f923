/*
 * Stand-in for the IDE core's com.crt.config.database.partssupport.PartSupportConfiguration (not
 * served by any registry): the part-support databases known to the IDE.
 */
package com.crt.config.database.partssupport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PartSupportConfiguration {

	private static final PartSupportConfiguration INSTANCE = new PartSupportConfiguration();

	private final List<AbstractChipConfigurationDatabase> databases = new CopyOnWriteArrayList<>();

	public static PartSupportConfiguration getInstance() {
		return INSTANCE;
	}

	/** @return the databases, in registration order (the list itself: a database is added to it) */
	public List<AbstractChipConfigurationDatabase> getChipVendorDatabases() {
		return databases;
	}
}
