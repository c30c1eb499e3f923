/*
 * Kinds of DWT trace sample, each with a short display label.
 */
package com.ralvelor.mcuxpresso.swo.core.model.data;

public enum DwtType {
	PC("PC"), OFFSET("Add"), DATA_READ("R"), DATA_WRITE("W");

	private final String shortName;

	private DwtType(String shortName) {
		this.shortName = shortName;
	}

	public String getShortName() {
		return shortName;
	}
}
