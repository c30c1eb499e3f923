package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.generated.TargetSettingsEnum;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.ExecCommand;
import com.crt.utils.general.NetUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.LinkServerPathResolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Optional;

import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.CommandLineUtil;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.BundleContext;

/**
 * Starts the LinkServer gdb server process when the launch configuration asks for it, owns the
 * port it listens on, and stops the process and releases the port on shutdown.
 */
public class CRTEmuServer extends AbstractDsfService {
    private static final boolean RUN_AS_STUB = false;

    public static final String CRT_EMU_CM_REDLINK = "crt_emu_cm_redlink"; //$NON-NLS-1$

    private static String DEFAULT_HOST_NAME = "localhost"; //$NON-NLS-1$

    private ILaunch gdbLaunch;
    private ILaunchConfiguration launchConfiguration;
    private DsfServicesTracker servicesTracker;

    /**
     * Service providing the target discovery and launch script details.
     */
    private TargetDiscoveryService targetDiscoveryService;

    private StubMsgServerService stubMsgServerService;

    /**
     * Whether this service starts (and later stops) the debug server process.
     */
    private boolean startServer;

    /**
     * Debug server process
     */
    private Process crtEmuProcess;

    /**
     * Port that the debug server accepts gdb connections on.
     */
    private int listeningPort = -1;

    public CRTEmuServer(DsfSession session, ILaunch gdbLaunch) {
        super(session);

        this.gdbLaunch = gdbLaunch;
        launchConfiguration = gdbLaunch.getLaunchConfiguration();
        servicesTracker = new DsfServicesTracker(GdbPlugin.getBundleContext(), session.getId());
        targetDiscoveryService = servicesTracker.getService(TargetDiscoveryService.class);
        stubMsgServerService = servicesTracker.getService(StubMsgServerService.class);
        // Assume we need to this unless specified otherwise
        startServer = true;
        try {
            // If reading the attribute fails, startServer stays true.
            startServer = launchConfiguration.getAttribute(TargetSettingsEnum.GDBSERVER_START.value(), true);
        } catch (CoreException e) {
        }
    }

    @Override
    public void initialize(final RequestMonitor rm) {
        Reporter.statusMessage(Messages.CRTEmuServer_InitializingDebugServer, false);
        // doInitialize runs only after the base initialization succeeds; a base failure reaches rm
        // without any process being started.
        super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
            @Override
            protected void handleSuccess() {
                doInitialize(rm);
            }
        });
    }

    /**
     * Starts the debug server if required and registers this service.
     *
     * @param rm
     */
    private void doInitialize(RequestMonitor rm) {
        try {
            // -1 is the unset marker. If no port has been resolved, initialization fails before
            // any process is started.
            if (getListeningPort() == -1) {
                throw new Exception();
            }
            if (startServer) {
                // ---- creates a map of environment variables representing the user's current environment at the time the launch configuration is
                // executed.----------
                Map<String, String> nativeEnvironment = DebugPlugin.getDefault().getLaunchManager().getNativeEnvironmentCasePreserved();

                String crtDebugTrace = Activator.getDefault().getPreferenceStore().getString("CRTDebugTrace"); //$NON-NLS-1$
                // Only a non-empty preference is exported, so an empty one leaves any inherited
                // CRT_DEBUG_TRACE value as it is.
                if (crtDebugTrace != null && !crtDebugTrace.isEmpty()) {
                    nativeEnvironment.put("CRT_DEBUG_TRACE", crtDebugTrace);
                }

                String[] envp = ExecCommand.buildEnvpFromMap(nativeEnvironment);

                // This is null when there is no C project or it has no location; Runtime.exec then
                // uses this JVM's working directory.
                File dir = Optional.ofNullable(targetDiscoveryService.getLaunchScriptUtils().getCProject())
                        .map(ICElement::getResource)
                            .map(IResource::getLocation)
                                .map(IPath::toFile)
                                    .orElse(null);

                // Track statistics about the type of LinkServer installation used when this function is called.
                // Only knowing default vs custom install is reported, no paths or versions.
                String defaultLinkServerBinPath = new Path(LinkServerPathResolver.getDefaultLinkServerInstallPath()).append("binaries").toPortableString(); //$NON-NLS-1$
                String currentLinkServerBinPath = Utils.getLinkServerBinariesHome().toPortableString();
                // Both paths are compared in portable form, so differences in path separators do
                // not make a default install look custom.
                boolean isDefaultInstall = defaultLinkServerBinPath.equals(currentLinkServerBinPath);
                Analytics.actionReportLinkServerPackType(isDefaultInstall);

                String cmdLine = getServerStartupCommand();
                String[] cmdLineArgs = CommandLineUtil.argumentsToArray(cmdLine);
                cmdLineArgs[0] = currentLinkServerBinPath + "/" + cmdLineArgs[0];

                Reporter.log("Starting GDB server [ " + String.join(", ", cmdLineArgs) + " ]");
                this.crtEmuProcess = Runtime.getRuntime().exec(cmdLineArgs, envp, dir);
                drain(this.crtEmuProcess.getInputStream());
                drain(this.crtEmuProcess.getErrorStream());
            }

            // At the end of the initialization, we must register ourselves
            // as a service.
            // The first parameter must be string representations of all
            // interfaces that this service implements.
            register(new String[] {
                    CRTEmuServer.class.getName() }, new Hashtable<String, Object>());
        } catch (Exception e) {
            // Any failure, including a missing port, ends up here as an error status. The finally
            // block completes rm exactly once, whether or not registration happened.
            rm.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.linkserver", //$NON-NLS-1$
                    NLS.bind(Messages.CRTEmuServer_InitializationFailed, e.getMessage())));
        } finally {
            rm.done();
        }
    }

    /**
     * Reads and discards a server output stream on a daemon thread so the server never blocks on writes.
     */
    private static void drain(InputStream in) {
        Thread t = new Thread(() -> {
            try (InputStream s = in) {
                s.transferTo(OutputStream.nullOutputStream());
            } catch (IOException e) {
            }
        }, "LinkServer output"); //$NON-NLS-1$
        t.setDaemon(true);
        t.start();
    }

    /**
     * Waits for the process to exit, checking every 200 ms for up to 10 × 200 = 2000 ms, then
     * kills it forcibly. An interrupt is ignored, and that slice still counts toward the limit.
     */
    private void killServer() {
        if (this.crtEmuProcess == null) {
            return;
        }

        final int toSleep = 200;
        int slept = 0;
        while (this.crtEmuProcess.isAlive() && (slept < toSleep * 10)) {
            try {
                Thread.sleep(toSleep);
            } catch (InterruptedException e) {
            }
            slept += toSleep;
        }
        if (this.crtEmuProcess.isAlive()) {
            this.crtEmuProcess.destroyForcibly();
        }

        this.crtEmuProcess = null;
    }

    @Override
    public void shutdown(RequestMonitor rm) {
        unregister();
        servicesTracker.dispose();

        // Make sure we terminate the server if we started the remote process.
        if (startServer) {
            // The process is stopped before the port is disposed, so the port is not handed out
            // again while the old server may still hold it.
            killServer();

            // Now that the server has been terminated we can free up the port
            // it was using so that it can be used next time.
            if (listeningPort != -1) {
                NetUtils.disposePort(listeningPort);
            }
        }
        super.shutdown(rm);
    }

    /*
     * Provides access to this plugin's bundle context
     */
    protected BundleContext getBundleContext() {
        return Activator.getDefault().getBundle().getBundleContext();
    }

    /**
     * Returns the port the debug server listens on, taken from the launch configuration or the preferences.
     * When the server is started here, an available port is searched for starting from that one.
     * The port is kept and released upon shutdown.
     * @return the port number.
     */
    public int getListeningPort() {
        // The port is resolved once and cached; later changes to the configuration or preferences
        // are not seen.
        if (listeningPort != -1) {
            return listeningPort;
        }

        int initialPort = Activator.getDefault().getPreferenceStore().getInt("gdbserver.port.initial"); //$NON-NLS-1$
        int retries = Activator.getDefault().getPreferenceStore().getInt("gdbserver.port.retries"); //$NON-NLS-1$

        // The start server may have been turned off, but if the a port setting exists, use
        // it.  Otherwise, use the default, but still check to see if the port is available
        // if we are starting the server.
        listeningPort = initialPort;
        try {
            // A port in the launch configuration overrides the preference value.
            listeningPort = launchConfiguration.getAttribute("org.eclipse.cdt.debug.gdbjtag.core.portNumber", initialPort); //$NON-NLS-1$
            if (startServer) {
            // Loop through to see if the specified/default port is available and use that one
                listeningPort = NetUtils.findAvailablePort(listeningPort, null, retries);
            }
        } catch (CoreException e) {
        }

        return listeningPort;
    }

    /**
     * @return the configured host, or "localhost" if none is set.
     */
    public String getListeningHost() {
        try {
            return launchConfiguration.getAttribute("org.eclipse.cdt.debug.gdbjtag.core.ipAddress", DEFAULT_HOST_NAME); //$NON-NLS-1$
        } catch (CoreException e) {
            return DEFAULT_HOST_NAME;
        }
    }

    /**
     * Builds the server command line from the stub starter command, with the gdb, message and
     * telnet ports filled in.
     */
    private String getServerStartupCommand() throws Exception {
        boolean useJtag = targetDiscoveryService.getStartupScript().isJtagEnabled();
        boolean hasConnectScript = targetDiscoveryService.getLaunchScriptUtils().hasConnectScript();
        String wirespeed = targetDiscoveryService.getLaunchScriptUtils().getWireSpeed();
        boolean isAttach = targetDiscoveryService.getLaunchScriptUtils().isAttachOnly();
        boolean disablePreconnectScript = targetDiscoveryService.getLaunchScriptUtils().isPreconnectScriptDisabled();
        TargetConfig targetConfig = TargetConfig.findTargetConfig(targetDiscoveryService.getLaunchScriptUtils().getProjectName());

        ConnectionDetails details = new ConnectionDetails(useJtag, hasConnectScript, wirespeed, isAttach, disablePreconnectScript, targetConfig, targetDiscoveryService.getLaunchScriptUtils());

        // Only an ERROR status aborts, with its message. Warnings let the launch continue.
        IStatus status = targetDiscoveryService.postConnect(details);
        if (status.getSeverity() == IStatus.ERROR) {
            throw new Exception(status.getMessage());
        }

        int telnetPort = -1;
        try {
            // A missing or non-numeric attribute leaves -1 (Integer.valueOf(null) also throws
            // NumberFormatException). -1 keeps the telnet option off the command line.
            telnetPort = Integer.valueOf(gdbLaunch.getAttribute("key.telnet.port")); //$NON-NLS-1$
        }
        catch (NumberFormatException e) {
            Reporter.log(e);
        }

        int msgPort = stubMsgServerService.getStubMsgServerPort();
        String command = targetDiscoveryService.getStartupScript()
                .processCommand(targetDiscoveryService.getStartupScript().getStubStarterCommand(), getListeningPort(), msgPort, telnetPort);

        // Command had the init script and the server command in a single string
        // Extract from the server command onwards
        int pipe = command.indexOf('|');
        if (pipe != -1) {
            command = command.substring(pipe + 1).stripLeading();
        }

        // Every pair of adjacent double quotes is dropped, so an empty quoted argument does not
        // reach the command line.
        return command.replaceAll("\"\"", ""); //$NON-NLS-1$ //$NON-NLS-2$

    }
}
