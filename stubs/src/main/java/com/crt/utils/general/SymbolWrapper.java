/*
 * Stand-in for the IDE core's com.crt.utils.general.SymbolWrapper (not served by any registry): a
 * symbol of an executable, known by its name.
 */
package com.crt.utils.general;

/**
 * A symbol of an executable.
 */
public class SymbolWrapper {

	private final String name;

	public SymbolWrapper(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
