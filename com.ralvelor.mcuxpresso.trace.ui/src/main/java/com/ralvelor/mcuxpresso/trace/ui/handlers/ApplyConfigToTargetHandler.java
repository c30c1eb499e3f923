/*
 * Writes the configuration entered in the active ConfigFormView to the target. The handler takes a
 * TraceConfigurer from the form and runs its program call in a forked, non-cancelable progress
 * dialog. After programming it clears the continuous flag in the configurer's state, has the view
 * read its form again, and refreshes the continuous-record command so that command's UI reflects
 * the new state. A failure during programming is shown in a message box and logged. execute
 * returns null on every path.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.ui.Activator;
import com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.HandlerUtil;

public class ApplyConfigToTargetHandler extends AbstractHandler {

    private static final String HANDLER_TITLE = "Configure Instruction Trace";

    @Override
    public Object execute(final ExecutionEvent event) throws ExecutionException {
        Shell shell = Display.getDefault().getActiveShell();
        // The configurer is held in a final one-element array because it is assigned after this
        // declaration but is read inside the anonymous runnable.
        final TraceConfigurer[] nastyHack = new TraceConfigurer[1];
        ProgressMonitorDialog getConfigDialog = new ProgressMonitorDialog(shell);

        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        // The handler acts only when the active part is a ConfigFormView; for any other part the
        // command does nothing.
        if (!(part instanceof ConfigFormView)) {
            return null;
        }
        final ConfigFormView view = (ConfigFormView)part;

        // Get config to apply.
        nastyHack[0] = view.updateConfigurerFromForm();

        // A null configurer from the form means there is nothing to program, so no progress dialog
        // is opened.
        if (nastyHack[0] == null) {
            return null;
        }

        IRunnableWithProgress programETM = new IRunnableWithProgress() {

            @Override
            public void run(IProgressMonitor monitor) {
                monitor.beginTask("Programming instruction trace configuration ...", 10);
                try {
                    Reporter.trace(Activator.PLUGIN_ID,"\n\n\nStarted programming.");
                    // program runs on the dialog's worker thread, so the UI work after it is
                    // posted to the display thread.
                    nastyHack[0].program();
                    Reporter.trace(Activator.PLUGIN_ID,"Finished programming.");
                    nastyHack[0].getDetails().getState().setContinuous(false);
                    // asyncExec queues the form re-read without making the worker wait for it. The
                    // command refresh below uses syncExec and does wait.
                    Display.getDefault().asyncExec(new Runnable() {

                        @Override
                        public void run() {
                            view.updateConfigurerFromForm();
                        }});
                    Display.getDefault().syncExec(() -> refreshCommand(event,"com.ralvelor.mcuxpresso.trace.ui.command.continiousRecord"));
                } catch (Exception e) {
                    Reporter.showMessageBox(HANDLER_TITLE, "Unable to apply configuration: " + e.getMessage(), 2);
                    Reporter.log(e);
                    // On failure the monitor is finished and the runnable returns early. The
                    // continuous flag and the UI refresh steps are then skipped.
                    monitor.worked(10);
                    monitor.done();
                    return;
                }
                monitor.worked(10);
                monitor.done();
            }
        };

        try {
            // The first argument forks the runnable off the UI thread, and the second makes the
            // dialog non-cancelable.
            getConfigDialog.run(true, false, programETM);
        } catch (InvocationTargetException e) {
            /*
             * this is not an exception that could occur at runtime
             * so log and return
             */
            Reporter.log(e);
            return null;

        } catch (InterruptedException e) {
            /*
             * this is not an exception that could occur at runtime
             * so log and return
             */
            Reporter.log(e);
            return null;
        }
        return null;
    }

    /**
     * Asks the command service to refresh the UI elements of the given command in the active
     * window. If no window can be found, the error is logged and nothing is refreshed.
     */
    protected void refreshCommand(ExecutionEvent event, String commandId) {
        try {
            IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
            ICommandService service = window.getService(ICommandService.class);
            service.refreshElements(commandId, null);
        } catch (ExecutionException e) {
            Reporter.log("exception when trying to refresh the apply command: " + e.getMessage());
        }
    }

}
