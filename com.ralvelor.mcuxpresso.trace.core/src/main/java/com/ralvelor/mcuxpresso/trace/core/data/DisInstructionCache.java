/*
 * Extends an instruction cache with a map from 32-bit address to InstructionRecord. The map is
 * filled on demand from GDB, or restored from a memento when the cache is not live. A live lookup
 * that misses wraps the caller's monitor and posts a Request to a private DSF executor. That
 * executor drains a queue and, for each uncached address, gets line info through the trace
 * service, runs an MI data-disassemble on the GDB session executor and blocks up to 60 seconds for
 * the answer. Each returned instruction is stored under its own address, so one request can fill a
 * whole source line's range; the wrapper then hands the caller whatever the map holds. When the
 * DSF session ends, the private executor is shut down and later requests finish without a record.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.settings.model.ICBuildSetting;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.debug.service.IInstruction;
import org.eclipse.cdt.dsf.debug.service.IMixedInstruction;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.gdb.launching.LaunchUtils;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataDisassembleInfo;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IMemento;

/**
 * File to take a given instruction cache and add support for disassembling missing entries.
 *
 */
@SuppressWarnings("restriction")
public class DisInstructionCache extends InstructionCache {

	/**
	 * Name of the memento child that save writes and load reads for the disassembly entries.
	 */
	public static final String TAG_DISASSEMBLER_CACHE = "DisassemblerCache";
	/**
	 * Upper bound on how long the disassembler thread waits for one GDB disassemble query.
	 */
	private static final long TIMEOUT_SEC = 60;

	protected enum BlockStatus {
		REQUESTED, CACHED, FAILED
	}

	/**
	 * Keyed by instruction address as an int. It is a concurrent map because it is written on the
	 * private executor while getInstructionRecordSync and cache lookups may read it from other
	 * threads.
	 */
	protected Map<Integer, InstructionRecord> disassembledcache = new ConcurrentHashMap<>();

	/**
	 * Pairs an address with the monitor to complete once that address has been tried, whether or
	 * not disassembly succeeded.
	 */
	private static class Request {
		private final RequestMonitor rm;
		private final int address;

		Request(int address, RequestMonitor rm) {
			this.address = address;
			this.rm = rm;
		}

		public RequestMonitor getRm() {
			return rm;
		}

		public int getAddress() {
			return address;
		}

		@Override
		public String toString() {
			return "Request for 0x" + Integer.toHexString(address);
		}
	}

	/**
	 * Pending requests. They are only touched inside runnables executed on fExecutor, so the plain
	 * list needs no locking.
	 */
	@ConfinedToDsfExecutor("fExecutor")
	private final List<Request> fQueue = new LinkedList<Request>();
	protected Map<Integer, ConcurrentLinkedQueue<Request>> queueJump  = new ConcurrentHashMap<>();;
	protected IDMContext dmContext;

	private IGDBControl fCommandControl;
	private CommandFactory fCommandFactory;
	private IDisassembly.IDisassemblyDMContext disContext;

	/**
	 * Private executor created in the constructor. Queue handling and the blocking waits on GDB
	 * run here, so GDB's own session executor stays free to run the commands being waited on.
	 */
	DsfExecutor fExecutor;

	/**
	 * Executor of the DSF session; the disassemble Query is executed on it because command control
	 * belongs to that session.
	 */
	DsfExecutor fGDBExecutor;
	/**
	 * True only for caches built against a running session. A cache restored from a memento is not
	 * live and answers solely from the map.
	 */
	final boolean live;
	/**
	 * Cleared by the session-ended listener; once false, queued requests are completed without
	 * contacting GDB.
	 */
	private boolean sessionLive = false;

	private IPath gdbPwd = null;
	private String projectName = "";
	private final ICProject fProject;

	private ITraceService service;

	/**
	 * Throws IllegalStateException when no context is given or when no disassembly context is
	 * among its ancestors. The session id, executor and command control are all derived from this
	 * context.
	 */
	public DisInstructionCache(ITraceService service, IRam memory, IDMContext idmc, ICProject project) {
		super(memory);
		dmContext = idmc;
		if (dmContext == null)
			throw new IllegalStateException("Unable to read instruction from target.");
		final String sessionID = dmContext.getSessionId();
		fProject = project;
		this.service = service;
		final DsfSession session = DsfSession.getSession(sessionID);
		fGDBExecutor = session.getExecutor();

		// The listener is registered globally, so it filters by session id. It removes itself so
		// it runs once, then shuts the private executor so later addToMainQueue calls are
		// rejected.
		DsfSession.SessionEndedListener eListener = new DsfSession.SessionEndedListener() {

			@Override
			public void sessionEnded(DsfSession session) {
				if (sessionID.equals(session.getId())) {
					Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Session ended:" + session);
					DsfSession.removeSessionEndedListener(this);
					sessionLive = false;
					if (fExecutor != null) {
						fExecutor.shutdown();
					}
				}
			}
		};
		DsfSession.addSessionEndedListener(eListener);
		fExecutor = new DefaultDsfExecutor("DisassemblerGrabber");

		// The tracker is only needed to look up IGDBControl; it is disposed right away, while the
		// control and its command factory are kept.
		DsfServicesTracker fTracker = new DsfServicesTracker(
				Activator.getDefault().getBundle().getBundleContext(), sessionID);
		fCommandControl = fTracker.getService(IGDBControl.class);
		if (fTracker != null) {
			fTracker.dispose();
			fTracker = null;
		}
		fCommandFactory = fCommandControl.getCommandFactory();
		live = true;
		sessionLive = true;
		disContext = DMContexts.getAncestorOfType(dmContext, IDisassembly.IDisassemblyDMContext.class);
		if (disContext == null) {
			throw new IllegalStateException("Unable to obtain disassembly context.");
		}
		findGdbPwd();
	}

	/**
	 * Reads the launch of the current debug UI context and resolves its C project. It records the
	 * project's name and the builder working directory of its active build configuration. Returns
	 * false only when the project cannot be resolved, leaving gdbPwd null and projectName empty.
	 */
	protected boolean findGdbPwd() {

		ILaunch launch = DebugUITools.getDebugContext().getAdapter(ILaunch.class);
		ILaunchConfiguration launchConfig = launch.getLaunchConfiguration();

		ICProject project;
		try {
			project = LaunchUtils.getCProject(launchConfig);
		} catch (CoreException e1) {
			e1.printStackTrace();
			return(false);
		}


		ICProjectDescription pdesc = CoreModel.getDefault().getProjectDescription(project.getProject());
		projectName = project.getProject().getName();

		ICConfigurationDescription active = pdesc.getActiveConfiguration();
		ICBuildSetting buildSetting = active.getBuildSetting();
		gdbPwd = buildSetting.getBuilderCWD();

		return(true);
	}

	/**
	 * Builds an offline cache from a memento written by save. No session, executor or command
	 * objects are set up, so every lookup is served from the restored map.
	 */
	public DisInstructionCache(IMemento memento, ICProject project) {
		super(memento);
		fProject = project;
		live = false;
		load(memento);
	}

	/**
	 * GDB is asked only when a live cache misses. In all other cases, including every call on an
	 * offline cache, the caller gets the map entry, which is null for an unknown address.
	 */
	public void getInstructionRecord(final int address, final DataRequestMonitor<InstructionRecord> rm) {
		if (live && !disassembledcache.containsKey(address)) {
			getInstructionRecordLive(address, rm);
		} else {
			getInstructionRecordFromCache(address, rm);
		}
	}

	/**
	 * A null monitor is accepted and simply does nothing.
	 */
	private void getInstructionRecordFromCache(final int address, DataRequestMonitor<InstructionRecord> rm) {
		if (rm != null) {
			InstructionRecord ir = disassembledcache.get(address);
			rm.setData(ir);
			rm.done();
		}
	}

	/**
	 * Never triggers disassembly. It returns null until some earlier request has cached the
	 * address.
	 */
	public InstructionRecord getInstructionRecordSync(int address) {
		return disassembledcache.get(address);
	}

	public void getInstructionRecordLive(final int address, final DataRequestMonitor<InstructionRecord> rm) {
		// Because handleCompleted is overridden, whatever status this wrapper ends with, the
		// caller's monitor receives the current map entry and is completed. That entry is null
		// when disassembly failed, timed out or was skipped.
		RequestMonitor requestMonitor = new RequestMonitor(ImmediateExecutor.getInstance(), rm) {

			@Override
			protected void handleCompleted() {
				getInstructionRecordFromCache(address, rm);
			}

			@Override
			public String toString() {
				StringBuilder sb = new StringBuilder("RM to set parent data to IR. Parent = [");
				sb.append(rm.toString());
				sb.append(']');
				return sb.toString();
			}

		};

		addToMainQueue(new Request(address, requestMonitor));
	}

	/**
	 * This method adds a new request to the main queue used for obtaining
	 * disassembly, and then services that queue.
	 */
	private void addToMainQueue(final Request request) {
		// After the session has ended, fExecutor is shut down, so execute throws
		// RejectedExecutionException and the wrapper is completed here with an error status.
		try {
			fExecutor.execute(new DsfRunnable() {
				@Override
				public void run() {
					// Each add schedules its own service pass. A later pass may find the queue
					// already emptied by an earlier one, and the while loop then does nothing.
					DisInstructionCache.this.fQueue.add(request);
					serviceMainQueue();
				}
			});
		} catch (RejectedExecutionException e) {
			request.getRm().setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core", "Supplier shut down"));
			request.getRm().done();
		}
	}

	/**
	 * This method submits an Executable that will operate on the main queue.
	 * Only code running in the Executor thread should be allowed to call this
	 * method.
	 */
	@ConfinedToDsfExecutor("fExecutor")
	private void serviceMainQueue() {
		fExecutor.execute(new DsfRunnable() {
			@Override
			public void run() {
				doServiceQueue();
			}
		});
	}

	/**
	 * This method services the main queue, and is intended to run in the
	 * Executor dispatch loop thread. Only code running in the Executor thread
	 * should be allowed to call this method.
	 */
	private void doServiceQueue() {
		// Requests are taken from the tail, so the most recently queued address is handled first.
		// An address already filled by an earlier request's disassembly (for example another
		// instruction on the same source line) is completed without a new GDB round trip, and only
		// if its monitor does not report itself submitted.
		while (fQueue.size() != 0) {
			Request request = fQueue.remove(fQueue.size() - 1);
			if (disassembledcache.containsKey(request.getAddress())) {
				if (!request.getRm().getSubmitted()) {
					request.getRm().done();
				}
			} else {
				blockAndGetFunctionDisassembly(request);
			}
		}
	}

	/**
	 * This method must be called in the Executor thread. This method takes an
	 * unsatisfied requests and tries to obtain that data from gdb.
	 */
	private void blockAndGetFunctionDisassembly(Request request) {
		// Once the session has ended, the request is completed at once, and the wrapper returns
		// whatever is already cached.
		if (!sessionLive) {
			request.getRm().done();
			return;
		}
		// The first reply line supplies the file, line and address range. An empty reply skips
		// disassembly, but the request is still completed below.
		String[] results = doSyncGdbCLIcommand(request.getAddress());
		if (results.length >= 1) {
			InfoLineResult infoResult = new InfoLineResult(results[0]);
			IInstruction[] result = getInstructions(request, infoResult);
			if (result != null) {
				addInstToCache(result, infoResult);
			}
		}
		// Reached on every path, which matters because the caller's monitor only finishes through
		// this wrapper.
		request.getRm().done();
	}

	/**
	 * Obtains the line information for the address through the trace service.
	 */
	protected final String[] doSyncGdbCLIcommand(int address) {
		// The caller reads the length of this result, so the service is expected to return an
		// array, possibly empty.
		return service.getDisassembleInfo(fGDBExecutor, fCommandFactory, fCommandControl, disContext, address);
	}

	/**
	 * This method needs to be run in the Executor thread.
	 */

	private IInstruction[] getInstructions(final Request request, InfoLineResult infoResult) {
		String start, end;
		// If either bound is missing, a single 4-byte window is disassembled, e.g. address 0x1F0
		// gives start "0x1f0" and end "0x1f4". Otherwise the whole range reported for the source
		// line is used.
		if (infoResult.getStartAddress().isEmpty() || infoResult.getEndAddress().isEmpty()) {
			start = String.format("0x%x", Integer.valueOf(request.getAddress()));
			end = String.format("0x%x", Integer.valueOf(request.getAddress() + 4));
		} else {
			start = infoResult.getStartAddress();
			end = infoResult.getEndAddress();
		}
		// Plain instructions only; file and line come from the line-info reply instead.
		boolean mixedMode = false;

		final ICommand<MIDataDisassembleInfo> command = fCommandFactory.createMIDataDisassemble(disContext, start, end,
				mixedMode);

		// Queue the command on the GDB executor
		Query<MIDataDisassembleInfo> writeQuery = new Query<MIDataDisassembleInfo>() {
			@Override
			protected void execute(DataRequestMonitor<MIDataDisassembleInfo> rm) {
				fCommandControl.queueCommand(command, rm);
			}
		};

		// The Query runs on the GDB executor while this thread, the private executor, blocks in
		// get.
		fGDBExecutor.execute(writeQuery);

		// Interruption, timeout, failure and cancellation are only traced. info then stays null
		// and nothing is cached for this request.
		MIDataDisassembleInfo info = null;
		try {
			info = writeQuery.get(TIMEOUT_SEC, TimeUnit.SECONDS);

		} catch (InterruptedException e) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
		} catch (TimeoutException e) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
		} catch (ExecutionException e) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
		} catch (CancellationException e) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
		}

		if (info == null) {
			return (null);
		}

		return info.getMIAssemblyCode();
	}

	/**
	 * All instructions share one LoadedMixedInstruction carrying the line's file and number. Each
	 * is stored under the low 32 bits of its address, replacing any earlier record at that key.
	 */
	private void addInstToCache(IInstruction[] instructions, InfoLineResult infoResult) {

		IMixedInstruction mi = new LoadedMixedInstruction(infoResult.getFilename(), infoResult.getLineNumber(),
				instructions);

		for (IInstruction instruction : mi.getInstructions()) {
			InstructionRecord ir = new InstructionRecord(mi, instruction, fProject);
			BigInteger pc = instruction.getAdress();

			disassembledcache.put(Integer.valueOf(pc.intValue()), ir);
		}
	}

	@Override
	public void save(IMemento memento) {
		IMemento cacheRoot = memento.createChild(TAG_DISASSEMBLER_CACHE);
		Set<IMixedInstruction> mixed = new HashSet<>();

		for (Map.Entry<Integer, InstructionRecord> entry : disassembledcache.entrySet()) {
			saveInstruction(entry, cacheRoot);
			IMixedInstruction mixedInst = entry.getValue().getMixedInstruction();
			if (mixedInst != null) mixed.add(mixedInst);
		}

		for (IMixedInstruction mi : mixed) {
			saveMixedInstruction(mi, cacheRoot);
		}
		super.save(memento);
	}

	private void saveMixedInstruction(IMixedInstruction mi, IMemento memento) {
		IMemento mixMem = memento.createChild("Mix");
		mixMem.putString("fn", mi.getFileName());
		mixMem.putInteger("ln", mi.getLineNumber());

		for (IInstruction in : mi.getInstructions()) {
			IMemento instMem = mixMem.createChild("i");
			instMem.putInteger("pc", in.getAdress().intValue());
		}
	}

	private void saveInstruction(Map.Entry<Integer, InstructionRecord> entry, IMemento memento) {
		// Entries lacking a record or an instruction are skipped, so they are absent after load.
		if (entry.getValue() == null) {
			return;
		}
		if (entry.getValue().getInstruction() == null) {
			return;
		}
		IInstruction inst = entry.getValue().getInstruction();
		IMemento instMem = memento.createChild("Inst");
		instMem.putString("pc", Integer.toHexString(entry.getKey().intValue()));
		instMem.putString("a", inst.getArgs());
		instMem.putString("f", inst.getFuntionName());
		instMem.putString("op", inst.getOpcode());
		instMem.putString("of", Long.toString(inst.getOffset()));
	}

	private void load(IMemento memento) {
		// loadInstructions runs first so the map passed to each LoadedMixedInstruction already
		// holds the restored instructions. loadMix then replaces those records with ones tied to
		// their group.
		IMemento cacheRoot = memento.getChild(TAG_DISASSEMBLER_CACHE);

		loadInstructions(cacheRoot);

		loadMix(cacheRoot);

	}

	private void loadMix(IMemento cacheRoot) {

		for (IMemento memento : cacheRoot.getChildren("Mix")) {
			IMixedInstruction mixInstruction = new LoadedMixedInstruction(memento, disassembledcache);
			for (IInstruction instruction : mixInstruction.getInstructions()) {
				disassembledcache.put(Integer.valueOf(instruction.getAdress().intValue()), new InstructionRecord(mixInstruction, instruction, fProject));
			}
		}
	}

	private void loadInstructions(IMemento cacheRoot) {
		for (IMemento instMem : cacheRoot.getChildren("Inst")) {
			IInstruction in = new LoadedIInstruction(instMem);
			// Records read from "Inst" children start without a mixed instruction; only addresses
			// listed under a "Mix" child gain one in loadMix.
			disassembledcache.put(Integer.valueOf(in.getAdress().intValue()), new InstructionRecord(null, in, fProject));
		}
	}

	/**
	 * Null until findGdbPwd succeeds or setGdbPwd is called; a restored cache never runs
	 * findGdbPwd.
	 */
	public IPath getGdbPwd() {
		return gdbPwd;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setGdbPwd(IPath gdbPwd) {
		this.gdbPwd = gdbPwd;
	}
}
