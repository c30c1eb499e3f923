/*
 * Shared base for SWO command handlers: it finds the trace service behind the active part, builds
 * a trace model from it, and hands that model to SwvModelInitializerUi together with the active
 * shell. It also reports an analytics event for a component. Subclasses call getInitalizedSwvModel
 * from execute, act on the returned model when it is non-null, and may pass the same model to
 * analytics afterwards.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvModelInitializerUi;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public abstract class AbstractSwoEnableHandler extends AbstractHandler {

    /**
     * With a model and a trace service, this reads the launch's project attribute (an empty string
     * when unset), looks up that project's target config and sends an action.swo.trace event
     * tagged with the component's enum name. A CoreException is logged rather than thrown, so a
     * failed report never aborts the calling command.
     */
    protected void analytics (ISwoTraceModel swvModel, SwvComponent comp) {
        if (swvModel == null) {
            return;
        }
        ITraceService service = swvModel.getTraceService();
        if (service != null) {
            try {
                ILaunchConfiguration launchConfig = service.getLaunch().getLaunchConfiguration();
                TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(launchConfig.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", ""));
                NXPLaunchConfigUtils.doAnalytics("action.swo.trace", comp.name(), tc, launchConfig, service.getLaunch(), new String[0]);
            } catch (CoreException e) {
                Reporter.log(e);
            }
        }
    }

    protected ISwoTraceModel getInitalizedSwvModel (ExecutionEvent event) {
        ISwoTraceModel	swvModel;

        swvModel = getSwvModel(event);
        SwvModelInitializerUi swvModelInitializerUi = new SwvModelInitializerUi();
        return( swvModelInitializerUi.getInitalizedSwvModel(swvModel, HandlerUtil.getActiveShell(event)) );
    }

    protected ISwoTraceModel getSwvModel (ExecutionEvent event) {
        ITraceService etbService = getEtbService(event);
        // Null here covers three cases: the active part is not an EtbServiceView, it has no trace
        // service, or the service has no project details.
        if (etbService == null || etbService.getTraceProjectDetails() == null) {
            return null;
        }
        return new SwvModelFactory().getFromEtbService(etbService);
    }

    private ITraceService getEtbService(ExecutionEvent event) {
        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        if (!(part instanceof EtbServiceView)) {
            return null;
        }
        EtbServiceView view = (EtbServiceView) part;
        return view.getTraceService();
    }

    public void setBaseEnable(boolean enable) {
        super.setBaseEnabled(enable);
    }
}
