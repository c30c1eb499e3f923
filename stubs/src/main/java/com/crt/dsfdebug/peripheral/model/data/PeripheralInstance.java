/*
 * Stand-in for the IDE debugger's com.crt.dsfdebug.peripheral.model.data.PeripheralInstance (not
 * served by any registry), written from its callers: one peripheral of a part.
 */
package com.crt.dsfdebug.peripheral.model.data;

/**
 * A peripheral instance: its id, base address, type and the peripheral it is an instance of.
 */
public class PeripheralInstance {

	private final String id;
	private final long address;
	private final int type;
	private final PeripheralInstance derivedPeripheral;

	/**
	 * @param type 0 for a peripheral with register definitions, else a plain memory region
	 * @param derivedPeripheral the peripheral this is an instance of, or null
	 */
	public PeripheralInstance(String id, long address, int type, PeripheralInstance derivedPeripheral) {
		this.id = id;
		this.address = address;
		this.type = type;
		this.derivedPeripheral = derivedPeripheral;
	}

	public String getID() {
		return id;
	}

	public long getAddress() {
		return address;
	}

	public int getType() {
		return type;
	}

	public PeripheralInstance getDerivedPeripheral() {
		return derivedPeripheral;
	}
}
