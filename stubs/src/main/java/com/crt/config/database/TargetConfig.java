/*
 * Stand-in for the IDE core's com.crt.config.database.TargetConfig (not served by any registry).
 */
package com.crt.config.database;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.IProject;
import java.util.ArrayList;
import java.util.List;

import com.crt.config.info.InfolistDB;

/**
 * Target configuration access: part lookup over the parts the stand-in database knows.
 */
public class TargetConfig {

	/**
	 * Returns the known parts whose vendor matches vendorRegex (any vendor when null) and whose chip
	 * name matches chipRegex; an empty array when none does.
	 */
	public static ChipVendor[] getMatchingParts(String vendorRegex, String chipRegex) {
		List<ChipVendor> result = new ArrayList<ChipVendor>();
		for (ChipVendor part : ChipVendor.KNOWN_PARTS) {
			boolean vendorOk = vendorRegex == null || (part.getVendor() != null && part.getVendor().matches(vendorRegex));
			if (vendorOk && part.getChip() != null && part.getChip().matches(chipRegex)) {
				result.add(part);
			}
		}
		return result.toArray(new ChipVendor[result.size()]);
	}

	private String projectName;
	private String core;
	private ChipVendor vendorPackage;
	private final InfolistDB infolistDB = new InfolistDB();

	public TargetConfig() {
	}

	public TargetConfig(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectName() {
		return projectName;
	}

	/**
	 * @return the name of the part's core, e.g. "cm33" (given with setCore)
	 */
	public String getCore() {
		return core;
	}

	public void setCore(String core) {
		this.core = core;
	}

	public ChipVendor getVendorPackage() {
		return vendorPackage;
	}

	public void setVendorPackage(ChipVendor vendorPackage) {
		this.vendorPackage = vendorPackage;
	}

	/**
	 * @return the part information of the selected part
	 */
	public InfolistDB getInfolistDB() {
		return infolistDB;
	}

	/**
	 * Stores the configuration as its project's one in the target configuration database.
	 */
	public void save() {
		TargetConfigDatabase.getDefault().put(this);
	}

	/**
	 * @return the saved target configuration of the project, or null
	 */
	public static TargetConfig findTargetConfig(String projectName) {
		return TargetConfigDatabase.getDefault().findTargetConfig(projectName);
	}

	/**
	 * @return the workspace project of this configuration
	 */
	public IProject getProject() {
		return projectName == null ? null : ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
	}
}
