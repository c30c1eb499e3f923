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
	 * @return the name shown for the part: its chip name
	 */
	public String getText() {
		return getChip();
	}
}
