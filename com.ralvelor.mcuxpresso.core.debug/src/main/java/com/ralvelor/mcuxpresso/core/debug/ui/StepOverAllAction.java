/*
 * Steps over on every debug target at once from a single debug-view action. run walks the
 * containers from DebugAllHelper.getDebugTargets, opens a DsfServicesTracker on each container's
 * session, looks up IRunControl and the container's active thread, and issues a step only when
 * that thread is suspended. getStepType chooses instruction or source stepping from the session's
 * stepping-mode target, and runWithEvent sends every trigger to run. The other overrides supply
 * the id, text and images.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.commands.DebugAllHelper;

import org.eclipse.cdt.debug.core.model.ISteppingModeTarget;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IContainerDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.StepType;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbUIPlugin;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.internal.ui.commands.actions.StepOverCommandAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Event;

public class StepOverAllAction extends StepOverCommandAction {

	public void run() {
		// Step the active thread of every suspended debug target
			for (IContainerDMContext c : DebugAllHelper.getDebugTargets()) {
				// Each container carries its own session id, so the session and its services are
				// resolved per container rather than once for the loop.
				DsfSession session = DsfSession.getSession(c.getSessionId());
				final DsfServicesTracker tracker = new DsfServicesTracker(
						GdbUIPlugin.getBundleContext(), session.getId());
				// The finally block disposes the tracker on every path, including the continue
				// statements below that skip a target after logging a warning.
				try {
					IRunControl runControl = tracker.getService(IRunControl.class);
					if (runControl == null) {
						Reporter.logWarning("com.ralvelor.mcuxpresso.core.debug", //$NON-NLS-1$
								"Unable to get run control for context " + c); //$NON-NLS-1$
						continue;
					}

					IExecutionDMContext activeThread = DebugAllHelper
							.syncGetActiveThread(c, tracker, session);
					if (activeThread == null) {
						Reporter.logWarning("com.ralvelor.mcuxpresso.core.debug", //$NON-NLS-1$
								"Unable to get active thread for context " + c); //$NON-NLS-1$
						continue;
					}
					if (runControl.isSuspended(activeThread))
					{
						ISteppingModeTarget fSteppingMode = DebugAllHelper
								.getSteppingModeTarget(session);

						// The empty monitor means run neither waits for nor inspects the step
						// result, and moves on to the next container.
						runControl.step(activeThread, getStepType(fSteppingMode), new ImmediateDataRequestMonitor());
					}
				}
				finally
				{
					tracker.dispose();
				}
			}
	}

	/**
	 * For example, a null stepping-mode target or one with instruction stepping off gives
	 * STEP_OVER; only one with instruction stepping enabled gives INSTRUCTION_STEP_OVER.
	 */
	protected final StepType getStepType(ISteppingModeTarget fSteppingMode) {
		boolean instructionSteppingEnabled = fSteppingMode != null
				&& fSteppingMode.isInstructionSteppingEnabled();
		return instructionSteppingEnabled ? StepType.INSTRUCTION_STEP_OVER
				: StepType.STEP_OVER;
	}

	/**
	 * Events go to the all-targets run above.
	 */
	public void runWithEvent(Event event) {
		run();
	}

	@Override
	public String    getId() {
		return "org.eclipse.debug.ui.debugview.popupMenu.stepOverAll"; //$NON-NLS-1$
	}

	@Override
	public String getText() {
		return Messages.StepOverAllAction_0;
	}

	@Override
	public String getToolTipText() {
		return Messages.StepOverAllAction_1;
	}

	@Override
	public ImageDescriptor getDisabledImageDescriptor() {
		return Activator.getDefault().getImageDescriptor("img.stepover.all.disabled"); //$NON-NLS-1$
	}

	@Override
	public ImageDescriptor getHoverImageDescriptor() {
		return Activator.getDefault().getImageDescriptor("img.stepover.all"); //$NON-NLS-1$
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return 		Activator.getDefault().getImageDescriptor("img.stepover.all"); //$NON-NLS-1$
	}


}
