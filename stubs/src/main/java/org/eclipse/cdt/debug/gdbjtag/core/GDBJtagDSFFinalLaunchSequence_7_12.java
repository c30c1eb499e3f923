/*
 * Stand-in for CDT's org.eclipse.cdt.debug.gdbjtag.core.GDBJtagDSFFinalLaunchSequence_7_12 (not served by any registry).
 */
package org.eclipse.cdt.debug.gdbjtag.core;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Final launch sequence of a JTAG (GDB server) launch: the top-level steps, with the JTAG group
 * of steps that connect GDB to the target and load the program (the steps it shares with the older
 * sequence are that one's). GDB is not rebuilt here: its own steps (environment, connection, image
 * load, ...) only complete; subclasses add theirs.
 */
public class GDBJtagDSFFinalLaunchSequence_7_12 extends GDBJtagDSFFinalLaunchSequence {

	private final DsfSession fSession;
	private final Map<String, Object> fAttributes;

	public GDBJtagDSFFinalLaunchSequence_7_12(DsfSession session, Map<String, Object> attributes,
			RequestMonitorWithProgress rm) {
		super(session, attributes, rm);
		fSession = session;
		fAttributes = attributes;
	}

	protected DsfSession getSession() {
		return fSession;
	}

	protected Map<String, Object> getAttributes() {
		return fAttributes;
	}

	@Override
	protected String[] getExecutionOrder(String group) {
		if (GROUP_TOP_LEVEL.equals(group)) {
			return new String[] { "stepInitializeFinalLaunchSequence", "stepSetEnvironmentDirectory", GROUP_JTAG, //$NON-NLS-1$ //$NON-NLS-2$
					"stepDataModelInitializationComplete", "stepCleanup" }; //$NON-NLS-1$ //$NON-NLS-2$
		} else if (GROUP_JTAG.equals(group)) {
			return new String[] { "stepInitializeJTAGFinalLaunchSequence", "stepLoadSymbols", "stepConnectToTarget", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"stepUserInitCommands", "stepLoadImage", "stepStopScript", "stepJTAGCleanup" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return null;
	}

	/**
	 * Runs the user's initialization commands; there is no GDB here.
	 */
	@Execute
	public void stepUserInitCommands(RequestMonitor rm) {
		rm.done();
	}

	/**
	 * Loads the program's image into the target; there is no GDB here.
	 */
	@Execute
	public void stepLoadImage(RequestMonitor rm) {
		rm.done();
	}

	/**
	 * Tells that the session's data model is initialized.
	 */
	@Execute
	public void stepDataModelInitializationComplete(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepCleanup(RequestMonitor rm) {
		rm.done();
	}

	/**
	 * Runs GDB's init file; there is no GDB here.
	 */
	@Execute
	public void stepSourceGDBInitFile(RequestMonitor rm) {
		rm.done();
	}

	/**
	 * Starts the program's process in GDB; there is no GDB here.
	 */
	@Execute
	public void stepNewProcess(RequestMonitor rm) {
		rm.done();
	}

	/**
	 * Runs the stop-at (e.g. main) commands; there is no GDB here.
	 */
	@Execute
	public void stepStopScript(RequestMonitor rm) {
		rm.done();
	}
}
