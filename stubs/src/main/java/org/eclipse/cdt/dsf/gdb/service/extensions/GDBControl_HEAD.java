/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.extensions.GDBControl_HEAD (not served
 * by any registry). No GDB here: commands are answered as GDBControl answers them.
 */
package org.eclipse.cdt.dsf.gdb.service.extensions;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.concurrent.Sequence;
import org.eclipse.cdt.dsf.gdb.service.command.GDBControl;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Command control of GDB, extended by the debuggers' own controls.
 */
public class GDBControl_HEAD extends GDBControl implements IGDBControl {

	private final ILaunchConfiguration fLaunchConfiguration;
	private final CommandFactory fCommandFactory;

	public GDBControl_HEAD(DsfSession session, ILaunchConfiguration lc, CommandFactory factory) {
		super(session);
		fLaunchConfiguration = lc;
		fCommandFactory = factory;
	}

	@Override
	public CommandFactory getCommandFactory() {
		return fCommandFactory;
	}

	/**
	 * @return the configuration of the launch this control debugs
	 */
	protected ILaunchConfiguration getLaunchConfiguration() {
		return fLaunchConfiguration;
	}

	/**
	 * @return the sequence that completes the launch once the services started; without GDB it
	 *         has no steps
	 */
	protected Sequence getCompleteInitializationSequence(Map<String, Object> attributes, RequestMonitorWithProgress rm) {
		// CDT's control returns its final launch sequence, which runs GDB's initialization steps.
		// This stub returns a sequence with no steps, so it only completes the request monitor.
		return new Sequence(getExecutor(), rm, "Final launch sequence", "Rolling back") { //$NON-NLS-1$ //$NON-NLS-2$
			@Override
			public Step[] getSteps() {
				return new Step[0];
			}
		};
	}

	/**
	 * Runs the sequence that completes the launch, with the launch configuration's attributes.
	 */
	public void completeInitialization(RequestMonitorWithProgress rm) {
		Map<String, Object> attributes;
		try {
			attributes = fLaunchConfiguration == null ? new java.util.HashMap<>() : fLaunchConfiguration.getAttributes();
		} catch (org.eclipse.core.runtime.CoreException e) {
			rm.setStatus(e.getStatus());
			rm.done();
			return;
		}
		getExecutor().execute(getCompleteInitializationSequence(attributes, rm));
	}
}
