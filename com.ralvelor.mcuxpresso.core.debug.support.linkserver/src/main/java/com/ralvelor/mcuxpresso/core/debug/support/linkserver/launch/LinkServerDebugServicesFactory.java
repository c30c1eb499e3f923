/*
 * Maps a requested DSF service class to its LinkServer implementation, testing the branches in
 * order, and returns null for any class it does not know. The control, the GDB server service and
 * the breakpoints service are built from the session alone. StubMsgServerService,
 * TargetDiscoveryService, ILSDsfService and ITelnetService rely on the caller putting their
 * collaborators in args at fixed positions and with fixed types.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch;

import com.ralvelor.mcuxpresso.core.debug.services.ITelnetService;
import com.ralvelor.mcuxpresso.core.debug.services.MCXTelnetService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.override.LSCommandFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.override.LSGDBBreakpoints_HEAD;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.override.LSGDBControl;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.CRTEmuServer;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSDsfService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSServiceFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.StubMsgServerService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.TargetDiscoveryService;


import org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.gdb.service.extensions.GDBBreakpoints_HEAD;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;

/**
 * Makes the services of a LinkServer debug session: the GDB control with the LinkServer command
 * factory, the GDB server, the GDB server's message console, probe discovery, telnet, breakpoints
 * and the services other plug-ins contribute (made by their factory).
 */
public class LinkServerDebugServicesFactory implements IDsfDebugServicesFactory {

	@Override
	public <V> V createService(Class<V> clazz, DsfSession session, Object... args) {
		Object service = null;
		// Matches any requested class that LSGDBControl can stand in for and that is itself a
		// command control, such as ICommandControl, IGDBControl or GDBControl; each control gets
		// its own new LSCommandFactory.
		if (clazz.isAssignableFrom(LSGDBControl.class) && ICommandControl.class.isAssignableFrom(clazz)) {
			service = new LSGDBControl(session, new LSCommandFactory());
		} else if (CRTEmuServer.class.equals(clazz)) {
			// The launch comes from the session's model adapter, not from args.
			service = new CRTEmuServer(session, (ILaunch) session.getModelAdapter(ILaunch.class));
		} else if (StubMsgServerService.class.equals(clazz)) {
			// args must hold, in this order, the launch, the GDB control, the LSCommandFactory and
			// the console name; fewer elements or other types fail with
			// ArrayIndexOutOfBoundsException or ClassCastException.
			service = new StubMsgServerService(session, (ILaunch) args[0], (IGDBControl) args[1], (LSCommandFactory) args[2],
					(String) args[3]);
		} else if (TargetDiscoveryService.class.equals(clazz)) {
			service = new TargetDiscoveryService(session, (ILaunch) args[0]);
		} else if (ILSDsfService.class.equals(clazz)) {
			// Creation is handed to the ILSServiceFactory in args[0], which receives the whole
			// args array, itself included.
			service = ((ILSServiceFactory) args[0]).createService(session, args);
		} else if (ITelnetService.class.equals(clazz)) {
			service = new MCXTelnetService((GdbLaunch) args[0]);
		} else if (clazz.isAssignableFrom(LSGDBBreakpoints_HEAD.class) && GDBBreakpoints_HEAD.class.isAssignableFrom(clazz)) {
			service = new LSGDBBreakpoints_HEAD(session);
		}
		// Unknown classes leave service null, and Class.cast passes null through, so the caller
		// gets null.
		return clazz.cast(service);
	}
}
