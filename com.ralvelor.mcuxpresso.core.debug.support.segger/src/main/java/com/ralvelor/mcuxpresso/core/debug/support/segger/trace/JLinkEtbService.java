/*
 * DSF trace service that receives SWO data over TCP and builds a JLinkSwvModel on it. It registers
 * under its own class name so JLinkEtbServiceFactory can find it by session. initClient takes host
 * and port from the server if setServer was called first, else from the launch configuration, else
 * a default port.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.trace;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.IJLinkServer;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.IJLinkServerOptions;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.services.AbstractGDBTCPETBService;

import java.net.InetAddress;
import java.util.Hashtable;

import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfSession;

public class JLinkEtbService extends AbstractGDBTCPETBService {

	private IJLinkServer server;
	
	public JLinkEtbService(DsfSession session, GdbLaunch gdbLaunch) {
		super(session, gdbLaunch);
	}

	@Override
	protected void registerService() {
		register(new String[] { JLinkEtbService.class.getName() }, new Hashtable<String, String>());
	}

	
	@Override
	protected boolean initClient()
	{
		GdbLaunch launch = getLaunch();
		try {
			String port = null;
			String hostName = null;
			// With no server, hostName stays null and InetAddress.getByName(null) gives the
			// loopback address; the port falls back to 2332 when the attribute or launch is
			// missing.
			if (server!=null) {
				port = String.valueOf(server.getSWOPort());
				hostName = server.getHostName();
			} else {
				if (launch != null) {
					port = launch.getLaunchConfiguration().getAttribute(
							"com.ralvelor.mcuxpresso.segger.swoport", String.valueOf(2332)); //$NON-NLS-1$
				}
				if (port == null) {
					port = String.valueOf(2332);
				}
			}
			startDataReceiver(InetAddress.getByName(hostName),
					Integer.parseInt(port));
			
			isSwoSupported=true;
			
			// True only when the interface attribute equals the second OPT_V_INTERFACE entry; an
			// unset attribute gives false.
			isSwdConnection = IJLinkServerOptions.OPT_V_INTERFACE[1].equals(
					launch.getLaunchConfiguration().getAttribute(
							"com.ralvelor.mcuxpresso.segger.if", (String)null)); //$NON-NLS-1$
			
		} catch (Exception e) {
			Reporter.log(e);
		}
		
		// Returns true even when setup threw; the exception is only logged.
		return true;
	}

	public void setServer(IJLinkServer server) {
		this.server = server;
	}

	@Override
	protected ITraceModel createTraceModel() {
		return new JLinkSwvModel(this);
	}



	@Override
	public boolean isCurrentDataProbe() {
		return false;
	}

	@Override
	public boolean isITRuntimeSupported() {
		return false;
	}


}
