/*
 * Switches continuous instruction trace on and off through the MTB component alone and refreshes
 * only that component. configureContinuous checks for a reserved MTB buffer. If none was found, it
 * blocks on the SWT display thread while a warning dialog offers to open the Instruction Trace
 * Config view and run its refresh command, then returns false. With a buffer, it clears the halt,
 * stop and trigger options, enables the MTB, programs it and marks the project details state
 * continuous; disableTrace reverses the enable and the flag.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * MTB configurer which applies changes directly to the target.
 * 
 */
public class NxpMtbTraceConfigurer extends TraceConfigurer {

	/**
	 * Id of the refresh command looked up on the config view's site; an id with no registered
	 * command fails with NotDefinedException, which is only printed.
	 */
	protected static final String REFRESH_VIEW_COMMAND_ID = "com.ralvelor.mcuxpresso.trace.ui.config.refreshFromTarget";

	public NxpMtbTraceConfigurer(EtbProjectDetails details, IRam memory)
			throws Exception {
		super(details, memory);
	}

	public NxpMtbTraceConfigurer(EtbProjectDetails details, IRam memory,
			IMemento memento) {
		super(details, memory, memento);
	}

	/**
	 * Stores nothing in the memento.
	 */
	@Override
	public void save(IMemento memento) {

	}

	/**
	 * Only the MTB is written; no MTB DWT is programmed here.
	 */
	@Override
	public void program() throws Exception {
		getFeatures().getMtbCoreSightComponent().program();
	}

	@Override
	public boolean configureContinuous() throws Exception {
		// If we have not detected an MTB, it is because a buffer location was
		// not reserved. In this case, show instructions to the user on how to
		// do it.
		MtbCoreSightComponent mtb = getFeatures()
				.getMtbCoreSightComponent();
		if (!mtb.foundBuffer()) {
			// Show user instructions
			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					showUserMtbConfigInstructions();
				}
			});
			// Nothing is written to the target on this path, and false is returned only after the
			// user closes the dialog, since syncExec waits for it.
			return false;
		}

		mtb.setAutoHalt(false);
		mtb.setAutoStop(false);
		mtb.setEnabled(true);
		mtb.setTStartEnabled(false);
		mtb.setTStopEnabled(false);
		program();
		// Set only once program() has returned, so a failed write leaves the recorded state as it
		// was.
		fDetails.getState().setContinuous(true);
		return true;
	}

	@Override
	public boolean disableTrace() throws Exception {
		final MtbCoreSightComponent mtb = getFeatures()
				.getMtbCoreSightComponent();
		// The triggers are cleared before the MTB is disabled; auto halt and auto stop keep their
		// current values.
		mtb.setTStartEnabled(false);
		mtb.setTStopEnabled(false);
		mtb.setEnabled(false);
		program();
		fDetails.getState().setContinuous(false);
		return true;
	}

	@Override
	public void refresh() throws Exception {
		final MtbCoreSightComponent mtb = getFeatures()
				.getMtbCoreSightComponent();
		// Only the MTB is refreshed, matching program().
		mtb.refresh();

	}

	protected IViewPart showInstructionConfigView() {
		IWorkbench workbench = PlatformUI.getWorkbench();
		// Returns null when there is no workbench or no active page, which makes the caller skip
		// the refresh.
		if (workbench == null) {
			return null;
		}
		IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
		IWorkbenchPage workbenchPage = workbenchWindow.getActivePage();
		if (workbenchPage == null) {
			return null;
		}
		IViewPart v = workbenchPage
				.findView("com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView");
		// If the view is not visible, showView is asked for it and v becomes the part it returns.
		if (!workbenchPage.isPartVisible(v)) {
			try {
				v = workbenchPage
						.showView("com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView");
			} catch (PartInitException e) {
				IStatus status = new Status(IStatus.ERROR,
						"com.ralvelor.mcuxpresso.trace.core",
						"Unable to show Instruction Trace Config view when trying to configure continuously.",
						e);
				// A view that cannot be shown is reported in a separate error dialog, and null
				// stops the refresh.
				Reporter.errorDialog("Instruction Trace",
						"Problem showing view.", status, 3);
				return null;
			}
		}
		return v;
	}

	protected void showUserMtbConfigInstructions() {
		// Status shown with the error dialog
		IStatus status = new Status(
				IStatus.WARNING,
				"com.ralvelor.mcuxpresso.trace.core",
				"Failed to detect reserved MTB buffer when trying to configure instruction trace to be continuous");

		// Error dialog with instructions.
		int result = Reporter
				.errorDialog(
						"Instruction Trace",
						"Unable to configure continuous instruction trace because the trace buffer memory could not be detected.\n\n"
								+ "Press OK to see instructions to reserve the trace buffer memory in the Instruction Trace Config view.\n"
								+ "Press Cancel to abort.", status, 3);

		// If they press ok, go ahead and open the instruction trace config view
		// and refresh. This should cause it to be populated with instructions.
		if (result == 0) {
			// Reached only when the dialog returns 0, the OK choice; Cancel leaves the view alone.
			IViewPart v = showInstructionConfigView();
			if (v != null) {
				refreshInstructionConfigView(v);
			}
		}
	}

	protected void refreshInstructionConfigView(IViewPart v) {
		ICommandService commandService = v.getSite()
				.getService(ICommandService.class);
		Command c = commandService.getCommand(REFRESH_VIEW_COMMAND_ID);

		Event event = new Event();
		IHandlerService handlerService = v.getSite()
				.getService(IHandlerService.class);
		// The execution event wraps an empty SWT Event as its trigger and is built through the
		// site's handler service.
		ExecutionEvent exec = handlerService.createExecutionEvent(c, event);
		try {
			c.executeWithChecks(exec);
		} catch (ExecutionException e) {
			// All four command failures are printed and swallowed, so the caller cannot tell
			// whether the refresh ran.
			e.printStackTrace();
		} catch (NotDefinedException e) {
			e.printStackTrace();
		} catch (NotEnabledException e) {
			e.printStackTrace();
		} catch (NotHandledException e) {
			e.printStackTrace();
		}
	}
}
