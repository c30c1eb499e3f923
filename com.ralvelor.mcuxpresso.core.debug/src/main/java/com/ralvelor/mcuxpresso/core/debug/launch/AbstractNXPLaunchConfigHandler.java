/*
 * Base class holding the state that a probe handler's launch-driven and GUI-driven flash work
 * share, and running the GUI flash dialog. Launch-driven work starts with initializeFrom, which
 * takes the configuration's working copy and project and leaves advanced mode. openFlashDialog
 * instead clears the configuration and override, sets advanced mode and opens a modal dialog whose
 * tabs are the program, erase and probe-specific work items from the subclass hooks. OK runs
 * runWorkItem, which builds the command, lets the user confirm or edit it as a shell script and
 * passes it to scheduleOperation. Every operation ends in operationDone, which completes the
 * item's request monitor or shows a message.
 */
package com.ralvelor.mcuxpresso.core.debug.launch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.flash.ScriptShell;
import com.ralvelor.mcuxpresso.core.debug.services.ITelnetService;
import com.ralvelor.mcuxpresso.core.debug.ui.FlashCommandMessageDialog;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.IDirtyable;

/**
 * Base of the probe launch handlers (LinkServer, P&amp;E, SEGGER). It keeps the state shared by a
 * handler's launch and flash work: the project and launch configuration worked on, the option
 * override map, the advanced (GUI flash) mode with its probe and file, and it runs the GUI flash
 * dialog whose work items the subclasses provide.
 */
public abstract class AbstractNXPLaunchConfigHandler implements ILaunchConfigHandler, IDirtyable {

	/** Script variable holding the IDE binaries directory. */
	public static final String IDE_BIN = "IDE_BIN"; //$NON-NLS-1$
	/** Script variable holding the workspace location. */
	public static final String WORKSPACE_LOC = "WORKSPACE_LOC"; //$NON-NLS-1$

	/** Message types of {@link #consoleLog(String, int)}. */
	public static final int MSG_INFO = 0;
	public static final int MSG_ERROR = 3;

	/**
	 * Created on the first openFlashDialog and released (set back to null) by dispose, so a later
	 * dialog makes a new one.
	 */
	protected FormToolkit toolkit;
	/** Option values which take precedence over the widgets (e.g. from a launch shortcut). */
	protected Map<String, Object> override;
	/** Launch configuration worked on; null in the GUI flash dialog without configuration. */
	protected ILaunchConfigurationWorkingCopy wc;
	protected IProject project;

	/**
	 * Only read and written through isEnabled and setEnabled.
	 */
	private boolean enabled = true;
	/**
	 * True from openFlashDialog until the next initializeFrom; while it is set, discovery prompts
	 * for a probe when advProbe is null.
	 */
	private boolean advancedOptions = false;
	/**
	 * Given to openFlashDialog or picked in promptDiscovery, and cleared by initializeFrom.
	 */
	private IDebugProbe advProbe;
	private IFile advFile;
	/**
	 * Final, so getAdvOptions hands out the same list on every call and changes made through it
	 * are seen by every holder.
	 */
	private final List<AbstractUIProperty> advOptions = new ArrayList<>();
	/**
	 * Created on the first message logged in a running workbench and reused afterwards.
	 */
	private MessageConsole console;
	/**
	 * Set only while the modal dialog of openFlashDialog is open, so updateDialog and
	 * refreshFormName do nothing at other times.
	 */
	private FlashDialog flashDialog;

	//
	// Hooks of the probe handlers
	//

	/** @return the names of the server processes the handler starts */
	protected abstract String[] getDebugProcessesList();

	/** @return the erase work item */
	protected abstract AbstractFlashWorkItem getEraseUI();

	/** @return the program work item */
	protected abstract AbstractFlashWorkItem getProgrammUI();

	/** @return the probe specific work items */
	protected abstract List<AbstractFlashWorkItem> getProbeSpecific();

	/** Creates the probe options area of the flash dialog. */
	protected abstract void createProbeControl(Composite parent);

	/** Updates the probe options for the work item about to run. */
	protected abstract void updateProbeOptions(AbstractFlashWorkItem workItem);

	/**
	 * Turns the flash command into the script shown to the user: variable definitions for the
	 * shell followed by the command using them.
	 */
	protected abstract String preProcessUserEditableFlashCommand(String command, TargetConfig targetConfig,
			ScriptShell shell);

	/** @return the probe options */
	public abstract List<AbstractUIProperty> getProbeOptions();

	/** Erases the flash of the target of the launch configuration; rm gets true on success. */
	public abstract void erase(ILaunchConfiguration launch, DataRequestMonitor<Boolean> rm);

	/** Programs the image of the launch configuration; rm gets true on success. */
	public abstract void program(ILaunchConfiguration launch, DataRequestMonitor<Boolean> rm);

	/** @return the label of the probe specific part of the command confirmation */
	protected String getSpecificLabel() {
		return ""; //$NON-NLS-1$
	}

	/** Turns the command edited by the user into the command to run. */
	protected AbstractFlashWorkItem.WrappedCommand postProcessUserEditableFlashCommand(String command,
			TargetConfig targetConfig, ScriptShell shell) {
		// By default the edited script text is wrapped unchanged, variable definitions included.
		return new AbstractFlashWorkItem.WrappedCommand(command);
	}

	/** Checks the probe stored in the launch configuration; true when it can be used. */
	public boolean checkProbe(IDebugProbe probe, IProject project, ILaunchConfiguration launchConfig) throws org.eclipse.core.runtime.CoreException {
		return true;
	}

	/** @return whether the handler is offered in the GUI flash tool */
	public boolean getGuiFlashProgrammerEnablement() {
		return true;
	}

	/** Resets the probe options to their defaults for the project. */
	protected void setProbeDefaults(IProject project) {
		List<AbstractUIProperty> options = getProbeOptions();
		if (options != null) {
			for (AbstractUIProperty option : options) {
				// Only options marked clean-default are reset; the others keep their current
				// value.
				if (option.isCleanDefault()) {
					option.setValue(option.getDefaultValue());
				}
			}
		}
	}

	/** Sets the handler's defaults into a new launch configuration. */
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		// createMissingLaunchConfigurations later recognizes this handler's configurations by this
		// attribute.
		configuration.setAttribute(ATT_HANDLER, getId());
	}

	//
	// State
	//

	/**
	 * Takes the launch configuration (and its project) for launch-driven flash operations and
	 * creates the work items.
	 */
	public void initializeFrom(ILaunchConfiguration configuration) {
		// Only a log is written on failure: if getWorkingCopy throws, wc and project keep their
		// old values; if getProject throws, wc is new and project is old.
		try {
			wc = configuration.getWorkingCopy();
			project = NXPLaunchConfigUtils.getProject(configuration);
		} catch (CoreException e) {
			Reporter.log(e);
		}
		// Leaves GUI flash mode so a probe or file from an earlier dialog does not carry over into
		// launch-driven work.
		advancedOptions = false;
		advProbe = null;
		advFile = null;
		// Called for their side effect of creating the work items; the returned items are not kept
		// here.
		getEraseUI();
		getProgrammUI();
	}

	public ILaunchConfigurationWorkingCopy getWorkingCopy() {
		return wc;
	}

	public IProject getProject() {
		return project;
	}

	public Map<String, Object> getOverride() {
		return override;
	}

	public void setOverride(Map<String, Object> override) {
		this.override = override;
	}

	/** @return true in the GUI flash dialog (options come from its widgets) */
	public boolean isAdvancedOptions() {
		return advancedOptions;
	}

	/** @return the probe chosen for the GUI flash dialog, or null */
	public IDebugProbe getAdvProbe() {
		return advProbe;
	}

	/** @return the file chosen for the GUI flash dialog, or null */
	public IFile getAdvFile() {
		return advFile;
	}

	/** @return the advanced options shared by the work items */
	public List<AbstractUIProperty> getAdvOptions() {
		return advOptions;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return the value of the option: the override value when it has one, else the value of the
	 *         option of that id, else null
	 */
	public static Object getOptionValue(String id, List<? extends AbstractUIProperty> options,
			Map<String, Object> override) {
		// containsKey rather than a null check, so an override mapping the id to null still wins.
		// Example: override {speed=null} with an option speed of 4000 gives null.
		if (override != null && override.containsKey(id)) {
			return override.get(id);
		}
		if (options != null) {
			for (AbstractUIProperty option : options) {
				// The first option with a matching id wins.
				if (option.getId().equals(id)) {
					return option.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * @return the MCU of the project
	 * @throws Exception when there is no project or it has no MCU
	 */
	public TargetConfig checkMCU() throws Exception {
		if (project == null) {
			throw new Exception(Messages.AbstractNXPLaunchConfigHandler_0);
		}
		// The MCU is looked up by the project's name.
		TargetConfig tc = TargetConfig.findTargetConfig(project.getName());
		if (tc == null) {
			throw new Exception(NLS_bind(Messages.AbstractNXPLaunchConfigHandler_3, project.getName()));
		}
		return tc;
	}

	private static String NLS_bind(String message, Object arg) {
		return org.eclipse.osgi.util.NLS.bind(message, arg);
	}

	/**
	 * Makes sure a probe is chosen for the flash work: in the GUI flash dialog the user picks one
	 * when none was given.
	 */
	public void discovery() throws Exception {
		// Only GUI flash mode prompts; launch-driven work returns at once.
		if (advancedOptions && advProbe == null) {
			// A one-element array lets the UI-thread lambda hand its result back. syncExec blocks
			// until the dialog closes, so probe[0] is set before it is read. Without a
			// configuration, an empty array is passed, so there is nothing for setProbe to store
			// into.
			IDebugProbe[] probe = new IDebugProbe[1];
			Display.getDefault().syncExec(() -> probe[0] = promptDiscovery(null, project, wc,
					wc == null ? new ILaunchConfiguration[0] : new ILaunchConfiguration[] { wc }));
			// promptDiscovery returns its first argument, null here, when the user cancels or the
			// dialog fails, and that ends the operation with an exception.
			if (probe[0] == null) {
				throw new Exception(Messages.AbstractNXPLaunchConfigHandler_4);
			}
		}
	}

	/**
	 * Lets the user pick a probe of this handler and stores it in the configurations.
	 * 
	 * @return the probe, or the given one when the user cancels
	 */
	public IDebugProbe promptDiscovery(IDebugProbe probe, IProject project, ILaunchConfigurationWorkingCopy wc,
			ILaunchConfiguration[] configs) {
		try {
			// The dialog lists only probes with debug capability.
			IDebugProbe selected = NXPLaunchConfigUtils.openProbesDialog(project, this, false, false, true,
					AbstractDebugProbe.DEBUG_CAPABILITY_FILTER);
			if (selected != null) {
				// Kept for the rest of the GUI flash session, so later discovery calls do not
				// prompt again.
				advProbe = selected;
				setProbe(configs, null, selected);
				return selected;
			}
		} catch (Exception e) {
			// Any failure is logged and then treated like a cancel.
			Reporter.log(e);
		}
		return probe;
	}

	/**
	 * Stores the probe identification in the launch configuration.
	 */
	public void setProbeInfo(IDebugProbe probe, ILaunchConfigurationWorkingCopy wc) {
		// A null probe or configuration makes this a no-op.
		if (probe == null || wc == null) {
			return;
		}
		wc.setAttribute(IDebugProbe.ATTR_PROBE_NAME, probe.getProbeName());
		wc.setAttribute(IDebugProbe.ATTR_PROBE_TYPE, probe.getProbeType());
		wc.setAttribute(IDebugProbe.ATTR_PROBE_MANUFACTURER, probe.getProbeManufacturer());
		// The probe's serial is stored as the serial-match value.
		wc.setAttribute(IMCUXDebugConstants.ATTR_EMU_SERIAL_MATCH, probe.getProbeSerial());
	}

	//
	// Launch configurations
	//

	/**
	 * Returns the configurations of this handler among the current ones; when there are none, one
	 * is created for the active build configuration of the project.
	 * 
	 * @param probeDiscovery whether the user may be asked for a probe
	 */
	@Override
	public ILaunchConfiguration[] createMissingLaunchConfigurations(IProject project, ILaunchConfiguration[] current,
			String emuMatch, IDebugProbe probe, boolean throwException, boolean probeDiscovery) throws Exception {
		// Kept so that later calls such as checkMCU work on this project.
		this.project = project;
		List<ILaunchConfiguration> own = new ArrayList<>();
		if (current != null) {
			for (ILaunchConfiguration config : current) {
				// A configuration belongs to this handler when its ATT_HANDLER equals getId(), as
				// written by setDefaults; configurations without the attribute are skipped.
				if (getId().equals(config.getAttribute(ATT_HANDLER, (String) null))) {
					own.add(config);
				}
			}
		}
		// Existing configurations are returned as they are; emuMatch and probe are not applied to
		// them.
		if (!own.isEmpty()) {
			return own.toArray(new ILaunchConfiguration[own.size()]);
		}
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
		IConfiguration buildConfig = null;
		if (info != null && info.getManagedProject() != null) {
			// Finds the build configuration named as the active one. The loop does not stop at a
			// match, so with duplicate names the last one wins.
			for (IConfiguration c : info.getManagedProject().getConfigurations()) {
				if (c.getName().equals(info.getConfigurationName())) {
					buildConfig = c;
				}
			}
		}
		// With no managed build info or no match, throwException chooses between an exception and
		// a null result.
		if (buildConfig == null) {
			if (throwException) {
				throw new Exception(NLS_bind(Messages.AbstractNXPLaunchConfigHandler_5, project.getName()));
			}
			return null;
		}
		// The path is relative, the build configuration's folder then the project name plus .axf.
		// Example: project blinky and configuration Debug give Debug/blinky.axf.
		IPath application = new Path(buildConfig.getName()).append(project.getName() + ".axf"); //$NON-NLS-1$
		ILaunchConfiguration config = refreshLaunchConfiguration(project, buildConfig, application, getType(),
				emuMatch, probe, true);
		if (config == null) {
			return null;
		}
		// The probe is written only into the newly created configuration.
		if (probe != null) {
			setProbe(new ILaunchConfiguration[] { config }, emuMatch, probe);
		}
		return new ILaunchConfiguration[] { config };
	}

	/**
	 * @return the launch configurations of the projects this (multicore master) project
	 *         references
	 */
	@Override
	public List<ILaunchConfiguration> getSlaveLaunches(IProject project) {
		List<ILaunchConfiguration> slaves = new ArrayList<>();
		try {
			// Each referenced project adds all of its configurations for this handler. A
			// CoreException stops the scan and returns those found so far.
			for (IProject slave : project.getReferencedProjects()) {
				slaves.addAll(Arrays.asList(NXPLaunchConfigUtils.getLaunchConfigurations(slave, this)));
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
		return slaves;
	}

	@Override
	public void deleteOtherInfo(ILaunchConfiguration configuration) {
		// no other information is kept by default
	}

	@Override
	public void setNonStop(ILaunchConfigurationWorkingCopy wc) {
		// all-stop by default
	}

	@Override
	public boolean isLinkServer() {
		return false;
	}

	@Override
	public void preKill(IProgressMonitor monitor) {
		// nothing to prepare by default
	}

	/**
	 * Ends the left-over server processes of this handler.
	 */
	@Override
	public void killHangingProcesses(IProgressMonitor monitor) {
		String[] names = getDebugProcessesList();
		// Null means the handler starts no server process, so nothing is ended.
		if (names == null) {
			return;
		}
		// Matches on the executable's file name, not its full path, with or without .exe. Example:
		// name srv matches /opt/bin/srv and C:\bin\srv.exe. Processes whose command the OS does
		// not report are skipped; every match gets a normal termination request.
		ProcessHandle.allProcesses().filter(p -> p.info().command().map(command -> {
			String file = new java.io.File(command).getName();
			return Arrays.stream(names).anyMatch(name -> file.equals(name) || file.equals(name + ".exe")); //$NON-NLS-1$
		}).orElse(false)).forEach(ProcessHandle::destroy);
	}

	/**
	 * @return one "launch" element naming the handler, probe and configuration
	 */
	@Override
	public Element[] getDebugInfo(Document doc, IProject project, ILaunchConfiguration configuration) {
		Element element = doc.createElement("launch"); //$NON-NLS-1$
		element.setAttribute("handler", getId()); //$NON-NLS-1$
		element.setAttribute("probe", getProbeName()); //$NON-NLS-1$
		// The name attribute is left out when no configuration is given.
		if (configuration != null) {
			element.setAttribute("name", configuration.getName()); //$NON-NLS-1$
		}
		return new Element[] { element };
	}

	/**
	 * @return the semihosting (telnet) services of the active debug sessions
	 */
	public List<ITelnetService> getSemihostingServices() {
		List<ITelnetService> services = new ArrayList<>();
		// a telnet service registers itself in OSGi under its session's id
		org.osgi.framework.BundleContext context = org.eclipse.cdt.dsf.gdb.internal.GdbPlugin.getBundleContext();
		// A session with no registered service adds nothing. A filter syntax error for one session
		// is logged, and the other sessions are still searched.
		for (DsfSession session : DsfSession.getActiveSessions()) {
			try {
				for (org.osgi.framework.ServiceReference<ITelnetService> reference : context.getServiceReferences(ITelnetService.class,
						"(org.eclipse.cdt.dsf.service.IService.session_id=" + session.getId() + ")")) { //$NON-NLS-1$ //$NON-NLS-2$
					services.add(context.getService(reference));
				}
			} catch (org.osgi.framework.InvalidSyntaxException e) {
				Reporter.log(e);
			}
		}
		return services;
	}

	//
	// Flash operations
	//

	/**
	 * Runs the work item as a job; a work item without command first builds it (which finds its
	 * target). A failure to build ends the operation.
	 */
	public void scheduleOperation(AbstractFlashWorkItem workItem) {
		// A command that is already set, for example by runWorkItem after confirmation, is kept
		// and not rebuilt.
		if (workItem.getCommand() == null) {
			try {
				workItem.setCommand(workItem.buildCommand());
			} catch (Exception e) {
				// A build failure goes through operationDone as an error, so the request monitor
				// is still completed and a caller waiting on it is released.
				operationDone(true, Messages.LinkServerFlashWorkItem_8 + e.getMessage(), workItem);
				return;
			}
		}
		workItem.schedule();
	}

	/**
	 * End of a flash operation: logs the result, completes the work item's request monitor (data
	 * true on success) or, without one, shows the result to the user.
	 */
	public void operationDone(boolean error, String message, AbstractFlashWorkItem workItem) {
		// consoleLog drops a null message, but the monitor is still completed.
		consoleLog(message, error ? MSG_ERROR : MSG_INFO);
		DataRequestMonitor<Boolean> rm = workItem == null ? null : workItem.getRequestMonitor();
		if (rm != null) {
			// The data is the inverse of error: true on success.
			rm.setData(!error);
			if (error) {
				rm.setStatus(new Status(IStatus.ERROR, Activator.PLUGIN_ID, message));
			}
			// Called on success and failure alike, so a caller waiting on the monitor is always
			// released.
			rm.done();
		} else if (PlatformUI.isWorkbenchRunning()) {
			// asyncExec because the operation may end on a job thread; the message box opens later
			// on the UI thread without blocking the job.
			Display.getDefault().asyncExec(() -> {
				Shell shell = Display.getDefault().getActiveShell();
				if (error) {
					MessageDialog.openError(shell, getProbeName(), message);
				} else {
					MessageDialog.openInformation(shell, getProbeName(), message);
				}
			});
		}
	}

	/**
	 * Writes a message of the flash operations to the handler's console (or standard output
	 * without a workbench).
	 * 
	 * @param type {@link #MSG_INFO} or {@link #MSG_ERROR}
	 */
	public void consoleLog(String message, int type) {
		if (message == null) {
			return;
		}
		// Headless runs print errors to standard error and all other messages to standard output.
		if (!PlatformUI.isWorkbenchRunning()) {
			(type == MSG_ERROR ? System.err : System.out).println(message);
			return;
		}
		// Registered with the console manager once and reused after that; its title carries the
		// probe name.
		if (console == null) {
			console = new MessageConsole(NLS_bind(Messages.AbstractNXPLaunchConfigHandler_6, getProbeName()), null);
			ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { console });
		}
		// A new stream for each message, so an error's red color does not carry over to later info
		// messages.
		MessageConsoleStream stream = console.newMessageStream();
		if (type == MSG_ERROR) {
			// syncExec because SWT colors must be fetched on the UI thread; other types keep the
			// stream's default color.
			Display.getDefault().syncExec(() -> stream.setColor(Display.getDefault().getSystemColor(SWT.COLOR_RED)));
		}
		stream.println(message);
	}

	@Override
	public void updateDialog() {
		if (flashDialog != null) {
			flashDialog.validate();
		}
	}

	/** Shows the work item's name in the title of the flash dialog. */
	public void refreshFormName(AbstractFlashWorkItem workItem) {
		if (flashDialog != null && flashDialog.getShell() != null) {
			flashDialog.setTitle(workItem.getName());
		}
	}

	/**
	 * Opens the GUI flash dialog of this handler.
	 * 
	 * @param project project whose MCU is flashed
	 * @param file image to flash, or null
	 * @param probe probe to use, or null to pick one when the operation runs
	 */
	public void openFlashDialog(IProject project, IFile file, IDebugProbe probe) {
		this.project = project;
		this.advFile = file;
		this.advProbe = probe;
		// The dialog works without a launch configuration: a null wc makes discovery pass no
		// configurations and makes setProbeInfo do nothing.
		this.wc = null;
		this.override = null;
		// Must be set before the dialog opens, because discovery and isAdvancedOptions are read
		// while its work runs.
		this.advancedOptions = true;
		if (toolkit == null) {
			toolkit = new FormToolkit(Display.getDefault());
		}
		flashDialog = new FlashDialog(Display.getDefault().getActiveShell());
		// JFace dialogs block on open by default, so the field is cleared only after the user
		// closes the dialog.
		flashDialog.open();
		flashDialog = null;
	}

	/**
	 * Builds the command of the work item, lets the user confirm (and edit) it and runs the item.
	 * 
	 * @return false when the user cancelled
	 */
	protected boolean runWorkItem(Shell shell, AbstractFlashWorkItem workItem) throws Exception {
		// Updated before buildCommand so that the command sees the current probe options.
		updateProbeOptions(workItem);
		AbstractFlashWorkItem.WrappedCommand command = workItem.buildCommand();
		// Throws when the project has no MCU, before the user is asked anything.
		TargetConfig targetConfig = checkMCU();
		// The script shown is for cmd on Windows and for a Bourne shell elsewhere.
		ScriptShell scriptShell = com.crt.utils.general.Utils.isWindows() ? ScriptShell.COMMAND_SHELL
				: ScriptShell.BOURNE_SHELL;
		// A work item that builds no command is scheduled without confirmation, and
		// scheduleOperation then tries once more to build it.
		if (command != null) {
			String text = command.asString(true);
			FlashCommandMessageDialog dialog = FlashCommandMessageDialog.openOkCancelConfirm(shell, workItem.getName(),
					Messages.AbstractNXPLaunchConfigHandler_8, text,
					preProcessUserEditableFlashCommand(text, targetConfig, scriptShell), getSpecificLabel(), new CommandArea());
			// A null dialog or any button other than OK counts as a cancel.
			if (dialog == null || dialog.getReturnCode() != IDialogConstants.OK_ID) {
				return false;
			}
			// Unchanged text keeps the built command; only an edited script is turned back into a
			// command.
			if (!text.equals(dialog.getContent())) {
				command = postProcessUserEditableFlashCommand(dialog.getContent(), targetConfig, scriptShell);
			}
		}
		workItem.setCommand(command);
		scheduleOperation(workItem);
		return true;
	}

	//
	// Script helpers: variable definitions in the shell of the user editable flash script
	//

	/** @return the keyword starting a variable definition */
	protected static String addSet(ScriptShell shell) {
		// Together with addEqual and addVarVal this gives: cmd: set X=v; C shell: set X = "v";
		// PowerShell: $X = "v"; Bourne shell: X="v".
		switch (shell) {
		case C_SHELL:
		case COMMAND_SHELL:
			return "set "; //$NON-NLS-1$
		case POWERSHELL:
			return "$"; //$NON-NLS-1$
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/** @return the assignment of a variable definition */
	protected static String addEqual(ScriptShell shell) {
		return ScriptShell.C_SHELL.equals(shell) || ScriptShell.POWERSHELL.equals(shell) ? " = " : "="; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return the value of a variable definition, quoted where the shell needs it */
	protected static String addVarVal(ScriptShell shell, String value) {
		// Only cmd takes the value unquoted; every other shell gets it in double quotes.
		return ScriptShell.COMMAND_SHELL.equals(shell) ? value : "\"" + value + "\""; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return the use of the variable in the shell */
	protected static String useVar(String variable, ScriptShell shell) {
		// Example: IDE_BIN becomes %IDE_BIN% for cmd, $IDE_BIN for PowerShell and ${IDE_BIN} for
		// Bourne and C shells.
		switch (shell) {
		case COMMAND_SHELL:
			return "%" + variable + "%"; //$NON-NLS-1$ //$NON-NLS-2$
		case POWERSHELL:
			return "$" + variable; //$NON-NLS-1$
		default:
			return "${" + variable + "}"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * The GUI flash dialog: probe options and one tab per work item; OK runs the selected item.
	 */
	private class FlashDialog extends TitleAreaDialog {

		/**
		 * Tabs are made in the order of this list, so a tab's index is also its item's index here;
		 * selected() relies on this.
		 */
		private final List<AbstractFlashWorkItem> items = new ArrayList<>();
		private CTabFolder folder;

		FlashDialog(Shell shell) {
			super(shell);
			setShellStyle(getShellStyle() | SWT.RESIZE);
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite area = (Composite) super.createDialogArea(parent);
			setTitle(NLS_bind(Messages.AbstractNXPLaunchConfigHandler_9, getProbeName()));
			setTitleImage(Activator.getDefault().getImage(Activator.sIMG_FLASH64));
			Composite contents = new Composite(area, SWT.NONE);
			contents.setLayout(new GridLayout(1, false));
			contents.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			// The probe controls go above the tabs and are created before the defaults below are
			// applied to them.
			createProbeControl(contents);
			// the probe options' defaults go into the controls just made
			if (project != null) {
				setProbeDefaults(project);
			}
			folder = new CTabFolder(contents, SWT.BORDER);
			folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			// Program first, then erase, then the probe-specific items; the first remaining tab is
			// selected.
			items.add(getProgrammUI());
			items.add(getEraseUI());
			List<AbstractFlashWorkItem> specific = getProbeSpecific();
			if (specific != null) {
				items.addAll(specific);
			}
			// Missing or unavailable items are removed before any tab is made, which keeps tab and
			// list indices aligned.
			items.removeIf(item -> item == null || !item.isAvailable());
			for (AbstractFlashWorkItem item : items) {
				// Each item gets its defaults before its content is created.
				item.setDefaults();
				CTabItem tab = new CTabItem(folder, SWT.NONE);
				tab.setText(item.getName());
				tab.setToolTipText(item.getTooltip());
				tab.setControl(item.createContent(folder));
			}
			folder.setSelection(0);
			// Switching tabs re-checks whether OK may be pressed for the newly selected item.
			folder.addListener(SWT.Selection, e -> validate());
			return area;
		}

		void validate() {
			AbstractFlashWorkItem item = selected();
			Control ok = getButton(IDialogConstants.OK_ID);
			// ok is null until the button bar exists, for example while the dialog area is still
			// being built.
			if (ok != null && item != null) {
				ok.setEnabled(item.isComplete());
			}
		}

		private AbstractFlashWorkItem selected() {
			// A selection index of -1 means no tab is selected, for example when no work item is
			// available.
			return folder == null || folder.getSelectionIndex() < 0 ? null : items.get(folder.getSelectionIndex());
		}

		@Override
		protected void okPressed() {
			AbstractFlashWorkItem item = selected();
			try {
				// A cancelled confirmation keeps the flash dialog open so the user can change
				// options and try again.
				if (item != null && !runWorkItem(getShell(), item)) {
					return;
				}
			} catch (Exception e) {
				// Errors such as a missing MCU appear in the title area, and the dialog stays
				// open.
				setErrorMessage(e.getMessage());
				return;
			}
			// With no selected item, OK simply closes the dialog.
			super.okPressed();
		}
	}


	/**
	 * Custom area of the command confirmation: it adds no widget and follows the edited command.
	 */
	private static class CommandArea implements FlashCommandMessageDialog.FlashCommandDialogCustomArea {
		@Override
		public void createCustomArea(Composite composite) {
		}

		@Override
		public void updateCustomArea(String content) {
		}

		@Override
		public void setDialog(FlashCommandMessageDialog fd) {
		}
	}

	/**
	 * @return a launch configuration name not in use, made of the project's name, the build
	 *         configuration's name (when given) and the handler's prefix (the probe's name)
	 */
	public String generateLaunchConfigName(String projectName, org.eclipse.cdt.managedbuilder.core.IConfiguration buildConfig) {
		// Example: project blinky, configuration Debug and prefix P give "blinky Debug P"; the
		// launch manager adds a numbered suffix when that name is taken.
		String name = projectName + (buildConfig != null ? " " + buildConfig.getName() : "") + " " + getPrefix(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return org.eclipse.debug.core.DebugPlugin.getDefault().getLaunchManager().generateLaunchConfigurationName(name);
	}

	/**
	 * @return the start of the names that {@link #generateLaunchConfigName} gives
	 */
	public String generateLaunchConfigPrefix(String projectName, org.eclipse.cdt.managedbuilder.core.IConfiguration buildConfig) {
		// Without the prefix and without the launch manager's uniqueness check, so it is the
		// common start of every name made for that project and build configuration.
		return projectName + (buildConfig != null ? " " + buildConfig.getName() : ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Releases the widgets' toolkit of the handler.
	 */
	public void dispose() {
		// The field is set back to null, so a second call does nothing.
		if (toolkit != null) {
			toolkit.dispose();
			toolkit = null;
		}
	}

	/**
	 * @return for a TrustZone secure build configuration, the build artifact of the referenced
	 *         non-secure project's configuration of the same name (its symbols are loaded too); else
	 *         null
	 */
	protected static String getNonSecureProject(IProject project, org.eclipse.cdt.managedbuilder.core.IConfiguration buildConfig) {
		// Only build configurations with at least one secure tool are handled; a null project or
		// configuration gives null.
		if (project == null || buildConfig == null || java.util.Arrays.stream(buildConfig.getTools())
				.noneMatch(com.crt.advproject.custom.optionhandlers.OptionHandler::isSecure)) {
			return null;
		}
		try {
			for (IProject ref : project.getReferencedProjects()) {
				for (org.eclipse.cdt.managedbuilder.core.IConfiguration cfg : com.crt.utils.general.BuildUtils.getBuildConfigurations(ref)) {
					// The non-secure partner must have the same configuration name (for example
					// Debug with Debug) and a non-secure tool; the first one found is used.
					if (cfg.getName().equals(buildConfig.getName()) && java.util.Arrays.stream(cfg.getTools())
							.anyMatch(com.crt.advproject.custom.optionhandlers.OptionHandler::isNonSecure)) {
						org.eclipse.core.runtime.IPath artifact = com.crt.utils.general.BuildUtils.getBuildArtifactFromBuildConfig(ref, cfg);
						// An OS-specific path string, or null when the build artifact is unknown.
						return artifact != null ? artifact.toOSString() : null;
					}
				}
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
		return null;
	}

	/**
	 * @return the debug configuration whose id occurs in the build configuration id of the launch
	 *         (or, without a launch, of the project's active build configuration); else the first
	 */
	public static com.crt.config.database.partssupport.AbstractDbgCfg getActiveConfig(
			List<com.crt.config.database.partssupport.AbstractDbgCfg> configs, TargetConfig targetConfig, ILaunchConfiguration launch) {
		String id = ""; //$NON-NLS-1$
		try {
			if (launch != null) {
				// With a launch, its recorded build configuration id is used; the project's active
				// configuration is read only when there is no launch.
				id = launch.getAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", ""); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (targetConfig != null && targetConfig.getProject() != null) {
				org.eclipse.cdt.core.settings.model.ICProjectDescription des = org.eclipse.cdt.core.model.CoreModel.getDefault()
						.getProjectDescription(targetConfig.getProject());
				if (des != null && des.getActiveConfiguration() != null) {
					id = des.getActiveConfiguration().getId();
				}
			}
		} catch (org.eclipse.core.runtime.CoreException e) {
			Reporter.log(e);
		}
		for (com.crt.config.database.partssupport.AbstractDbgCfg config : configs) {
			// Substring match, so a debug configuration id found anywhere in the build
			// configuration id selects it; the first match in list order wins.
			if (id.contains(config.getId())) {
				return config;
			}
		}
		// An empty list gives null.
		return configs.isEmpty() ? null : configs.get(0);
	}
}
