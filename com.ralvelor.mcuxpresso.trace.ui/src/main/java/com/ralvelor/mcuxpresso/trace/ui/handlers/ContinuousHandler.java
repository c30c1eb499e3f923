/*
 * Toggles continuous instruction trace recording on the target from a command that carries a
 * toggle state. execute reads the project's current continuous flag from the instruction trace
 * view. If the flag is false it configures continuous recording; if true it disables trace. Either
 * way the target work runs on a worker thread under a progress dialog. The command's toggle state
 * is written only after the target accepted the change. refreshCommand then makes the framework
 * call updateElement, which reads the flag from the view again, so the check mark follows the
 * project state.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.core.manager.InstructionTraceUiState;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.State;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.handlers.RegistryToggleState;
import org.eclipse.ui.menus.UIElement;

public class ContinuousHandler extends AbstractHandler implements IElementUpdater {

    /**
     * Title shared by every message box raised from both background tasks.
     */
    private static final String HANDLER_TITLE = "Configure Continuous Instruction Trace";
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        EtbView etbView = ConfigureEtmHelper.getEtbViewFromEvent(event);
        final Command command = event.getCommand();
        // Without a registered toggle state the handler does nothing. The state is written only
        // later, from the background task, once the target accepted the change.
        final State state = command.getState(RegistryToggleState.STATE_ID);
        if (state == null) {
            return null;
        }

        // The choice comes from the project's recorded continuous flag, not from the toggle state:
        // false leads to configuration, true to disabling.
        boolean oldValue = getCstStateFromEtbView(etbView);

        if (!oldValue) {
            doConfigurationDialog(event, etbView, state);
        }else {
            doDisableTrace(event, etbView, state);
        }

        return null;
    }

    protected Object doConfigurationDialog(ExecutionEvent event, final EtbView etbView, final State state) {
        Shell shell = Display.getDefault().getActiveShell();
        ProgressMonitorDialog getConfigDialog = new ProgressMonitorDialog(shell);

        // Runs on a worker thread because the dialog is run with fork true. Work is 3 units scaled
        // to 3000 ticks, and the live-configurer lookup gets 1000 of them through a sub-monitor.
        IRunnableWithProgress programETM = new IRunnableWithProgress() {
            @Override
            public void run(IProgressMonitor monitor) {
                int work = 3;
                int scale = 1000;
                monitor.beginTask("Configuring target for continuous recording instruction trace ...", work * scale);

                TraceConfigurer configureETM = ConfigureEtmHelper.getLiveConfigureETM(etbView, SubMonitor.convert(monitor, scale), null);
                // Every early exit still refreshes the command, so menu and toolbar check marks
                // are recomputed from the project state by updateElement.
                if (configureETM == null) {
                    monitor.done();
                    refreshCommand(event);
                    return;
                }

                boolean didConfigure = false;

                try {
                    didConfigure = configureETM.configureContinuous();
                } catch (Exception e) {
                    Reporter.showMessageBox(HANDLER_TITLE, "Unable to apply configuration: " + e.getMessage(),
                            2);
                    Reporter.log(e);
                    monitor.worked(10);
                    monitor.done();
                    refreshCommand(event);
                    return;
                }

                // A false result without an exception ends the task quietly here, unlike the
                // disable path, which shows a message.
                if (!didConfigure) {
                    monitor.done();
                    refreshCommand(event);
                    return;
                }

                // Only a successful configuration sets the toggle state to true; the refresh after
                // the write lets updateElement redraw the element.
                state.setValue(true);
                refreshCommand(event);
                monitor.done();
                return;
            }
        };
        // run(true, false, ...) forks the task and offers no cancel button. The task refreshes on
        // each of its own paths, so the refresh below runs only when the dialog threw.
        try {
            getConfigDialog.run(true, false, programETM);
            return null;
        } catch (InvocationTargetException e) {
            Reporter.log(e);
        } catch (InterruptedException e) {
            Reporter.log(e);
        }
        refreshCommand(event);
        return null;
    }

    protected Object doDisableTrace(ExecutionEvent event, final EtbView etbView, final State state) {
        Shell shell = Display.getDefault().getActiveShell();
        ProgressMonitorDialog getConfigDialog = new ProgressMonitorDialog(shell);

        IRunnableWithProgress programETM = new IRunnableWithProgress() {
            @Override
            public void run(IProgressMonitor monitor) {
                int work = 3;
                int scale = 1000;
                monitor.beginTask("Disabling instruction trace on target ...", work * scale);

                TraceConfigurer configureETM = ConfigureEtmHelper.getLiveConfigureETM(etbView, SubMonitor.convert(monitor, scale), null);
                if (configureETM == null) {
                    monitor.done();
                    refreshCommand(event);
                    return;
                }

                boolean didConfigure = false;

                try {
                    didConfigure = configureETM.disableTrace();
                } catch (Exception e) {
                    Reporter.showMessageBox(HANDLER_TITLE, "Unable to apply configuration: " + e.getMessage(),
                            2);
                    Reporter.log(e);
                    monitor.worked(10);
                    monitor.done();
                    refreshCommand(event);
                    return;
                }

                // A declined disable is reported to the user and the toggle state stays true.
                if (!didConfigure) {
                    Reporter.showMessageBox(HANDLER_TITLE, "Failed to disable instruction trace", 2);
                    monitor.done();
                    refreshCommand(event);
                    return;
                }
                monitor.worked(10);

                // The toggle state is cleared only after the target confirmed the disable.
                state.setValue(false);
                refreshCommand(event);
                monitor.done();
                return;
            }
        };
        try {
            getConfigDialog.run(true, false, programETM);
            return null;
        } catch (InvocationTargetException e) {
            Reporter.log(e);
        } catch (InterruptedException e) {
            Reporter.log(e);
        }
        refreshCommand(event);
        return null;
    }

    /**
     * Refresh the UI elements of the executed command so their checked state is updated.
     *
     * @param event
     */
    protected void refreshCommand(ExecutionEvent event) {
        // syncExec lets both worker tasks call this method; called from the UI thread it runs at
        // once. The command service re-queries each element bound to this command id, which leads
        // back to updateElement.
        Display.getDefault().syncExec(() -> {
        try {
            ICommandService service = HandlerUtil.getActiveWorkbenchWindowChecked(event).getService(
                    ICommandService.class);
            service.refreshElements(event.getCommand().getId(), null);
        } catch (ExecutionException e) {
            Reporter.log("exception when trying to refresh the cts command: " + e.getMessage());
        }
        });
    }

    // IElementUpdater
    @SuppressWarnings({ "rawtypes" })
    public void updateElement(UIElement element, Map parameters) {
        // The check mark comes from the project state found through the window in the parameters,
        // not from the command's toggle state.
        element.setChecked(getCtsState(parameters));
    }

    @SuppressWarnings({ "rawtypes", "synthetic-access" })
    protected boolean getCtsState(Map parameters) {

        // Only the entry keyed by the IWorkbenchWindow class name is used. Only views already
        // instantiated count, since getPart(false) does not restore a view, and the first EtbView
        // on the active page decides. With no such window or view the element is shown unchecked.
        for (Object key : parameters.keySet()) {
            if (IWorkbenchWindow.class.getName().equals(key)) {
                IWorkbenchWindow window = (IWorkbenchWindow) parameters.get(key);

                IViewReference[] viewReferences = window.getActivePage().getViewReferences();
                for(IViewReference vr: viewReferences) {
                    if(vr.getPart(false) instanceof EtbView) {
                        return getCstStateFromEtbView((EtbView) vr.getPart(false));
                    }
                }
            }
        }

        return false;
    }

    protected boolean getCstStateFromEtbView(EtbView etbView) {
        // A missing view, trace service or project details all read as not continuous, which sends
        // execute down the configuration path.
        if(etbView == null) {
            return false;
        }
        ITraceService service = etbView.getTraceService();
        if(service != null) {
            EtbProjectDetails details = service.getTraceProjectDetails();
            if(details != null) {
                InstructionTraceUiState state = details.getState();
                return state.getContinuous();
            }
        }
        return false;
    }
}
