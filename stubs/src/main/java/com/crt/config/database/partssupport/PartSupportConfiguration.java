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

	/** Extension point of the stand-in: element "database", attribute "class" (a subclass of AbstractChipConfigurationDatabase). */
	public static final String DATABASES_EXTENSION_POINT = "stubs.partSupportDatabases"; //$NON-NLS-1$

	private static boolean skipDefault;
	private boolean created;

	/**
	 * @param skip true to skip the default part support (e.g. the SDKs installed with the product)
	 */
	public static PartSupportConfiguration getInstance(boolean skip) {
		skipDefault = skip;
		return INSTANCE;
	}

	public static boolean isSkipDefault() {
		return skipDefault;
	}

	/**
	 * @return the databases, in registration order (the list itself: a database is added to it).
	 *         On the first call the databases contributed to {@value #DATABASES_EXTENSION_POINT}
	 *         are created and added, as the IDE creates its part-support databases.
	 */
	public List<AbstractChipConfigurationDatabase> getChipVendorDatabases() {
		synchronized (this) {
			if (created || !org.eclipse.core.runtime.Platform.isRunning()) {
				return databases;
			}
			created = true;
		}
		for (org.eclipse.core.runtime.IConfigurationElement element : org.eclipse.core.runtime.Platform.getExtensionRegistry()
				.getConfigurationElementsFor(DATABASES_EXTENSION_POINT)) {
			try {
				databases.add((AbstractChipConfigurationDatabase) element.createExecutableExtension("class")); //$NON-NLS-1$
			} catch (org.eclipse.core.runtime.CoreException e) {
				com.crt.utils.general.Reporter.log(e);
			}
		}
		return databases;
	}

	/**
	 * @return the part with that vendor and name of the first database of that class holding it, or null
	 */
	public com.crt.config.database.ChipVendor findChipVendor(String vendor, String chip, Class<? extends AbstractChipConfigurationDatabase> dbClass) {
		for (AbstractChipConfigurationDatabase db : getChipVendorDatabases()) {
			if (dbClass.isInstance(db)) {
				com.crt.config.database.ChipVendor found = db.findChipVendor(vendor, chip);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * @return the debug configurations of all part databases
	 */
	public AbstractDbgCfg[] getConfigurations() {
		java.util.List<AbstractDbgCfg> all = new java.util.ArrayList<AbstractDbgCfg>();
		for (AbstractChipConfigurationDatabase db : getChipVendorDatabases()) {
			all.addAll(db.getConfigurations());
		}
		return all.toArray(new AbstractDbgCfg[all.size()]);
	}

	/**
	 * Re-reads the part-support databases, so parts that projects bring or dropped are seen.
	 */
	public void refreshProjects() {
		for (AbstractChipConfigurationDatabase db : getChipVendorDatabases()) {
			try {
				db.refresh(false, new org.eclipse.core.runtime.NullProgressMonitor());
			} catch (Exception e) {
				com.crt.utils.general.Reporter.log(e);
			}
		}
	}
}
