/*
 * Ties the Suspend All button to a SuspendAllAction that refers back to this delegate. init adds a
 * launch listener on every call but creates the action and the debug-context listener only once.
 * run suspends all cores, records the clicked action in myAction and recomputes enablement.
 * runningStateToEnablement enables the button while any core is running.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchWindow;

import com.ralvelor.mcuxpresso.core.debug.commands.DebugAllHelper;

/**
 * Provides dispatching action behaviour for the Suspend All button.
 */
public class SuspendAllActionDelegate extends AbstractDebugAllActionDelegate {

	@Override
	public void init(IWorkbenchWindow window) {
		getLaunchManager().addLaunchListener(this);
		if (debugAllAction == null) {
			debugAllAction = new SuspendAllAction(this);
			debugAllAction.init(window);
			DebugUITools.getDebugContextManager().addDebugContextListener(this);
		}
	}

	@Override
	public void dispose() {
		DebugUITools.getDebugContextManager().removeDebugContextListener(this);
		super.dispose();
	}

	@Override
	public void run(IAction action) {
		if (debugAllAction != null) {
			debugAllAction.run();
			myAction = action;
			// Runs after the suspend waits in SuspendAllAction.run have ended, so the button
			// reflects the new state.
			updateEnablement();
		}
	}

	@Override
	boolean runningStateToEnablement(DebugAllHelper.RunningStates runningState) {
		// Enabled while any core runs
		switch (runningState) {
		case ALL_RUNNING:
		case SOME_RUNNING:
			return true;
		case ALL_SUSPENDED:
		case NOTHING_BEING_DEBUGGED:
			return false;
		default:
			assert false : Messages.SuspendAllActionDelegate_0 + runningState;
			return false;
		}
	}
}
