/*
 * Drives MTB instruction trace through two components held in the configurer's features: the MTB
 * and its MTB DWT. program writes both to the target, MTB first, and refresh reads both back in
 * the same order. configureContinuous and disableTrace change MTB settings in memory, program
 * them, and then record the continuous flag in the project state. If no reserved buffer is found,
 * continuous setup instead shows a dialog on the UI thread that can open and refresh the
 * Instruction Trace Config view. Nothing is written to mementos.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.mtb;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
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

public class MtbTraceConfigurer extends TraceConfigurer {

	/**
	 * This command, run on the config view, makes the view reload its contents from the target.
	 */
	protected static final String REFRESH_VIEW_COMMAND_ID = "com.ralvelor.mcuxpresso.trace.ui.config.refreshFromTarget";

	public MtbTraceConfigurer(EtbProjectDetails details, IRam memory) throws Exception {
		super(details, memory);
	}

	public MtbTraceConfigurer(EtbProjectDetails details, IRam memory, IMemento memento) {
		super(details, memory, memento);
	}

	@Override
	public void save(IMemento memento) {
		// Nothing to save
	}

	@Override
	public void program() throws Exception {
		getFeatures().getMtbCoreSightComponent().program();
		getFeatures().getMtbDwtCoreSightComponent().program();
	}

	/*
	 * Enables continuous MTB tracing. If no trace buffer was found, the user
	 * is shown how to reserve one instead.
	 *
	 * @return true if successfully started trace.
	 */
	@Override
	public boolean configureContinuous() throws Exception {
		// Auto-halt, auto-stop and both start/stop triggers are turned off so tracing is not
		// gated. The continuous flag is set only if program returns without throwing.
		if (getFeatures().getMtbCoreSightComponent().foundBuffer()) {
			getFeatures().getMtbCoreSightComponent().setAutoHalt(false);
			getFeatures().getMtbCoreSightComponent().setAutoStop(false);
			getFeatures().getMtbCoreSightComponent().setEnabled(true);
			getFeatures().getMtbCoreSightComponent().setTStartEnabled(false);
			getFeatures().getMtbCoreSightComponent().setTStopEnabled(false);
			program();
			fDetails.getState().setContinuous(true);
		} else {
			// syncExec blocks until the dialog code has run on the display thread; false then
			// tells the caller that trace was not started.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					showUserMtbConfigInstructions();
				}
			});
			return false;
		}

		return true;
	}

	protected void showUserMtbConfigInstructions() {
		String message = "Unable to configure continuous instruction trace because the trace buffer memory could not be detected.\n\nPress OK to see instructions to reserve the trace buffer memory  in the Instruction Trace Config view.\nPress Cancel to abort.";
		Status status = new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.trace.core", "Failed to detect reserved MTB buffer when trying to configure instruction trace to be continuous");
		int result = Reporter.errorDialog("Instruction Trace", message, status, 3);
		// A result of 0 is taken as the OK choice; any other result leaves the workbench
		// untouched.
		if (result == 0) {
			IViewPart part = showInstructionConfigView();
			if (part != null) {
				this.refreshInstructionConfigView(part);
			}
		}
	}

	protected void refreshInstructionConfigView(IViewPart part) {

		// The command and handler services come from the view's site, and an empty SWT Event
		// serves as the trigger. Failures from executeWithChecks are printed, not rethrown.
		ICommandService service = part.getSite().getService(ICommandService.class);
		Command command = service.getCommand(REFRESH_VIEW_COMMAND_ID);
		Event trigger = new Event();
		IHandlerService handlerService = part.getSite().getService(IHandlerService.class);
		ExecutionEvent executionEvent = handlerService.createExecutionEvent(command, trigger);
		try {
			command.executeWithChecks(executionEvent);
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (NotDefinedException e) {
			e.printStackTrace();
		} catch (NotEnabledException e) {
			e.printStackTrace();
		} catch (NotHandledException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up the config view on the active page and asks the page to show it if it is not
	 * visible. Returns the part that findView found, or null when there is no workbench or page,
	 * or when showing the view fails after an error dialog.
	 */
	protected IViewPart showInstructionConfigView() {
		IWorkbench wb = PlatformUI.getWorkbench();
		if (wb != null) {
			IWorkbenchWindow workbenchWindow = wb.getActiveWorkbenchWindow();
			IWorkbenchPage page = workbenchWindow.getActivePage();
			if (page != null) {
				IViewPart part = page.findView("com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView");
				if (!page.isPartVisible(part)) {
					try {
						page.showView("com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView");
					} catch (PartInitException e) {
						Status partStatus = new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core", "Unable to show Instruction Trace Config view when trying to configure continuously.",
								e);
						String partMessage = "Problem showing view.";
						Reporter.errorDialog("Instruction Trace", partMessage, partStatus, 3);
						return null;
					}
				}
				return part;
			}
		}
		return null;
	}

	/*
	 * @see com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer#disableTrace()
	 */
	@Override
	public boolean disableTrace() throws Exception {
		// Only the enable flag and the triggers are cleared; auto-halt and auto-stop keep whatever
		// values they had.
		getFeatures().getMtbCoreSightComponent().setEnabled(false);
		getFeatures().getMtbCoreSightComponent().setTStartEnabled(false);
		getFeatures().getMtbCoreSightComponent().setTStopEnabled(false);
		program();
		fDetails.getState().setContinuous(false);
		return true;
	}

	/*
	 * @see com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer#refresh()
	 */
	@Override
	public void refresh() throws Exception {
		getFeatures().getMtbCoreSightComponent().refresh();
		getFeatures().getMtbDwtCoreSightComponent().refresh();
	}
}
