/*
 * Shows and hides the ITM console view for an SWO trace model. Showing first gets an initialized
 * model from SwvModelInitializerUi, using the given shell. It then switches ITM tracing on when
 * the ITM model allows it, shows the matching console in the console view and opens the ITM view.
 * Hiding only closes the ITM view if it is open, and leaves the trace components as they are.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.config;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.itm.SwvItmModel;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvModelInitializerUi;
import com.ralvelor.mcuxpresso.swo.ui.views.itm.ItmStmConsole;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;

/**
 * 
 * Shower for the SWO console view
 *
 */
public class SwoConsoleViewShower extends AbstractSwoViewShower {

    /**
     * Constructor
     * 
     * @param in_title
     * @param component
     */
    public SwoConsoleViewShower(String in_title, SwvComponent component) {
        super(in_title, component);
    }

    @Override
    public IStatus showView(ISwoTraceModel swvModel, final Shell shell) {
        // A missing model and a failed initialization both return the same warning status, not an
        // error, so callers cannot tell them apart by status.
        if (swvModel == null) {
            return new Status(Status.WARNING, "com.ralvelor.mcuxpresso.swo.ui", "No SWO connection detected.");
        }

        SwvModelInitializerUi swvModelInitializerUi = new SwvModelInitializerUi();
        ISwoTraceModel initSwvModel = swvModelInitializerUi.getInitalizedSwvModel(swvModel, shell);
        if (initSwvModel == null) {
            return new Status(Status.WARNING, "com.ralvelor.mcuxpresso.swo.ui", "No SWO connection detected.");
        }

        SwvItmModel itmModel = swvModel.getPacketConsumer(SwvItmModel.class);
        // ITM tracing is switched on only when the ITM model reports it can start; otherwise the
        // console is still opened.
        if (itmModel.canStart()) {
            swvModel.enableComponent(SwvComponent.ITM_TRACE, true);
        }

        // The console is fetched from the plugin's ITM console manager for this ITM model and the
        // shell, and is shown before the view is opened.
        ItmStmConsole console = Activator.getDefault().getItmConsoleManager().getConsole(itmModel, shell);
        ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
        // A failure to open the ITM view is only traced; the console has already been shown and
        // the method still returns OK.
        try {
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.ralvelor.mcuxpresso.swo.ui.views.Itm");
        } catch (PartInitException e) {
            Reporter.trace("com.ralvelor.mcuxpresso.swo.ui", e);
        }
        return Status.OK_STATUS;
    }

    @Override
    public IStatus hideView(ISwoTraceModel swvModel, Shell shell) {
        if (swvModel == null) {
            return new Status(Status.WARNING, "com.ralvelor.mcuxpresso.swo.ui", "No SWO connection detected.");
        }

        IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        IViewPart view = activePage.findView("com.ralvelor.mcuxpresso.swo.ui.views.Itm");
        // Hiding a view that is not open does nothing and still returns OK.
        if (view != null) {
            activePage.hideView(view);
        }
        return Status.OK_STATUS;
    }

}
