/*
 * Stand-in for the IDE core's com.crt.config.database.ConfigMemory (not served by any registry): one
 * memory region (flash or RAM) of a part's memory map.
 */
package com.crt.config.database;

public class ConfigMemory {

	private String name;
	private long location;
	private long size;
	private final String linkerMemoryAttributes;
	private boolean flash;
	private String driver;
	private String alias;
	private boolean edited;

	/** Names of the memory types, by type number (0 flash, 1 RAM). */
	private static final String[] MEMORY_TYPE_NAMES = { "Flash", "RAM" }; //$NON-NLS-1$ //$NON-NLS-2$

	public ConfigMemory(String name, long location, long size, String linkerMemoryAttributes, boolean flash) {
		this.name = name;
		this.location = location;
		this.size = size;
		this.linkerMemoryAttributes = linkerMemoryAttributes;
		this.flash = flash;
	}

	public String getName() {
		return name;
	}

	/** @return the start address */
	public long getLocation() {
		return location;
	}

	public long getSize() {
		return size;
	}

	/** @return the linker script attributes of the region, e.g. "rx" */
	public String getLinkerMemoryAttributes() {
		return linkerMemoryAttributes;
	}

	public boolean isFlash() {
		return flash;
	}

	public static String[] getMemoryTypeNames() {
		return MEMORY_TYPE_NAMES.clone();
	}

	/** @return the memory type: 0 flash, 1 RAM */
	public int getType() {
		return flash ? 0 : 1;
	}

	public void setType(int type) {
		flash = type == 0;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLocation(long location) {
		this.location = location;
	}

	public void setSize(long size) {
		this.size = size;
	}

	/** @return the flash driver of a flash region, or null */
	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public void setEdited(boolean edited) {
		this.edited = edited;
	}

	/** @return the other name the region is known by, or null */
	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * Sets the alias to the linker's name for the region: its type's name, numbered from the second
	 * region of that type on ("Flash", "Flash2", "RAM", "RAM2").
	 *
	 * @param before the regions counted before this one
	 */
	public void setLinkerAlias(Iterable<ConfigMemory> before) {
		int n = 1;
		for (ConfigMemory memory : before) {
			n += memory.getType() == getType() ? 1 : 0;
		}
		setAlias(getMemoryName() + (n > 1 ? String.valueOf(n) : "")); //$NON-NLS-1$
	}

	/**
	 * @return true for a RAM region
	 */
	public boolean isRAM() {
		return !isFlash();
	}

	/** @return true when this is the part's first flash (where images are programmed by default) */
	public boolean isDefaultFlash() {
		return isFlash() && getMemoryName().equals(getAlias());
	}

	/** @return the name of the memory type, e.g. "Flash" */
	public String getMemoryName() {
		return MEMORY_TYPE_NAMES[getType()];
	}
}
