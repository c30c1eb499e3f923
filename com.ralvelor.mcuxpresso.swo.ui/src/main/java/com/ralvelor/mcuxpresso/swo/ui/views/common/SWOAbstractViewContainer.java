/*
 * Base for SWO trace view containers that each drive one SwvComponent. A container holds the
 * current packet consumer and trace service, hands the consumer to every tab, and enables the
 * toolbar from those two values plus the configured flag. Starting or stopping tracing goes
 * through doPlay. doPlay obtains and initialises the SWO model, switches the component, records
 * the new configured state and refreshes the start/stop properties. Every change of input or trace
 * service ends in enableActions, so the toolbar follows the new state.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.common;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewContainer;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.handlers.StartStopPropertyTester;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvEnableComponentManager;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvModelInitializerUi;
import com.ralvelor.mcuxpresso.trace.core.services.AbstractEtbService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.Parameterization;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;

public abstract class SWOAbstractViewContainer extends NXPAbstractViewContainer implements ISelectionListener {

    /**
     * True while this container's component counts as enabled. It decides which of Play and Pause
     * is enabled, and it is cleared when the input lacks a trace service, project details or
     * consumer.
     */
    protected boolean configured;
    protected ISwvPacketConsumer model = null;
    protected ITraceService traceService;

    /**
     * The component this container starts and stops; it must be set before doPlay, which asserts
     * it is not null.
     */
    protected SwvComponent comp;

    public SWOAbstractViewContainer(IViewPart view, Composite parent, int style) {
        super(view, parent, style);
    }

    public void setInput(ISwvPacketConsumer model) {
        // The flag is only ever cleared here, never set, so a non-null input alone does not mark
        // the component as running.
        if (this.traceService == null || this.traceService.getTraceProjectDetails() == null || model == null){
            this.configured = false;
        }
        if (this.model != model) {
            this.model = model;
            // Each tab receives the new consumer, which may be null, and only when it differs from
            // the current one.
            tabs.forEach((tab) -> tab.setDataModel(this.model));
        }
        enableActions();
    }

    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
        tabs.forEach((tab) -> tab.selectionChanged(part, selection));
    }

    @Override
    public void updateDisplay(){
        // Without a consumer the inherited update is skipped entirely.
        if (model == null) {
            //No model assigned yet, nothing to display.
            try {
                Thread.sleep(10);//performs boundary on max. number of updates
            } catch (InterruptedException e) {
                //Do nothing
            }
            return;
        }
        super.updateDisplay();
    }

    public void setDataModel(AbstractSwvPacketConsumer model) {
        // Unlike setInput, this replaces the consumer without passing it to the tabs and without
        // refreshing the toolbar.
        this.model = model;
    }

    public void setInputFromTraceService(ITraceService traceService) {
        this.traceService = traceService;
        enableActions();
    }

    @Override
    public boolean doPlay(boolean toActivate) {
        // Without a trace service or project details, nothing changes and false is returned.
        if(traceService == null || traceService.getTraceProjectDetails() == null) {
            return false;
        }
        //UI case
        ISwoTraceModel swvModel = null;
        if (this.traceService.isSwoSupported()) {
            swvModel = new SwvModelFactory().getFromEtbService(this.traceService);
        }

        // When SWO is not supported the initializer receives null. It may interact through the
        // active shell, and a null result aborts the play with false.
        swvModel = SwvModelInitializerUi.getInitalizedSwvModel(swvModel, Display.getDefault().getActiveShell());
        if (swvModel == null) {
            return false;
        }
        Assert.isNotNull(comp);
        // Activating any component except POWER_PROFILE and ITM_TRACE first requires the power
        // profile to be disabled. Activating ITM_TRACE, or deactivating any component, skips this
        // step. A failed disable returns false before the component is touched.
        if (toActivate && comp != SwvComponent.POWER_PROFILE) {
            if (comp != SwvComponent.ITM_TRACE) {
                if (!SwvEnableComponentManager.disablePowerProfile(swvModel)) {
                    return false;
                }
            }
        }
        swvModel.enableComponent(comp, toActivate);
        // configured follows the requested state only after the component has been switched, so an
        // early return above leaves it unchanged.
        this.configured = toActivate;
        doAnalytics();
        StartStopPropertyTester.requestStartStopPropertyRefresh();
        return super.doPlay(toActivate);
    }

    protected void doAnalytics() {
        try {
            if (traceService.getLaunch() != null) {
                ILaunchConfiguration launchConfig = traceService.getLaunch().getLaunchConfiguration();
                // The target configuration is looked up by the launch's project attribute, which
                // is empty when unset. A CoreException while reading it is logged, and the
                // analytics call is skipped.
                TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(
                        launchConfig.getAttribute(
                                "org.eclipse.cdt.launch.PROJECT_ATTR", ""
                        )
                );
                String name = "action.swo.trace";
                NXPLaunchConfigUtils.doAnalytics(name, comp.name(), tc, launchConfig, traceService.getLaunch(), new String[0]);
            }
        } catch (CoreException e) {
            Reporter.log(e);
        }
    }

    @Override
    public void doClear() {
        // Trace data held by the consumer is cleared before the inherited clear runs.
        if (model != null) {
            model.clear();
        }
        super.doClear();
    }

    protected void addOpenConfigAction() {
        final Action openConfigAction = new Action(Messages.SWOAbstractViewContainer_1, IAction.AS_PUSH_BUTTON) {
            @Override
            public void run() {
                try {
                    IHandlerService handlerService = PlatformUI.getWorkbench().getService(IHandlerService.class);
                    ICommandService service = PlatformUI.getWorkbench().getService(ICommandService.class);
                    Command command = service.getCommand("org.eclipse.ui.views.showView");

                    // Runs the workbench showView command with the SWO configuration view id; any
                    // command failure is logged rather than rethrown.
                    Parameterization[] params = new Parameterization[] { new Parameterization(command.getParameter("org.eclipse.ui.views.showView.viewId"), "com.ralvelor.mcuxpresso.swo.ui.views.config.SwvConfigFormView" )};

                    ParameterizedCommand parametrizedCommand = new ParameterizedCommand(command, params);

                    handlerService.executeCommand(parametrizedCommand, null);
                } catch (NotDefinedException | ExecutionException | NotEnabledException | NotHandledException e) {
                    Reporter.log(e);
                }
            }
        };
        openConfigAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.swo.uiimage.configView"));
        openConfigAction.setToolTipText(Messages.SWOAbstractViewContainer_2);
        this.toolBarManager.add(openConfigAction);
        // Forces the toolbar to update so the new button appears.
        this.toolBarManager.update(true);
    }

    /**
     * Without a toolbar nothing happens, and without a trace service all four actions are
     * disabled. With a service, Clear and Save are enabled. Play and Pause then form a
     * complementary pair driven by configured, but only when the service supports runtime IT or
     * the target is stopped; otherwise both are off. Example: with configured true and the target
     * stopped, Play is disabled and Pause is enabled.
     */
    protected void enableActions() {
        if (this.toolBarManager != null) {
            if (traceService == null) {
                if (toolBarManager.getPauseAction() != null) {
                    toolBarManager.getPauseAction().setEnabled(false);
                }
                if (toolBarManager.getPlayAction() != null) {
                    toolBarManager.getPlayAction().setEnabled(false);
                }
                if(toolBarManager.getClearAction() != null){
                    toolBarManager.getClearAction().setEnabled(false);
                }
                if(toolBarManager.getSaveAction() != null) {
                    toolBarManager.getSaveAction().setEnabled(false);
                }
            } else {
                if(toolBarManager.getClearAction() != null){
                    toolBarManager.getClearAction().setEnabled(true);
                }
                if(toolBarManager.getSaveAction() != null) {
                    toolBarManager.getSaveAction().setEnabled(true);
                }
                // Because of short-circuit evaluation, the cast to AbstractEtbService is reached
                // only when runtime IT is not supported.
                if (this.traceService.isITRuntimeSupported() || ((AbstractEtbService)this.traceService).isTargetStopped()) {
                    if (toolBarManager.getPlayAction() != null) {
                        toolBarManager.getPlayAction().setEnabled(!configured);
                    }
                    if (toolBarManager.getPauseAction() != null) {
                        toolBarManager.getPauseAction().setEnabled(configured);
                    }
                } else {
                    if (toolBarManager.getPlayAction() != null) {
                        toolBarManager.getPlayAction().setEnabled(false);
                    }
                    if (toolBarManager.getPauseAction() != null) {
                        toolBarManager.getPauseAction().setEnabled(false);
                    }
                }
            }
        }
    }

    public void setConfigured(boolean configured) {
        // Does not refresh the toolbar; callers such as the view's part activation call
        // enableActions afterwards.
        this.configured = configured;
    }
}
