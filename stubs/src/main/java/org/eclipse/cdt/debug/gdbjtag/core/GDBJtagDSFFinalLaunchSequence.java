/*
 * Stand-in for CDT's org.eclipse.cdt.debug.gdbjtag.core.GDBJtagDSFFinalLaunchSequence (not served by
 * any registry). GDB is not rebuilt here: its own steps (environment, JTAG device, symbols,
 * connection, ...) only complete; subclasses add theirs.
 */
package org.eclipse.cdt.debug.gdbjtag.core;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.ReflectionSequence;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Final launch sequence of a JTAG (GDB server) launch: the top-level steps, with the JTAG group
 * of steps that connect GDB to the target.
 */
public class GDBJtagDSFFinalLaunchSequence extends ReflectionSequence {

	public static final String GROUP_JTAG = "GROUP_JTAG"; //$NON-NLS-1$

	public GDBJtagDSFFinalLaunchSequence(DsfSession session, Map<String, Object> attributes, RequestMonitorWithProgress rm) {
		// The attributes map is dropped here, while CDT's sequence keeps it for its steps to read
		// the launch settings.
		super(session.getExecutor(), rm, "Final launch sequence", "Rolling back"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	protected String[] getExecutionOrder(String group) {
		if (GROUP_TOP_LEVEL.equals(group)) {
			return new String[] { "stepInitializeFinalLaunchSequence", "stepSetEnvironmentDirectory", GROUP_JTAG, //$NON-NLS-1$ //$NON-NLS-2$
					"stepCleanupFinalLaunchSequence" }; //$NON-NLS-1$
		} else if (GROUP_JTAG.equals(group)) {
			// CDT's JTAG group has more steps than these, such as resetting and halting the board
			// and loading the image.
			return new String[] { "stepInitializeJTAGFinalLaunchSequence", "stepRetrieveJTAGDevice", "stepLoadSymbols", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"stepConnectToTarget", "stepInitializeMemory", "stepJTAGCleanup" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return null;
	}

	@Execute
	public void stepInitializeFinalLaunchSequence(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepSetEnvironmentDirectory(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepInitializeJTAGFinalLaunchSequence(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepRetrieveJTAGDevice(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepLoadSymbols(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepConnectToTarget(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepInitializeMemory(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepJTAGCleanup(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepCleanupFinalLaunchSequence(RequestMonitor rm) {
		rm.done();
	}
}
