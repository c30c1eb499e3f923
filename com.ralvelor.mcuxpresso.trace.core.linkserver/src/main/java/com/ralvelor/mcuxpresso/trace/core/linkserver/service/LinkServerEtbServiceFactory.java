/*
 * Creates LinkServerEtbService instances for a DSF session and finds the existing one for a UI
 * element. findTraceService adapts the source to a DM context, then looks the service up by class
 * in that context's session through a short-lived services tracker. It returns null when the
 * source gives no DM context or no such service is registered. createService traces each
 * argument's type, then builds the service only when the arguments at positions one to three have
 * the expected launch, command factory and command control types.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.service;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSDsfService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSServiceFactory;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceServiceHandler;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;

public class LinkServerEtbServiceFactory implements ILSServiceFactory, ITraceServiceHandler
{

  @Override
  public ITraceService findTraceService(IAdaptable source)
  {
    ITraceService service;

    IDMContext dmContext = (IDMContext)source.getAdapter(IDMContext.class);
    if (dmContext == null)
    {
      service = null;
    }
    else
    {
      String sessionID = dmContext.getSessionId();
      // A new tracker is made for each lookup and disposed right after, so it does not hold
      // service references between calls.
      DsfServicesTracker tracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(), sessionID);
      // The lookup by class works because the service registers itself under its own class name.
      service = tracker.getService(LinkServerEtbService.class);
      //Dispose the tracker immediately.
      tracker.dispose();
    }

    return service;
  }


  public ILSDsfService createService(DsfSession session, Object... args)
  {
    int argIndex = 0;
    for (Object object : args)
    {
      // Each argument is logged with its index and simple type name, for example "Arg 1:
      // GdbLaunch".
      Reporter.trace("com.ralvelor.mcuxpresso.trace.core", (String.format("Arg %d: %s", argIndex++, object.getClass().getSimpleName())));
    }

    // The entries at positions two and three are only type-checked; only the launch at position
    // one is passed to the service.
    if ( args[1] instanceof GdbLaunch &&
        args[2] instanceof CommandFactory &&
        args[3] instanceof IGDBControl )

    {
        return new LinkServerEtbService(session, (GdbLaunch)args[1]);
    }

    // Any other argument shape yields no service.
    return null;

  }
}
