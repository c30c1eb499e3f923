/*
 * Stand-in for CDT's org.eclipse.cdt.core.IBinaryParser (not served by any registry).
 */
package org.eclipse.cdt.core;

import org.eclipse.core.runtime.IPath;

/**
 * A parser of executable files; only the parsed-object type is used.
 */
public interface IBinaryParser {

	/**
	 * A parsed executable or object file.
	 */
	interface IBinaryObject {
		IPath getPath();
	}
}
