/*
 * Reads the trace buffer of the target behind the active EtbView, decompresses it, and stores the
 * result on that view's project details. First it reports an analytics event for the current
 * launch. Then it runs a forked, non-cancelable progress dialog whose worker gets memory access,
 * captures the buffer through CaptureEtbFactory, and decompresses the captured bytes with a
 * Decompressor chosen from the captured State. The decompressed data is stored on the UI thread,
 * and the time taken by each step is written to the trace log. A capture error is reported inside
 * getCaptureEtb and ends the task. Any other exception from the worker reaches the outer catch and
 * is shown in an error dialog and logged.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.capture.CaptureETB;
import com.ralvelor.mcuxpresso.trace.core.capture.CaptureEtbFactory;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedData;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedDataFactory;
import com.ralvelor.mcuxpresso.trace.core.data.Decompressor;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressorFactory;
import com.ralvelor.mcuxpresso.trace.core.data.State;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.ui.Activator;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class CaptureETBHandler extends AbstractHandler {

    public static final String HANDLER_TITLE = "Trace Buffer Capture";

    @Override
    public Object execute(final ExecutionEvent event) throws ExecutionException {
        Shell shell = Display.getDefault().getActiveShell();
        ProgressMonitorDialog captureEtbProgressDialog = new ProgressMonitorDialog(shell);

        IWorkbenchPart part = HandlerUtil.getActivePart(event);
        // The handler acts only when the active part is an EtbView; for any other part the command
        // does nothing.
        if (!(part instanceof EtbView)) {
            return null;
        }
        // The project details are read on the UI thread before the dialog forks. The same object
        // later receives the decompressed data.
        final EtbProjectDetails projectDetails = ((EtbView)part).getProjectDetailsFromEtbService();

        /* get the current launch configuration and check to see what type we are
         * and record this for analytics
         */
        try {
            // The analytics step runs only when the trace service has a launch. A CoreException
            // from reading the launch attribute is logged, and the capture goes ahead anyway.
            ILaunch launch = ((EtbView)part).getTraceService().getLaunch();
            if (launch != null) {
                ILaunchConfiguration launchConfig= launch.getLaunchConfiguration();
                // The target config is looked up by the launch's project-name attribute, using an
                // empty string when that attribute is absent.
                TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(launchConfig.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR",""));
                //do analytics
                NXPLaunchConfigUtils.doAnalytics("action.intruction.trace", null,
                        tc, launchConfig, ((EtbView)part).getTraceService().getLaunch(),new String[0]);
            }
        } catch (CoreException e1) {
            Reporter.log(e1);
        }

        try {
            captureEtbProgressDialog.run(true, false, new IRunnableWithProgress() {

                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    int scale=1000;
                    // The total of 2000 work units is the capture scale of 1000 plus the 1000
                    // units passed below for decompression.
                    monitor.beginTask("Downloading from trace buffer ...", 2000);
                    long startTime = System.currentTimeMillis();
                    IRam memory = ((EtbView)part).getTraceService().getIRam();

                    long gotMemTime = System.currentTimeMillis();
                    CaptureETB etbCap = getCaptureEtb(projectDetails, memory, monitor, scale);
                    // A null capture means getCaptureEtb has already shown and logged the error,
                    // so the worker only closes the task.
                    if (etbCap == null) {
                        monitor.done();
                        return;
                    }

                    long capturedETBTime = System.currentTimeMillis();
                    State state = etbCap.getState();
                    byte[] data = etbCap.getData();

                    // The decompressor is chosen from the State that came with the captured data.
                    // The same State is used below to build the DecompressedData.
                    Decompressor myDecompressor = DecompressorFactory.getDecompressor(state);
                    monitor.subTask("Decompressing data...");
                    myDecompressor.decompress(data, SubMonitor.convert(monitor,1000));

                    final DecompressedData decompressedData = DecompressedDataFactory.getDecompressedData(state,  myDecompressor.getPackets());
                    // syncExec blocks the worker until the data has been set on the UI thread, so
                    // the timing below includes that hand-off.
                    Display.getDefault().syncExec(new Runnable() {
                        @Override
                        public void run() {
                            projectDetails.setDecompressData(decompressedData);
                        }});
                    // This timestamp is taken after decompression and the hand-off. The "new
                    // decompressor" span therefore covers both, while endTime follows immediately
                    // afterwards.
                    long getNewDecompressor = System.currentTimeMillis();


                    long endTime = System.currentTimeMillis();
                    showTiming(startTime, gotMemTime, capturedETBTime, getNewDecompressor, endTime);
                    monitor.done();
                    return;
                }
            });
        } catch (InvocationTargetException e1) {
            // Failures from the runnable are shown and logged; the handler still returns null.
            Reporter.errorDialog(Activator.PLUGIN_ID, HANDLER_TITLE, "Error processing trace buffer - see log", e1.getCause(), 1);
            Reporter.log(Activator.PLUGIN_ID, HANDLER_TITLE, e1.getCause());
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }


        return null;
    }

    /**
     * Each line is the difference between two millisecond timestamps. For example, startTime 1000
     * and gotMemTime 1040 log "40 | get memory access", and endTime 1900 gives "900 | total time".
     */
    protected void showTiming(long startTime, long gotMemTime, long capturedETBTime, long getNewDecompressor, long endTime) {
        Reporter.trace(Activator.PLUGIN_ID,"Trace Buffer Capture Timing | Task - timing in handler");
        Reporter.trace(Activator.PLUGIN_ID,(gotMemTime - startTime) + " | get memory access");
        Reporter.trace(Activator.PLUGIN_ID,(capturedETBTime - gotMemTime) + " | capture etb");
        Reporter.trace(Activator.PLUGIN_ID,(getNewDecompressor - capturedETBTime) + " | new decompressor");
        Reporter.trace(Activator.PLUGIN_ID,(endTime - getNewDecompressor) + " | add to view");
        Reporter.trace(Activator.PLUGIN_ID,(endTime - startTime) + " | total time");
    }

    /**
     * Gives the capture a sub-monitor of scale ticks. Any exception is shown in an error dialog
     * and logged, and null is returned, so callers must check for null before using the result.
     */
    protected static CaptureETB getCaptureEtb(EtbProjectDetails projectDetails, IRam memory, IProgressMonitor monitor, int scale) {
        try {
            return CaptureEtbFactory.getCaptureEtb(memory, projectDetails, SubMonitor.convert(monitor,scale));
        } catch (Exception e) {
            Reporter.errorDialog(Activator.PLUGIN_ID, HANDLER_TITLE, "Error accessing trace buffer - see log", e, 1);
            Reporter.log(Activator.PLUGIN_ID, HANDLER_TITLE, e);
            return null;
        }
    }

}
