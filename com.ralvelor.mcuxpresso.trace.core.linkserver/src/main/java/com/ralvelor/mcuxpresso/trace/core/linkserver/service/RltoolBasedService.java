/*
 * Controls an rltool server process for SWO trace and analog sampling, reached through its control
 * port. The base class launches the process with the argument array from getProcessArgs and sends
 * each text command through executeCommand. The analog and trigger methods here build those
 * commands and parse the line-based replies, several of which end with an "OK" line.
 * createTraceModel supplies an RltoolBasedModel, and setDataWriter and getDataWriter reach that
 * model through the inherited traceModel field. The probe comes either from the session's target
 * discovery or straight from the caller.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.service;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubSWODataSourceInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.NXPProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool.RltoolManager;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool.RltoolProcess;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSDsfTraceService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.TargetDiscoveryService;
import com.ralvelor.mcuxpresso.swo.core.model.power.DataWriter;
import com.ralvelor.mcuxpresso.trace.core.linkserver.swo.RltoolBasedModel;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.services.IPowerToolService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.dsf.gdb.internal.ui.GdbUIPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.osgi.framework.BundleContext;

/**
 * A trace service which works via RLTool control port route
 */
@SuppressWarnings("restriction")
public class RltoolBasedService extends AbstractRltoolBasedService implements IPowerToolService {

	/**
	 * Creates an RLTool based service, created by a DSF session, GDB launch and SWO source
	 * 
	 * @param session
	 *            DSF session
	 * @param gdbLaunch
	 *            GDB launch
	 * @param swoSource Source of SWO trace data
	 */
	public RltoolBasedService(DsfSession session, GdbLaunch gdbLaunch, StubSWODataSourceInfo.SWO_SOURCE swoSource) {
		super(session, gdbLaunch, swoSource);
		
		// The tracker serves only this one service lookup and is disposed right after it.
		BundleContext bundleCtx = GdbUIPlugin.getDefault().getBundle().getBundleContext();
        DsfServicesTracker tracker = new DsfServicesTracker(bundleCtx, getSession().getId());
    	TargetDiscoveryService targetDiscoveryService = tracker.getService(TargetDiscoveryService.class);
    	tracker.dispose();
    	TargetDiscovery targetDiscovery = targetDiscoveryService.getTargetDiscovery(new NullProgressMonitor());
    	// Takes the first registered launch-config handler whose isLinkServer() is true; if none
    	// is registered, null is passed to the probe.
    	ILaunchConfigHandler handler =
			NXPLaunchConfigUtils.getExtensions().stream().
			filter(_handler -> _handler.isLinkServer()).
			findFirst().orElse(null);
    	// The probe wraps whichever emulator target discovery currently has selected.
    	debugProbe = new NXPProbe(targetDiscovery.getSelectedEmulator(), handler);
	}
	
	/**
	 * Creates an RLTool based service, created by a NXP debug probe
	 * 
	 * @param debugProbe
	 *            NXP debug probe
	 */
	public RltoolBasedService(IDebugProbe debugProbe) {
		// This path has no launch session, so the SWO source is fixed to HID rather than supplied
		// by the caller.
		super(debugProbe);
		
		// Uses the HID protocol
		swoSource = StubSWODataSourceInfo.SWO_SOURCE.HID;
	}

	@Override
	protected void registerService() {
		// Register the service
		register(new String[]{ILSDsfTraceService.class.getName()}, new Hashtable<String, String>());		
	}
	
	@Override
	protected ITraceModel createTraceModel() {
		return new RltoolBasedModel(this);
	}

	/**
	 * Builds the rltool command line: attach to the given probe and core, capture SWO in binprot
	 * format, send data to the client data port and listen for commands on the control port. For
	 * example, controlPort 3334 yields "--control listen:3334", while "--source 0" and "--freq 0"
	 * are always passed unchanged.
	 */
	@Override
	protected String[] getProcessArgs(String probeSN, String probeType, int probeIndex, int coreIndex,
			int dataPort, int controlPort, long clockSpeed) {
		
		return new String[] {
				RltoolManager.getServerExe().getAbsolutePath(),
				"--attach",
				"--probe", probeSN,
				"--probetype", probeType,
				"--probeindex", String.valueOf(probeIndex),
				"--coreindex", String.valueOf(coreIndex),
				"--swo",
				"--source", "0",
				"--freq", "0",
				"--format", "binprot",
				"--client", String.valueOf(dataPort),
				"--control", String.format("listen:%d", controlPort)
		};
	}
	
	/**
	 * Sends e.g. "analog add 2 1000" for sourceId 2 and rate 1000; the reply isn't inspected, so
	 * only an exception from executeCommand signals failure.
	 */
	@Override
	public void addSource(int sourceId, int rate) throws RltoolProcess.RltoolProcessException {
		executeCommand(String.format("%s %d %d", "analog add", sourceId, rate));
	}

	@Override
	public void removeSource(int sourceId) throws RltoolProcess.RltoolProcessException {
		executeCommand(String.format("%s %d", "analog remove", sourceId));
	}

	/**
	 * Returns the reply text unparsed.
	 */
	@Override
	public String getSources() throws RltoolProcess.RltoolProcessException {
		return executeCommand("analog list");
	}
	
	/**
	 * The reply holds one "sourceId,frequency" pair per line, so "3,500" becomes entry 3 -> 500.
	 * Lines without exactly two comma-separated fields, such as a closing "OK", are skipped, and a
	 * repeated source id keeps the last frequency read.
	 */
	@Override
	public Map<Integer, Integer> getActiveSources() throws RltoolProcess.RltoolProcessException {
		Map<Integer, Integer> activeSources = new HashMap<Integer, Integer>();

		String reply = executeCommand("analog active");

		String[] lines = reply.split("\n");
		for (String line : lines) {
			String[] sourceIdFreqReply = line.split(",");
			if (sourceIdFreqReply == null || sourceIdFreqReply.length != 2)
				continue;

			int sourceId = Integer.valueOf(sourceIdFreqReply[0]);
			Integer freq = Integer.valueOf(sourceIdFreqReply[1]);
			activeSources.put(sourceId, freq);
		}

		return activeSources;
	}
	
	/**
	 * Reads one trigger id per line until an "OK" line; a reply without "OK" is read to its end.
	 */
	@Override
	public List<Long> getActiveTriggers() throws RltoolProcess.RltoolProcessException {
			String reply = executeCommand("analog trig_active");
			
			String[] lines = reply.split("\n");
			List<Long> triggerIDList = new ArrayList<Long>();
			for (String line : lines) {
				if (line.equals("OK")) {
					break;
				}
				// Any line that isn't a decimal long discards the ids gathered so far, and an
				// empty list is returned after logging the reply as invalid.
				try {
					triggerIDList.add(Long.parseLong(line));
				} catch (NumberFormatException e) {
					Reporter.logError(String.format("Invalid reply received for command: %s", "analog trig_active"),
							e);
					// Error reading trigger list, return empty list
					return new ArrayList<Long>();
				}
			}
			
			return triggerIDList;
	}
	
	/**
	 * True only when RltoolBasedServiceFactory.isLPCLink2Probe accepts the current probe, which it
	 * decides from the probe name.
	 */
	@Override
	public boolean requiresCircuitConversion() {
		return RltoolBasedServiceFactory.isLPCLink2Probe(getDebugProbe());
	}

	/**
	 * Groups trigger ids by GPIO name and then by trigger type; probes that isMCULinkProbe rejects
	 * get an empty map and no command is sent.
	 */
	@Override
	public Map<String, Map<Integer, Long>> getTriggerList() throws RltoolProcess.RltoolProcessException {
		Map<String, Map<Integer, Long>> triggerList = new HashMap<String, Map<Integer, Long>>();
		if (RltoolBasedServiceFactory.isMCULinkProbe(getDebugProbe())) {
			String reply = executeCommand("analog trig_list");
			
			String[] lines = reply.split("\n");
			for (String line : lines) {
				if (line.equals("OK")) {
					break;
				}
				
				// Retrieve pin context and type and process it
				String regex = "id\\=(\\d+),gpio\\=(.+),type\\=(\\d+),desc\\=(.+)";
				// The pattern is compiled again for each line; a line such as
				// "id=7,gpio=P1_4,type=2,desc=edge" gives triggerList["P1_4"][2] = 7, and lines
				// that don't match are ignored.
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(line);
				if (matcher.find()) {
					long triggerID = Long.valueOf(matcher.group(1));
					String gpio = matcher.group(2);
					int type = Integer.valueOf(matcher.group(3));
					
					if (!triggerList.containsKey(gpio)) {
						triggerList.put(gpio, new HashMap<Integer, Long>());
					}
					// A later line with the same GPIO and type replaces the earlier id.
					triggerList.get(gpio).put(type, triggerID);
				}
			}
		}
		return triggerList;
	}
	
	/**
	 * Success means "OK" appears anywhere in the reply text, not that a whole line equals "OK".
	 */
	@Override
	public boolean setTrigger(long triggerID) throws RltoolProcess.RltoolProcessException {
		String reply = executeCommand(String.format("%s %d", "analog trig_set", triggerID));
		return reply.contains("OK");
	}
	
	@Override
	public boolean clearTrigger(long triggerID) throws RltoolProcess.RltoolProcessException {
		String reply = executeCommand(String.format("%s %d", "analog trig_clear", triggerID));
		return reply.contains("OK");
		
	}

	/**
	 * The writer is forwarded only when the current model is an RltoolBasedModel; otherwise it is
	 * dropped with no notice.
	 */
	@Override
	public void setDataWriter(Object dataWriter) {
		if (traceModel instanceof RltoolBasedModel) {
			((RltoolBasedModel) traceModel).setDataWriter(dataWriter);
		}
	}

	/**
	 * Returns null whenever the model is absent or of another type.
	 */
	@Override
	public DataWriter getDataWriter() {
		if (traceModel instanceof RltoolBasedModel) {
			return ((RltoolBasedModel) traceModel).getDataWriter();
		}
		return null;
	}
	
}
