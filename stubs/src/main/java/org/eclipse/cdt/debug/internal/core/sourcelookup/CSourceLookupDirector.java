/*
 * Stand-in for CDT's org.eclipse.cdt.debug.internal.core.sourcelookup.CSourceLookupDirector (not
 * served by any registry): the source locator (org.eclipse.cdt.debug.core.sourceLocator) of the C/C++
 * launch types. CDT's source lookup participants are not rebuilt: the director keeps the source
 * containers of its launch configuration.
 */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import org.eclipse.debug.core.sourcelookup.AbstractSourceLookupDirector;

/**
 * Source lookup director of C/C++ launches.
 */
public class CSourceLookupDirector extends AbstractSourceLookupDirector {

	/**
	 * With no participant, lookups here find no source element.
	 */
	@Override
	public void initializeParticipants() {
	}
}
