package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * Specific addresses from Memory Map for particular MCUs.
 */
public enum MemoryMap {
	
	/**
	 * Above Integer.MAX_VALUE, so stored as a negative int; use Integer.toUnsignedLong for
	 * arithmetic.
	 */
	MCM(0xE008_0000) 
	
	;
	private int address;
	
	MemoryMap (int address) {
		this.address = address;
	}
	
	/**
	 * Returns starting address of memory or peripheral.
	 */
	public int getAddress() {
		return address;
	}
	

}
