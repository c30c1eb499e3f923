package com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper;

import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.EnumeratedValueType;

public class Enumeration {
	private final EnumeratedValueType enumeration;

	private String name;

	private long value;

	/**
	 * Wraps a single enumerated value
	 *
	 * @param enumeration code from which are items obtained
	 */
	public Enumeration(EnumeratedValueType enumeration) throws NumberFormatException {
		this.enumeration = enumeration;
		this.name = enumeration.getName();
		// Names made only of digits get a "Value_" prefix, so an item named "3" is exposed as
		// "Value_3".
		if(isNumeric(name)) {
			name = "Value_" + name;
		}
		// The value is read with convertSvdToLong, so a bare "10" means 10. A
		// NumberFormatException leaves this constructor, and Field drops the item.
		this.value = SVDUtil.convertSvdToLong(enumeration.getValue()); // may throw
	}

	private static boolean isNumeric(String name) {
		for(int i = 0; i < name.length(); i++) {
			if(!Character.isDigit(name.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * get name of enumeration item
	 *
	 * @return string with name
	 */
	public String getName() {
		return name;
	}

	/**
	 * get value of enumeration item
	 *
	 * @return value as long
	 */
	public long getValue() {
		return value;
	}

	/**
	 * get description of enumeration item
	 */
	public String getDescription() {
		return enumeration.getDescription();
	}
}
