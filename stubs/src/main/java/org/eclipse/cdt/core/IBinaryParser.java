/*
 * Stand-in for CDT's org.eclipse.cdt.core.IBinaryParser (not served by any registry): a binary's
 * symbols are those of its ELF symbol table.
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

		/**
		 * @return the functions and variables of the file's ELF symbol table (read by the GNU ARM
		 *         objdump through BuildArtifactParser); none when there is no file or it can't be read
		 */
		default ISymbol[] getSymbols() {
			java.util.List<ISymbol> symbols = new java.util.ArrayList<>();
			if (getPath() == null || !getPath().toFile().isFile()) {
				return new ISymbol[0];
			}
			try {
				for (com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol s : new com.crt.utils.buildartifacts.BuildArtifactParser(
						getPath().toOSString()).getSymbols()) {
					int type = s.hasType("function") ? ISymbol.FUNCTION : s.hasType("object") ? ISymbol.VARIABLE : 0; //$NON-NLS-1$ //$NON-NLS-2$
					if (type != 0) {
						symbols.add(new ISymbol() {
							@Override public String getName() { return s.getName(); }
							@Override public int getType() { return type; }
							@Override public IAddress getAddress() { return new org.eclipse.cdt.utils.Addr32(s.getRunAddress()); }
							@Override public long getSize() { return s.getSize(); }
						});
					}
				}
			} catch (java.io.IOException e) {
				com.crt.utils.general.Reporter.log(e);
			}
			return symbols.toArray(new ISymbol[0]);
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
