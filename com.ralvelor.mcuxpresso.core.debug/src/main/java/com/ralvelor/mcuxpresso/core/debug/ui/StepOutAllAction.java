/*
 * Performs a step return on every debug target from one debug-view action. run visits each
 * container from DebugAllHelper.getDebugTargets, gets its session's IRunControl and active thread,
 * and for a suspended thread first asks canStep about STEP_RETURN, issuing the step only from that
 * request's success callback. runWithEvent routes all triggers to run, and the other overrides
 * give the id, text and images.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.commands.DebugAllHelper;

import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IContainerDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.StepType;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbUIPlugin;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.internal.ui.commands.actions.StepReturnCommandAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Event;

@SuppressWarnings("restriction")
public class StepOutAllAction extends StepReturnCommandAction
{
	@Override
	public void run()
	{
			for (IContainerDMContext c : DebugAllHelper.getDebugTargets())
			{
				DsfSession session = DsfSession.getSession(c.getSessionId());
				// The tracker is disposed in the finally block on every path, including the
				// continue statements that skip a target after a warning.
				final DsfServicesTracker tracker = new DsfServicesTracker(
						GdbUIPlugin.getBundleContext(), session.getId());
				try
				{
					// Declared final, like activeThread, so the anonymous canStep callback can
					// still use both after run has moved on.
					final IRunControl runControl = tracker.getService(IRunControl.class);
					if (runControl == null)
					{
						Reporter.logWarning("com.ralvelor.mcuxpresso.core.debug", //$NON-NLS-1$
								"Unable to get run control for context " + c); //$NON-NLS-1$
						continue;
					}

					final IExecutionDMContext activeThread = DebugAllHelper
							.syncGetActiveThread(c, tracker, session);
					if (activeThread == null)
					{
						Reporter.logWarning("com.ralvelor.mcuxpresso.core.debug", //$NON-NLS-1$
								"Unable to get active thread for context " + c); //$NON-NLS-1$
						continue;
					}
					if (runControl.isSuspended(activeThread))
					{
						// canStep and step both report through monitors, so the loop does not wait
						// for either before handling the next container.
						runControl
								.canStep(
										activeThread,
										StepType.STEP_RETURN,
										new ImmediateDataRequestMonitor<Boolean>() {
											@Override
											protected void handleSuccess() {
												// The step is issued only when canStep succeeds and
												// answers true; a failed request or a false answer
												// leaves that target untouched.
												if(getData()) {
													runControl.step(activeThread, StepType.STEP_RETURN, new ImmediateDataRequestMonitor());
												}
											}

										});
					}
				}
				finally
				{
					tracker.dispose();
				}
			}
	}

	/**
	 * Events go to the all-targets run above.
	 */
	public void runWithEvent(Event event) {
		run();
	}

	@Override
	public String getId() {
		return "org.eclipse.debug.ui.debugview.popupMenu.stepOutAll"; //$NON-NLS-1$
	}

	@Override
	public String getText() {
		return Messages.StepOutAllAction_0;
	}

	@Override
	public String getToolTipText() {
		return Messages.StepOutAllAction_1;
	}

	@Override
	public ImageDescriptor getDisabledImageDescriptor() {
		return Activator.getDefault().getImageDescriptor("img.stepout.all.disabled"); //$NON-NLS-1$
	}

	@Override
	public ImageDescriptor getHoverImageDescriptor() {
		return 		Activator.getDefault().getImageDescriptor("img.stepoutr.all"); //$NON-NLS-1$
	}

	/**
	 * The normal image and the hover image use the same key.
	 */
	@Override
	public ImageDescriptor getImageDescriptor() {
		return Activator.getDefault().getImageDescriptor("img.stepoutr.all"); //$NON-NLS-1$
	}
}
