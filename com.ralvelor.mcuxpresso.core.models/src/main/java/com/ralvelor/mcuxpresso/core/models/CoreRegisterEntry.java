/*
 * Holds what is shown for one register row: name, value text, description and an enabled flag. A
 * memory-mapped row also carries an address and a size in bytes. Values can be replaced after
 * construction, so a row built before its read can be filled in later.
 */
package com.ralvelor.mcuxpresso.core.models;

/**
 * One core or memory-mapped register: its name, current value text and description, and for a
 * memory-mapped register its address (bare hex, no 0x prefix) and size in bytes. A register read
 * from a fault frame also gets the source location its value points to.
 */
public class CoreRegisterEntry {

	private String name;
	private String value;
	private String description;
	private String address;
	private int size;
	/**
	 * The numeric value, kept beside the value text; it is 0 until setLongValue is called.
	 */
	private long longValue;
	private boolean enabled;
	/**
	 * Source location and line number the value points to; null and 0 until set.
	 */
	private String location;
	private int lineNumber;

	/**
	 * A register with a value and no address.
	 */
	public CoreRegisterEntry(String name, String value, String description, boolean enabled) {
		this.name = name;
		this.value = value;
		this.description = description;
		this.enabled = enabled;
	}

	/**
	 * A memory-mapped register of size bytes at address (bare hex); its value is read later.
	 */
	public CoreRegisterEntry(String name, String description, String address, int size) {
		// A memory-mapped entry starts with a null value and enabled set to true.
		this(name, null, description, true);
		this.address = address;
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAddress() {
		return address;
	}

	public int getSize() {
		return size;
	}

	public long getLongValue() {
		return longValue;
	}

	public void setLongValue(long longValue) {
		this.longValue = longValue;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}
}
