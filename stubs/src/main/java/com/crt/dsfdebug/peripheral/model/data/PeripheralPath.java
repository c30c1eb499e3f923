/*
 * Stand-in for the IDE debugger's com.crt.dsfdebug.peripheral.model.data.PeripheralPath (not served
 * by any registry): a dotted path to a register or field, e.g. "GPIO0.DIR".
 */
package com.crt.dsfdebug.peripheral.model.data;

public class PeripheralPath {

	private final String path;

	public PeripheralPath(String path) {
		this.path = path;
	}

	public String toPath() {
		return path;
	}
}
