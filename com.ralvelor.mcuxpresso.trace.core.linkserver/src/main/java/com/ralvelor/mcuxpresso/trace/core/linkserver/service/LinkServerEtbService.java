/*
 * Provides an ETB trace service for one DSF debug session that uses a Redlink server when one is
 * reachable and otherwise falls back to local ownership and GDB-based memory access. initClient
 * reads the launch settings, builds the server info and tries to open a RedlinkClient.
 * initOwnerDelegator and initMemory then choose Redlink-backed or local objects by testing whether
 * that client exists, so they give Redlink results only once initClient has set it. Model-specific
 * debug events from this session signalling a restart restart the MTB component, and shutdown
 * disposes the client before the base class shuts down.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.service;

import com.crt.utils.general.ICRTDebugEventInfo;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.commands.CLIDsfGenericCommand;
import com.ralvelor.mcuxpresso.core.debug.commands.CLIDsfGenericCommandInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSDsfTraceService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.TargetDiscoveryService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.LocalOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.linkserver.capture.DsfGdbRamAccess;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.HasRedlinkServer;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.IRedlinkServerInfo;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.RedlinkClient;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.RedlinkOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.RedlinkRam;
import com.ralvelor.mcuxpresso.trace.core.linkserver.server.RedlinkServerInfoFactory;
import com.ralvelor.mcuxpresso.trace.core.linkserver.swo.SwvModel;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.services.AbstractEtbService;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.ui.DebugUITools;

public class LinkServerEtbService extends AbstractEtbService implements ILSDsfTraceService
{

  /**
   * Cached server description, filled by initClient or lazily by getRedlinkServerInfo.
   */
  private IRedlinkServerInfo redlinkServerInfo;

  /**
   * Stays null when the server info has no Redlink server or connecting failed;
   * initOwnerDelegator, initMemory and shutdown test for null to pick the local path.
   */
  private RedlinkClient redlinkClient = null;

  public LinkServerEtbService(DsfSession session,
      GdbLaunch gdbLaunch)
  {
    super(session, gdbLaunch);
  }

  @Override
  public IRam getIRam()
  {
    // When initMemory left fMemory null because there is no Redlink client, memory is read through
    // GDB for the current debug context instead; the result is cached, so later calls reuse it.
    if (fMemory == null)
    {
      fMemory = DsfGdbRamAccess.getGdbRam(DebugUITools.getDebugContext());
    }
    return fMemory;
  }

  @Override
  protected void initOwnerDelegator()
  {
    if (getRedlinkClient() != null)
    {
      ownerDelegator = new RedlinkOwnerDelegator(getRedlinkClient());
    }
    else
    {
      ownerDelegator = new LocalOwnerDelegator();
    }
  }

  @Override
  protected void initMemory()
  {
    if (getRedlinkClient() != null)
    {
      fMemory = new RedlinkRam(getRedlinkClient());
    }
    else
    {
      fMemory = null;
    }
  }

  @Override
  protected boolean initClient()
  {
    TargetDiscoveryService targetDiscoveryService = (TargetDiscoveryService) getServicesTracker().getService(TargetDiscoveryService.class);

    isSwoSupported = targetDiscoveryService.getLaunchScriptUtils().getSwv();
    isSwdConnection = targetDiscoveryService.getLaunchScriptUtils().getSwo();

    // The same factory call is used by getRedlinkServerInfo, so both paths produce the same kind
    // of server info.
    redlinkServerInfo = new RedlinkServerInfoFactory().getServerInfo(targetDiscoveryService);

    redlinkClient = createClient(redlinkServerInfo);
    // False means no Redlink client exists, either because the server info is not a
    // HasRedlinkServer or because opening the connection threw.
    if (redlinkClient == null)
    {
      return false;
    }
    return true;
  }

  /**
   * @return the redlinkServerInfo
   */
  public IRedlinkServerInfo getRedlinkServerInfo()
  {
    // Built on first use if initClient has not run yet, using the same discovery service lookup.
    if (redlinkServerInfo == null)
    {
      TargetDiscoveryService targetDiscoveryService = (TargetDiscoveryService) getServicesTracker().getService(TargetDiscoveryService.class);
      redlinkServerInfo = new RedlinkServerInfoFactory().getServerInfo(targetDiscoveryService);
    }
    return redlinkServerInfo;
  }

  /**
   * @return the redlinkClient
   */
  public RedlinkClient getRedlinkClient()
  {
    return redlinkClient;
  }

  private RedlinkClient createClient(IRedlinkServerInfo redlinkServerInfo)
  {
    RedlinkClient redlinkClient = null;
    // Only server infos that implement HasRedlinkServer get a connection attempt; any other kind
    // returns null at once.
    if ( redlinkServerInfo instanceof  HasRedlinkServer )
    {
      try
      {
        redlinkClient = new RedlinkClient(redlinkServerInfo);
      }
      catch (UnknownHostException e)
      {
        Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Failed to connect to Redlink server on port " + redlinkServerInfo.getPort() + ". Got unknown host:"
            + e.getMessage());
      }
      catch (IOException e)
      {
        Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Failed to connect to Redlink server on port " + redlinkServerInfo.getPort() + ". Got IO error: "
            + e.getMessage());
      }
    }
    return redlinkClient;
  }

  @Override
  public void shutdown(RequestMonitor rm)
  {
    // A client exists only in Redlink mode; it is disposed before the base shutdown runs.
    if (getRedlinkClient() != null)
    {
      getRedlinkClient().dispose();
    }
    super.shutdown(rm);
  }

  public void handleDebugEvents(DebugEvent[] events)
  {
    for (DebugEvent event : events)
    {
      final Object source = event.getSource();

      int kind = event.getKind();
      int detail = event.getDetail();

      // Only model-specific events are examined, and only those whose source belongs to this
      // session.
      if (kind == DebugEvent.MODEL_SPECIFIC)
      {
        // Having a proper listener service for the ITraceService would be better.

        if (debugEventSourceMatches(source))
        {

          switch (detail)
          {
            // Model specific detail signalling a target restart
            case 131072:
              // Only this detail value triggers the MTB restart; every other detail is ignored.
              restartNotification();
              break;
            default:
              break;
          }
        }

      }
    }

  }

  /**
   * Call when the target is known to have occurred a restart.
   * That is the target was just about to start running / continue from where it stopped before.
   */
  protected void restartNotification()
  {
    Features features = getTraceProjectDetails().getFeatures();
    // No feature configuration means there is no MTB component to restart.
    if (features == null)
    {
      return;
    }

    MtbCoreSightComponent mtb = features.getMtbCoreSightComponent();
    // The restart is skipped when the MTB component is absent or not in use.
    if (mtb != null && mtb.isUsed())
    {
      mtb.restart();
    }
  }


  protected boolean debugEventSourceMatches(Object source)
  {
    // A source that is not an ICRTDebugEventInfo, including null, never matches; otherwise the
    // event's session id must equal this service's DSF session id.
    if (source instanceof ICRTDebugEventInfo)
    {
      String ID = ((ICRTDebugEventInfo) source).getEventSessionId();
      if (getSession().getId().equals(ID))
      {
        return true;
      }
      return false;
    }
    return false;
  }

  public String[] getDisassembleInfo(DsfExecutor fGDBExecutor, final CommandFactory fCommandFactory, final IGDBControl fCommandControl, IDisassembly.IDisassemblyDMContext disContext, int address)
  {
    // For example, address 0x1000 gives the GDB command "info line *0x1000".
    final String commandString = "info line " + String.format("*0x%x", address);
    final ICommand<CLIDsfGenericCommandInfo> command = new CLIDsfGenericCommand(disContext, commandString);

    // The query's execute runs on the DSF executor thread and queues the CLI command there, while
    // the calling thread blocks on get below.
    Query<CLIDsfGenericCommandInfo> writeQuery = new Query<CLIDsfGenericCommandInfo>()
        {
          @Override
          protected void execute(DataRequestMonitor<CLIDsfGenericCommandInfo> rm)
          {
            fCommandControl.queueCommand(command, rm);
          }
        };
    fGDBExecutor.execute(writeQuery);
    CLIDsfGenericCommandInfo info = null;
    try
    {
      //wait up to a minute to get data back.
      info = writeQuery.get(60, TimeUnit.SECONDS);

    }
    catch (InterruptedException e)
    {
      Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
    }
    catch (TimeoutException e)
    {
      Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
    }
    catch (ExecutionException e)
    {
      Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
    }
    catch (CancellationException e)
    {
      Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
    }

    if (info == null)
    {
      return null;
    }
    return info.getInfo();
  }


  @Override
  protected void registerService()
  {
    // Registered under this class name so LinkServerEtbServiceFactory.findTraceService can find it
    // by class.
    register(new String[] { LinkServerEtbService.class.getName() }, new Hashtable<String, String>());
  }

  @Override
  protected ITraceModel createTraceModel()
  {
    // The trace model reads SWO data through this service.
    return new SwvModel(this);
  }

  @Override
  public boolean isITRuntimeSupported()
  {
    // Reported as supported regardless of whether a Redlink client exists.
    return true;
  }

  @Override
  public boolean isCurrentDataProbe()
  {
    // SwvModel reads SWO through the current-data (HID power) probe
    return true;
  }

  @Override
  public void partiallyDisposeService(ImmediateRequestMonitor rm)
  {
  }



}
