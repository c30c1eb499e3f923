/*
 * Describes a register bit field by its start bit, end bit and offset.
 */
package com.ralvelor.mcuxpresso.trace.core.registers;

public interface IRegister
{
	public int getStart();

	public int getEnd();

	public int getOffset();
}
