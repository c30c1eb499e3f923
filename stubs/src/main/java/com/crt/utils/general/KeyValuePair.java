/*
 * Stand-in for the IDE core's com.crt.utils.general.KeyValuePair (not served by any registry).
 */
package com.crt.utils.general;

/**
 * A name and its value, e.g. a ${name} macro of a command line.
 */
public class KeyValuePair {

	private final String key;
	private String value;

	public KeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
