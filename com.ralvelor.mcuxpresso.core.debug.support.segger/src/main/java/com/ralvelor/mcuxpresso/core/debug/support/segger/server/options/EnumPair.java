/*
 * Holds one choice in fields fixed at construction: the value to store, an optional label, an
 * optional text, whether the choice takes text, and an optional hint. The shorter constructors
 * pass null for the label, the hint or both.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

/**
 * One choice of an enumerated option: the value written to the launch configuration, an optional
 * shown label, and, for choices that take text, the text and a hint for its field.
 */
public class EnumPair {

	private String enumLabel;
	private String enumValue;
	private String textValue;
	private boolean hasText;
	private String info;

	public EnumPair(String enumValue, String textValue, boolean hasText) {
		this(null, enumValue, textValue, hasText, null);
	}

	public EnumPair(String enumValue, String textValue, boolean hasText, String info) {
		this(null, enumValue, textValue, hasText, info);
	}

	public EnumPair(String enumLabel, String enumValue, String textValue, boolean hasText) {
		this(enumLabel, enumValue, textValue, hasText, null);
	}

	public EnumPair(String enumLabel, String enumValue, String textValue, boolean hasText, String info) {
		this.enumLabel = enumLabel;
		this.enumValue = enumValue;
		this.textValue = textValue;
		this.hasText = hasText;
		this.info = info;
	}

	public String getEnumLabel() {
		return enumLabel;
	}

	public String getEnumValue() {
		return enumValue;
	}

	public String getTextValue() {
		return textValue;
	}

	public boolean isHasText() {
		return hasText;
	}

	public String getInfo() {
		return info;
	}

	@Override
	public String toString() {
		// Returns the stored value, not the label. Code that lists choices by toString, as
		// EnumOption.createControl does, therefore shows and reads back the value; the result is
		// null when the value is.
		return enumValue;
	}
}
