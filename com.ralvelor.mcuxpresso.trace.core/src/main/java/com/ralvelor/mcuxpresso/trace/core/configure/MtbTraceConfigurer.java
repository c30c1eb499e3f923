/*
 * Drives the MTB and MTB DWT components held by the configurer's features to switch continuous
 * instruction trace on and off and to re-read their state. configureContinuous first checks that
 * the MTB found a reserved buffer. If it did not, a warning dialog runs on the SWT display thread
 * and, on OK, opens the Instruction Trace Config view and fires its refresh command. Otherwise the
 * MTB flags are set, program() writes them and the continuous flag goes into the project details
 * state, which disableTrace clears again.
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
public class MtbTraceConfigurer extends TraceConfigurer {

	/**
	 * Id of the command fired on the config view's site; if no command is registered under it,
	 * executeWithChecks throws NotDefinedException, which is only printed.
	 */
	protected static final String REFRESH_VIEW_COMMAND_ID = "com.ralvelor.mcuxpresso.trace.ui.config.refreshFromTarget";

	public MtbTraceConfigurer(EtbProjectDetails details, IRam memory)
			throws Exception {
		super(details, memory);
	}

	public MtbTraceConfigurer(EtbProjectDetails details, IRam memory,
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
	 * The MTB is programmed before the MTB DWT; an exception from the first means the second is
	 * not written.
	 */
	@Override
	public void program() throws Exception {
		getFeatures().getMtbCoreSightComponent().program();
		getFeatures().getMtbDwtCoreSightComponent().program();
	}

	@Override
	public boolean configureContinuous() throws Exception {
		// If we have not detected an MTB, it is because a buffer location was
		// not reserved. In this case, show instructions to the user on how to
		// do it.
		MtbCoreSightComponent mtb = getFeatures().getMtbCoreSightComponent();
		if (!mtb.foundBuffer()) {
			// Show user instructions
			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					showUserMtbConfigInstructions();
				}
			});
			// Leaves the target and the continuous state untouched, and returns only after the
			// dialog closes, because syncExec blocks until it is done.
			return false;
		}

		// Clears every halt, stop and trigger option and enables the MTB before the single
		// program() call writes them.
		mtb.setAutoHalt(false);
		mtb.setAutoStop(false);
		mtb.setEnabled(true);
		mtb.setTStartEnabled(false);
		mtb.setTStopEnabled(false);
		program();
		// Set only after program() returns, so a failed write leaves the recorded state unchanged.
		fDetails.getState().setContinuous(true);
		return true;
	}

	protected void showUserMtbConfigInstructions() {
		// Status shown with the error dialog
		IStatus status = new Status(
				IStatus.WARNING,
				"com.ralvelor.mcuxpresso.trace.core",
				"Failed to detect reserved MTB buffer when trying to configure instruction trace to be continuous");

		// Error dialog with instructions.
		int result = Reporter.errorDialog(
				"Instruction Trace",
				"Unable to configure continuous instruction trace because the trace buffer memory could not be detected.\n\n"
						+ "Press OK to see instructions to reserve the trace buffer memory "
						+ " in the Instruction Trace Config view.\n"
						+ "Press Cancel to abort.", status, 3);

		// If they press ok, go ahead and open the instruction trace config view
		// and refresh. This should cause it to be populated with instructions.
		if (result == 0) {
			// A null view means there was no workbench or active page, or the view could not be
			// shown; no refresh is then attempted.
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
		ExecutionEvent exec = handlerService.createExecutionEvent(c, event);
		try {
			c.executeWithChecks(exec);
		} catch (ExecutionException e) {
			// Each command failure is only printed, so the caller gets no sign that the refresh
			// did not run.
			e.printStackTrace();
		} catch (NotDefinedException e) {
			e.printStackTrace();
		} catch (NotEnabledException e) {
			e.printStackTrace();
		} catch (NotHandledException e) {
			e.printStackTrace();
		}
	}

	protected IViewPart showInstructionConfigView() {
		IWorkbench workbench = PlatformUI.getWorkbench();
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
		// When the found view is not visible, showView opens or activates it and v is replaced by
		// the returned part.
		if (!workbenchPage.isPartVisible(v)) {
			try {
				v = workbenchPage
						.showView("com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView");
			} catch (PartInitException e) {
				IStatus status = new Status(IStatus.ERROR,
						"com.ralvelor.mcuxpresso.trace.core",
						"Unable to show Instruction Trace Config view when trying to configure continuously.",
						e);
				// A view that cannot be shown gets its own error dialog, and returning null stops
				// the refresh.
				Reporter.errorDialog("Instruction Trace",
						"Problem showing view.", status, 3);
				return null;
			}
		}
		return v;
	}

	@Override
	public boolean disableTrace() throws Exception {
		// Auto halt and auto stop keep their values here; only the enable and the triggers are
		// switched off.
		MtbCoreSightComponent mtb = getFeatures().getMtbCoreSightComponent();
		mtb.setEnabled(false);
		mtb.setTStartEnabled(false);
		mtb.setTStopEnabled(false);
		program();
		fDetails.getState().setContinuous(false);
		return true;
	}

	@Override
	public void refresh() throws Exception {
		// Refreshes the MTB, then the MTB DWT, the same order as program().
		getFeatures().getMtbCoreSightComponent().refresh();
		getFeatures().getMtbDwtCoreSightComponent().refresh();
	}
}
