package com.ralvelor.mcuxpresso.trace.core.services;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResourceOwner;
import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.core.utils.LinkPcToCodeViews;
import com.ralvelor.mcuxpresso.trace.core.utils.MIExpressionHelper;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.debug.core.ILaunch;

/**
 * Service for the trace, used by other parts of the trace support
 * for the gdb session interaction.
 * 
 *
 */
public interface IEtbService extends ICscResourceOwner
{

	/**
	 * @return the Etb Details.
	 */
    EtbProjectDetails getEtbDetails();

    /**
     * @return the underlying Redlink Owner
     */
    IOwnerDelegator getOwnerDelegator();

    /**
     * @return expression helper set up with the GDB context for the ETB.
     */
    MIExpressionHelper getExpressionHelper();

    /**
     * @return status of the GDB session
     */
    boolean isExited();

    /**
     * Restart connection with the target.
     * 
     * @param rm
     */
    void restartTarget(RequestMonitor rm);

    IRam getIRam();

    /**
     * @return Programmable flag.
     */
    boolean isProgrammable();

    /**
     * @return the pcLinker
     */
    LinkPcToCodeViews getPcViewLinker();


	/**
	 * @return the executor
	 */
	DsfExecutor getExecutor();

	/**
	 * This method gets the text representing the disassembled code at the requested location.
	 * 
	 * @param fExecutor
	 * @param fCommandFactory
	 * @param fControl
	 * @param dc
	 * @param pc
	 */
	String [] getDisassembleInfo(DsfExecutor fExecutor,
			CommandFactory fCommandFactory, IGDBControl fControl,
			IDisassembly.IDisassemblyDMContext dc, int pc );

	/**
	 * @return the launch
	 */
	ILaunch getLaunch();

	/**
	 * @return the the binary image
	 */
	IBinaryParser.IBinaryObject getBinary();

	/**
	 * @return support of SWO viewer.
	 */
	boolean isSwoSupported();

	/**
	 * @return the SWO model.
	 */
	EtbServiceAddon createSWOModel();

	/**
	 * @return the current addon or null.
	 */
	EtbServiceAddon getAddon();

	/**
	 * @return true if using SWD protocol.
	 */
	boolean usingSwdProtocal();

	/**
	 * @param launch
	 * @return the the binary image
	 */
	IBinaryParser.IBinaryObject getBinary(ILaunch launch);
}
