/*
 * Drives the Terminate All button by wrapping the platform TerminateAllAction, which is created on
 * the first init, and registers itself as a launch listener. When the inner action is disabled, a
 * warning dialog is shown and the button's enablement is brought in line with it. Otherwise, if
 * the handler of the first GDB launch reports LinkServer, all targets are suspended first and
 * termination runs from the suspend callback; if not, termination runs at once. The invoked button
 * is kept in myAction for later enablement updates.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.commands.DebugAllHelper;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;

import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.internal.ui.commands.actions.TerminateAllAction;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.jface.action.IAction;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Terminate all action delegate. Sits on the "Terminate All" button.
 */
public class TerminateAllActionDelegate extends AbstractDebugAllActionDelegate  {

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	@Override
	public void init(IWorkbenchWindow window) {
        // The launch listener is registered on every init, but the inner action is created only
        // once.
        ILaunchManager launchManager = getLaunchManager();        
        launchManager.addLaunchListener(this);
        
        // On the first init, create the inner TerminateAllAction
        if (debugAllAction == null) {
			debugAllAction = new TerminateAllAction();		            
			debugAllAction.init(window);
        }
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
    public void run(IAction action) {
        if (debugAllAction != null) {
            if (!debugAllAction.isEnabled()) {
                // Show a localized dialog if terminate all action isn't enabled
                String msg = NLS.bind (Messages.TerminateAllActionDelegate_0, debugAllAction.getText());
                IStatus status = new Status (IStatus.WARNING, "com.ralvelor.mcuxpresso.core.debug", msg + "\n\n" + Messages.TerminateAllActionDelegate_2); //$NON-NLS-1$ //$NON-NLS-2$
                Reporter.errorDialog (debugAllAction.getText(), msg, status);
                // Brings the button in line with the inner action, so it shows the disabled state.
                action.setEnabled (debugAllAction.isEnabled());
            } else {
				// For LinkServer, termination is deferred until suspend-all finishes and calls
				// back.
				if (isLinkServer()) {
					SuspendAllAction suspendAllAction = new SuspendAllAction(new SuspendAllActionDelegate());
					suspendAllAction.setCallback(new SuspendAllAction.ISuspendCallback() {
						@Override
						public void execute() {
							debugAllAction.run();
						}
					});
					suspendAllAction.run();
				} else {
					debugAllAction.run();
				}
		        // Enablement is recomputed straight after terminating.
		        updateEnablement();
            }

            // Copy the action pointer so we can update it when the launches change
            myAction = action;
        }
    }

	/**
	 * Check if the first GDB launch is debugging by using the LinkServer library
	 * @return true if LinkServer is used, false if not.
	 */
	private boolean isLinkServer() {
		String handler = null;
		ILaunchManager launchManager = getLaunchManager();
		// Only the first GdbLaunch whose configuration handler attribute can be read is used. A
		// read failure is logged and the next launch is tried; if no launch qualifies, handler
		// stays null.
		for (ILaunch launch : launchManager.getLaunches()) {
			if (launch instanceof GdbLaunch && launch.getLaunchConfiguration() != null) {
				try {
					handler = ((GdbLaunch)launch).getLaunchConfiguration().getAttribute("launch.config.handler", (String) null); //$NON-NLS-1$
					break;
				} catch (CoreException e) {
					Reporter.log(e);
				}
			}
		}
		ILaunchConfigHandler handle = NXPLaunchConfigUtils.findHandle(handler);
		// Returns false when no handler is found for the attribute value.
		return handle != null ? handle.isLinkServer() : false;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractDebugAllActionDelegate#debugContextChanged(org.eclipse.debug.ui.contexts.DebugContextEvent)
	 */
	@Override
	public void debugContextChanged(DebugContextEvent event) {
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractDebugAllActionDelegate#runningStateToEnablement(com.ralvelor.mcuxpresso.core.debug.commands.DebugAllHelper.RunningStates)
	 */
	@Override
	boolean runningStateToEnablement (DebugAllHelper.RunningStates runningState) {
		// Terminate All is enabled whenever anything is being debugged, whether all running, all
		// suspended or some running.
		switch (runningState) {
		  case ALL_RUNNING:
		  case ALL_SUSPENDED:
		  case SOME_RUNNING:
			  return true;
		  case NOTHING_BEING_DEBUGGED:
			  return false;
	    }
	   	// Reached only for a state not listed above; with assertions disabled, it returns false.
	   	assert false : Messages.TerminateAllActionDelegate_1 + runningState;
	   	return false;
	}

}
