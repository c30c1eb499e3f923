/*
 * Stand-in for the IDE core's com.crt.config.database.ChipVendor (not served by any registry): a part
 * (vendor and chip name) known to the stand-in part database.
 */
package com.crt.config.database;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A vendor/chip pair. Each part created is known to {@link TargetConfig#getMatchingParts(String, String)}.
 */
public class ChipVendor {

	static final List<ChipVendor> KNOWN_PARTS = new CopyOnWriteArrayList<ChipVendor>();

	private final String vendor;
	private final String chip;

	public ChipVendor(String vendor, String chip) {
		this.vendor = vendor;
		this.chip = chip;
		KNOWN_PARTS.add(this);
	}

	public String getVendor() {
		return vendor;
	}

	public String getChip() {
		return chip;
	}

	private String family;
	private String vendorFamily = ""; //$NON-NLS-1$

	/**
	 * @return the vendor's family of the part, such as "LPC" or "Kinetis"; empty when unknown
	 */
	public String getVendorFamily() {
		return vendorFamily;
	}

	public void setVendorFamily(String vendorFamily) {
		this.vendorFamily = vendorFamily == null ? "" : vendorFamily; //$NON-NLS-1$
	}

	/**
	 * @return the part's family name (set by the part database, or a test, with setFamily)
	 */
	public String getFamily() {
		return family;
	}

	public void setFamily(String family) {
		this.family = family;
	}

	private com.crt.config.database.partssupport.AbstractChipConfigurationDatabase db;
	private String currentPackage;
	private ConfigMemory[] memories = new ConfigMemory[0];

	/**
	 * A part of the given part-support database.
	 */
	public ChipVendor(String vendor, String chip, com.crt.config.database.partssupport.AbstractChipConfigurationDatabase db) {
		this(vendor, chip);
		this.db = db;
	}

	/**
	 * @return the part-support database of the part, or null
	 */
	public com.crt.config.database.partssupport.AbstractChipConfigurationDatabase getDb() {
		return db;
	}

	/**
	 * @return true when the part's database has the part installed
	 */
	public boolean isInstalled() {
		return db != null && db.isInstalled(this);
	}

	/**
	 * @return the package of the part (set by the part database)
	 */
	public String getCurrentPackage() {
		return currentPackage;
	}

	public void setCurrentPackage(String currentPackage) {
		this.currentPackage = currentPackage;
	}

	/**
	 * @return the default memory regions of the part
	 */
	public ConfigMemory[] getMemories() {
		return memories.clone();
	}

	public void setMemories(ConfigMemory[] memories) {
		this.memories = memories.clone();
	}

	/**
	 * @return the name shown for the part: its chip name (the family for a family entry)
	 */
	public String getText() {
		return getChip() != null ? getChip() : getFamily();
	}

	private ChipVendor parent;
	private final List<ChipVendor> children = new CopyOnWriteArrayList<ChipVendor>();
	private java.io.File xmlFile;
	private String chipURL;

	/**
	 * Adds a part (for example a package variant) under this one.
	 */
	public void addChild(ChipVendor child) {
		child.parent = this;
		children.add(child);
	}

	/**
	 * @return the parts under this one (empty for a leaf part)
	 */
	public ChipVendor[] getChildren() {
		return children.toArray(new ChipVendor[0]);
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	/**
	 * @return the part this one is under, or null for a top-level part
	 */
	public ChipVendor getParent() {
		return parent;
	}

	/**
	 * @return the part description file (set by the part database), or null
	 */
	public java.io.File getXMLFile() {
		return xmlFile;
	}

	public void setXMLFile(java.io.File xmlFile) {
		this.xmlFile = xmlFile;
	}

	/**
	 * @return the part description file as a path, or null
	 */
	public org.eclipse.core.runtime.IPath getLocalFile() {
		return xmlFile == null ? null : new org.eclipse.core.runtime.Path(xmlFile.getAbsolutePath());
	}

	/**
	 * @return the folder holding the part description file, or null
	 */
	public org.eclipse.core.runtime.IPath getInstallPath() {
		return xmlFile == null ? null : getLocalFile().removeLastSegments(1);
	}

	/**
	 * @return the size in bytes of the part's flash regions
	 */
	public int getFlash() {
		long flash = 0;
		for (ConfigMemory memory : memories) {
			if (memory.isFlash()) {
				flash += memory.getSize();
			}
		}
		return (int) flash;
	}

	/**
	 * @return the web page of the part (set by the part database), or null
	 */
	public String getChipURL() {
		return chipURL;
	}

	public void setChipURL(String chipURL) {
		this.chipURL = chipURL;
	}

	/**
	 * @return the part's override of the variable (from its database), or null
	 */
	public String getOverride(String key) {
		Object value = db == null ? null : db.getOverride(key, this);
		return value == null ? null : value.toString();
	}
}
