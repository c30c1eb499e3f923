/*
 * Adds LinkServer-specific steps to a GDB final launch sequence by inserting them into the
 * top-level step order after the base initialization step. The inserted steps look up the GDB
 * backend, control service and command factory, and run target discovery in a background job. They
 * then find a telnet port, run an optional pre-launch command from the startup script, and start
 * the stub message, emulator server, memory retrieval and telnet services. Later steps rely on
 * fields set by earlier ones, such as the tracker, backend, command factory, discovery service and
 * telnetPort. A cleanup step disposes the tracker and removes the `${linkserver_path}` variable
 * that initialization added.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.override;

import com.crt.utils.general.ExecCommand;
import com.crt.utils.general.KeyValuePair;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.override.AbstractExtensibleFinalLaunchSequence;
import com.ralvelor.mcuxpresso.core.debug.services.ITelnetService;
import com.ralvelor.mcuxpresso.core.debug.services.MCXTelnetService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.CRTEmuServer;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.LSDebugScript;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.StubMsgServerService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.TargetDiscoveryService;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.gdb.internal.memory.GdbMemoryBlockRetrieval;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.IGDBBackend;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.IValueVariable;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.osgi.util.NLS;

/****************************************************************************
 * Final launch sequence with LinkServer features.
 *
 ****************************************************************************
 */
public class LSFinalLaunchSequence extends AbstractLSExtensibleFinalLaunchSequence {
	/**
	 * Host handed to the telnet service in stepCreateTelnetService; only the port is discovered at
	 * run time.
	 */
	private static final String DEFAULT_TELNET_HOST = Messages.LSFinalLaunchSequence_0;

	/**
	 * Fixed parameters passed to the superclass constructor, filled once in the static block
	 * below.
	 */
	private static final Map<String, Object> PARAMS = new HashMap<String, Object>();
	static {
		PARAMS.put("debug.shortcut.tool", "com.ralvelor.mcuxpresso.core.debug.linkserver.ui.CRTCApplicationLaunchShortcut"); //$NON-NLS-1$ //$NON-NLS-2$
		PARAMS.put("com.ralvelor.mcuxpresso.flash.reset.target", Boolean.FALSE); //$NON-NLS-1$
	}

	/**
	 * Plugin id used as the source of most error statuses and as the owner of the memory block
	 * retrieval.
	 */
	private static final String GdbPluginID = "org.eclipse.cdt.dsf.gdb"; //$NON-NLS-1$
	/**
	 * Session whose executor runs target discovery and whose id scopes the services tracker.
	 */
	private final DsfSession fSession;
	private StubMsgServerService fStubMsgServerService;
	private TargetDiscoveryService fTargetDiscoveryService;
	private IGDBControl fCommandControl;
	private LSCommandFactory fCommandFactory;
	private IGDBBackend fGDBBackend;
	/**
	 * Created in stepLSFinalLaunchSequenceInitialize and disposed either by its rollback or by
	 * stepLSCleanup; services looked up through it are only valid in between.
	 */
	private DsfServicesTracker fTracker;
	private final GdbLaunch fLaunch;

	/**
	 * Job that performs the target discovery in the background job queue.
	 */
	private class TargetDiscoveryJob extends Job {
		/**
		 * Receives the discovery result or a cancel, and is always completed by run().
		 */
		protected DataRequestMonitor<TargetDiscovery> fRequestMonitor;

		public TargetDiscoveryJob(String name, DataRequestMonitor<TargetDiscovery> rm) {
			super(name);
			this.fRequestMonitor = rm;
			// A user, non-system job, so the discovery progress is shown in the UI instead of
			// running silently.
			setUser(true);
			setSystem(false);
		}

		@Override
		public IStatus run(IProgressMonitor monitor) {
			// Blocks this worker thread until discovery ends; the monitor lets the user cancel it.
			TargetDiscovery targetDiscovery = fTargetDiscoveryService.getTargetDiscovery(monitor);
			if (monitor.isCanceled()) {
				fRequestMonitor.cancel();
			}
			else {
				fRequestMonitor.setData(targetDiscovery);
			}
			fRequestMonitor.done();
			// Returns OK even when cancelled, because the outcome reaches the launch through
			// fRequestMonitor and not through the job status.
			return Status.OK_STATUS;
		}
	}

	/**
	 * -1 means no port has been found yet; it is set once in stepRunPreLaunchCommand and read by
	 * stepCreateTelnetService.
	 */
	private int telnetPort;

	/**
	 * Constructor
	 *
	 * @param session
	 *        The {@link DsfSession} to use.
	 * @param attributes
	 *        The launch attributes.
	 * @param rm
	 *        The {@link RequestMonitor} for the launch.
	 */
	public LSFinalLaunchSequence(final DsfSession session, final Map<String, Object> attributes,
		final RequestMonitorWithProgress rm) {
		super(session, attributes, PARAMS, rm);
		telnetPort = -1;
		this.fSession = session;
		// Assumes the session's launch adapter is a GdbLaunch; its service factory creates every
		// service this sequence starts.
		this.fLaunch = (GdbLaunch) fSession.getModelAdapter(ILaunch.class);
	}

	/**
	 * Order matters: the tracker and backend come first, the discovery service must exist before
	 * discovery runs, and the pre-launch command reads the startup script from that service.
	 * Cleanup runs last among these steps.
	 */
	private final String[] newInitSteps = { "stepLSFinalLaunchSequenceInitialize", //$NON-NLS-1$
		"stepStartTargetDiscoveryService", "stepDoTargetDiscovery", //$NON-NLS-2$ //$NON-NLS-3$
		"stepRunPreLaunchCommand", "stepStartStubMsgService", //$NON-NLS-2$ //$NON-NLS-3$
		"stepStartCRTEmuServer", "stepCreateMemoryBlockRetrieval", "stepCreateTelnetService", //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		"stepLSCleanup", }; //$NON-NLS-1$

	@Override
	protected String[] getExecutionOrder(final String group) {
		// Only the top-level group is extended; any other group gets null.
		if ("GROUP_TOP_LEVEL".equals(group)) { //$NON-NLS-1$
			// inherit super step list, added
			final List<String> orderList = new ArrayList<>(Arrays.asList(super.getExecutionOrder(
				"GROUP_TOP_LEVEL"))); //$NON-NLS-1$

			// If the base list has no "stepInitializeFinalLaunchSequence", indexOf gives -1 and
			// the new steps go at index 0, ahead of every inherited step.
			orderList.addAll(orderList.indexOf("stepInitializeFinalLaunchSequence") + 1, //$NON-NLS-1$
				Arrays.asList(newInitSteps));

			// run Windows directory override after super method!
			if (Utils.isWindows()) {
				// Runs after the step insertion above, so the debug-file directory step lands
				// right after the environment directory step (or at index 0 if that step is
				// absent).
				orderList
					.add(orderList.indexOf("stepSetEnvironmentDirectory") + 1, "stepSetDebugFileDirectory"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			return orderList.toArray(new String[orderList.size()]);
		}

		return null;
	}

	/**
	 * Undoes initialization when a later step fails, so the tracker is not left open.
	 */
	@RollBack("stepLSFinalLaunchSequenceInitialize") //$NON-NLS-1$
	public void rollBackCRTFinalLaunchSequenceInitialize(final RequestMonitor requestMonitor) {
		if (fTracker != null) {
			fTracker.dispose();
		}
		fTracker = null;
		requestMonitor.done();
	}

	@Execute
	public void stepLSCleanup(final RequestMonitor requestMonitor) {
		// Drops the `${linkserver_path}` variable added during initialization so it does not
		// outlast the launch sequence.
		removeLinkServerPathVar();
		if (fTracker != null) {
			fTracker.dispose();
		}
		fTracker = null;
		requestMonitor.done();
	}

	@Execute
	public void stepLSFinalLaunchSequenceInitialize(final RequestMonitor requestMonitor) {
		// The tracker looks up services registered for this session id only.
		fTracker = new DsfServicesTracker(GdbPlugin.getBundleContext(), fSession.getId());
		// Register our services
		fGDBBackend = fTracker.getService(IGDBBackend.class);
		// Each missing service fails the step with an error status and stops before the later
		// lookups.
		if (fGDBBackend == null) {
			requestMonitor.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1,
				"Cannot obtain GDBBackend service", null)); //$NON-NLS-1$
			requestMonitor.done();
			return;
		}
		fCommandControl = fTracker.getService(IGDBControl.class);
		if (fCommandControl == null) {
			requestMonitor.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1,
				"Cannot obtain control service", null)); //$NON-NLS-1$
			requestMonitor.done();
			return;
		}
		CommandFactory cf = fCommandControl.getCommandFactory();
		// Only an LSCommandFactory is accepted, because the stub message service is built with
		// that type.
		if (cf instanceof LSCommandFactory) {
			fCommandFactory = (LSCommandFactory) cf;
		}
		else {
			requestMonitor.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1,
				"Cannot obtain correct command factory", null)); //$NON-NLS-1$
			requestMonitor.done();
			return;
		}

		// Reached only when all three lookups succeeded, so the path variable exists only for a
		// sequence that initialized fully.
		injectLinkServerPathVar(fLaunch);
		requestMonitor.done();
	}

	@Execute
	public void stepRunPreLaunchCommand(final RequestMonitor rm) {
		IStatus status = null;
		// Depends on fTargetDiscoveryService, which stepStartTargetDiscoveryService creates
		// earlier in the order.
		LSDebugScript script = fTargetDiscoveryService.getStartupScript();
		KeyValuePair preLaunch = script.findVariable(LaunchScriptUtils.VAR_INTERNAL_PRE_LAUNCH_COMMAND);
		// The port is found only once; if discovery throws UnknownHostException it is logged and
		// telnetPort stays -1, so the telnet step later only logs an error.
		if (this.telnetPort == -1) {
			try {
				this.telnetPort = MCXTelnetService.discoverTelnetPort();
				// Stored twice: as an Integer in the sequence attributes and as a String on the
				// launch.
				this.getAttributes().put("key.telnet.port", this.telnetPort); //$NON-NLS-1$
				this.fLaunch.setAttribute("key.telnet.port", //$NON-NLS-1$
					String.valueOf(this.telnetPort));
			} catch (UnknownHostException e) {
				Reporter.log(e);
			}
		}

		if (preLaunch != null) {
			String cmd = preLaunch.getValue();
			// Variables are expanded first; a null or blank result means nothing is run and the
			// step succeeds.
			cmd = script.replaceVariables(cmd, true);
			if (cmd != null && !cmd.trim().isEmpty()) {
				try {
					// Stub starter commands are rewritten to carry the discovered telnet port; the
					// two -1 arguments are passed as they stand.
					if (script.isStubStarter(cmd)) {
						cmd = script.stubCommandSetup(cmd, -1, -1, this.telnetPort);
					}
					// runCommand returns null on a zero exit code, otherwise an error status.
					status = runCommand(cmd);
					// A telnet service that is already registered with the session is started here
					// if it has not started yet.
					ITelnetService telnetService = fTracker.getService(ITelnetService.class);
					if (telnetService != null) {
						if (!telnetService.hasStarted()) {
							telnetService.start();
						}
					}
				} catch (Exception e) {
					// Any failure while running the command becomes an error status that names the
					// command.
					status = new Status(IStatus.ERROR, Activator.getDefault().getPluginID(), Messages.LSFinalLaunchSequence_2 + cmd, e);
				}
			}
		}
		// With no pre-launch variable, or a successful run, no status is set and the step
		// completes normally.
		if (status != null)
			rm.setStatus(status);
		rm.done();
	}

	@Execute
	public void stepDoTargetDiscovery(final RequestMonitor requestMonitor) {
		// Returns at once; the job is scheduled from the session executor and the step ends only
		// when the job reports back through the nested monitor.
		fSession.getExecutor().execute(new DsfRunnable() {
			@Override
			public void run() {
				// The nested monitor's parent is requestMonitor; cancelling the job becomes an
				// error status that stops the launch, while the discovered data is not kept.
				new TargetDiscoveryJob(Messages.LSFinalLaunchSequence_3, new DataRequestMonitor<TargetDiscovery>(getExecutor(),
					requestMonitor) {
					@Override
					protected void handleCancel() {
						requestMonitor.cancel();
						requestMonitor.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1,
							"Target Discovery cancelled debug session", null)); //$NON-NLS-1$
						requestMonitor.done();
					}

					@Override
					protected void handleSuccess() {
						// We won't need this data later, fire and forget at this point
						requestMonitor.done();
					}
				}
				).schedule();
			}
		}
		);
	}

	@Execute
	public void stepStartCRTEmuServer(final RequestMonitor requestMonitor) {
		// A null service from the factory fails the step; otherwise initialize() completes the
		// monitor.
		CRTEmuServer crtEmuServer =
			fLaunch.getServiceFactory().createService(CRTEmuServer.class, fSession);
		if (crtEmuServer != null) {
			crtEmuServer.initialize(requestMonitor);
		}
		else {
			requestMonitor.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1, Messages.LSFinalLaunchSequence_8, null));
			requestMonitor.done();
		}
	}

	@Execute
	public void stepStartStubMsgService(final RequestMonitor requestMonitor) {
		String name;
		// Gives the stub service a name from the program file, e.g. /work/Debug/app.axf gives
		// "app"; a fallback message is used when there is no program path.
		IPath execPath = fGDBBackend.getProgramPath();
		if (execPath == null) {
			name = Messages.LSFinalLaunchSequence_1;
		}
		else {
			name = execPath.removeFileExtension().lastSegment();
		}

		// Uses the control service and LSCommandFactory obtained during initialization.
		fStubMsgServerService =
			fLaunch.getServiceFactory().createService(StubMsgServerService.class, fSession,
				fLaunch, fCommandControl, fCommandFactory, name);
		if (fStubMsgServerService != null) {
			fStubMsgServerService.initialize(requestMonitor);
		}
		else {
			requestMonitor.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1,
				"Unable to start stub message server service", null)); //$NON-NLS-1$
			requestMonitor.done();
		}
	}

	@Execute
	public void stepCreateMemoryBlockRetrieval(final RequestMonitor requestMonitor) {
		try {
			// Registers the retrieval as the session's IMemoryBlockRetrieval adapter; on
			// DebugException the step fails but the monitor is still completed.
			GdbMemoryBlockRetrieval memRetrieval =
				new GdbMemoryBlockRetrieval(GdbPluginID,
					fLaunch.getLaunchConfiguration(), getSession());
			getSession().registerModelAdapter(IMemoryBlockRetrieval.class, memRetrieval);
		}
		catch (DebugException e) {
			requestMonitor.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.linkserver", //$NON-NLS-1$
				-1, "Unable to create memory block retrieval", null)); //$NON-NLS-1$
		}
		requestMonitor.done();
	}

	@Execute
	public void stepCreateTelnetService(final RequestMonitor requestMonitor) {
		try {
				// The telnet service is created only when a port was found; initialize() completes
				// requestMonitor through the ImmediateRequestMonitor wrapper, and start() is
				// called as soon as initialize() returns.
				if (this.telnetPort != -1) {
					ITelnetService telnetService = fLaunch.getServiceFactory().createService(ITelnetService.class, fLaunch.getSession(), fLaunch);
					String name = fLaunch.getLaunchConfiguration().getName();
					String port = String.valueOf(this.telnetPort);
					String host = DEFAULT_TELNET_HOST;
					telnetService.initialize(host, port, name, new ImmediateRequestMonitor(requestMonitor));
					telnetService.start();
				}
				else {
					// A missing port is logged but does not fail the launch.
					Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.linkserver", //$NON-NLS-1$
						Messages.LSFinalLaunchSequence_5));
					requestMonitor.done();

				}
		}
		catch (Exception e) {
			// Exceptions are logged and the step completes without an error status, so telnet
			// problems never abort the launch.
			Reporter.log(e);
			requestMonitor.done();
		}
	}

	@Execute
	public void stepStartTargetDiscoveryService(final RequestMonitor requestMonitor) {
		// Must run before stepDoTargetDiscovery and stepRunPreLaunchCommand, which both use this
		// service.
		fTargetDiscoveryService =
			fLaunch.getServiceFactory().createService(TargetDiscoveryService.class, fLaunch.getSession(), fLaunch);
		if (fTargetDiscoveryService != null) {
		fTargetDiscoveryService.initialize(requestMonitor);
		}
		else {
			requestMonitor.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1,
				"Unable to start target discovery service", null)); //$NON-NLS-1$
			requestMonitor.done();
		}
	}

	/*
	 * Source the .gdbinit file.
	 */
	@Override
	@Execute
	public void stepSourceGDBInitFile(final RequestMonitor requestMonitor) {
		// Tracks whether the superclass step has taken over completing the monitor, so the monitor
		// is completed exactly once.
		boolean rmDone = false;
		try {
			String gdbinitFile = fGDBBackend.getGDBInitFile();
			// A null or empty init file name skips sourcing altogether.
			if (gdbinitFile != null && gdbinitFile.length() > 0) {
				try {
					boolean absolute = false;
					// Treated as absolute when it has a drive letter on Windows, e.g.
					// "C:\cfg\.gdbinit", or starts with '/'; anything else is relative.
					if (Utils.isWindows() && ':' == gdbinitFile.charAt(1))
						absolute = true;
					else if ('/' == gdbinitFile.charAt(0)) {
						absolute = true;
					}
					// gdb file is relative to the gdb startup directory....
					File wd = new File(fGDBBackend.getGDBWorkingDirectory().toPortableString());
					File initFile = absolute ? new File(gdbinitFile) : new File(wd, gdbinitFile);
					// Only an existing file is passed to the superclass step; a missing one is
					// logged and the launch goes on without it.
					if (initFile.exists()) {
						super.stepSourceGDBInitFile(requestMonitor);
						rmDone = true;
					}
					else {
						String message = NLS.bind(com.ralvelor.mcuxpresso.core.debug.support.linkserver
							.override.Messages.LSFinalLaunchSequence_7, initFile);
						Reporter.log(new Status(IStatus.ERROR, Activator.getDefault().getPluginID(), message));
					}
				}
				catch (Exception e) {
					// Errors while resolving the file are logged, and the monitor is completed
					// below.
					Activator.getDefault().log("stepSourceGDBInitFile", e); //$NON-NLS-1$
				}
			}
		}
		catch (CoreException e) {
		}

		if (!rmDone) {
			requestMonitor.done();
		}
	}

	/**
	 * Executes an external command that has to perform as synchronously.
	 *
	 * @param cmd
	 *        the command to run.
	 * @return null if the command ran successfully, otherwise an error status.
	 */
	private IStatus runCommand(String cmd) {
		// Stays 0 unless waitFor returns, so only a real non-zero exit code produces an error.
		int returnCode = 0;
		Activator.getDefault().trace(cmd);
		// Splits the command line into program and arguments, removing quotes, because
		// ProcessBuilder does not parse a shell string.
		String[] command = Utils.splitRemovingQuotes("", cmd);
		ProcessBuilder pb = new ProcessBuilder(command);
		// Merging stderr into stdout means a single reader drains everything, so the child cannot
		// block on a full error pipe.
		pb.redirectErrorStream(true);
		ExecCommand.buildEnvironmentMap(pb.environment());
		Process process;
		try {
			process = pb.start();
		} catch (IOException e) {
			// check for error causes of the exception
			File f = Utils.findInDirs(command[0], true);
			if  (! f.canExecute()) {
				f = Utils.findInDirs(command[0] + Utils.getExeExtension(), true);
			}
			if (f.exists() && f.canExecute()) {
				command[0] = f.getAbsolutePath(); // try again, absolute.
			}

			try {
				pb.command(command);
				process = pb.start();
			} catch (Exception e2) {
				// The error carries the first start exception, not the retry's.
				return new Status(IStatus.ERROR, Activator.getDefault().getPluginID(),
					Messages.LSFinalLaunchSequence_10, e);
			}
		}
		// The non-streamed version waits for command to exit, eating all console ouput in the
		// meantime.
		// Cheat and use 2 Threads.
		final StringBuilder output = flushStream(process.getInputStream());
		// If waitFor is interrupted, the loop retries up to 100 times with 100 ms pauses; a normal
		// return breaks out at once.
		int timeout = 100;
		while (timeout > 0) {
			try {
				returnCode = process.waitFor();
				// normal path
				break;
			} catch (Exception e) {
				// ignore errors.
			}
			try {
				Thread.sleep(100);
				timeout--;
			} catch (InterruptedException e) { /* ignore... */
			}
		}

		// returning the status
		IStatus status = null;
		// The error message includes the exit code, the command and the output collected so far.
		if (returnCode != 0)
			status = new Status(IStatus.ERROR, Activator.getDefault().getPluginID(), String.format(
				Messages.LSFinalLaunchSequence_11,
				returnCode, cmd, output.toString()));
		return status;
	}

	/**
	 * Drains the stream on a new thread, tracing each UTF-8 line and appending it with '\n'; the
	 * builder is returned at once and fills up while the process runs.
	 */
	private StringBuilder flushStream(final InputStream stream) {
		final StringBuilder contents = new StringBuilder();
		final Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				if (stream != null) {
					try {
						BufferedReader reader =
							new BufferedReader(
								new InputStreamReader(stream, StandardCharsets.UTF_8));
						String line;
						while((line = reader.readLine()) != null) {
							Activator.getDefault().trace(line);
							contents.append(line);
							contents.append('\n');
						}
						stream.close();
					} catch (IOException e) {
						/* ignore, no more reading */
					}
				}
			}
		});
		t.start();

		return contents;
	}

	@Execute
	public void stepSetDebugFileDirectory(final RequestMonitor requestMonitor) {
		// Delegates to the shared static helper with an empty string argument.
		AbstractExtensibleFinalLaunchSequence.stepSetDebugFileDirectory(fSession, requestMonitor, ""); //$NON-NLS-1$
	}

	/**
	 * Adds `${linkserver_path}` holding the LinkServer binaries home so startup commands can
	 * reference it.
	 */
	private static void injectLinkServerPathVar(final ILaunch launch) {
		IStringVariableManager variableManager =
			VariablesPlugin.getDefault().getStringVariableManager();

		// Removes any earlier definition first so the new value replaces it.
		removeLinkServerPathVar();
		String linkServerPath = getLinkServerPathFromLaunch(launch);
		IValueVariable linkServerPathVar =
			variableManager.newValueVariable("${linkserver_path}", null, false, linkServerPath); //$NON-NLS-1$
		try {
			variableManager.addVariables(new IValueVariable[] { linkServerPathVar });
		} catch (CoreException e) {
			// If a duplicate variable exists, try setting its value, because the path might have
			// changed.
			variableManager.getValueVariable("${linkserver_path}").setValue(linkServerPath); //$NON-NLS-1$
		}
	}

	/**
	 * Does nothing when the variable is not defined.
	 */
	private static void removeLinkServerPathVar() {
		IStringVariableManager variableManager =
			VariablesPlugin.getDefault().getStringVariableManager();

		Optional.ofNullable(variableManager.getValueVariable("${linkserver_path}")) //$NON-NLS-1$
				.ifPresent(var -> variableManager.removeVariables(new IValueVariable[] { var }));
	}

	/**
	 * Returns the LinkServer binaries home as an OS-specific path string.
	 */
	private static String getLinkServerPathFromLaunch(final ILaunch launch) {
		return (Utils.getLinkServerBinariesHome()).toOSString();

	}

}
