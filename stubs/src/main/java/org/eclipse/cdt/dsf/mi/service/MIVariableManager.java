/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.MIVariableManager (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Manages GDB variable objects; here it only passes commands on to the session's command control.
 */
public class MIVariableManager {

	private final DsfSession fSession;
	private final DsfServicesTracker fTracker;

	public MIVariableManager(DsfSession session, DsfServicesTracker tracker) {
		fSession = session;
		fTracker = tracker;
	}

	public DsfSession getSession() {
		return fSession;
	}

	public <V extends ICommandResult> void queueCommand(ICommand<V> command, DataRequestMonitor<V> rm) {
		ICommandControl control = fTracker.getService(ICommandControl.class);
		if (control == null) {
			rm.setStatus(new Status(IStatus.ERROR, "org.eclipse.cdt.dsf.gdb", "No command control in session")); //$NON-NLS-1$ //$NON-NLS-2$
			rm.done();
			return;
		}
		control.queueCommand(command, rm);
	}
}
