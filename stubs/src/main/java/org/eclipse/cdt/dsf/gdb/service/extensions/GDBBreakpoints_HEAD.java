/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.extensions.GDBBreakpoints_HEAD (not
 * served by any registry). No GDB here: only the path mapping subclasses change.
 */
package org.eclipse.cdt.dsf.gdb.service.extensions;

import java.util.Hashtable;

import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

/**
 * Breakpoints service of a GDB session.
 */
public class GDBBreakpoints_HEAD extends AbstractDsfService {

	public GDBBreakpoints_HEAD(DsfSession session) {
		super(session);
	}

	@Override
	protected BundleContext getBundleContext() {
		return null;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
			@Override
			protected void handleSuccess() {
				// This stub registers the service only under its own class name. CDT's breakpoints
				// service also registers under IBreakpoints, so a lookup by that interface finds
				// nothing here.
				register(new String[] { GDBBreakpoints_HEAD.class.getName() }, new Hashtable<String, String>());
				rm.done();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		unregister();
		super.shutdown(rm);
	}

	/**
	 * @return the source path as GDB is to be given it; here unchanged
	 */
	public String adjustDebuggerPath(String path) {
		return path;
	}
}
