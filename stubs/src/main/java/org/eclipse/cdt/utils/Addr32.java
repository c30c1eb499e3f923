/*
 * Stand-in for CDT's org.eclipse.cdt.utils.Addr32 (not served by any registry).
 */
package org.eclipse.cdt.utils;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;

/**
 * A 32-bit address.
 */
public class Addr32 implements IAddress {

	private final long address;

	public Addr32(long rawAddress) {
		address = rawAddress;
	}

	@Override
	public BigInteger getValue() {
		return BigInteger.valueOf(address);
	}

	@Override
	public String toString() {
		return Long.toString(address);
	}
}
