/*
 * Dispatches the Step Out All entry to a single StepOutAllAction and sets its enablement from the
 * overall running state. init wires the action once, run forwards to it and copies its enabled
 * state to the proxy, and runningStateToEnablement decides on or off for each state.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import com.ralvelor.mcuxpresso.core.debug.commands.DebugAllHelper;

import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Provides dispatching action behaviour for Step Out All buttons.
 *
 */
public class StepOutAllActionDelegate extends AbstractDebugAllActionDelegate
{
	@Override
	public void init(IWorkbenchWindow window) {
		// Keep updating in case the execution context changes.
		ILaunchManager launchManager = getLaunchManager();
		// Added on each init call; only the action creation and the debug-context listener sit
		// behind the null check.
		launchManager.addLaunchListener(this);

		// Create the action only once
		if(debugAllAction==null) {
			debugAllAction = new StepOutAllAction();
			debugAllAction.init(window);
			debugAllAction.setEnabled(true);
			DebugUITools.getDebugContextManager().addDebugContextListener(this);
		}
	}

	public void dispose() {
		DebugUITools.getDebugContextManager().removeDebugContextListener(this);
		super.dispose();
	}


	@Override
	public void run(IAction action) {
		if(debugAllAction!=null) {
			debugAllAction.run();
			action.setEnabled(debugAllAction.isEnabled());
			myAction = action;
		}
	}

	@Override
	boolean runningStateToEnablement(DebugAllHelper.RunningStates runningState) {
		boolean shouldBeEnabled = false;
		// Enabled for suspended when a step return is possible
		// Disabled for running

		switch(runningState) {
		case ALL_RUNNING:
			shouldBeEnabled = false;
			break;
		case ALL_SUSPENDED:
		case SOME_RUNNING:
			// ALL_SUSPENDED falls through to this shared query, so in both states the button is on
			// only if DebugAllHelper reports that some thread can do a STEP_RETURN; ALL_SUSPENDED
			// with no such thread leaves it off.
			shouldBeEnabled = DebugAllHelper.syncCanStepAnyThreads(IRunControl.StepType.STEP_RETURN);
			break;
		case NOTHING_BEING_DEBUGGED:
			shouldBeEnabled = false;
			break;
		default:
			shouldBeEnabled = false;
			assert false : Messages.StepOutAllActionDelegate_0 + runningState;
			break;
		}

		return shouldBeEnabled;
	}

}
