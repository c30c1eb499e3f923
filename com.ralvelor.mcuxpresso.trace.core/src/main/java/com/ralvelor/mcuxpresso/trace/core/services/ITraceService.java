package com.ralvelor.mcuxpresso.trace.core.services;

import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.utils.LinkPcToCodeViews;
import com.ralvelor.mcuxpresso.trace.core.utils.MIExpressionHelper;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.debug.core.ILaunch;

/**
 * The Trace service represents high-level expression of E.T.B. service (Embedded Trace Buffer)
 *
 */
@SuppressWarnings("restriction")
public interface ITraceService extends ICscResourceOwner {

    /**
     *
     * @return {@link EtbProjectDetails}
     */
    EtbProjectDetails getTraceProjectDetails();


    /**
     * @return {@link IOwnerDelegator}
     */
    IOwnerDelegator getOwnerDelegator();


    /**
     * @return unique {@link MIExpressionHelper}
     */
    MIExpressionHelper getExpressionHelper();


    /**
     * @return true, if debug services for current E.T.B service are not initialized or they are shut down.
     * */
    boolean isExited();


    /**
     * This is a non-blocking call that will try to perform a restart of the debug target
     *
     * @param done
     *            The RequestMonitor that will be notified when the debug target is
     *            re-started.
     *
     */
    public void restartTarget(RequestMonitor done);


    /**
     * Target memory access. In AbstractGDBTCPETBService it is created lazily from the current
     * debug context on the first call, and the same instance is returned afterwards.
     */
    IRam getIRam();

    /**
     *
     * @return true, if we can execute programming flow for this MCU
     */
    public boolean isProgrammable();

    /**
     * @return Answer whether target is running
     */
    boolean isTargetRunning();


    /**
     * @return Pc view linker
     */
    LinkPcToCodeViews getPcViewLinker();



    /**
     * @return {@link DsfExecutor}
     */
    DsfExecutor getExecutor();


    /**
     * @return array of String values for disassemble message
     */
    String[] getDisassembleInfo(DsfExecutor fGDBExecutor, CommandFactory fCommandFactory, IGDBControl fCommandControl, IDisassembly.IDisassemblyDMContext disContext,
            int address);

    /**
     * @return The {@link ILaunch} launch of the service.
     */
    ILaunch getLaunch();


    /**
     *
     * @return elf binary of debugged application
     */
    public IBinaryParser.IBinaryObject getBinary();



    /**
     * @return true/false for whether there were some swo records found
     */
    public boolean isSwoSupported();

    /**
     * @return {@link ITraceModel}
     */
    public ITraceModel getTraceModel();


    /**
     * @return true/false whether probe is currently using SWD protocol
     */
    public boolean usingSwdProtocol();


    /**
     * @param launch for which we want to get binaries
     * 
     * @return {@link IBinaryParser.IBinaryObject}
     */
    public IBinaryParser.IBinaryObject getBinary(final ILaunch launch);


    /**
     * Returns a flag whether Instrumentation trace runs on target
     *
     * @return a flag whether Instrumentation trace runs on target
     */
    public boolean isITRuntimeSupported();


    /**
     * @return Whether current data probe is used
     */
    public boolean isCurrentDataProbe();

    /**
     * @return IGDBControl
     */
    public IGDBControl getCommandControl();

    /**
     * Return extended service for {@link IDebugProbe}
     *
     * @return Debug probe
     */
    public IDebugProbe getDebugProbe();
    /**
     * @return Check whether this service is in power off mode
     *         which it can back when this session run with
     *         {@link IDebugProbe}
     */
    public boolean isOutOfDebugService();


    /**
     * Returns true if this service uses parent service for launching and data capture.
     * 
     * @return whether this current service is used for importing the logs
     */
    boolean isImportFileService();

    /**
     * Releases only part of the service, in contrast to a full shutdown. AbstractGDBTCPETBService
     * leaves this empty, so there it releases nothing, not even the data receiver.
     */
    public void partiallyDisposeService(ImmediateRequestMonitor rm);
}
