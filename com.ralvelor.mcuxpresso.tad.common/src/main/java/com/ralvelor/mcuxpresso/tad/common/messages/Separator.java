package com.ralvelor.mcuxpresso.tad.common.messages;

/**
 * Column separators for the text presentation of rows.
 *
 */
public enum Separator {

	TAB("\t"), SEMICOLON(";");

	private String separator;

	Separator(String separator) {
		this.separator = separator;
	}

	@Override
	public String toString() {
		// Returns the raw separator, so the constant can be concatenated straight into row text.
		return separator;
	}
}
