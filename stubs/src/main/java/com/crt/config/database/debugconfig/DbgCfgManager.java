/*
 * Stand-in for the IDE core's com.crt.config.database.debugconfig.DbgCfgManager (not served by any registry): the debug configurations of the part-support databases.
 */
package com.crt.config.database.debugconfig;

import java.util.ArrayList;
import java.util.List;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.AbstractDbgCfg;
import com.crt.config.database.partssupport.PartSupportConfiguration;

/**
 * The debug configurations of the parts, as the part-support databases give them.
 */
public class DbgCfgManager {

	private static final DbgCfgManager INSTANCE = new DbgCfgManager();

	public static DbgCfgManager getDefault() {
		return INSTANCE;
	}

	/**
	 * @return the debug configurations of the part's database for that vendor and part name
	 */
	public List<AbstractDbgCfg> getDebugConfig(String vendor, String pkg, String core, String multicoreConfig, ChipVendor chip) {
		List<AbstractDbgCfg> result = new ArrayList<AbstractDbgCfg>();
		AbstractChipConfigurationDatabase db = chip != null ? chip.getDb() : null;
		for (AbstractChipConfigurationDatabase database : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
			if (db != null && database != db) {
				continue;
			}
			for (AbstractDbgCfg cfg : database.getConfigurations()) {
				if (vendor.equals(cfg.getVendor()) && (pkg == null || pkg.equals(cfg.getChip()))) {
					result.add(cfg);
				}
			}
		}
		return result;
	}

	/**
	 * Tells the user the launch lacks values of required options (each entry's "name" and
	 * "var"), when a workbench runs.
	 *
	 * @return true when the launch is to stop
	 */
	public boolean invokeRequiredhandler(String launchName, org.eclipse.debug.core.ILaunchConfiguration config,
			java.util.ArrayList<java.util.Properties> missing, com.crt.config.database.TargetConfig targetConfig) {
		StringBuilder names = new StringBuilder();
		for (java.util.Properties p : missing) {
			names.append("\n  ").append(p.getProperty("name")).append(" (").append(p.getProperty("var")).append(')'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		com.crt.utils.general.Reporter.showMessageBox(launchName, "Required options have no value:" + names, 2); //$NON-NLS-1$
		return true;
	}
}
