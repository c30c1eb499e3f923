/*
 * GDB control service for LinkServer sessions. It hands out the LSCommandFactory it was
 * constructed with, so commands made through this control come from that factory. It supplies an
 * LSFinalLaunchSequence as the sequence that completes initialization.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.override;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.concurrent.Sequence;
import org.eclipse.cdt.dsf.gdb.service.command.GDBControl;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * GDB control of a LinkServer debug session: its commands come from the {@link LSCommandFactory}
 * and its launch runs the {@link LSFinalLaunchSequence}.
 */
public class LSGDBControl extends GDBControl implements IGDBControl {

	private final LSCommandFactory commandFactory;

	public LSGDBControl(DsfSession session, LSCommandFactory commandFactory) {
		super(session);
		this.commandFactory = commandFactory;
	}

	@Override
	public CommandFactory getCommandFactory() {
		// Returns the same factory instance on every call.
		return commandFactory;
	}

	/**
	 * @return the sequence that connects the session to the target after GDB started
	 */
	public Sequence getCompleteInitializationSequence(Map<String, Object> attributes, RequestMonitorWithProgress rm) {
		// A new sequence is made on each call, bound to this control's session and the given
		// attributes and monitor.
		return new LSFinalLaunchSequence(getSession(), attributes, rm);
	}
}
