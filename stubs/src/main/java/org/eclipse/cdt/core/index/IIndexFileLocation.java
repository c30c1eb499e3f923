/*
 * Stand-in for CDT's org.eclipse.cdt.core.index.IIndexFileLocation (not served by any registry).
 */
package org.eclipse.cdt.core.index;

import java.net.URI;

/**
 * Where an indexed file is.
 */
public interface IIndexFileLocation {
	URI getURI();
}
