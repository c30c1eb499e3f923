/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory (not served by
 * any registry).
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Makes the services of a debug session.
 */
public interface IDsfDebugServicesFactory {

	/**
	 * @return the service of that type for the session, or null when this factory makes none
	 */
	<V> V createService(Class<V> clazz, DsfSession session, Object... optionalArguments);
}
