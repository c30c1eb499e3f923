/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.service.IDsfService (not served by any registry).
 */
package org.eclipse.cdt.dsf.service;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;

/**
 * A service of a DSF session.
 */
public interface IDsfService {

	DsfExecutor getExecutor();

	DsfSession getSession();

	void initialize(RequestMonitor requestMonitor);

	void shutdown(RequestMonitor requestMonitor);
}
