/*
 * Bit field contract: inclusive start/end bits, width, register offset.
 */
package com.ralvelor.mcuxpresso.romtable.registers;

public interface IRegister {
	public int getStart();
	public int getEnd();
	public int getFieldSize();

	public int getOffset();
}
