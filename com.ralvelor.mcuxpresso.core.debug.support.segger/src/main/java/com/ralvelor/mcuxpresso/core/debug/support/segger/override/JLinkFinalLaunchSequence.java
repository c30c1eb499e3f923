/*
 * Completes a debug launch by splicing extra steps into the base sequence's top-level and JTAG
 * step orders and running each step as a reflection-invoked method that takes a request monitor.
 * Early steps optionally start a local server service, register memory-block retrieval and
 * initialize continuous memory reading. After data-model initialization the sequence creates the
 * telnet service and the new process, and also the trace service when preferences enable it. The
 * server field set by stepLaunchServer is shared with the telnet and trace steps, so those must
 * run after it.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override;

import com.crt.config.info.IMulticoreInfo;
import com.crt.config.info.MulticoreUtils;
import com.crt.utils.automation.AutomationPreferences;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.override.AbstractExtensibleFinalLaunchSequence;
import com.ralvelor.mcuxpresso.core.debug.override.CommonDebugSteps;
import com.ralvelor.mcuxpresso.core.debug.services.IContinuousMemReadingService;
import com.ralvelor.mcuxpresso.core.debug.services.ITelnetService;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.IJLinkServer;
import com.ralvelor.mcuxpresso.core.debug.support.segger.trace.JLinkEtbService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ReflectionSequence;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.gdb.internal.memory.GdbMemoryBlockRetrieval;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.jface.preference.IPreferenceStore;

public class JLinkFinalLaunchSequence extends AbstractExtensibleFinalLaunchSequence {

    private final String initSteps[] = {
        "stepLaunchServer",
        "stepCreateMemoryBlockRetrieval",
        "stepInitMemAccessWhileRunningService"
    };
    /**
     * Inserted in this order right after stepDataModelInitializationComplete, which places the
     * telnet and trace steps after stepLaunchServer has set the server field.
     */
    private final String newInitSteps[] = {
        "stepCreateTelnetService",
        "stepProcess",
        "stepCreateETBService"
    };
	private static final String DEFAULT_TELNET_HOST = "localhost"; //$NON-NLS-1$

	private DsfSession fSession;
	private GdbLaunch fLaunch;
    private IProject fProject;
    private Map<String, Object> fAttributes;
	private IJLinkServer server;

	/**
	 * Optional parameters passed to the base sequence and to multicore launches
	 */
	private static final Map<String, Object> PARAMS = new HashMap<>();

    static {
    	// Filled once at class load and shared by every instance; the same map goes to the base
    	// sequence and to secondary launches in stepExecuteMulticoreSteps.
    	PARAMS.put("debug.shortcut.tool", //$NON-NLS-1$
    			"com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchShortcut"); //$NON-NLS-1$
    }

	/**
	 * The session must already carry a GdbLaunch as its ILaunch adapter, or the cast fails; a
	 * failed project lookup is only logged and leaves fProject null.
	 */
	public JLinkFinalLaunchSequence(DsfSession session, Map<String, Object> attributes, RequestMonitorWithProgress rm) {
		super(session, attributes, PARAMS, rm);
		fSession = session;
		fLaunch = (GdbLaunch) fSession.getModelAdapter(ILaunch.class);
        fAttributes = attributes;
        try {
            String projectName = (String) attributes
                    .get("org.eclipse.cdt.launch.PROJECT_ATTR"); //$NON-NLS-1$
            fProject = Utils.getProjectByName(projectName);
        } catch (Exception e) {
            Reporter.log(e);
        }
	}

	/**
	 * Exposes the base stepNewProcess under the name listed in newInitSteps so it can be placed in
	 * the top-level order.
	 */
	@ReflectionSequence.Execute
	public void stepProcess(RequestMonitor rm) {
		super.stepNewProcess(rm);
	}

	/**
	 * Each insert finds its anchor in the list as already modified; a missing anchor gives indexOf
	 * -1, so +1 puts the step at the front. Because stepRemoveProjectLoc goes in after stepCleanup
	 * once stepExecuteMulticoreSteps is already there, the tail reads stepCleanup,
	 * stepRemoveProjectLoc, stepExecuteMulticoreSteps.
	 */
	@Override
	protected String[] getExecutionOrder(String group) {
		if ("GROUP_TOP_LEVEL".equals(group)) { //$NON-NLS-1$
			List<String> orderList = new ArrayList<String>();
			orderList.addAll(Arrays.asList(super.getExecutionOrder("GROUP_TOP_LEVEL"))); //$NON-NLS-1$
			orderList.addAll(1, Arrays.asList(initSteps));
			orderList.addAll(orderList.indexOf("stepDataModelInitializationComplete") + 1, Arrays.asList(newInitSteps));
            orderList.add(orderList.indexOf("stepCleanup") + 1, "stepExecuteMulticoreSteps");
            orderList.add(orderList.indexOf("stepInitializeFinalLaunchSequence") + 1, "stepInjectProjectLoc");
            orderList.add(orderList.indexOf("stepCleanup") + 1, "stepRemoveProjectLoc");

			return orderList.toArray(new String[orderList.size()]);
		}

		// stepLoadExtraImages goes just before stepLoadImage, which must be in the base JTAG list,
		// since ArrayList.add at index -1 throws IndexOutOfBoundsException.
		if ("GROUP_JTAG".equals(group)) { //$NON-NLS-1$
			List<String> orderList = new ArrayList<String>();
			orderList.addAll(Arrays.asList(super.getExecutionOrder("GROUP_JTAG"))); //$NON-NLS-1$
			orderList.add(orderList.indexOf("stepLoadImage"), "stepLoadExtraImages");
			return orderList.toArray(new String[orderList.size()]);
		}

		return super.getExecutionOrder(group);
	}

	/**
	 * The monitor is never completed here; CommonDebugSteps.stepLoadExtraImages receives it.
	 */
	@Execute
	public void stepLoadExtraImages(RequestMonitor requestMonitor) {
        CommonDebugSteps.stepLoadExtraImages(fSession, fAttributes, requestMonitor);
	}

	@Execute
	public void stepLaunchServer(RequestMonitor rm) {
		try {
			ILaunchConfigurationWorkingCopy wc = fLaunch.getLaunchConfiguration().getWorkingCopy();
			String startServer = Boolean.TRUE.toString();
			// getAttribute throws CoreException when the stored value is not a string, so a
			// boolean-valued attribute falls through to the boolean read; if both reads fail, the
			// true default stands.
			try {
				// new style
        		startServer = wc.getAttribute("start.server", Boolean.TRUE.toString()); //$NON-NLS-1$
			} catch (CoreException e) {
				try {
					// old style
					startServer = Boolean.toString(wc.getAttribute("start.server", Boolean.TRUE.booleanValue())); //$NON-NLS-1$
				} catch (CoreException e1) {
		            Reporter.log(e1);
				}
			}
			// When false, server stays null: the telnet step then uses the port attribute and the
			// trace service is handed a null server.
			if (startServer.equals(Boolean.TRUE.toString())) {
				// create and launch the local gdb server
		        server = fLaunch.getServiceFactory().createService(IJLinkServer.class,
		        		fLaunch.getSession(), new Object[] {});
		        // A missing service cancels the launch with an error status and returns, so the
		        // monitor is completed only once.
		        if (server == null)
		        {
					String message = Messages.JLinkLaunchDelegate_3;
					rm.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.segger", message)); //$NON-NLS-1$
					rm.cancel();
					rm.done();
					return;
		        }
			}
		} catch (CoreException e) {
            // A failure to get the working copy is only logged; the step still succeeds with no
            // server.
            Reporter.log(e);
		}
		rm.done();
	}

	@Execute
	public void stepCreateMemoryBlockRetrieval(RequestMonitor requestMonitor) {
		try {
			GdbMemoryBlockRetrieval memRetrieval = new GdbMemoryBlockRetrieval(GdbPlugin.PLUGIN_ID, fLaunch.getLaunchConfiguration(), getSession());
			getSession().registerModelAdapter(IMemoryBlockRetrieval.class, memRetrieval);
		} catch (DebugException e) {
		    // Nothing is registered, but done still runs below, so the sequence sees this error
		    // status.
		    requestMonitor.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.segger", -1, "Unable to create memory block retrieval", null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		requestMonitor.done();
	}

    /**
     * Initializes the continuous memory reading service, if one is registered
     */
	@Execute
	public void stepInitMemAccessWhileRunningService(RequestMonitor rm) {
		DsfServicesTracker tracker = 
			new DsfServicesTracker(GdbPlugin.getBundleContext(), fSession.getId());
		IContinuousMemReadingService contMemService = 
			tracker.getService(IContinuousMemReadingService.class);
		// When the service exists its initialize receives the monitor; otherwise the step
		// completes at once.
		if (contMemService != null)
		{
			contMemService.initialize(rm);
		} else {
	        rm.done();
		}
		tracker.dispose();
	}

	/**
	 * The port comes from the running server, else from the telnet port attribute, else 2333. The
	 * step completes through the monitor handed to initialize.
	 */
	@Execute
	public void stepCreateTelnetService(RequestMonitor requestMonitor)
	{
		// Set once initialize holds the monitor, so the catch block completes it only when
		// initialize was never reached and it is never completed twice.
		boolean initialized = false;
		try {
			String port = null;
	        ITelnetService telnetService = fLaunch.getServiceFactory().createService(ITelnetService.class, fLaunch.getSession(), new Object[] {fLaunch});
	        String name = fLaunch.getLaunchConfiguration().getName();
	        if (server != null)
	        {
	        	port = String.valueOf(server.getTelnetPort());
	        } else {
	        	// get attribute
	        	Object telnetPort = getAttributes().get("com.ralvelor.mcuxpresso.segger.telnetport"); //$NON-NLS-1$
	        	// Any stored object becomes port text through toString, so a numeric or string
	        	// attribute both work.
	        	port = telnetPort == null ? null : telnetPort.toString();
	        	
	        	if (port == null)
	        	{
	        		port = String.valueOf(2333);
	        	}
	        }
	        String host = DEFAULT_TELNET_HOST;
	        // The wrapper completes the step's monitor when telnet initialization finishes.
	        telnetService.initialize(host, port, name, new ImmediateRequestMonitor(requestMonitor));
	        initialized = true;
	        telnetService.launchesChanged(new ILaunch[] {fLaunch});
	        telnetService.start();	
		} catch (Exception e)
		{
			Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.segger", "Unable to start telnet service.", e)); //$NON-NLS-1$ //$NON-NLS-2$
			if (!initialized) {
				requestMonitor.done();
			}
		}
	}

    @Execute
    public void stepCreateETBService(RequestMonitor requestMonitor) {
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        // When the flag is false no service is created and the step completes at once.
        boolean enableService = store.getBoolean("jlink.etb.service.enable"); //$NON-NLS-1$
        if (enableService) {
            try {
                JLinkEtbService etbService = fLaunch.getServiceFactory().createService(
                        JLinkEtbService.class, fLaunch.getSession(), new Object[] { fLaunch });
                etbService.setServer(server);
                // The child monitor runs on the sequence executor and completes the step when
                // trace initialization ends.
                etbService.initialize(new RequestMonitor(getExecutor(), requestMonitor));
            } catch (Exception e1) {
                Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.segger", "Unable to start trace service.", e1)); //$NON-NLS-1$ //$NON-NLS-2$
                // Errors are logged and the step still succeeds, so the launch continues without
                // trace.
                requestMonitor.done();
            }
        } else {
            requestMonitor.done();
        }
    }

	@Override
	@Execute
	public void stepStopScript(RequestMonitor rm) {
        // setStopAt defaults to false, so the base stop script runs only when it is set and the
        // session is not automated.
        if (CDebugUtils.getAttribute(getAttributes(), "org.eclipse.cdt.debug.gdbjtag.core.setStopAt", false) //$NON-NLS-1$
        		&& !AutomationPreferences.isDebugAutomated())
        {
        	super.stepStopScript(rm);
        }
        else {
			rm.done();
		}
	}

    private boolean isAttachOnly() {
        // loadImage defaults to true, so a configuration without it is not attach-only.
        return !CDebugUtils.getAttribute(fAttributes,
                "org.eclipse.cdt.debug.gdbjtag.core.loadImage", true).booleanValue(); //$NON-NLS-1$
    }

	@Execute
	public void stepUserInitCommands(RequestMonitor rm)
	{
		DsfServicesTracker fTracker = new DsfServicesTracker(GdbPlugin
				.getBundleContext(), fSession.getId());
		IGDBControl fCommandControl = fTracker.getService(IGDBControl.class);
		if (fCommandControl == null) {
			rm.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.segger", 10005, //$NON-NLS-1$
					"Cannot obtain service", null)); //$NON-NLS-1$
			rm.done();
			return;
		}

		try {
			String userCmd = CDebugUtils.getAttribute(getAttributes(),
					"org.eclipse.cdt.debug.gdbjtag.core.initCommands", ""); //$NON-NLS-1$ //$NON-NLS-2$
			// Variables are resolved first; an unresolvable one throws CoreException, handled
			// below as a failed step.
			userCmd = VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(userCmd);
			if (userCmd.length() > 0) {
				// Splits on LF or CRLF; split drops trailing empty strings, but a blank line in
				// the middle stays and is queued as a command.
				String[] commandsString = userCmd.split("\\r?\\n");
				CountingRequestMonitor crm = new CountingRequestMonitor(getExecutor(), rm);
				// One count per line, queued or skipped, so rm completes after the last reply.
				// Example: attach-only with "monitor reset\nmonitor halt" counts the first at once
				// and queues the second; rm finishes when halt answers.
				crm.setDoneCount(commandsString.length);
				for (int i = 0; i < commandsString.length; i++) {
					// in attach-only mode reset commands are skipped
					if (isAttachOnly() && commandsString[i].contains("monitor reset")) //$NON-NLS-1$
					{
						crm.done();
					} else {
						fCommandControl
		                .queueCommand(
		                        new CLICommand(fCommandControl.getContext(), commandsString[i]),
		                        new DataRequestMonitor(getExecutor(), crm));
					}
				}
				fTracker.dispose();
				return;
			} else {
				fTracker.dispose();
				rm.done();
			}
		} catch (CoreException e) {
			fTracker.dispose();
			rm.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.segger", -1, //$NON-NLS-1$
					"Cannot run user defined init commands", e)); //$NON-NLS-1$
			rm.done();
		}
	}

	@Execute
	public void stepExecuteMulticoreSteps(RequestMonitor rm) {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// Secondary launches start only when auto multicore debug is on and fProject is a master
		// multicore project; launchDebugMulticore then takes over the monitor.
		if (MulticoreUtils.isAutoDebugEnabled(fProject, store)
				&& MulticoreUtils.isMulticoreProject(fProject, IMulticoreInfo.MulticoreType.MASTER)) {
			NXPLaunchConfigUtils.launchDebugMulticore(rm, getExecutor(),
					fProject, PARAMS,
					MulticoreUtils.getAutoMulticoreDelay(store),
					Messages.JLinkFinalLaunchSequence_LaunchSecondaryProject_1,
					Messages.JLinkFinalLaunchSequence_LaunchSecondaryProject_2,
					Messages.JLinkFinalLaunchSequence_LaunchSecondaryProject_4,
					Messages.JLinkFinalLaunchSequence_LaunchSecondaryProject_3);
		} else {
			rm.done();
		}
	}


    @Execute
    public void stepInjectProjectLoc(RequestMonitor rm) {
        // Injected after stepInitializeFinalLaunchSequence and removed after stepCleanup by
        // stepRemoveProjectLoc; with no launch adapter nothing is injected but the step still
        // succeeds.
        ILaunch launch = (ILaunch) fSession.getModelAdapter(ILaunch.class);
        if (launch != null) {
            NXPLaunchConfigUtils.injectProjectLocVar(launch);
        }
        rm.done();
    }

    @Execute
    public void stepRemoveProjectLoc(RequestMonitor rm) {
        NXPLaunchConfigUtils.removeProjectLocVar();
        rm.done();
    }
}
