/*
 * Stand-in for CDT's org.eclipse.cdt.core.IAddress (not served by any registry).
 */
package org.eclipse.cdt.core;

import java.math.BigInteger;

/**
 * A target address.
 */
public interface IAddress {

	BigInteger getValue();
}
