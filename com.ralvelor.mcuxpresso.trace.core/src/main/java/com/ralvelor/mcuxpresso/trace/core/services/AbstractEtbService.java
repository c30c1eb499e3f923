/*
 * Base DSF service that binds a GDB launch to trace features and tracks the target's run state.
 * The constructor stores the launch; initialize finishes the base service setup first, then
 * doInitialize builds the project details, subscribes to events, looks up the run-control, GDB and
 * expression services, loads the binary and calls the subclass hooks initClient, initMemory and
 * initOwnerDelegator, in that order. Run-control event handlers update the programmable, running
 * and exited flags. A suspend also schedules the MTB halt job and refreshes DWT counters on the UI
 * thread. shutdown drops listeners, project details, the trace model and cached references.
 */
package com.ralvelor.mcuxpresso.trace.core.services;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtProfilingCounters;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResource;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.utils.EtbDsfHelper;
import com.ralvelor.mcuxpresso.trace.core.utils.LinkPcToCodeViews;
import com.ralvelor.mcuxpresso.trace.core.utils.MIExpressionHelper;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.launching.LaunchUtils;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.internal.ui.DsfUIPlugin;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.BundleContext;

public abstract class AbstractEtbService extends AbstractDsfService implements ITraceService, IDebugEventSetListener {

	/**
	 * Set to this in the constructor; the MTB halt job passes it to processHalt as the owning
	 * service.
	 */
	private AbstractEtbService instance;

	/**
	 * Null until doInitialize and again after shutdown, which is why most methods null-check it
	 * before reading features or state.
	 */
	private EtbProjectDetails fEtbDetails;

	/**
	 * Becomes true on a suspend event and false on resume or exit events.
	 */
	private boolean isProgrammable;

	/**
	 * Written only by the run-control handlers: resume, start and exit events set it, and only a
	 * suspend event clears it.
	 */
	private boolean isTargetRunning;
	
	// Flag indicating that the analogue trace session is running
	private boolean isAnalogSessionRunning;

	/**
	 * Set by the exit handler and cleared again by the started handler.
	 */
	protected boolean exited = false;

	/**
	 * Supplies the debug targets, binary and session during doInitialize; set to null in shutdown.
	 */
	private GdbLaunch fGdbLaunch;

	protected DsfSession fSession;

	private IRunControl fRunControl;

	private MIExpressionHelper fExpressionHelper;

	private IExpressions expressions;

	private final LinkPcToCodeViews linkPcToCodeViews;

	private IMemoryBlockRetrieval fMemoryBlockRetrieval;

	/**
	 * Left null here; the subclass assigns it in initOwnerDelegator.
	 */
	protected IOwnerDelegator ownerDelegator = null;

	private IBinaryParser.IBinaryObject binaryObject;

	/**
	 * Recorded by handleMTBHalt, and only when MTB is present. Until then restartTarget and
	 * suspendTarget do nothing.
	 */
	protected IRunControl.IExecutionDMContext fExecutionDMContext;

	protected IRam fMemory;

	protected boolean isSwoSupported;

	protected boolean isSwdConnection;

	/**
	 * Created on first use by getTraceModel and disposed in shutdown.
	 */
	protected ITraceModel traceModel = null;

	protected IDebugProbe debugProbe;

	protected BundleContext getBundleContext() {
		return Activator.getDefault().getBundle().getBundleContext();
	}

	@Override
	public void initialize(RequestMonitor requestMonitor) {
		// Without an executor the base initialization and doInitialize are both skipped, and the
		// monitor is completed directly if one was given.
		if (getExecutor() != null) {
			super.initialize(new RequestMonitor(getExecutor(), requestMonitor) {
				@Override
				protected void handleSuccess() {
					// Runs only after the base service initialized successfully. A base failure
					// reaches requestMonitor without any of this service's setup.
					doInitialize(requestMonitor);
				}
			});
		} else
		  if (requestMonitor != null) {
			requestMonitor.done();
		}
	}

	private void doInitialize(RequestMonitor requestMonitor) {

		IProject project = EtbDsfHelper.getProjectFromSession(getSession());
		// The project details cannot be built without a project, so this throws instead of
		// completing the monitor.
		if (project == null) {
			throw new IllegalStateException("Must be able to get the project associated with the session.");
		}

		// The details exist before the listener is added below, so event handlers that arrive
		// after subscription find them set.
		setTraceProjectDetails(new EtbProjectDetails(project, this));

		// The targets are only logged; an empty array is reported but does not stop
		// initialization.
		IDebugTarget[] targets = fGdbLaunch.getDebugTargets();

		if (targets.length != 0) {
			for (IDebugTarget t : targets) {
				Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Debug target: " + t); //$NON-NLS-1$
			}
		} else {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "No debug targets (yet)"); //$NON-NLS-1$
		}

		getSession().addServiceEventListener(this, null);

		registerService();

		// The return value is discarded; the call's purpose is to cache the service in
		// fMemoryBlockRetrieval.
		getMemoryBlockRetrieval();

		fRunControl = getServicesTracker().getService(IRunControl.class);
		commandControl =  getServicesTracker().getService(IGDBControl.class);

		expressions = getServicesTracker().getService(IExpressions.class);
		fExpressionHelper = new MIExpressionHelper(expressions,
															getServicesTracker().getService(IGDBControl.class));

		DebugPlugin.getDefault().addDebugEventListener(this);

		// May be null when the binary path cannot be resolved or verified (see getBinary).
		binaryObject = getBinary(fGdbLaunch);
		fSession = fGdbLaunch.getSession();

		// The three subclass hooks run after the services, binary and session are in place.
		// requestMonitor completes only after all of them return.
		initClient();

		initMemory();

		initOwnerDelegator();

		requestMonitor.done();

	}

	private IGDBControl commandControl;
	@Override
	public IGDBControl getCommandControl() {
		return this.commandControl;
	};
	
	/**
	 * Returns null when the attribute is empty or cannot be read, so getBinaryPath falls back to
	 * the project's program path.
	 */
	private IPath getCustomPath(ILaunchConfiguration config) {
		String hardcoded = "";
		try {
			hardcoded = config.getAttribute("com.ralvelor.swo.custom_binary_path", "");
			if (hardcoded.isEmpty()) {
				return null;
			}
		} catch (CoreException e) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Exception raised when attempting to get hardcoded attribute 'com.ralvelor.swo.custom_binary_path' from launch config");
			return null;
		}
		Reporter.log("Loading binary from custom path '"+hardcoded+"' for trace");
		return new Path(hardcoded);
	}
	
	/**
	 * A non-empty custom path takes precedence. Otherwise the C project and program path are
	 * checked by LaunchUtils, which signals failure with CoreException.
	 */
	private IPath getBinaryPath(ILaunchConfiguration config) throws CoreException {
		IPath custom = getCustomPath(config);
		if (custom != null) {
			return custom;
		}

		ICProject project = LaunchUtils.verifyCProject(config);
		return LaunchUtils.verifyProgramPath(config, project);
	}

	@Override
	public IBinaryParser.IBinaryObject getBinary(ILaunch launch) {
		ILaunchConfiguration config = launch.getLaunchConfiguration();
		IBinaryParser.IBinaryObject binObj = null;
		try {
			IPath exePath = getBinaryPath(config);
			binObj = LaunchUtils.verifyBinary(config, exePath);
		} catch (CoreException e) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
		}
		return binObj;
	}

	@Override
	public GdbLaunch getLaunch() {
		return fGdbLaunch;
	}

	protected abstract boolean initClient();
	
	protected abstract void initOwnerDelegator();

	/**
	 * The details start as null and are built later in doInitialize; instance is captured here for
	 * the anonymous halt job.
	 */
	public AbstractEtbService(DsfSession session, GdbLaunch gdbLaunch) {
		super(session);
		setTraceProjectDetails(null);
		fGdbLaunch = gdbLaunch;
		linkPcToCodeViews = new LinkPcToCodeViews();
		instance = this;
	}
	
	@Override
	public EtbProjectDetails getTraceProjectDetails() {
		return fEtbDetails;
	}

	protected void setTraceProjectDetails(EtbProjectDetails fDetails) {
		this.fEtbDetails = fDetails;
	}

	@Override
	public boolean isProgrammable() {
		return isProgrammable;
	}

	@Override
	public boolean isTargetRunning() {
		return isTargetRunning;
	}
	
	public boolean isAnalogSessionRunning() {
		return isAnalogSessionRunning;
	}
	
	public void setAnalogSessionRunning(boolean analogSessionRunning) {
		this.isAnalogSessionRunning = analogSessionRunning;
	}

	/**
	 * Checks the debug context currently selected in the UI, not necessarily this service's own
	 * session. It returns true only when that session's run control reports the context as
	 * suspended or stepping; any missing context, session, executor or service gives false.
	 */
	public boolean isTargetStopped() {
		IAdaptable debugContext = DebugUITools.getDebugContext();

		if (debugContext != null) {
			IDMContext dmContext = debugContext.getAdapter(IDMContext.class);
			if (dmContext != null) {
				String sessionId = dmContext.getSessionId();
				if (sessionId != null) {
					DsfSession session = DsfSession.getSession(sessionId);
					if (session != null && session.getExecutor() != null) {
						IRunControl.IExecutionDMContext execDmc = DMContexts.getAncestorOfType(dmContext,
								IRunControl.IExecutionDMContext.class);
						DsfServicesTracker tracker = new DsfServicesTracker(DsfUIPlugin.getBundleContext(),
								session.getId());
						try {
							IRunControl runControlService = tracker.getService(IRunControl.class);
							if (runControlService != null) {
								boolean isStopped = runControlService.isSuspended(execDmc)
										|| runControlService.isStepping(execDmc);
								return isStopped;
							}
						} finally {
							// The temporary tracker is disposed even when the method returns from
							// inside the try.
							tracker.dispose();
						}
					}
				}
			}
		}

		return false;

	}

	public void setProgrammable(boolean isProgrammable) {
		this.isProgrammable = isProgrammable;
	}

	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.IResumedDMEvent e) {
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Resume event dispatched (detected in trace/power service): " + e); //$NON-NLS-1$
		setProgrammable(false);
		isTargetRunning = true;
	}

	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.ISuspendedDMEvent e) {
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Suspend event dispatched (detected in trace/power service): " + e); //$NON-NLS-1$
		setProgrammable(true);
		isTargetRunning = false;

		handleMTBHalt(e.getDMContext());

		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				refreshDwtData();
			}
		});

	}

	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.IStartedDMEvent e) {
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Started event dispatched (detected in trace/power service): " + e); //$NON-NLS-1$
		exited = false;
		isTargetRunning = true;
	}
	
	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.IExitedDMEvent e) {
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Exited event dispatched (detected in trace/power service): " + e); //$NON-NLS-1$
		setProgrammable(false);
		exited = true;
		isTargetRunning = true;

		processCtsOnExit();
	}

	/**
	 * Continuous mode is turned off only when the state is continuous and MTB is present. For
	 * example, a continuous session without MTB keeps the flag set after exit.
	 */
	private void processCtsOnExit() {
		if (fEtbDetails != null && fEtbDetails.getState() != null) {
			if (fEtbDetails.getState().getContinuous()) {
				// continuous mode is only switched off when MTB is present
				if (!fEtbDetails.getFeatures().isMtbPresent()) {
					return;
				}
				fEtbDetails.getState().setContinuous(false);
			}
		}
	}

	@Override
	public boolean isExited() {
		return exited;
	}

	/**
	 * Acts only on non-LPC parts whose MTB component is present and in use. A null progress
	 * monitor is passed, and any exception is logged rather than rethrown.
	 */
	protected void handleMTBResume() {
		if (fEtbDetails != null && fEtbDetails.getFeatures() != null) {
			boolean lpc = fEtbDetails.getFeatures().isLPC();
			boolean mtbPresent = fEtbDetails.getFeatures().isMtbPresent();
			if (!lpc && mtbPresent) {
				MtbCoreSightComponent mtb = fEtbDetails.getFeatures().getMtbCoreSightComponent();
				if (mtb != null && mtb.isUsed()) {
					try {
						mtb.processHaltResume(null);
					} catch (Exception e) {
						Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
					}
				}
			}
		}
	}

	/**
	 * Reads the DWT profiling counters from target memory through getIRam at the DWT component's
	 * base address. It does nothing when there is no DWT, no DWT component or no counter support.
	 */
	protected void refreshDwtData() {
		if (getTraceProjectDetails() != null && fEtbDetails.getFeatures() != null) {
			if (fEtbDetails.getFeatures().isDwtPresent()) {

				if (fEtbDetails.getFeatures().romTableFactory.getDwtCSC() == null) {
					return;
				}

				if (fEtbDetails.getFeatures().romTableFactory.getDwtCSC().getFeatures()
						.isProfilingCountersSupported()) {
					DwtProfilingCounters counters = fEtbDetails.getFeatures().romTableFactory.getDwtCSC().getFeatures()
							.getProfilingCounters();
					counters.updateCounterValuesFromTarget(getIRam(), getTraceProjectDetails().getFeatures().romTableFactory.getDwtCSC().getBaseAddress());
				}

			}
		}
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		unregister();

		if (getTraceProjectDetails() != null && getTraceProjectDetails().getProfile() != null) {
			getTraceProjectDetails().getProfile().hideMarkers();
		}

		if (getSession() != null) {
			getSession().removeServiceEventListener(this);
		}
		
		// With the job reference gone, later suspend events no longer schedule MTB halt
		// processing.
		fCheckMtbHalt = null;

		if (fEtbDetails != null) {
			fEtbDetails.setDecompressData(null);
			fEtbDetails = null;
		}

		if (traceModel != null) {
			traceModel.dispose(rm);
			traceModel = null;
		} else {
			rm.done();
		}

		fMemoryBlockRetrieval = null;

		fRunControl = null;

		fGdbLaunch = null;

		DebugPlugin.getDefault().removeDebugEventListener(this);

		linkPcToCodeViews.shutdown();

		debugProbe = null;

	}

	@Override
	public void restartTarget(RequestMonitor rm) {

		if (fRunControl != null && fExecutionDMContext != null) {
			fRunControl.resume(fExecutionDMContext, rm);
		}

	}

	public void suspendTarget(RequestMonitor rm) {
		if (fRunControl != null && fExecutionDMContext != null) {
			fRunControl.suspend(fExecutionDMContext, rm);
		}
	}

	@Override
	public abstract IRam getIRam();

	@Override
	public MIExpressionHelper getExpressionHelper() {
		return fExpressionHelper;
	}

	/*
	 * Lazily looks up the memory block retrieval service of the session
	 */
	private IMemoryBlockRetrieval getMemoryBlockRetrieval() {
		if (fMemoryBlockRetrieval == null) {
			fMemoryBlockRetrieval = getServicesTracker().getService(IMemoryBlockRetrieval.class);
		}
		return fMemoryBlockRetrieval;
	}

	/**
	 * Reads fEtbDetails without a null check. The outer catch turns any exception, including one
	 * after shutdown cleared the details, into an OK result like every other path.
	 */
	protected Job fCheckMtbHalt = new Job("MTB Auto Halt - downloading buffer") { //$NON-NLS-1$

		@Override
		protected IStatus run(IProgressMonitor monitor) {

			try {
				Features features = fEtbDetails.getFeatures();

				if (features == null) {
					return Status.OK_STATUS;
				}
				MtbCoreSightComponent mtb = features.getMtbCoreSightComponent();
				if (mtb != null && mtb.isUsed()) {
					try {
						// Passes the service itself so the MTB component can reach the memory and
						// state it needs.
						mtb.processHalt(monitor, instance);
					} catch (Exception e) {
						Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
					}
				}
			} catch (Exception e) {
			}

			return Status.OK_STATUS;
		}

	};

	/**
	 * Records the halted context, then polls every 50 ms until any earlier run of the halt job
	 * reaches Job.NONE. It then schedules the job again as a user job, so two buffer downloads
	 * never overlap.
	 */
	protected void handleMTBHalt(IRunControl.IExecutionDMContext executionDMContext) {

		if (fEtbDetails != null && fEtbDetails.getFeatures() != null) {
			boolean mtbPresent = fEtbDetails.getFeatures().isMtbPresent();
			if (mtbPresent) {
				fExecutionDMContext = executionDMContext;
				if (fCheckMtbHalt != null) {
					// wait until a previous run of the job has finished
					while (fCheckMtbHalt.getState() != Job.NONE) {
						try {
							Thread.sleep(50);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

					fCheckMtbHalt.setUser(true);
					fCheckMtbHalt.schedule();
				}
			}
		}
	}

	@Override
	public IOwnerDelegator getOwnerDelegator() {
		return this.ownerDelegator;
	}

	@Override
	public LinkPcToCodeViews getPcViewLinker() {
		return linkPcToCodeViews;
	}

	@Override
	public void lostResource(ICscResource resource) {
		return;
	}

	@Override
	public IBinaryParser.IBinaryObject getBinary() {
		return this.binaryObject;
	}

	@Override
	public boolean isSwoSupported() {
		return this.isSwoSupported;
	}

	@Override
	public boolean usingSwdProtocol() {
		return this.isSwdConnection;
	}

	protected abstract void registerService();

	protected abstract void initMemory();
	
	/**
	 * Creates the model through the subclass on first call and returns the same instance
	 * afterwards, until shutdown disposes it.
	 */
	@Override
	public ITraceModel getTraceModel() {
		if (traceModel == null) {
			traceModel = createTraceModel();
			return traceModel;
		}
		return traceModel;
	}

	protected abstract ITraceModel createTraceModel();

	
	@Override
	public boolean isOutOfDebugService() {
		// Return TRUE if the session of this service is no longer available
		if (getSession() == null) { return true; }
		return false;
	}
	
	@Override
	public boolean isImportFileService() {
		return false;
	}	

	@Override
	public IDebugProbe getDebugProbe() {
		return this.debugProbe;
	}

}
