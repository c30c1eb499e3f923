/*
 * Pairs the name shown for a bit field value with that value, kept as decimal text rather than as
 * a number.
 */
package com.ralvelor.mcuxpresso.core.models;

/**
 * A named value of a bit field. The value is a decimal number string.
 */
public class SpecialRegisterFieldEnum {

	private final String key;
	private final String value;

	public SpecialRegisterFieldEnum(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
