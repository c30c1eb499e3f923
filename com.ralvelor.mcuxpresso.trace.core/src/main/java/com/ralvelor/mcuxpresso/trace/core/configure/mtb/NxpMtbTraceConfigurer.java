/*
 * Drives MTB instruction trace through the MTB CoreSight component reached from getFeatures(),
 * with no other trace block involved. program and refresh pass straight to that component.
 * configureContinuous sets the component's flags for unconditional capture, writes them to the
 * target and marks the project state continuous, and disableTrace undoes this. When no reserved
 * MTB buffer was detected, configureContinuous instead shows a dialog on the UI thread and may
 * open and refresh the Instruction Trace Config view. save keeps nothing in the memento.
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

public class NxpMtbTraceConfigurer extends TraceConfigurer {
    /**
     * Looked up through the config view's command service in refreshInstructionConfigView and
     * executed there to refresh that view.
     */
    protected static final String REFRESH_VIEW_COMMAND_ID = "com.ralvelor.mcuxpresso.trace.ui.config.refreshFromTarget";

    public NxpMtbTraceConfigurer(EtbProjectDetails details, IRam memory) throws Exception {
        super(details, memory);
    }

    public NxpMtbTraceConfigurer(EtbProjectDetails details, IRam memory, IMemento memento) {
        super(details, memory, memento);
    }

    /**
     * Nothing to save. 
     */
    @Override
    public void save(IMemento memento) {
        // We have nothing to do 
    }

    @Override
    public void program() throws Exception {
        // Writes only the MTB component's current settings to the target, so callers must set its
        // flags first, as configureContinuous and disableTrace do.
        getFeatures().getMtbCoreSightComponent().program();
    }

    /**
     * Configure Continuous. 
     */
    @Override
    public boolean configureContinuous() throws Exception {

        // check if any MTB buffer address was detected in 'foundBuffer()'
        if (!getFeatures().getMtbCoreSightComponent().foundBuffer()) {
            // syncExec runs the dialog on the SWT UI thread and blocks this thread until the user
            // has answered, so the false result follows the user's choice.
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    showUserMtbConfigInstructions();
                }
            });
            return false;
        }
        // All flags are set before program() because program writes whatever the component
        // currently holds. Auto halt, auto stop and both start/stop triggers are off, so capture
        // runs with no condition.
        getFeatures().getMtbCoreSightComponent().setAutoHalt(false);
        getFeatures().getMtbCoreSightComponent().setAutoStop(false);
        getFeatures().getMtbCoreSightComponent().setEnabled(true);
        getFeatures().getMtbCoreSightComponent().setTStartEnabled(false);
        getFeatures().getMtbCoreSightComponent().setTStopEnabled(false);
        program();
        // The state is marked continuous only after program() returns; if programming throws, the
        // state keeps its old value.
        fDetails.getState().setContinuous(true);

        return true;
    }

    /**
     * Disable the MTB and its start/stop triggers and leave continuous mode.
     */
    @Override
    public boolean disableTrace() throws Exception { 
        // Triggers and the enable flag are cleared in memory first; nothing reaches the target
        // until program() runs.
        getFeatures().getMtbCoreSightComponent().setTStartEnabled(false);
        getFeatures().getMtbCoreSightComponent().setTStopEnabled(false);
        getFeatures().getMtbCoreSightComponent().setEnabled(false);
        program();
        // As in configureContinuous, the state changes only once programming has succeeded.
        fDetails.getState().setContinuous(false);

        return true;
    }

    /**
     * Refresh from target. Just ask the MTB.
     */
    @Override
    public void refresh() throws Exception {
        getFeatures().getMtbCoreSightComponent().refresh();
    }
    
    
    /**
     * Open the Instruction Trace Config view.
     * 
     * @return The IWorkbenchPart if it was opened correctly, null if not.
     */
    protected IViewPart showInstructionConfigView() {
        // Any missing workbench, window or page makes the method return null, so
        // showUserMtbConfigInstructions skips the refresh.
        final IWorkbench wb = PlatformUI.getWorkbench();
        if (wb != null) {
            final IWorkbenchWindow workbenchWindow = wb.getActiveWorkbenchWindow();
            final IWorkbenchPage page = workbenchWindow != null ? workbenchWindow.getActivePage() : null;
            if (page != null) {
                final IViewPart part = page.findView("com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView"); //$NON-NLS-1$
                // A view that is not visible is shown by its id. The method still returns the
                // reference found by findView before that call.
                if (!page.isPartVisible(part)) {
                    try {
                        page.showView("com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView");
                    }
                    catch (final PartInitException e) {
                        // If the view cannot be created, an error dialog is shown and null is
                        // returned, so no refresh is tried on a view that is not there.
                        final IStatus partStatus =
                            new Status(
                                       IStatus.ERROR,
                                       "com.ralvelor.mcuxpresso.trace.core",
                                       "Unable to show Instruction Trace Config view when trying to configure continuously.", //$NON-NLS-1$
                                       e);
                        final String partMessage = "Problem showing view."; //$NON-NLS-1$
                        Reporter.errorDialog("Instruction Trace", "Problem showing view.", partStatus, //$NON-NLS-1$ //$NON-NLS-2$
                                             3);
                        return null;
                    }
                }
                return part;
            }
        }
        return null;
    }
    
    /**
     * Show the user instructions for configuring and MTB and telling them how to access the config view.
     */
    protected void showUserMtbConfigInstructions() {
        /*
         * Highlight that no single reserved MTB memory could be detected
         * and tell the user how to configure the trace buffer memory they
         * can use.
         */
        final String message =
            "Unable to configure continuous instruction trace because the trace buffer memory could not be detected.\n\nPress OK to see instructions to reserve the trace buffer memory in the Instruction Trace Config view.\nPress Cancel to abort."; //$NON-NLS-1$

        final IStatus status =
            new Status(
                       IStatus.WARNING,
                       "com.ralvelor.mcuxpresso.trace.core", "Failed to detect reserved MTB buffer when trying to configure instruction trace to be continuous");

        // The dialog's return value chooses the next step; the message tells the user that OK
        // leads on and Cancel aborts.
        final int result =
            Reporter.errorDialog(
                                 "Instruction Trace", //$NON-NLS-1$
                                 message,
                                 status,
                                 3);

        // Only a result of 0 opens and refreshes the config view; any other result leaves the UI
        // as it is.
        if (result == 0) {
            // Show the instruction config view and refresh it if it's shown.
            final IViewPart part = showInstructionConfigView();
            if (part != null) {
                refreshInstructionConfigView(part);
            }
        }
    }
    
    /**
     * Refresh the Instruction Trace Config view.
     * 
     * @param part The IWorkbenchPart.
     */
    protected void refreshInstructionConfigView(final IViewPart part) {
        ICommandService commandService = part.getSite().getService(ICommandService.class);
        Command command = commandService.getCommand(REFRESH_VIEW_COMMAND_ID);
        
        // An empty SWT Event is the trigger, because the command is run from code rather than from
        // a widget.
        final Event trigger = new Event();
        
        IHandlerService handlerService = part.getSite().getService(IHandlerService.class);
        
        ExecutionEvent executionEvent = handlerService.createExecutionEvent(command, trigger);
        
        try {
            // executeWithChecks checks that the command is defined, enabled and handled, and each
            // check can throw one of the exceptions below. Every exception is only printed, so a
            // failed refresh never reaches the caller and leaves the view unchanged.
            command.executeWithChecks(executionEvent);
        }
        catch (ExecutionException e) {
            e.printStackTrace();
        }
        catch (NotDefinedException e) {
            e.printStackTrace();
        }
        catch (NotEnabledException e) {
            e.printStackTrace();
        }
        catch (NotHandledException e) {
            e.printStackTrace();
        }
    }

}
