/*
 * Ties a workbench toolbar action to the common run state of all debugged cores. init starts
 * listening to the launch manager and dispose stops that and disposes the inner action. Every
 * launch addition, change or removal, every debug context change and every selection change
 * recomputes enablement through the subclass's state-to-enablement mapping.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchListener;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.ui.actions.DebugCommandAction;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

import com.ralvelor.mcuxpresso.core.debug.commands.DebugAllHelper;

/**
 * Base of the toolbar delegates acting on every debugged core at once. The delegate runs an inner
 * {@link DebugCommandAction} and keeps the toolbar action's enablement in line with the running
 * state of all cores, updated on launch changes and debug context changes.
 */
@SuppressWarnings("restriction")
public abstract class AbstractDebugAllActionDelegate
		implements IWorkbenchWindowActionDelegate, ILaunchListener, IDebugContextListener {

	/** The inner action doing the work. */
	protected DebugCommandAction debugAllAction;

	/** The toolbar action this delegate serves; known after the first run or selection change. */
	protected IAction myAction;

	protected ILaunchManager getLaunchManager() {
		// Looked up from the debug plugin on each call rather than stored.
		return DebugPlugin.getDefault().getLaunchManager();
	}

	/**
	 * Maps the common running state of all cores to the enablement of the action.
	 */
	abstract boolean runningStateToEnablement(DebugAllHelper.RunningStates runningState);

	/**
	 * Updates the enablement of the toolbar action from the running state of all cores.
	 */
	protected void updateEnablement() {
		// Before the first selection change the toolbar action is unknown, so updates are skipped.
		if (myAction != null) {
			myAction.setEnabled(runningStateToEnablement(DebugAllHelper.getRunningState()));
		}
	}

	@Override
	public void dispose() {
		// Removes the listener added by init.
		getLaunchManager().removeLaunchListener(this);
		// The inner action may be null, so it is disposed only when set.
		if (debugAllAction != null) {
			debugAllAction.dispose();
		}
	}

	@Override
	public void init(IWorkbenchWindow window) {
		getLaunchManager().addLaunchListener(this);
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// The toolbar action is only received here, so later launch and context events can update
		// it only after this.
		myAction = action;
		updateEnablement();
	}

	@Override
	public void launchRemoved(ILaunch launch) {
		updateEnablement();
	}

	@Override
	public void launchAdded(ILaunch launch) {
		updateEnablement();
	}

	@Override
	public void launchChanged(ILaunch launch) {
		updateEnablement();
	}

	@Override
	public void debugContextChanged(DebugContextEvent event) {
		updateEnablement();
	}
}
