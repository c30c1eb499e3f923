/*
 * Starts an external rltool child process for the selected debug probe, feeds the process's data
 * stream into the inherited receiver thread, and polls the process's "status" command to report
 * buffer statistics. activateServiceComponents gets the probe serial, type, probe index and core
 * index. It reads them from the DSF session's target discovery and a Redlink client, or else from
 * a standalone debug probe. It then reserves data and control ports from preferences and calls
 * startServerProcess, which takes its command line from the subclass's getProcessArgs.
 * executeCommand sends commands one at a time and needs both the process and the data stream to be
 * present. The shared shutdownInitiated flag ends the statistics loop, so
 * closeDataReceiverResources sets it before stopping the updater.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.service;

import com.crt.utils.general.NetUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubSWODataSourceInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.NXPProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool.RltoolConfiguration;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool.RltoolManager;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool.RltoolProcess;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSDsfTraceService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.TargetDiscoveryService;
import com.ralvelor.mcuxpresso.trace.core.linkserver.Messages;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.HasRedlinkServer;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.IRedlinkServerInfo;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.RedlinkClient;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.RedlinkServerInfoFactory;
import com.ralvelor.mcuxpresso.trace.core.services.AbstractGDBTCPETBService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbUIPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.osgi.framework.BundleContext;

/*
 * Class: AbstractRltoolBasedService
 *
 * Handle controlling Rltool child process.
 */
@SuppressWarnings({"unused"})
public abstract class AbstractRltoolBasedService extends AbstractGDBTCPETBService implements ILSDsfTraceService {

    // Given at construction; the HID source adds the "_hid" suffix to MCU-Link and LPC-Link2 probe
    // types in activateServiceComponents.
    protected StubSWODataSourceInfo.SWO_SOURCE swoSource;
    // Set by startServerProcess and cleared by killRltoolProcess; together with a non-null
    // dataInputStream it makes isFullyActive true.
    protected RltoolProcess rltoolProcess;

    // buffer counters from the previous status reply
    long lastfullBuffers = 0;
    // These hold cumulative totals, so computeStatistics reports only the increase since the
    // previous poll.
    long lastpartialBufers = 0;
    long lastemptyBuffers = 0;
    long lastlostBuffers = 0;
    long lastFullBuffersAnalog = 0;
    long lastEmptyBuffersAnalog = 0;
    // Single-thread executor, null while no updater runs; start and stop both test for null, so
    // repeated calls do nothing extra.
    private ExecutorService statisticsUpdater;

    // Session-based constructor; with a non-null session, activateServiceComponents takes probe
    // details from target discovery.
    public AbstractRltoolBasedService(DsfSession session, GdbLaunch gdbLaunch, StubSWODataSourceInfo.SWO_SOURCE swoSource) {
        super(session, gdbLaunch);
        this.swoSource = swoSource;
    }

    // Probe-only constructor with no session or launch and an UNKNOWN source, so
    // activateServiceComponents uses the debugProbe branch and never adds the HID suffix.
    public AbstractRltoolBasedService(IDebugProbe debugProbe) {
        this(null, null, StubSWODataSourceInfo.SWO_SOURCE.UNKNOWN);
        this.debugProbe = debugProbe;
    }

    // Only server info that implements HasRedlinkServer gets a client; otherwise, or when
    // connecting fails, the error is traced, not rethrown, and null is returned, so callers must
    // check for null.
    public RedlinkClient createRedlinkClient(IRedlinkServerInfo redlinkServerInfo) {
        RedlinkClient redlinkClient = null;
        if (redlinkServerInfo instanceof HasRedlinkServer) {
            try {
                redlinkClient = new RedlinkClient(redlinkServerInfo);
            } catch (UnknownHostException e) {
                Reporter.trace("com.ralvelor.mcuxpresso.trace.core",
                        "Failed to connect to Redlink server on port " + redlinkServerInfo.getPort() + ". Got unknown host:" + e.getMessage());
            } catch (IOException e) {
                Reporter.trace("com.ralvelor.mcuxpresso.trace.core",
                        "Failed to connect to Redlink server on port " + redlinkServerInfo.getPort() + ". Got IO error: " + e.getMessage());
            }
        }
        return redlinkClient;
    }

    public boolean isITRuntimeSupported() {
        return true;
    }

    public boolean isCurrentDataProbe() {
        return false;// not needed, return false
    }

    // Both the process and the buffered data stream must exist; executeCommand refuses to run
    // otherwise.
    public boolean isFullyActive() {
        return (rltoolProcess != null && dataInputStream != null);
    }

    //--------------------------------------------------------------------------------------------------------
    // Process management
    //--------------------------------------------------------------------------------------------------------
    private boolean startDataReceiver(RltoolProcess rltoolProcess) {
        // When the process has no connected data stream, no receiver thread is started and false
        // is returned; true also requires that shutdown has not yet begun.
        InputStream inputStream = rltoolProcess.getConnectedDataStream();
        if (inputStream != null) {
            dataInputStream = new BufferedInputStream(inputStream);
            startDataReceiverThread();
        }

        return inputStream != null && dataInputStream != null && !shutdownInitiated.get();
    }


    // The loop polls every 200 ms when the process is alive and the target is running, or an
    // analog session runs outside debug, or collection is continuous; otherwise it sleeps 1 s.
    // Rltool errors are logged and retried after 1 s, and an interrupt ends the loop.
    public void startStatisticsUpdater() {
        if (statisticsUpdater == null) {
            statisticsUpdater = Executors.newSingleThreadExecutor();
            statisticsUpdater.submit(new Runnable() {

                @Override
                public void run() {
                    while (!shutdownInitiated.get()) {
                        try {
                            if (rltoolProcess.isAlive() && (isTargetRunning() || (isOutOfDebugService() && isAnalogSessionRunning()) || getTraceModel().isContinuousCollect())) {
                                String reply = executeCommand("status");
                                computeStatistics(reply);
                                Thread.sleep(200);
                            } else {
                                // pause the Statistic during target is stopped
                                Thread.sleep(1000);
                            }
                        } catch (RltoolProcess.RltoolProcessException e) {
                            Reporter.log(e);
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException ignored) {
                            } // pause the Statistic during error
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            });
        }
    }

    // A graceful shutdown waits up to 3 s; shutdownNow then interrupts the sleeping loop, whose
    // InterruptedException handler returns. Clearing the field lets a later startStatisticsUpdater
    // create a fresh executor.
    public void stopStatisticsUpdater() {
        if (statisticsUpdater != null) {
            statisticsUpdater.shutdown();
            try {
                if (!statisticsUpdater.awaitTermination(3, TimeUnit.SECONDS)) {
                    statisticsUpdater.shutdownNow();
                }
            } catch (InterruptedException e) {
            }
            statisticsUpdater = null;
        }
    }

    // Parses cumulative counters from a status reply. The trace pattern needs full, partial, empty
    // and lost lines in a row; the analog pattern needs a full line directly followed by an empty
    // line. Only the first match of each is used.
    private void computeStatistics(String reply) {
        long fullBuffers = 0;
        long partialBufers = 0;
        long emptyBuffers = 0;
        long lostBuffers = 0;

        long fullBuffersAnalog = 0;
        long emptyBuffersAnalog = 0;

        String FULL_BUFFER_REGEX = " - full\\s{1,}(\\d{1,})\\R";
        String PARTIAL_BUFFER_REGEX = " - partial\\s{1,}(\\d{1,})\\R";
        String EMPTY_BUFFER_REGEX = " - empty\\s{1,}(\\d{1,})\\R";
        String LOST_BUFFER_REGEX = " - lost\\s{1,}(\\d{1,})";

        Matcher matcherAnalog = Pattern.compile(FULL_BUFFER_REGEX + EMPTY_BUFFER_REGEX).matcher(reply);
        Matcher matcher = Pattern.compile(FULL_BUFFER_REGEX + PARTIAL_BUFFER_REGEX + EMPTY_BUFFER_REGEX + LOST_BUFFER_REGEX).matcher(reply);

        boolean hasTrace = matcher.find();
        boolean hasAnalog = matcherAnalog.find();
        // With neither block present the stored totals stay as they are, so the next reply's delta
        // still covers the whole interval.
        if (!(hasTrace || hasAnalog)) {
            return; //no data
        }

        //trace
        if (hasTrace) {
            fullBuffers = Long.parseLong(matcher.group(1));
            partialBufers = Long.parseLong(matcher.group(2));
            emptyBuffers = Long.parseLong(matcher.group(3));
            lostBuffers = Long.parseLong(matcher.group(4));
        }

        //analog
        if (hasAnalog) {
            fullBuffersAnalog = Long.parseLong(matcherAnalog.group(1));
            emptyBuffersAnalog = Long.parseLong(matcherAnalog.group(2));
        }

        // Passes per-poll increases; for example, a previous full count of 10 and a reply showing
        // 15 reports 5 new full buffers.
        updateStatisticsData(fullBuffers - lastfullBuffers, lostBuffers - lastlostBuffers,
                partialBufers - lastpartialBufers,
                emptyBuffers - lastemptyBuffers,
                fullBuffersAnalog - lastFullBuffersAnalog,
                emptyBuffersAnalog - lastEmptyBuffersAnalog);

        // Stores this reply's totals as the baseline for the next delta.
        lastfullBuffers = fullBuffers;
        lastlostBuffers = lostBuffers;
        lastpartialBufers = partialBufers;
        lastemptyBuffers = emptyBuffers;

        lastFullBuffersAnalog = fullBuffersAnalog;
        lastEmptyBuffersAnalog = emptyBuffersAnalog;
    }


    /*
    Start Rltool and connect to it
    */
    public boolean activateServiceComponents() throws IOException {
        // With neither a session nor a debug probe, the process starts with an empty serial and
        // type and index 0.
        String probeSN = "";
        String probeType = "";
        String hidSuffix = (swoSource == StubSWODataSourceInfo.SWO_SOURCE.HID) ? "_hid" : "";
        int probeIndex = 0;
        int coreIndex = 0;

        if (getSession() != null) {

            // The tracker is disposed right after the lookup; only the returned service reference
            // is used afterwards.
            BundleContext bundleCtx = GdbUIPlugin.getDefault().getBundle().getBundleContext();
            DsfServicesTracker tracker = new DsfServicesTracker(bundleCtx, getSession().getId());
            TargetDiscoveryService targetDiscoveryService = tracker.getService(TargetDiscoveryService.class);
            tracker.dispose();

            TargetDiscovery targetDiscovery = targetDiscoveryService.getTargetDiscovery(new NullProgressMonitor());
            probeSN = targetDiscovery.getSelectedEmulator().getUniqueSerialNumber();
            final String probeName = targetDiscovery.getSelectedEmulator().getName();
            // MCU-Link gives "mculink" (or "mculink_hid"), LPC-Link2 gives "link2" (or
            // "link2_hid"), and any other probe gives "ulinkplus" without a suffix.
            if (RltoolBasedServiceFactory.isMCULinkProbe(probeName))
                probeType = "mculink" + hidSuffix;
            else if (RltoolBasedServiceFactory.isLPCLink2Probe(probeName))
                probeType = "link2" + hidSuffix;
            else   //other redlink compatible probes
                probeType = "ulinkplus";

            IRedlinkServerInfo redlinkServerInfo = new RedlinkServerInfoFactory().getServerInfo(targetDiscoveryService);
            // The Redlink client is used only to read the probe and core indices and is then
            // disposed; without a client both indices stay 0.
            RedlinkClient redlinkClient = createRedlinkClient(redlinkServerInfo);
            if (redlinkClient != null) {
                probeIndex = redlinkClient.getProbeIndex();
                coreIndex = redlinkClient.getCoreIndex();
                redlinkClient.dispose();
            }

        } else if (getDebugProbe() != null) {
            IDebugProbe probe = getDebugProbe();

            probeSN = probe.getProbeSerial();

            if (probe instanceof NXPProbe) {
                probeIndex = ((NXPProbe) probe).getProbeIndex();
            }

            if (RltoolBasedServiceFactory.isMCULinkProbe(getDebugProbe()))
                probeType = "mculink" + hidSuffix;
            else if (RltoolBasedServiceFactory.isLPCLink2Probe(getDebugProbe()))
                probeType = "link2" + hidSuffix;
        }


        IPreferenceStore preferenceStore = Activator.getDefault().getPreferenceStore();
        // A stored port of 0 becomes -1 in the process arguments; any other value is the starting
        // point for findAvailablePort, which tries up to portRetries ports.
        int portRetries = preferenceStore.getInt("rltool.port.retries");

        int dataPort = preferenceStore.getInt("rltool.data.port");
        dataPort = (dataPort == 0) ? -1 : NetUtils.findAvailablePort(dataPort, null, portRetries);
        int controlPort = preferenceStore.getInt("rltool.control.port");
        controlPort = (controlPort == 0) ? -1 : NetUtils.findAvailablePort(controlPort, null, portRetries);

        RltoolProcess process = startServerProcess(probeSN, probeType, probeIndex, coreIndex, dataPort, controlPort, getTraceModel().getCoreClockSpeed());
        if (process == null) {
            return false;
        }

        // Ports reserved here that the started process does not use are released; the data port is
        // kept as a string in the configuration, and when it cannot be parsed the release is
        // skipped.
        final boolean dataReceiverStarted = startDataReceiver(process);
        try {
            if (dataPort != Integer.valueOf(process.getConfiguration().getDataPort())) {
                NetUtils.disposePort(dataPort);
            }
        } catch (NumberFormatException ignored) {
        }
        if (controlPort != process.getConfiguration().getControlPort()) {
            NetUtils.disposePort(controlPort);
        }

        return dataReceiverStarted;
    }

    // Subclasses return the full command line, starting with the executable path, from these probe
    // and port values.
    protected abstract String[] getProcessArgs(String probeSN, String probeType, int probeIndex, int coreIndex, int dataPort, int controlPort, long clockSpeed);

    /**
     * Shutdown this service.
     */
    @Override
    public void shutdown(RequestMonitor rm) {
        // The superclass shutdown runs first; the rltool process is stopped afterwards.
        super.shutdown(rm);

        // kill the RLtool
        killRltoolProcess();
    }

    /**
     * Properly shuts down this service.
     */
    public synchronized void partiallyDisposeService(ImmediateRequestMonitor rm) {
        // The request monitor is completed either by the trace model's dispose or directly when
        // there is no model. Receiver resources are closed before the process is killed, so the
        // updater has stopped by then.
        if (traceModel != null) {
            traceModel.dispose(rm);
            traceModel = null;
        } else {
            rm.done();
        }

        closeDataReceiverResources();

        killRltoolProcess();
    }

    // Safe to call more than once, since the field is nulled after the process is stopped.
    private void killRltoolProcess() {
        if (rltoolProcess != null) {
            RltoolManager.stopProcess(rltoolProcess);
            rltoolProcess = null;
        }
    }

    protected void closeDataReceiverSocket() {
        // do nothing - will be closed when killing the process
    }

    // The field is cleared before starting, so a failed start leaves it null; a null return tells
    // activateServiceComponents to report failure.
    public RltoolProcess startServerProcess(String probeSN, String probeType, int probeIndex, int coreIndex, int dataPort, int controlPort, long clockSpeed) throws IOException {

        String[] processArgs = getProcessArgs(probeSN, probeType, probeIndex, coreIndex, dataPort, controlPort, clockSpeed);

        RltoolConfiguration rltoolConfig = new RltoolConfiguration(processArgs);

        rltoolProcess = null;
        rltoolProcess = RltoolManager.startProcess(rltoolConfig);
        return rltoolProcess;
    }

    // Synchronized so that status polls and other commands never overlap on the process; it fails
    // fast with eProcessNotStarted when the service is not fully active.
    public synchronized String executeCommand(final String command) throws RltoolProcess.RltoolProcessException {
        if (!isFullyActive()) {
            throw new RltoolProcess.RltoolProcessException(Messages.RltoolService_MightNotBeRunning,
                    RltoolProcess.RltoolProcessException.RltoolProcessExceptionType.eProcessNotStarted);
        }
        try {
            return rltoolProcess.executeCommand(command);
        } catch (IOException e) {
            // Rltool exceptions pass through with their type; any other IOException is wrapped,
            // keeping only its message.
            if (e instanceof RltoolProcess.RltoolProcessException) {
                throw (RltoolProcess.RltoolProcessException) e;
            }

            throw new RltoolProcess.RltoolProcessException(e.getMessage());
        }
    }

    protected boolean initClient() {
        final TargetDiscoveryService targetDiscoveryService = getServicesTracker().getService(TargetDiscoveryService.class);
        isSwoSupported = targetDiscoveryService.getLaunchScriptUtils().getSwv();
        isSwdConnection = targetDiscoveryService.getLaunchScriptUtils().getSwo();
        return true;
    }

    @Override
    protected void closeDataReceiverResources() {
        // The flag is set first so that the polling loop and the receiver see shutdown before the
        // executor is stopped.
        shutdownInitiated.set(true);
        stopStatisticsUpdater();
        super.closeDataReceiverResources();
    }
}
