/*
 * Stand-in for the IDE debugger's com.crt.debugcommon.stub.StubRegister (not served by any
 * registry), written from its callers: a register of the target with its value and children.
 */
package com.crt.debugcommon.stub;

import java.util.ArrayList;
import java.util.List;

/**
 * A named register (or group of registers) at an address; subclasses read and set its value.
 */
public class StubRegister {

	private final String name;
	private final long address;
	protected String value;
	protected final List<StubRegister> children = new ArrayList<StubRegister>();

	public StubRegister(String name, long address) {
		this.name = name;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public long getAddress() {
		return address;
	}

	/**
	 * @return the last value read, or null
	 */
	public String getValue() {
		return value;
	}

	public StubRegister[] getChildren() {
		return children.toArray(new StubRegister[children.size()]);
	}
}
