package com.ralvelor.mcuxpresso.trace.core.linkserver.service;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubSWODataSourceInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool.RltoolManager;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool.RltoolProcess;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSDsfTraceService;
import com.ralvelor.mcuxpresso.trace.core.linkserver.swo.CMSISRltoolBasedModel;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;

import java.util.Hashtable;

import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfSession;

/*
 * Class: CMSISRltoolBasedService
 *
 * Handle ITM in CMSIS DAP mode
 */


public class CMSISRltoolBasedService extends AbstractRltoolBasedService {

    public CMSISRltoolBasedService(DsfSession session, GdbLaunch launch, StubSWODataSourceInfo.SWO_SOURCE swoSource) {
        super(session, launch, swoSource);
    }


    protected void registerService() {
        // register this Service as a TraceService
        register(new String[]{ILSDsfTraceService.class.getName()}, new Hashtable<String, String>());
    }

    protected ITraceModel createTraceModel() {
        // The model receives the SWO source so it matches the HID or non-HID probe type given to
        // rltool.
        return new CMSISRltoolBasedModel(this, swoSource);
    }

    @Override
    protected String[] getProcessArgs(String probeSN, String probeType, int probeIndex, int coreIndex, int dataPort, int controlPort, long clockSpeed) {
        // The executable path must come first; each option's value follows it directly. A port of
        // -1 is passed as "-1" and "listen:-1".
        return new String[]{
                RltoolManager.getServerExe().getAbsolutePath(),
                // attach mode - do not reset
                "--attach",
                // the probe S/N
                "--probe", probeSN,
                // the probe type
                "--probetype", probeType,
                // probe index in case multiple probes are connected
                "--probeindex", String.valueOf(probeIndex),
                // core index in case multiple cores in multi probe setup
                "--coreindex", String.valueOf(coreIndex),
                // enable SWO
                "--swo",
                // enable binprot formatting
                "--format", "binprot",
                // data port
                "--client", String.valueOf(dataPort),
                // control port - used to control rltool
                "--control", String.format("listen:%d", controlPort)
        };
    }

    @Override
    protected void closeDataReceiverResources() {
        // Trace is disabled before the base class stops polling and closes the receiver; a failure
        // is only logged and shutdown goes on.
        if (traceModel instanceof CMSISRltoolBasedModel) {
            try {
                ((CMSISRltoolBasedModel) traceModel).enableTrace(false, true);
            } catch (RltoolProcess.RltoolProcessException e) {
                Reporter.log(e);
            }
        }
        super.closeDataReceiverResources();
    }

}
