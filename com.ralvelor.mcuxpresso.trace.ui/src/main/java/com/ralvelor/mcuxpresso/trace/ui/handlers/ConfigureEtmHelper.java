/*
 * Static helpers for trace-configuration commands. One picks the EtbView out of a command event;
 * the other builds a TraceConfigurer for the live target. getLiveConfigureETM runs four steps in
 * order: it checks for a debug context, gets memory access from the trace service, has the project
 * details read the target's features, and asks TraceConfigurerFactory for a configurer. It reports
 * 10 of its 40 progress units after each step. A step that fails shows a message box, finishes the
 * monitor and returns null, so a null result has already been reported to the user.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurerFactory;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class ConfigureEtmHelper {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private ConfigureEtmHelper() {
    }

    /**
     * Returns null when the active part is not an EtbView.
     */
    public static EtbView getEtbViewFromEvent(ExecutionEvent event) {
        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        if (!(part instanceof EtbView)) {
            return null;
        }
        return (EtbView)part;
    }

    public static TraceConfigurer getLiveConfigureETM(EtbServiceView etbView, IProgressMonitor monitor, IRam[] memHack) {
        monitor.beginTask("Obtaining current configuration ...", 40);
        // A debug session is required before reading the target.
        IAdaptable context = DebugUITools.getDebugContext();
        if (context == null) {
            Reporter.showMessageBox("Configure Instruction Trace", "Unable to find debug session.", 2);
            monitor.done();
            return null;
        }
        monitor.worked(10);


        IRam memory;
        try {
            memory = etbView.getTraceService().getIRam();
            // When memHack is non-null and non-empty, its first slot receives the memory access
            // object so the caller can reuse it. A null or empty array is ignored.
            if (memHack != null && memHack.length > 0) {
                memHack[0] = memory;
            }
        } catch (Exception e) {
            Reporter.showMessageBox("Configure Instruction Trace", "Unable to read target features.", 2);
            Reporter.log(e);
            monitor.done();
            return null;
        }
        monitor.worked(10);

        EtbProjectDetails projectDetails;
        try {
            projectDetails = etbView.getProjectDetailsFromEtbService();
            // The features are loaded into the project details here, before the factory reads
            // those details below.
            projectDetails.getFeatures(memory, false);
        } catch (Exception e) {
            Reporter.showMessageBox("Configure Instruction Trace", "Unable to read target features: " + e.getMessage(), 2);
            Reporter.log(e);
            monitor.done();
            return null;
        }
        monitor.worked(10);

        TraceConfigurer config;
        try {
            config = TraceConfigurerFactory.getTraceConfig(projectDetails, memory);
        } catch (Exception e) {
            Reporter.showMessageBox("Configure Instruction Trace", "Unable to get instruction trace configuration: " + e.getMessage(), 2);
            monitor.done();
            return null;
        }
        monitor.worked(10);

        monitor.done();
        return config;


    }

}
