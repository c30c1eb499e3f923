/*
 * Stand-in for the IDE debugger's com.crt.dsfdebug.dsf.commands.info.StubRegisterEntry (not served
 * by any registry), written from its callers: a named register description.
 */
package com.crt.dsfdebug.dsf.commands.info;

/**
 * A register description known by its name.
 */
public class StubRegisterEntry {

	private final String name;

	public StubRegisterEntry(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the first entry of the given name, or null
	 */
	public static StubRegisterEntry findRegister(StubRegisterEntry[] entries, String name) {
		for (StubRegisterEntry entry : entries) {
			if (entry.getName().equals(name)) {
				return entry;
			}
		}
		return null;
	}
}
