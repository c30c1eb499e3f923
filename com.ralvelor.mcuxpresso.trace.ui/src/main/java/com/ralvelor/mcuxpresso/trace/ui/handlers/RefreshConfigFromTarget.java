/*
 * Reads the current trace configuration back from the target for the active trace service view and
 * installs it on the project details, so the configuration form can recalculate. The target access
 * runs on a worker thread under a progress dialog. The result comes back through one-element
 * arrays, since the anonymous runnable can only capture effectively final locals.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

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
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.HandlerUtil;

public class RefreshConfigFromTarget extends AbstractHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        Shell shell = Display.getDefault().getActiveShell();
        final TraceConfigurer nastyHack[] = new TraceConfigurer[1];
        final IRam memHack[] = new IRam[1];
        ProgressMonitorDialog getConfigDialog = new ProgressMonitorDialog(shell);

        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        // Any active part other than a trace service view leaves the command without effect.
        if (!(part instanceof EtbServiceView)) {
            return null;
        }
        try {
            // run blocks until the forked task finishes, with no cancel button, so the array is
            // filled by the time the next statement reads it.
            getConfigDialog.run(true, false, new IRunnableWithProgress() {
                @Override
                public void run(IProgressMonitor monitor) {
                    nastyHack[0] = ConfigureEtmHelper.getLiveConfigureETM((EtbServiceView)part, monitor, memHack);
                }
            });
        } catch (InvocationTargetException e) {
            Reporter.log(e);
            return null;
        } catch (InterruptedException e) {
            Reporter.log(e);
            return null;
        }
        if (nastyHack[0] == null) {
            // no configurer could be obtained from the target
            return null;
        }
        // applying this TraceConfigurer to the current project will allow the
        // form to recalculate:
        nastyHack[0].getDetails().setTraceConfigurer(nastyHack[0]);
        return null;
    }

    /**
     * refresh the UI elements of the given command.
     *
     * @param event
     */
    protected void refreshCommand(ExecutionEvent event, String commandId) {
        // getActiveWorkbenchWindowChecked throws ExecutionException when the event carries no
        // active window; the failure is only logged.
        try {
            ICommandService service = HandlerUtil.getActiveWorkbenchWindowChecked(event).getService(
                    ICommandService.class);
            service.refreshElements(commandId, null);
        } catch (ExecutionException e) {
            Reporter.log("exception when trying to refresh the refresh config command: " + e.getMessage());
        }
    }
}
