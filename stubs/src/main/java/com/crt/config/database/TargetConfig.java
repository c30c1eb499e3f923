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
	public static TargetConfig loadTargetConfig(IProject project) {
		return findTargetConfig(project.getName());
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

	private final java.util.Map<String, String> map = new java.util.HashMap<String, String>();

	public TargetConfig(IProject project) {
		this(project.getName());
	}

	public void setProject(IProject project) {
		this.projectName = project.getName();
	}

	/**
	 * @return the part-support properties of the project (e.g. "core", "coreId", "package"), live
	 */
	public java.util.Map<String, String> getMap() {
		return map;
	}

	/**
	 * @return true when the user changed the memory configuration; there is no such editor here
	 */
	public boolean configEdited() {
		return false;
	}

	/**
	 * @return the multicore configuration of the project: the "multicoreConfig" property, or null
	 */
	public String getMulticoreConfig() {
		return map.get("multicoreConfig"); //$NON-NLS-1$
	}

	/**
	 * Re-reads the part information: the core from the properties and the part's default memory.
	 */
	public void refreshTargetCache() {
		if (map.get("core") != null) { //$NON-NLS-1$
			core = map.get("core"); //$NON-NLS-1$
		}
		infolistDB.setCoreID(map.get("coreId")); //$NON-NLS-1$
		if (vendorPackage != null) {
			infolistDB.getConfigInfo().setConfigMemory(vendorPackage.getMemories());
		}
	}

	/**
	 * Stores the part-support properties of the project through the part's database, then the
	 * configuration as the project's one.
	 */
	public void save(org.eclipse.cdt.core.settings.model.ICProjectDescription cache, Object data) {
		if (vendorPackage != null && vendorPackage.getDb() != null) {
			vendorPackage.getDb().save(getProject(), data, vendorPackage, map, cache);
		}
		save();
	}

	/**
	 * @return the XML of the project's saved target configuration: a "TargetConfig" element whose
	 *         "Properties" child holds property_0..4 = core, core id, package, vendor, part; null
	 *         when the project has none
	 */
	public static Object getProjectStorage(IProject project, boolean create) {
		TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		if (tc == null || tc.getVendorPackage() == null) {
			return null;
		}
		org.eclipse.ui.XMLMemento memento = org.eclipse.ui.XMLMemento.createWriteRoot("TargetConfig"); //$NON-NLS-1$
		org.eclipse.ui.IMemento properties = memento.createChild("Properties"); //$NON-NLS-1$
		String[] values = { tc.getCore(), tc.getMap().get("coreId"), tc.getMap().get("package"), tc.getVendorPackage().getVendor(), //$NON-NLS-1$ //$NON-NLS-2$
				tc.getVendorPackage().getChip() };
		properties.putInteger("version", 1); //$NON-NLS-1$
		properties.putInteger("property_count", values.length); //$NON-NLS-1$
		for (int i = 0; i < values.length; i++) {
			properties.putString("property_" + i, values[i] != null ? values[i] : ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		java.io.StringWriter writer = new java.io.StringWriter();
		try {
			memento.save(writer);
		} catch (java.io.IOException e) {
			return null;
		}
		return writer.toString();
	}

	/**
	 * @return the memento of the stored target configuration XML, or null when it can't be read
	 */
	public static org.eclipse.ui.IMemento getMemento(java.io.InputStream in) {
		try {
			return org.eclipse.ui.XMLMemento.createReadRoot(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
		} catch (org.eclipse.ui.WorkbenchException e) {
			com.crt.utils.general.Reporter.log(e);
			return null;
		}
	}

	private String flashDriver;

	/**
	 * @return the flash driver of the part (given with setFlashDriver), or null
	 */
	public String getFlashDriver() {
		return flashDriver;
	}

	public void setFlashDriver(String flashDriver) {
		this.flashDriver = flashDriver;
	}

	/**
	 * @return true when the configuration's part is installed in its part database
	 */
	public boolean isInstalled() {
		return getVendorPackage() != null && getVendorPackage().isInstalled();
	}

	private String connectScript;
	private String resetScript;

	/** @return the part's connect script for the GDB server, or null */
	public String getConnectScript() {
		return connectScript;
	}

	public void setConnectScript(String connectScript) {
		this.connectScript = connectScript;
	}

	/** @return the part's reset script for the GDB server, or null */
	public String getResetScript() {
		return resetScript;
	}

	public void setResetScript(String resetScript) {
		this.resetScript = resetScript;
	}

	/**
	 * @return the folders of the part's flash drivers (its database's, then LinkServer's)
	 */
	public java.util.List<org.eclipse.core.runtime.IPath> getFlashPaths() {
		java.util.List<org.eclipse.core.runtime.IPath> paths = new java.util.ArrayList<org.eclipse.core.runtime.IPath>();
		if (vendorPackage != null && vendorPackage.getDb() != null) {
			paths.addAll(vendorPackage.getDb().getFlashPaths(vendorPackage));
		}
		paths.add(com.crt.utils.general.Utils.getLinkServerFlashHome());
		return paths;
	}

	/**
	 * @return the build configurations of the project
	 */
	public static org.eclipse.cdt.managedbuilder.core.IConfiguration[] getBuildConfigurations(IProject project) {
		return com.crt.utils.general.BuildUtils.getBuildConfigurations(project);
	}
}
