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

	/**
	 * @return the part's family name (set by the part database, or a test, with setFamily)
	 */
	public String getFamily() {
		return family;
	}

	public void setFamily(String family) {
		this.family = family;
	}
}
