/*
 * Describes one bit field of a special register: where it lies, whether it may be written, and
 * which names its values carry. For example, an offset of 4 with a width of 3 covers bits 4 to 6
 * of the register.
 */
package com.ralvelor.mcuxpresso.core.models;

/**
 * A bit field of a special register: width bits starting at bit offset, with optional named
 * values.
 */
public class SpecialRegisterField {

	private final String name;
	private final String description;
	private final int offset;
	private final int width;
	private final boolean writable;
	/**
	 * Null means the field's value is shown as a number only.
	 */
	private final SpecialRegisterFieldEnum[] enums;

	/**
	 * @param enums
	 *            the named values, or null when the field has none
	 */
	public SpecialRegisterField(String name, String description, int offset, int width, boolean writable,
			SpecialRegisterFieldEnum[] enums) {
		this.name = name;
		this.description = description;
		this.offset = offset;
		this.width = width;
		this.writable = writable;
		this.enums = enums;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public int getOffset() {
		return offset;
	}

	public int getWidth() {
		return width;
	}

	public boolean isWritable() {
		return writable;
	}

	/**
	 * @return the named values, or null when the field has none
	 */
	public SpecialRegisterFieldEnum[] getEnums() {
		return enums;
	}
}
