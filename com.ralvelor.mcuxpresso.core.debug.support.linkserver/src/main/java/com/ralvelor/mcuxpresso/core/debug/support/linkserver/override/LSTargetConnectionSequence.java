/*
 * Connects GDB to a LinkServer target as a DSF reflection sequence whose top-level step list is
 * built at run time: one service-lookup step, then one step per line of the startup script's init
 * section, then a fixed tail of steps. The steps share services cached in fields by the first
 * step. They also share a counter that each init-script step advances, so every call handles the
 * next script line. A "load" line in the script only sets a flag, and the download itself happens
 * later in stepTargetDownload. The sequence ends by firing a model-specific debug event and
 * disposing the services tracker.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.override;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.ICRTDebugEventInfo;
import com.crt.utils.general.KeyValuePair;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.commands.CLIDsfGenericCommandInfo;
import com.ralvelor.mcuxpresso.core.debug.override.CommonDebugSteps;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.CLIDsfInfoAddressInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubMonSemihostInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubSWODataSourceInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.LinkServerPrefsUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.CRTEmuServer;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSDsfService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.ILSServiceFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.LSDebugScript;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.StubMsgServerService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.TargetDiscoveryService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.ReflectionSequence;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.IGDBBackend;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.IMIContainerDMContext;
import org.eclipse.cdt.dsf.mi.service.IMIProcesses;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MITargetDownloadInfo;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.swt.widgets.Display;

/**
 * Target Connection with DSF, broken down into multiple steps so that specific
 * pieces can be overridden.
 */
public class LSTargetConnectionSequence extends LSReflectionSequence {
    /**
     * Plugin id placed in most error statuses this sequence builds itself.
     */
    private static final String GdbPluginID = "org.eclipse.cdt.dsf.gdb";

    /**
     * Extension point whose configuration elements stepCreateMiscServices walks to create extra
     * DSF services.
     */
    private static final String EXTENSION_ID = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.services";

    /**
     * Attribute of each contribution naming the ILSServiceFactory class to instantiate.
     */
    private static final String DSF_SERVICE = "dsfservice";

    /**
     * Attribute holding the contribution's id, used only to label error messages.
     */
    private static final String ID = "id";

    /***************************************************************
     * 
     * Members
     * 
     ***************************************************************/
    private IGDBControl fCommandControl;

    /**
     * Set in stepCRTInitializeBaseSequence only when the control service's factory is an
     * LSCommandFactory, since later steps need its LinkServer-specific command builders.
     */
    private LSCommandFactory fCommandFactory;

    /**
     * Its session id locates the services tracker, the launch and the session reported by the
     * end-of-connection event.
     */
    private final IDMContext fContext;

    private IGDBBackend fGDBBackend;

    private IMIProcesses fProcService;

    private CRTEmuServer fCRTEmuServer;

    private StubMsgServerService fStubMsgServerService;

    private TargetDiscoveryService fTargetDiscoveryService;

    private DsfServicesTracker fTracker;

    /**
     * Index of the next init-script line to run. getExecutionOrder resets it, and each init-script
     * step advances it by one, so the Nth such step runs line N.
     */
    private int initScriptCounter = 0;

    /**
     * Written by stepGetSemihostingState and read by stepInitSemihosting, which runs after it in
     * postScriptSteps.
     */
    private boolean fEnableSemihosting = false;

    private IMIContainerDMContext fContainerCtx;

    /**
     * Set when an init-script line is a load command. stepTargetDownload downloads only when it is
     * true.
     */
    private boolean fTargetDownloadRequested = false;

    /**
     * Steps run before the init-script lines. The first one fetches every service that the script
     * steps use.
     */
    String[] preScriptSteps = { "stepCRTInitializeBaseSequence",
    };

    /**
     * Order matters here: the semihosting state is computed before stepInitSemihosting sends it,
     * the SWO data source reply is stored before stepCreateMiscServices hands it to services, and
     * cleanup comes last because it disposes the tracker.
     */
    String[] postScriptSteps = { "stepHardwareBreakpointLimit", "stepGetSemihostingState", "stepRangeStepping",
	    "stepInitSemihosting", "stepTargetDownload", "stepLoadExtraImages", "stepSWODataSource",
	    "stepCreateMiscServices", "stepEndOfConnectionSequence", "stepCleanupSequence" };

    /**
     * Holds the same map as fAttributes. It is read for the telnet port, the image offset and load
     * settings, and range stepping.
     */
    private Map<String, Object> attributes;

    /**
     * Supplies the service factory and the session used when creating contributed services.
     */
    private GdbLaunch fLaunch;

    /**
     * Filled from the stub's reply in stepSWODataSource and passed to each contributed service's
     * constructor.
     */
    protected StubSWODataSourceInfo swoDataSourceInfo;

    // Launch Configuration attributes
    private Map<String, Object> fAttributes;

    /****************************************************************
     * 
     * CONSTRUCTORS / FACTORY
     * 
     ****************************************************************/
    public LSTargetConnectionSequence(DsfExecutor executor, IDMContext dmc, Map<String, Object> attributes,
	    DataRequestMonitor<IDMContext> rm) {
	super(executor, rm);

	fContext = dmc;

	fAttributes = attributes;

	// Tracker bound to this session. Every service lookup in this class goes through it.
	fTracker = new DsfServicesTracker(GdbPlugin.getBundleContext(), fContext.getSessionId());

	// Fetched here and not in the first step, because getExecutionOrder reads its startup script
	// to build the step list.
	fTargetDiscoveryService = fTracker.getService(TargetDiscoveryService.class);
	this.attributes = attributes;

	// The session's ILaunch adapter is cast to GdbLaunch, which stepCreateMiscServices needs for
	// its service factory.
	fLaunch = (GdbLaunch) DsfSession.getSession(fContext.getSessionId()).getModelAdapter(ILaunch.class);
    }

    /***************************************************************
     * 
     * API
     * 
     ***************************************************************/

    public void dispose() {
	// Releases the tracker. stepCleanupSequence also disposes it at the end of a normal run.
	fTracker.dispose();
    }

    protected IMIContainerDMContext getContainerContext() {
	return fContainerCtx;
    }

    /**
     * Only GROUP_TOP_LEVEL has steps, and other groups get null. Example: a three-line init script
     * whose second line is a load gives stepCRTInitializeBaseSequence, stepInitScript,
     * stepInitScriptWithProgress, stepInitScript, then the ten post-script steps, fourteen in all.
     */
    @Override
    protected String[] getExecutionOrder(String group) {
	String[] executionOrder = null;

	if ("GROUP_TOP_LEVEL".equals(group)) {

	    // Read in any startup script from launch script, and organize the
	    // sequence of operations
	    LSDebugScript startupScript = fTargetDiscoveryService.getStartupScript();

	    List<String> orderList = new ArrayList<>(Arrays.asList(preScriptSteps));

	    // Get contents of init script
	    initScriptCounter = 0; // Initialize for steps
	    String[] initScript = startupScript.getInitScript();
	    String[] initSteps = new String[initScript.length];
	    for (int i = 0; i < initSteps.length; i++) {
		// Load lines map to the progress variant. Both variants end up in the same code, because
		// stepInitScript delegates with a NullProgressMonitor.
		if (LSDebugScript.isCommandLoad(initScript[i])) {
		    initSteps[i] = "stepInitScriptWithProgress";
		} else {
		    initSteps[i] = "stepInitScript";
		}
	    }
	    orderList.addAll(Arrays.asList(initSteps));
	    orderList.addAll(Arrays.asList(postScriptSteps));

	    executionOrder = orderList.toArray(new String[orderList.size()]);
	}

	return executionOrder;
    }

    /**
     * Returns -1 while the stub message service has not been fetched.
     */
    private int getStubMsgPort() {
	if (fStubMsgServerService != null) {
	    return fStubMsgServerService.getStubMsgServerPort();
	} else {
	    return -1;
	}
    }

    /***************************************************************
     * 
     * STEPS
     * 
     ***************************************************************/

    // Use the hardware breakpoints count found by the launch script
    @ReflectionSequence.Execute
    public void stepHardwareBreakpointLimit(RequestMonitor requestMonitor) {
	// With six breakpoints found, this sends "set remote hardware-breakpoint-limit 6" through the
	// console interpreter.
	String cmd = String.format("set remote hardware-breakpoint-limit %d",
		fTargetDiscoveryService.getNumHardwareBreakpoints());

	queueGenericCommand(requestMonitor, cmd, Messages.LSTargetConnectionSequence_0);
    }

    /**
     * Create any remaining services contributed through the services extension point
     */
    @ReflectionSequence.Execute
    public void stepCreateMiscServices(RequestMonitor requestMonitor) {
	// Completes the step's monitor once every counted completion has arrived.
	CountingRequestMonitor countingRm = new CountingRequestMonitor(getExecutor(), requestMonitor);

	int count = 1;

	IExtensionRegistry reg = Platform.getExtensionRegistry();
	IConfigurationElement[] extensions = reg.getConfigurationElementsFor(EXTENSION_ID);

	for (IConfigurationElement element : extensions) {
	    String id = element.getAttribute(ID);

	    try {
		ILSServiceFactory factory = (ILSServiceFactory) element.createExecutableExtension(DSF_SERVICE);

		// Each service is built by the launch's service factory, with the factory, launch, command
		// factory, control and SWO info as constructor arguments. This relies on stepSWODataSource
		// having run first.
		ILSDsfService service = fLaunch.getServiceFactory().createService(ILSDsfService.class,
			fLaunch.getSession(),
			new Object[] { factory, fLaunch, fCommandFactory, fCommandControl, swoDataSourceInfo });
		// A null service becomes a CoreException, so it is handled below like any creation failure
		// and is not counted.
		if (service == null) {
		    throw new CoreException(new Status(IStatus.ERROR, GdbPluginID, -1,
			    Messages.LSTargetConnectionSequence_1 + id, null));
		}
		service.initialize(new RequestMonitor(getExecutor(), countingRm));
		count++;
	    } catch (CoreException e) {
		// The loop keeps going after a failure. For example, with three contributions where the
		// second fails, count ends at 3 (two services plus the local done()), and the outer
		// monitor receives the error once those three completions arrive.
		countingRm.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1,
			Messages.LSTargetConnectionSequence_2 + id, e));
	    }
	}

	// One count per initialized service, plus one for the done() call below.
	countingRm.setDoneCount(count);
	countingRm.done();
    }

    @ReflectionSequence.Execute
    public void stepSWODataSource(final RequestMonitor requestMonitor) {
	// Uses the immediate executor, so the reply is stored in swoDataSourceInfo before the step's
	// monitor completes.
	fCommandControl.queueCommand(fCommandFactory.createSWODataSource(fCommandControl.getContext()),
		new DataRequestMonitor<StubSWODataSourceInfo>(ImmediateExecutor.getInstance(), requestMonitor) {

		    @Override
		    protected void handleSuccess() {
			LSTargetConnectionSequence.this.swoDataSourceInfo = getData();
			super.handleSuccess();
		    }
		});

    }

    /*************************************************************
     * 
     * INTERNAL METHODS
     * 
     **************************************************************/
    private void internalCommonStep(final RequestMonitor requestMonitor, String command,
	    IProgressMonitor progressMonitor, int stepNumber, int totalSteps) {
	// Dispatches one init-script line. "target remote" is detected on the raw line and becomes the
	// target select. Every other line first has its GDB server, stub message and telnet ports
	// substituted by the startup script.
	try {
	    if (LSDebugScript.isCommandTargetRemote(command)) {
		internalTargetSelect(requestMonitor);
	    } else {
		String cmd = fTargetDiscoveryService.getStartupScript().processCommand(command, getGDBServerPort(),
			getStubMsgPort(), getTelnetPort());

		if (LSDebugScript.isCommandLoad(cmd)) {
		    internalTargetDownload(requestMonitor, cmd, progressMonitor);
		} else if (LSDebugScript.isCommandDebugReserved(cmd)) {
		    internalDebugReserved(requestMonitor, cmd);
		} else if (LSDebugScript.isCommandRun(cmd)) {
		    // Run and continue lines, blank lines and lines starting with '#' complete the step
		    // without sending anything to GDB.
		    requestMonitor.done();
		} else if (LSDebugScript.isCommandContinue(command)) {
		    requestMonitor.done();
		} else if (cmd.trim().isEmpty()) {
		    requestMonitor.done();
		} else if (cmd.trim().startsWith("#")) {
		    requestMonitor.done();
		} else {
		    internalGenericCommand(requestMonitor, cmd, stepNumber, totalSteps);
		}
	    }
	} catch (Exception e) {
	    // Any exception fails the step. The error dialog is posted to the UI thread with
	    // asyncExec, so this code does not wait for it.
	    final IStatus result = new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.linkserver",
		    e.getMessage());
	    requestMonitor.setStatus(result);
	    requestMonitor.done();
	    Display.getDefault().asyncExec(new Runnable() {
		@Override
		public void run() {
		    Reporter.errorDialog(Messages.LSTargetConnectionSequence_3,
			    Messages.LSTargetConnectionSequence_4, result);
		}
	    });
	}
    }

    private int getTelnetPort() {
	// Read from the "key.telnet.port" launch attribute and unboxed to int.
	return (int) attributes.get("key.telnet.port");
    }

    /**
     * Returns -1 when the emulator server service is absent. getTargetSelectCommand takes -1 to
     * mean that the stub starter command must be used.
     */
    private int getGDBServerPort() {
	if (fCRTEmuServer != null) {
	    return fCRTEmuServer.getListeningPort();
	} else {
	    return -1;
	}
    }

    private String getGDBServerHost() {
	if (fCRTEmuServer != null) {
	    return fCRTEmuServer.getListeningHost();
	} else {
	    return ""; //$NON-NLS-1$
	}
    }

    /**
     * Looks up the address of __crt_debug_reserved and, when GDB returns a non-empty one, stores
     * it in the startup script's VAR_CRT_DEBUG_RESERVED variable. A failed lookup fails the step
     * through the monitor's default handling.
     */
    private void internalDebugReserved(final RequestMonitor requestMonitor, String command) throws Exception {

	Reporter.statusMessage(Messages.LSTargetConnectionSequence_5, false);

	// Look up the address of __crt_debug_reserved
	fCommandControl.queueCommand(fCommandFactory.createCLIDsfAddressInfo(fCommandControl.getContext(),
		"__crt_debug_reserved"), new DataRequestMonitor<CLIDsfInfoAddressInfo>(ImmediateExecutor.getInstance(),
		requestMonitor) {
	    @Override
	    protected void handleSuccess() {
		CLIDsfInfoAddressInfo info = getData();
		String address = info.getAddress();
		if (address != null && !address.isEmpty()) {
		    fTargetDiscoveryService.getStartupScript().setScriptValue(LaunchScriptUtils.VAR_CRT_DEBUG_RESERVED,
			    address);
		}
		requestMonitor.done();
	    }
	});
    }

    private void internalGenericCommand(final RequestMonitor requestMonitor, String command, int stepNumber,
	    int totalSteps) throws Exception {

	if (totalSteps == 0) {
	    totalSteps = 0;
	}

	// Integer percentage of the script completed. For example, step 3 of 8 gives 300 / 8 = 37.
	String msg = String.format(Messages.LSTargetConnectionSequence_6, ((stepNumber) * 100) / totalSteps);
	queueGenericCommand(requestMonitor, command, msg);
    }

    /**
     * Sends a raw line through the MI console interpreter after clearing the stub output wrapper.
     */
    private void queueGenericCommand(final RequestMonitor requestMonitor, String command, String msg) {
	Reporter.statusMessage(msg, false);

	fStubMsgServerService.getStubOutputWrapper().reset();

	fCommandControl.queueCommand(
		fCommandFactory.createMIInterpreterExec(fCommandControl.getContext(), "console", command), //$NON-NLS-1$
		new DataRequestMonitor<MIInfo>(getExecutor(), requestMonitor) {

		    @Override
		    protected void handleSuccess() {
			try {
			    // Both handlers call done() without copying the command's status, so a failing
			    // console command does not stop the sequence.
			    requestMonitor.done();
			} catch (Exception e) {
			    Activator.getDefault().reportException(e);
			}
		    }

		    @Override
		    protected void handleErrorOrWarning() {
			try {
			    requestMonitor.done();
			} catch (Exception e) {
			    Activator.getDefault().reportException(e);
			}
		    }
		});
    }

    /**
     * Ignore the attempt to download here, but set the internal flag indicated the download was requested. The actual
     * download will be done in stepTargetDownload.
     */
    private void internalTargetDownload(final RequestMonitor requestMonitor, String command,
	    IProgressMonitor progressMonitor) throws Exception {
	fTargetDownloadRequested = true;
	requestMonitor.done();
    }

    @ReflectionSequence.Execute
    public void stepTargetDownload(RequestMonitor rm) {
	internalTargetDownloadHandler(rm, new NullProgressMonitor());
    }

    @SuppressWarnings("cast")
    private void internalTargetDownloadHandler(RequestMonitor requestMonitor, IProgressMonitor progressMonitor) {
	// No load line was seen in the init script, so nothing is downloaded.
	if (!fTargetDownloadRequested) {
	    requestMonitor.done();
	    return;
	}

	Reporter.statusMessage(Messages.LSTargetConnectionSequence_7, false);

	fStubMsgServerService.showStubMsgConsole();

	// A non-empty image offset selects a CLI load of an explicit file. Otherwise the MI target
	// download of the current program is used.
	String offset = CDebugUtils.getAttribute(attributes, "org.eclipse.cdt.debug.gdbjtag.core.imageOffset", //$NON-NLS-1$
		""); //$NON-NLS-1$
	if ((offset != null) && (offset.length() > 0)) {
	    String file = null;
	    try {
		// The file is the image file name, with variables substituted, when useFileForImage is
		// set, and the program name otherwise.
		file = CDebugUtils.getAttribute(attributes, "org.eclipse.cdt.debug.gdbjtag.core.useFileForImage", //$NON-NLS-1$
			false)
			? VariablesPlugin.getDefault().getStringVariableManager()
				.performStringSubstitution(
					CDebugUtils.getAttribute(attributes,
						"org.eclipse.cdt.debug.gdbjtag.core.imageFileName", "")) //$NON-NLS-1$ //$NON-NLS-2$
			: CDebugUtils.getAttribute(attributes, "org.eclipse.cdt.launch.PROGRAM_NAME", ""); //$NON-NLS-1$ //$NON-NLS-2$

		// Backslashes are doubled for the CLI line. For example, C:\a\b.axf with offset 1000
		// becomes "load C:\\a\\b.axf 0x1000".
		file = file.replace("\\", "\\\\"); //$NON-NLS-1$//$NON-NLS-2$
	    } catch (CoreException e) {
		// A failed variable substitution fails the step with the exception attached.
		file = null;
		Reporter.log(e);
		setStatus(requestMonitor, e.getMessage(), e);
		requestMonitor.done();
		return;
	    }

	    if (offset.length() > 0) {
		offset = "0x" + offset; //$NON-NLS-1$
	    }

	    if (file != null) {
		fCommandControl.queueCommand(new CLICommand(fCommandControl.getContext(), "load " + file + ' ' + offset), //$NON-NLS-1$
			new ImmediateDataRequestMonitor(requestMonitor));
	    }
	} else {
	    // On success the status line shows load size, address, error message and transfer rate.
	    fCommandControl.queueCommand(fCommandFactory.createMITargetDownload(fCommandControl.getContext()),
		    new DataRequestMonitor<MITargetDownloadInfo>(ImmediateExecutor.getInstance(), requestMonitor) {

			@Override
			protected void handleSuccess() {
			    MITargetDownloadInfo info = getData();
			    String msg = String.format(Messages.LSTargetConnectionSequence_8, info.getLoadSize(),
				    info.getAddress(), info.getErrorMsg(), info.getTransferRate());
			    Reporter.statusMessage(msg, false);
			    requestMonitor.done();
			}
		    });
	}
    }

    @ReflectionSequence.Execute
    public void stepLoadExtraImages(RequestMonitor requestMonitor) {
	CommonDebugSteps.stepLoadExtraImages(DsfSession.getSession(fContext.getSessionId()), fAttributes,
		requestMonitor);
    }

    /**
     * Port -1 means that no emulator server is listening, so the script's stub starter command is
     * used with ports substituted. Otherwise a host of localhost and port 3333 gives "target
     * extended-remote localhost:3333".
     */
    private String getTargetSelectCommand() {
	if (getGDBServerPort() == -1) {

	    return fTargetDiscoveryService.getStartupScript().processCommand(
		    fTargetDiscoveryService.getStartupScript().getStubStarterCommand(), getGDBServerPort(),
		    getStubMsgPort(), getTelnetPort());
	} else {
	    return String.format("target extended-remote %s:%d", getGDBServerHost(), getGDBServerPort());
	}
    }

    /**
     * Runs the post-connect handling and selects the remote target.
     * 
     * @param requestMonitor
     */
    private void internalTargetSelect(final RequestMonitor requestMonitor) throws Exception {
	// Gathers JTAG, connect-script, wire-speed, attach-only and preconnect settings plus the
	// project's TargetConfig into ConnectionDetails for postConnect. An ERROR result is thrown,
	// and internalCommonStep turns it into a failed step and an error dialog.
	Reporter.statusMessage(Messages.LSTargetConnectionSequence_9, false);

	// Pull out more information about connect script, etc.
	boolean useJtag = fTargetDiscoveryService.getStartupScript().isJtagEnabled();
	boolean hasConnectScript = fTargetDiscoveryService.getLaunchScriptUtils().hasConnectScript();
	String wirespeed = fTargetDiscoveryService.getLaunchScriptUtils().getWireSpeed();
	boolean isAttach = fTargetDiscoveryService.getLaunchScriptUtils().isAttachOnly();
	boolean disablePreconnectScript = fTargetDiscoveryService.getLaunchScriptUtils().isPreconnectScriptDisabled();
	TargetConfig targetConfig = TargetConfig
		.findTargetConfig(fTargetDiscoveryService.getLaunchScriptUtils().getProjectName());
	ConnectionDetails details = new ConnectionDetails(useJtag, hasConnectScript, wirespeed, isAttach,
		disablePreconnectScript, targetConfig, fTargetDiscoveryService.getLaunchScriptUtils());
	IStatus status = fTargetDiscoveryService.postConnect(details);
	if (status.getSeverity() == IStatus.ERROR) {
	    throw new Exception(status.getMessage());
	}

	// The select command passes through fixStubStarter before being sent.
	fCommandControl.queueCommand(
		fCommandFactory.createMITargetSelect(fCommandControl.getContext(),
			LSDebugScript.fixStubStarter(getTargetSelectCommand())),
		new DataRequestMonitor<MIInfo>(ImmediateExecutor.getInstance(), requestMonitor) {
		    // On failure the step is failed, and a dialog shows GDB's MI output for the select
		    // command.
		    @Override
		    protected void handleError() {
			final IStatus result = new Status(IStatus.ERROR, getStatus().getPlugin(), getStatus().getMessage());
			requestMonitor.setStatus(result);
			requestMonitor.done();
			Display.getDefault().asyncExec(new Runnable() {
			    @Override
			    public void run() {
				Reporter.errorDialog(Messages.LSTargetConnectionSequence_10,
					getData().getMIOutput().toString(), result);
			    }
			});
		    }

		    @Override
		    protected void handleSuccess() {
			requestMonitor.done();
		    }
		});
    }

    protected void setContainerContext(IMIContainerDMContext ctx) {
	fContainerCtx = ctx;
    }

    private void setStatus(RequestMonitor requestMonitor, String msg, Exception e) {
	requestMonitor.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1, msg, e));
    }

    /**
     * Each missing service, or a factory that is not an LSCommandFactory, fails this first step.
     * DSF then stops the sequence before any later step touches the unset fields.
     */
    @ReflectionSequence.Execute
    public void stepCRTInitializeBaseSequence(RequestMonitor rm) {
	// Obtain the services needed by the later steps of the sequence

	fGDBBackend = fTracker.getService(IGDBBackend.class);
	if (fGDBBackend == null) {
	    rm.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1, "Cannot obtain GDBBackend service", null)); //$NON-NLS-1$
	    rm.done();
	    return;
	}

	fCommandControl = fTracker.getService(IGDBControl.class);
	if (fCommandControl == null) {
	    rm.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1, "Cannot obtain control service", null)); //$NON-NLS-1$
	    rm.done();
	    return;
	}

	CommandFactory cf = fCommandControl.getCommandFactory();
	if (cf instanceof LSCommandFactory) {
	    fCommandFactory = (LSCommandFactory) cf;
	} else {
	    rm.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1, "Cannot obtain correct command factory", null)); //$NON-NLS-1$
	    rm.done();
	    return;
	}

	fProcService = fTracker.getService(IMIProcesses.class);
	if (fProcService == null) {
	    rm.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1, "Cannot obtain process service", null)); //$NON-NLS-1$
	    rm.done();
	    return;
	}

	fStubMsgServerService = fTracker.getService(StubMsgServerService.class);
	if (fStubMsgServerService == null) {
	    rm.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1, "Cannot obtain stub message service", null)); //$NON-NLS-1$
	    rm.done();
	    return;
	}

	fCRTEmuServer = fTracker.getService(CRTEmuServer.class);
	if (fCRTEmuServer == null) {
	    rm.setStatus(new Status(IStatus.ERROR, GdbPluginID, -1, Messages.LSTargetConnectionSequence_14, null));
	    rm.done();
	    return;
	}

	// The container context is created from an empty group id on the control's context.
	setContainerContext(fProcService.createContainerContextFromGroupId(fCommandControl.getContext(), ""));//$NON-NLS-1$
	rm.done();
    }

    @ReflectionSequence.Execute
    public void stepInitScript(final RequestMonitor requestMonitor) {
	stepInitScriptWithProgress(requestMonitor, new NullProgressMonitor());
    }

    /**
     * The counter advances synchronously in both branches, even when the command completes later.
     * The else branch fails any init step that runs past the end of the script.
     */
    @ReflectionSequence.Execute
    public void stepInitScriptWithProgress(final RequestMonitor requestMonitor, IProgressMonitor progressMonitor) {
	// Called once per step in the init script
	String script[] = fTargetDiscoveryService.getStartupScript().getInitScript();
	if (initScriptCounter < script.length) {
	    String cmd = script[initScriptCounter];
	    internalCommonStep(requestMonitor, cmd, progressMonitor, initScriptCounter, script.length);
	} else {
	    setStatus(requestMonitor, Messages.LSTargetConnectionSequence_11,
		    new Exception(Messages.LSTargetConnectionSequence_12));
	    requestMonitor.done();
	}
	initScriptCounter++;
    }
    
	/**
	 * AUTO means the decision is deferred to a symbol probe in stepGetSemihostingState.
	 */
	private enum SemihostingTristate {
	    YES, NO, AUTO
	}
	
	/**
	 * A preference override wins when set. Otherwise the script variable decides,
	 * case-insensitively: "auto" gives AUTO, "on" gives YES, and any other value gives NO. A
	 * missing variable also gives NO.
	 */
	private SemihostingTristate getSemiHosting() {
	    SemihostingTristate enableSemihost = SemihostingTristate.NO;
	    if (LinkServerPrefsUtils.getOverrideSemihosting()) {
	    	enableSemihost = LinkServerPrefsUtils.getSemihostingState() ? SemihostingTristate.YES : SemihostingTristate.NO;
	    } else {
		LSDebugScript startupScript = fTargetDiscoveryService.getStartupScript();
		KeyValuePair semihost = startupScript.findVariable(LaunchScriptUtils.VAR_INTERNAL_SEMIHOST);
		if (semihost != null) {
		    String val = semihost.getValue();
		    if ("auto".equalsIgnoreCase(val)) { //$NON-NLS-1$
			enableSemihost = SemihostingTristate.AUTO;
		    } else {
		    	enableSemihost = "on".equalsIgnoreCase(val) ? SemihostingTristate.YES : SemihostingTristate.NO; //$NON-NLS-1$
		    }
		}
	    }
	    return enableSemihost;
	}
	
	@ReflectionSequence.Execute
	public void stepGetSemihostingState(final RequestMonitor rm) {
	    switch (getSemiHosting()) {
	    case YES:
		fEnableSemihosting = true;
		rm.done();
		break;
	    case NO:
		fEnableSemihosting = false;
		rm.done();
		break;
	    case AUTO:
		// Probes for REDLIB_SEMIHOSTING_SYMBOL first and, only if that evaluation fails, for
		// NEWLIB_AND_NANO_SEMIHOSTING_SYMBOL. Semihosting is enabled if either one evaluates, and
		// disabled if neither does.
		fCommandControl.queueCommand(fCommandFactory.createMIDataEvaluateExpression(fCommandControl.getContext(),
			REDLIB_SEMIHOSTING_SYMBOL),
			new DataRequestMonitor<MIDataEvaluateExpressionInfo>(getExecutor(), rm) {
		    @Override
		    protected void handleSuccess() {
			// Redlib symbol was found
			fEnableSemihosting = true;
			rm.done();
		    }

		    @Override
		    protected void handleFailure() {
			// Redlib symbol could not be found. Search for Newlib / Newlib Nano
			fCommandControl.queueCommand(
				fCommandFactory.createMIDataEvaluateExpression(fCommandControl.getContext(), NEWLIB_AND_NANO_SEMIHOSTING_SYMBOL),
				new DataRequestMonitor<MIDataEvaluateExpressionInfo>(getExecutor(), rm) {
				    @Override
				    protected void handleSuccess() {
					fEnableSemihosting = true;
					rm.done();
				    }

				    @Override
				    protected void handleFailure() {
					// We were not able to obtain any symbols.
					// So, we have no symbol for semihosting.
					fEnableSemihosting = false;
					rm.done();
				    }
				});
		    }
		});
		break;
		default:
		break;
	    }
	}

    @ReflectionSequence.Execute
    public void stepRangeStepping(final RequestMonitor rm) {
	// The launch attribute overrides the preference, which serves only as its default.
	boolean defaultRangeSteppingEnabledValue = Activator.getDefault().getPreferenceStore()
		.getBoolean("redlink.enable.rangestepping"); //$NON-NLS-1$
	boolean rangeSteppingEnabled = CDebugUtils.getAttribute(attributes,
		"redlink.enable.rangestepping", defaultRangeSteppingEnabledValue); //$NON-NLS-1$

	fCommandControl.queueCommand(
		fCommandFactory.createCLIDsfGenericCommand(fCommandControl.getContext(),
			String.format("set range-stepping %s", (rangeSteppingEnabled ? "on" : "off"))), //$NON-NLS-1$
		new DataRequestMonitor<CLIDsfGenericCommandInfo>(getExecutor(), rm) {
		    @Override
		    protected void handleSuccess() {
			rm.done();
		    }
		});
    }

    @ReflectionSequence.Execute
    public void stepInitSemihosting(final RequestMonitor rm) {
	// "en" or "dis" is inserted into the status message format. The flag is then sent to the stub
	// as a monitor command.
	Reporter.statusMessage(String.format(Messages.LSTargetConnectionSequence_13, fEnableSemihosting ? "en" : "dis"), //$NON-NLS-1$ //$NON-NLS-2$
		false);
	fCommandControl.queueCommand(fCommandFactory.createStubMonSemihost(fCommandControl.getContext(), fEnableSemihosting),
		new DataRequestMonitor<StubMonSemihostInfo>(getExecutor(), rm) {
		    @Override
		    protected void handleSuccess() {
			rm.done();
		    }
		});
    }

    @ReflectionSequence.Execute
    public void stepRemoteConnection(final RequestMonitor rm) {
	rm.done();
    }

    /**
     * Signals listeners that the connection sequence has finished for this session.
     */
    @ReflectionSequence.Execute
    public void stepEndOfConnectionSequence(final RequestMonitor rm) {
	fireEndOfConnectionSequenceDebugEvent();
	rm.done();
    }

    private void fireEndOfConnectionSequenceDebugEvent() {
	// Detail 262144 marks the end of the connection sequence
	DebugPlugin
		.getDefault()
		.fireDebugEventSet(
			new DebugEvent[] { new DebugEvent(new ICRTDebugEventInfo() {
			    @Override
			    public String getEventSessionId() {
				return fContext.getSessionId();
			    }
			}, DebugEvent.MODEL_SPECIFIC, 262144) }
			);
    }

    @ReflectionSequence.Execute
    public void stepCleanupSequence(final RequestMonitor rm) {
	// Only the tracker and three cached services are cleared. The control, command factory and
	// backend references stay set.
	if (fTracker != null) {
	    fTracker.dispose();
	}
	// Release the tracker and the cached services
	fTracker = null;
	fProcService = null;
	fStubMsgServerService = null;
	fTargetDiscoveryService = null;
	rm.done();
    }

    /**
     * Symbols evaluated in AUTO mode, in this order.
     */
    public final static String REDLIB_SEMIHOSTING_SYMBOL = "__CR_SEMIHOST"; //$NON-NLS-1$
    public final static String NEWLIB_AND_NANO_SEMIHOSTING_SYMBOL = "fclose"; //$NON-NLS-1$
}
