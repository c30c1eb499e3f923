/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.command.CommandCache (not served by any registry).
 * It keeps the result of each command text until reset, and sends the others to the command control.
 */
package org.eclipse.cdt.dsf.debug.service.command;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Cache of command results in front of a command control.
 */
public class CommandCache {

	private final ICommandControl fControl;
	private final Map<String, ICommandResult> fResults = new HashMap<>();

	public CommandCache(DsfSession session, ICommandControl control) {
		fControl = control;
	}

	@SuppressWarnings("unchecked")
	public <V extends ICommandResult> void execute(final ICommand<V> command, final DataRequestMonitor<V> rm) {
		final String key = command.getContext() + " " + command; //$NON-NLS-1$
		synchronized (fResults) {
			if (fResults.containsKey(key)) {
				rm.setData((V) fResults.get(key));
				rm.done();
				return;
			}
		}
		// Identical requests made before the first result arrives all reach the control here.
		// CDT's cache sends one of them and shares its answer.
		fControl.queueCommand(command, new DataRequestMonitor<V>(ImmediateExecutor.getInstance(), rm) {
			@Override
			protected void handleSuccess() {
				synchronized (fResults) {
					fResults.put(key, getData());
				}
				rm.setData(getData());
				rm.done();
			}
		});
	}

	/** Forgets every result kept. */
	public void reset() {
		synchronized (fResults) {
			fResults.clear();
		}
	}
}
