/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.IInstruction (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service;

import java.math.BigInteger;

/**
 * One disassembled instruction.
 */
public interface IInstruction {

	BigInteger getAdress();

	String getFuntionName();

	long getOffset();

	String getInstruction();

	String getOpcode();

	String getArgs();
}
