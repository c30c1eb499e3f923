/*
 * Resolves and creates LinkServer trace services for the SWO and power trace views. Each lookup
 * path (adaptable, debug probe, imported file) ends either in a per-session lookup through a
 * DsfServicesTracker or in a newly built service; `createService` chooses between the HID and
 * CMSIS-DAP SWO back ends using the probe-reported source, a preference and the probe identity.
 * The factory keeps no state of its own between calls.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.service;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubSWODataSourceInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubSWODataSourceInfo.SWO_SOURCE;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.NXPProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSDsfService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSDsfTraceService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSServiceFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.TargetDiscoveryService;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceServiceHandlerExtension;

import java.io.File;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbUIPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.osgi.framework.BundleContext;

/**
 * <b>LSTraceAndPowerServiceFactory</b> </br>
 * Service Factory for creating {@link RltoolBasedService}, {@link CMSISRltoolBasedService}
 * with SWO or Power Trace support.
 */
@SuppressWarnings("restriction" /*concrete DsfXXXServices */)
public class LSTraceAndPowerServiceFactory implements ILSServiceFactory, ITraceServiceHandlerExtension {

    /* (non-Javadoc)
     * @see com.ralvelor.mcuxpresso.trace.core.services.ITraceServiceHandlerExtension#findTraceService(org.eclipse.core.runtime.IAdaptable)
     */
    @Override
    public ITraceService findTraceService(IAdaptable source) {
        // Only sources that adapt to a DSF data-model context carry a session ID; anything else
        // yields null.
        IDMContext dmContext = source.getAdapter(IDMContext.class);
        return dmContext != null ? findTraceService(dmContext.getSessionId()) : null;
    }

    /* (non-Javadoc)
     * @see com.ralvelor.mcuxpresso.trace.core.services.ITraceServiceHandlerExtension#findTraceService(com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe)
     */
    @Override
    public ITraceService findTraceService(IDebugProbe debugProbe) {
        // Stays null unless a running GDB launch for this probe exposes a trace service; the
        // LinkServer fallback below then builds one from the probe directly.
        ITraceService service = null;
        ILaunchConfiguration[] launchConfigsInDebug = NXPLaunchConfigUtils.getLaunchConfigurations(debugProbe.getHandler(), true);
        ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
        for (ILaunchConfiguration launchConfig : launchConfigsInDebug) {
            String probeSN = NXPLaunchConfigUtils.getSerialNumber(launchConfig);
            // Substring match, so a probe serial that is part of a longer configured serial also
            // matches.
            if (probeSN.contains(debugProbe.getProbeSerial())) {

                for (ILaunch launch : launchManager.getLaunches()) {
                    // The break leaves only the launch loop; later matching configurations are
                    // still checked and overwrite `service`, so the last match wins.
                    if (launch.getLaunchConfiguration().equals(launchConfig) && launch instanceof GdbLaunch gdbLaunch) {
                        service = findTraceService(gdbLaunch.getSession().getId());
                        break;
                    }

                }
            }
        }
        if (service == null && debugProbe.isLinkServer()) {
            service = RltoolBasedServiceFactory.createService(debugProbe);
        }
        return service;
    }

    /* (non-Javadoc)
     * @see com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSServiceFactory#createService(org.eclipse.cdt.dsf.service.DsfSession, java.lang.Object)
     */
    @Override
    public ILSDsfService createService(DsfSession session, Object... args) {
        // Expects args[1..3] to be the GDB launch, command factory and GDB control; on a mismatch
        // no service is created. Once they match, args[4] is always read, so the array must hold
        // at least five elements.
        if (args[1] instanceof GdbLaunch && args[2] instanceof CommandFactory && args[3] instanceof IGDBControl) {
            // get the correct type form command
            if (args[4] instanceof StubSWODataSourceInfo) {
                StubSWODataSourceInfo info = (StubSWODataSourceInfo) args[4];
                SWO_SOURCE swoSource = info.getResult();
                // CMSIS-DAP sources are used as-is only when the "swo.cmsis-dap.enable" preference
                // is on; otherwise NXP probes are moved to HID.
                if (swoSource == SWO_SOURCE.CMSISDAP1_1 || swoSource == SWO_SOURCE.CMSISDAP2_0) {
                    IPreferenceStore store = Activator.getDefault().getPreferenceStore();
                    boolean allowCMSISDAP = store.getBoolean("swo.cmsis-dap.enable");
                    if (!allowCMSISDAP) {
                        // check whether we are dealing with an NXP MCU-Link or LPC-Link2 probe
                        BundleContext bundleCtx = GdbUIPlugin.getDefault().getBundle().getBundleContext();
                        // The tracker is disposed right after the lookup; the returned service
                        // reference is still used afterwards.
                        DsfServicesTracker tracker = new DsfServicesTracker(bundleCtx, session.getId());
                        TargetDiscoveryService targetDiscoveryService = tracker.getService(TargetDiscoveryService.class);
                        tracker.dispose();
                        TargetDiscovery targetDiscovery = targetDiscoveryService.getTargetDiscovery(new NullProgressMonitor());
                        // Picks the first launch handler that reports LinkServer support, or null
                        // if none does.
                        ILaunchConfigHandler handler = NXPLaunchConfigUtils.getExtensions().stream()
                                .filter(_handler -> _handler.isLinkServer()).findFirst().orElse(null);
                        NXPProbe debugProbe = new NXPProbe(targetDiscovery.getSelectedEmulator(), handler);
                        String probeName = debugProbe.getProbeName();

                        // For example, an NXP-made MCU-Link reporting CMSISDAP2_0 with the
                        // preference off ends up as HID and gets an RltoolBasedService.
                        if (debugProbe.isNxpManufacturer() && (RltoolBasedServiceFactory.isMCULinkProbe(probeName) || RltoolBasedServiceFactory.isLPCLink2Probe(probeName))) {
                            swoSource = SWO_SOURCE.HID;
                        }
                    }
                }

                // CMSISDAP1_1 and CMSISDAP2_0 keep their exact version in the CMSIS service;
                // UNKNOWN only logs a warning and, like any constant not listed, drops out to the
                // HID service below.
                switch (swoSource) {
                case HID:
                    return new RltoolBasedService(session, (GdbLaunch) args[1], SWO_SOURCE.HID);
                case CMSISDAP1_1:
                case CMSISDAP2_0:
                    return new CMSISRltoolBasedService(session, (GdbLaunch) args[1], swoSource);
                case UNKNOWN:
                    Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.trace.core", "Unknown SWO data source. Fallback to HID."));
                    break; // fallback
                }
            }
            // fallback to HID
            return new RltoolBasedService(session, (GdbLaunch) args[1], SWO_SOURCE.HID);
        } else {
            return null;
        }
    }

    /**
     * Find out whether we can find appropriate service to handle
     * request of ITraceService.
     *
     * @param dsfSessionID GDB DSF session ID
     * @return {@link ITraceService} to handle session
     */
    private ITraceService findTraceService(String dsfSessionID) {
        // Returns null when no trace service is registered for the session or when the registered
        // one does not implement ITraceService.
        ITraceService service = null;

        // Uses the trace core bundle context, unlike `createService`, which uses the GDB UI
        // plugin's context.
        DsfServicesTracker tracker = new DsfServicesTracker(com.ralvelor.mcuxpresso.trace.core.Activator.getDefault().getBundle().getBundleContext(), dsfSessionID);
        ILSDsfTraceService lsService = tracker.getService(ILSDsfTraceService.class);
        if (lsService instanceof ITraceService) {
            service = (ITraceService) lsService;
        }
        tracker.dispose();

        return service;
    }

    /**
     * Builds a new ImportFileService on every call, so each imported archive gets its own service
     * with its own unzip state instead of one shared with a debug session.
     */
    @Override
    public ITraceService findTraceService(final File file) {
        // a new trace service is created for the imported file
        return new ImportFileService(file);
    }
}
