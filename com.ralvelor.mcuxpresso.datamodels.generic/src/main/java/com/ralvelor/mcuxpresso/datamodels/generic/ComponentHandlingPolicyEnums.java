/*
 * Lists the ways a component can be handled, each paired with a display text that fromValue maps
 * back to its constant.
 */
package com.ralvelor.mcuxpresso.datamodels.generic;

/**
 * Possible policies to handle components
 */
public enum ComponentHandlingPolicyEnums {
	COMPARE("Compare"),
	OVERWRITE("Replace"),
	DELETE("Delete"),
	SKIP("Keep existing");

	private final String value;

	ComponentHandlingPolicyEnums(String text) {
		value = text;
	}

	public String value() {
		return value;
	}

	/**
	 * Matches exact, case-sensitive text, so fromValue("Replace") gives OVERWRITE; unknown or null
	 * text throws IllegalArgumentException.
	 */
	public static ComponentHandlingPolicyEnums fromValue(String text) {
		for (ComponentHandlingPolicyEnums c: ComponentHandlingPolicyEnums.values()) {
			if (c.value.equals(text)) {
				return c;
			}
		}
		throw new IllegalArgumentException(text);
	}
}
