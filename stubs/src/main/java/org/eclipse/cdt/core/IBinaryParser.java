/*
 * Stand-in for CDT's org.eclipse.cdt.core.IBinaryParser (not served by any registry).
 */
package org.eclipse.cdt.core;

import org.eclipse.core.runtime.IPath;

/**
 * A parser of executable files; only the parsed-object and symbol types are used.
 */
public interface IBinaryParser {

	/**
	 * A parsed executable or object file.
	 */
	interface IBinaryObject {
		IPath getPath();

		/** @return the symbols of the file; no symbol table is read here, so none */
		default ISymbol[] getSymbols() {
			return new ISymbol[0];
		}
	}

	/**
	 * A symbol of a binary: a function or a variable with its address and size.
	 */
	interface ISymbol {
		int FUNCTION = 0x01;
		int VARIABLE = 0x02;

		String getName();

		int getType();

		IAddress getAddress();

		long getSize();
	}
}
