/*
 * Stand-in for CDT's org.eclipse.cdt.debug.internal.ui.disassembly.dsf.IDisassemblyPartCallback (not served by any registry).
 */
package org.eclipse.cdt.debug.internal.ui.disassembly.dsf;

import java.math.BigInteger;

/**
 * Implemented by the disassembly view; lets others scroll it to an address.
 */
public interface IDisassemblyPartCallback {
	void gotoAddress(BigInteger address);
}
