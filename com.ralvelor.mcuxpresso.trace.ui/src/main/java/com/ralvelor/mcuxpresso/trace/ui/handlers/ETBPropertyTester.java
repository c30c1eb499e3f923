/*
 * Answers two boolean properties for enablement expressions of the trace views. One is whether the
 * debug target is paused, or whether trace can be used while it runs; the other is whether the
 * configuration form holds changes that can be applied. Both look up the current debug context and
 * active workbench page on each call and ignore the receiver, args and expected value. A missing
 * piece anywhere along a lookup chain gives false.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.Activator;
import com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * property tester for items in the instruction trace views
 */
public class ETBPropertyTester extends PropertyTester {
    /**
     * we can set property testers in the handler extension to be one of this
     * namespace
     */
    public static final String NAMESPACE = "com.ralvelor.mcuxpresso.trace";

    /**
     * target is paused. we can register options for the context menu (step,
     * add breakpoint on target, etc.)
     */
    public static final String TARGET_PAUSED = "TargetPaused";
    /**
     * set if there are changes in configuration form that need applying.
     */
    public static final String DIRTY_CONFIG = "ConfigurationDirty";

    @Override
    public boolean test(Object receiver, String property, Object[] args,
            Object expectedValue) {
        // Resolves the debug context to a DSF data-model context, then to its session, the
        // enclosing execution context and that session's run control service.
        if(TARGET_PAUSED.equals(property)) {
            IAdaptable debugContext = DebugUITools.getDebugContext();
            if (debugContext == null) {
                return false;
            }
            IDMContext dmContext = debugContext.getAdapter(IDMContext.class);
            if (dmContext == null) {
                return false;
            }
            String sessionID = dmContext.getSessionId();
            try {
                DsfSession session = DsfSession.getSession(sessionID);
                IRunControl.IExecutionDMContext edmc = DMContexts.getAncestorOfType(dmContext,
                        IRunControl.IExecutionDMContext.class);

                DsfServicesTracker tracker = new DsfServicesTracker(Activator
                        .getDefault().getBundle().getBundleContext(),
                        session.getId());
                IRunControl fRunControl = tracker.getService(IRunControl.class);
                // The tracker is needed only to fetch the service, so it is disposed at once; the
                // returned service is still used for the suspended check below.
                tracker.dispose();

                // with runtime trace support the views are usable while the target runs
                if (!isRuntimeSupported() && !fRunControl.isSuspended(edmc)) {
                    return false;
                }
                return true;
            } catch (Throwable t) {
                return false;
            }
        }
        else if(DIRTY_CONFIG.equals(property))  {
            // A debug context is required even though the answer comes from the form, so without
            // one the apply action stays disabled.
            IAdaptable debugContext = DebugUITools.getDebugContext();
            if (debugContext == null) {
                return false;
            }

            IWorkbench workbench = PlatformUI.getWorkbench();
            if(workbench == null) {
                return false;
            }
            IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
            if(window == null) {
                return false;
            }
            IWorkbenchPage page = window.getActivePage();
            if(page == null) {
                return false;
            }

            // The cast assumes the view registered under this id is a ConfigFormView.
            ConfigFormView part = (ConfigFormView)page.findView("com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView");

            if(part == null || part.getTraceService() == null) {
                return false;
            }

            // The boxed result is unboxed in the condition below; a clean form returns false
            // straight away.
            Boolean isDirty = part.getTargetForm().isDirty();

            if(isDirty) {
                if(part.getTraceService() == null) {
                    return false;
                }
                // changes can only be applied when the target is programmable
                return part.getTraceService().isProgrammable();
            }
            return isDirty;
        }
        return false;
    }

    /**
     * if we have a live runtime service, we are stopped by definition
     *
     * @return
     */
    private boolean isRuntimeSupported() {
        IWorkbench workbench = PlatformUI.getWorkbench();
        if(workbench == null) {
            return false;
        }
        IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
        if(window == null) {
            return false;
        }
        IWorkbenchPage page = window.getActivePage();
        if(page == null) {
            return false;
        }
        EtbView part = (EtbView) page
                .findView("com.ralvelor.mcuxpresso.trace.ui.views.EtbView");
        if(part == null ||  part.getTraceService() == null) {
            return false;
        }
        ITraceService service = part.getTraceService();
        if(service != null) {
            return service.isITRuntimeSupported();
        }
        return false;
    }
}
