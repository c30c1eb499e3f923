/*
 * Stand-in for CDT's org.eclipse.cdt.utils.Addr64 (not served by any registry).
 */
package org.eclipse.cdt.utils;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;

/**
 * A 64-bit address.
 */
public class Addr64 implements IAddress {

	private final BigInteger address;

	public Addr64(BigInteger rawAddress) {
		address = rawAddress;
	}

	@Override
	public BigInteger getValue() {
		return address;
	}

	@Override
	public String toString() {
		return address.toString();
	}
}
