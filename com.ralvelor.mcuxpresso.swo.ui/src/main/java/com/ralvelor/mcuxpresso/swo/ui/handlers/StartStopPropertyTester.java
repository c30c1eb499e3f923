/*
 * Decides whether the start and stop commands are enabled for a packet consumer view, and asks the
 * workbench to re-check that decision. test takes a view id from its single String argument and
 * finds that view through findViewer, which walks from the workbench to the active window, the
 * active page and then the view reference. It then checks the view's input model and trace
 * service, and passes the result of canStart or canStop back from the model.
 * requestStartStopPropertyRefresh is meant to be called whenever the model's state changes, so
 * that enablement is evaluated again.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.ui.views.common.PacketConsumerView;
import com.ralvelor.mcuxpresso.trace.core.services.AbstractEtbService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.services.IEvaluationService;

/**
 *
 *         Custom PropertyTester to enable Start and Stop commands
 *
 */
public class StartStopPropertyTester extends PropertyTester
{
    /**
     * The ids requested for re-evaluation are this namespace, a dot, and a property name, e.g.
     * "com.ralvelor.mcuxpresso.swo.ui.property.startstop.canStart".
     */
    public final static String PROPERTY_NAMESPACE = "com.ralvelor.mcuxpresso.swo.ui.property.startstop"; //$NON-NLS-1$
    public final static String PROPERTY_CAN_START = "canStart"; //$NON-NLS-1$
    public final static String PROPERTY_CAN_STOP = "canStop"; //$NON-NLS-1$
    public final static String PROPERTY_DWT_CAN_START = "dwtCanStart"; //$NON-NLS-1$
    public final static String PROPERTY_DWT_CAN_STOP = "dwtCanStop"; //$NON-NLS-1$

    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
    {
        // Any other argument shape, including no arguments, falls through to return false.
        if ((args.length == 1) && (args[0] instanceof String))
        {
            // A null result means there is no active window or page, or the view has no instance
            // yet, so the command stays disabled.
            IViewPart part = findViewer((String) args[0]);
            if (part == null)
                return false;
            // The cast assumes that the view registered under this id is a PacketConsumerView.
            PacketConsumerView view = (PacketConsumerView) part;
            ISwvPacketConsumer model = view.getInput();

            if (model == null)
                return false;
            ITraceService service = view.getTraceService();
            // The || short-circuits, so the AbstractEtbService cast runs only when
            // isITRuntimeSupported is false. In that case the commands are enabled only while the
            // target is stopped.
            if (!(service.isITRuntimeSupported() || ((AbstractEtbService)service).isTargetStopped()))
                return false;

            // The dwt properties map to the same model methods as the plain ones. An unknown
            // property name returns false.
            if (PROPERTY_CAN_START.equals(property))
            {
                return model.canStart();
            }
            else if (PROPERTY_CAN_STOP.equals(property))
            {
                return model.canStop();
            }
            else if (PROPERTY_DWT_CAN_START.equals(property))
            {
                return model.canStart();
            }
            else if (PROPERTY_DWT_CAN_STOP.equals(property))
            {
                return model.canStop();
            }
        }
        return false;
    }

    /**
     * Only canStart and canStop are re-evaluated here. Expressions on the dwt properties are not
     * refreshed by this call.
     */
    public static void requestStartStopPropertyRefresh()
    {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IEvaluationService evaluationService = window.getService(IEvaluationService.class);
        if (evaluationService != null)
        {
            evaluationService.requestEvaluation(PROPERTY_NAMESPACE + '.' + PROPERTY_CAN_START);
            evaluationService.requestEvaluation(PROPERTY_NAMESPACE + '.' + PROPERTY_CAN_STOP);
        }
    }

    /**
     * Find the view in the current active window.
     *
     * @return (IViewPart) Viewer instance
     */
    public static IViewPart findViewer(final String viewId)
    {
        final IWorkbench workbench = PlatformUI.getWorkbench();
        if (workbench != null)
        {
            if (viewId != null)
            {
                final IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
                if (window != null)
                {
                    final IWorkbenchPage page = window.getActivePage();
                    if (page != null)
                    {
                        final IViewReference viewReference = page.findViewReference(viewId);
                        if (viewReference != null)
                        {
                            // Passing false means a view that is only referenced is not restored,
                            // so getView returns null for it.
                            return viewReference.getView(false);
                        }
                    }
                }
            }
        }
        return null;
    }
}
