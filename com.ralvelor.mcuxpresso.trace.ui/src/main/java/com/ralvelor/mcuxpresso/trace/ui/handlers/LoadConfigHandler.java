/*
 * Lets the user pick a saved XML trace configuration and accepts it only when its fixed target
 * features match the current target, then programs the form's configuration onto the target.
 * execute first gets a configurer from the configuration form, refreshing from the target once if
 * the form has none. It then loads and checks the file and runs programming on a worker thread
 * under a progress dialog. Afterwards it clears the continuous recording flag and refreshes that
 * command, so its check mark follows the change.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.ui.Activator;
import com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * load XML config to apply on the target.
 *
 */
public class LoadConfigHandler extends AbstractHandler {

    private static final String HANDLER_TITLE = "Load Instruction Trace Configuration";
    /**
     * Filter handed to the open dialog; only XML files are offered.
     */
    private static final String EXTENSIONS[] = { "*.xml" };

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        TraceConfigurer traceConfigurer = getTraceConfigurer(event);
        if (traceConfigurer == null) {
            return null;
        }
        // loadConfiguration reports no result, so programming below goes ahead even when the
        // dialog was cancelled or the file was rejected.
        loadConfiguration(traceConfigurer);
        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        if (!(part instanceof ConfigFormView)) {
            return null;
        }
        final ConfigFormView view = (ConfigFormView) part;
        Shell shell = Display.getDefault().getActiveShell();
        // One-element array so the anonymous runnable can read a value assigned after the array
        // was created.
        final TraceConfigurer nastyHack[] = new TraceConfigurer[1];
        ProgressMonitorDialog getConfigDialog = new ProgressMonitorDialog(shell);

        // The configurer is taken from the form again after loading rather than reusing the one
        // from getTraceConfigurer.
        nastyHack[0] = view.updateConfigurerFromForm();

        IRunnableWithProgress programETM = new IRunnableWithProgress() {
            @Override
            public void run(IProgressMonitor monitor) {

                // Runs on a worker thread because the dialog forks it; the UI work below is handed
                // back to the display thread.
                monitor.beginTask("Programming instruction trace configuration ...", 10);
                try {
                    Reporter.trace("com.ralvelor.mcuxpresso.trace.ui", "\n\n\nStarted programming.");
                    nastyHack[0].program();
                    Reporter.trace("com.ralvelor.mcuxpresso.trace.ui", "Finished programming.");
                    // After programming, the continuous flag is cleared. The form update is queued
                    // asynchronously, while the command refresh waits, so the check mark is
                    // recomputed before the task ends.
                    nastyHack[0].getDetails().getState().setContinuous(false);
                    Display.getDefault().asyncExec(new Runnable() {
                        @Override
                        public void run() {
                            view.updateConfigurerFromForm();
                        }});
                    Display.getDefault().syncExec(() -> refreshCommand(event, "com.ralvelor.mcuxpresso.trace.ui.command.continiousRecord"));
                } catch (Exception e) {
                    Reporter.showMessageBox(HANDLER_TITLE, "Unable to apply configuration: " + e.getMessage(),
                            2);
                    Reporter.log(e);
                    monitor.worked(10);
                    monitor.done();
                    return;
                }
                monitor.worked(10);
                monitor.done();
            }
        };

        try {
            getConfigDialog.run(true, false, programETM);
            return null;
        } catch (InvocationTargetException e) {
            Reporter.log(e);
            return null;
        } catch (InterruptedException e) {
            Reporter.log(e);
            return null;
        }
    }

    /**
     * load a saved configuration and set it on the project if it matches the current target.
     *
     * @param traceConfigurer
     */
    protected void loadConfiguration(TraceConfigurer traceConfigurer) {
        // The open dialog starts at the project's file system location; a null memento, as after a
        // cancel, leaves everything unchanged.
        String projectRoot = traceConfigurer.getDetails().getProject().getLocation().toString();
        IMemento memento = EtbView.doOpen(projectRoot, EXTENSIONS);
        if (memento != null) {
            IOwnerDelegator ownerDelegator = traceConfigurer.getDetails().getEtbService().getOwnerDelegator();
            try {
                // Features are rebuilt from the memento against the configurer's memory and owner
                // delegator. A construction failure is caught below and shown to the user.
                Features loadedFeatures = new Features(traceConfigurer.getMemory(), memento, traceConfigurer,
                        ownerDelegator);

                // CURRENT means 'original' here.
                Features oldFeatures = traceConfigurer.getFeatures();

                // The loaded features are stored on the project details only when their immutable
                // parts equal the target's current features; otherwise an error dialog suggests
                // refreshing the target features.
                if (loadedFeatures.equalsImmutable(oldFeatures)) {
                    EtbProjectDetails details = traceConfigurer.getDetails();

                    details.setFeatures(loadedFeatures);

                } else {
                    Status status = new Status(Status.ERROR, Activator.getDefault().getPluginID(), "Saved configuration did not match current target.\nTry refreshing target features and retrying.");
                    Reporter.errorDialog(HANDLER_TITLE,  "Error loading configuration", status);
                }
            } catch (Exception e) {
                Reporter.showMessageBox("Error loading configuration", e.getLocalizedMessage(), 2);
                Reporter.trace("com.ralvelor.mcuxpresso.trace.ui", e);
            }
        }

    }

    /**
     * get the current trace configurer, or update and try again.
     *
     * @param event
     * @return
     */
    protected TraceConfigurer getTraceConfigurer(ExecutionEvent event) {
        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        if (!(part instanceof ConfigFormView)) {
            return null;
        }
        final ConfigFormView view = (ConfigFormView) part;
        // A configurer from the form is returned as is; only a null triggers one refresh from the
        // target and a second attempt.
        TraceConfigurer traceConfigurer = view.updateConfigurerFromForm();
        if (traceConfigurer != null) {
            return traceConfigurer;
        }

        IHandlerService handlerService  = HandlerUtil.getActiveSite(event).getService(IHandlerService.class);

        try {
            // Executes the refresh-from-target command and then asks the form again. A failure to
            // run it, or a configurer that is still null, is reported, and the null return makes
            // execute stop.
            handlerService.executeCommand("com.ralvelor.mcuxpresso.trace.ui.config.refreshFromTarget", null);
        } catch (Exception ex) {
            Status status = new Status(Status.WARNING, Activator.getDefault().getPluginID(), "Failed to refresh the configuration from the target after finding no current target configuration. (Needed to compare with the loaded configuration).");
            Reporter.errorDialog(HANDLER_TITLE,  "Unable to load configuration.", status);
            return null;
        }
        traceConfigurer = view.updateConfigurerFromForm();

        if (traceConfigurer == null) {
            Status status = new Status(Status.WARNING, Activator.getDefault().getPluginID(), "Failed to obtain current target configuration - even after refreshing it. (Needed to compare with the loaded configuration).");
            Reporter.errorDialog(HANDLER_TITLE,  "Unable to load configuration.", status);
        }
        return traceConfigurer;
    }

    /**
     * refresh the UI elements of the given command.
     *
     * @param event
     */
    protected void refreshCommand(ExecutionEvent event, String commandId) {
        // getActiveWorkbenchWindowChecked throws when the event has no active window; that is only
        // logged and the elements stay as drawn.
        try {
            ICommandService service = HandlerUtil.getActiveWorkbenchWindowChecked(event).getService(
                    ICommandService.class);
            service.refreshElements(commandId, null);
        } catch (ExecutionException e) {
            Reporter.log("exception when trying to refresh the apply command: " + e.getMessage());
        }
    }
}
