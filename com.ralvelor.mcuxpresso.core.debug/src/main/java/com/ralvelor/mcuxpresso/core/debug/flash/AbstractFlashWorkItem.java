/*
 * Base Eclipse job for one flash operation, also supplying the UI content, options and command
 * text for it. run() goes through three monitored stages: it checks the MCU through the launch
 * handler, runs handler discovery when flashInfo has neither probe nor target discovery, sends
 * analytics, and then passes the command stored by setCommand to the subclass's flashAction.
 * Success or failure is reported through the handler's operationDone. Helpers convert executables
 * with objcopy through ExecCommand, whose output comes back through processInput to the handler
 * console. Other helpers resolve the executable path from the launch configuration or from an
 * advanced option.
 */
package com.ralvelor.mcuxpresso.core.debug.flash;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.ExecCommand;
import com.crt.utils.general.IExecCommandInputHandler;
import com.crt.utils.general.KeyValuePair;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.StubProgressHandler;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.ITargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A work item (Job) for flashing device.
 *
 */
@SuppressWarnings ("restriction")
public abstract class AbstractFlashWorkItem extends Job implements IExecCommandInputHandler {
    // objcopy templates whose ${FileName} and ${FileBaseName} macros are filled by
    // buildFileMacros; for /ws/p/Debug/app.axf the binary command becomes objcopy -O binary
    // "/ws/p/Debug/app.axf" "/ws/p/Debug/app.bin".
    protected static final String CREATE_BINARY_COMMAND = "arm-none-eabi-objcopy -O binary \"${FileName}\" \"${FileBaseName}.bin\""; //$NON-NLS-1$
    protected static final String CREATE_HEX_COMMAND = "arm-none-eabi-objcopy -O ihex \"${FileName}\" \"${FileBaseName}.hex\""; //$NON-NLS-1$
    // Takes the tool command, the source path and the destination path; the paths are quoted on
    // Windows and left bare elsewhere.
    protected static final String CMD_FORMAT = Utils.isWindows() ? "%s \"%s\" \"%s\"" : "%s %s %s"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    // Extension ids carry no dot; transform accepts only the bin and hex ids as a destination.
    public static final String ID_EXECUTABLE_AXF = "axf"; //$NON-NLS-1$
    public static final String ID_EXECUTABLE_ELF = "elf"; //$NON-NLS-1$
    public static final String ID_EXECUTABLE_HEX = "hex"; //$NON-NLS-1$
    public static final String ID_EXECUTABLE_S19 = "s19"; //$NON-NLS-1$
    public static final String ID_EXECUTABLE_BIN = "bin"; //$NON-NLS-1$
    // Id of the advanced option that getExecutable reads when the handler has no launch working
    // copy.
    protected static final String ID_EXECUTABLE_FILE = "com.ralvelor.mcuxpresso.flash.executable.file"; //$NON-NLS-1$
    // Token that getExecutable replaces with the workspace root location and that variableReplace
    // produces from it.
    public static final String VAR_WORKSPACE_LOC = "${workspace_loc}"; //$NON-NLS-1$

    /**
     *  Wrapped command class
     *
     */
    public static class WrappedCommand {
        /**
         * Holds a command as one string, as an argument array, or as both; when the array is
         * present it takes precedence in asString.
         */
        private String asString;        
        private String asArgsList[];

        public WrappedCommand(
                String commandStr) {
            init(commandStr, null);
        }

        public WrappedCommand(
                String[] commandArgs) {
            init(null, commandArgs);
        }

        public WrappedCommand(
                String commandStr, String[] commandArgs) {
            init(commandStr, commandArgs);
        }

        private void init(
        		String commandStr, 
                String[] commandArgs) {
            this.asString = commandStr;
            this.asArgsList = commandArgs;
        }

        /**
         * Returns the stored string only when there is no argument array; otherwise it joins the
         * filtered, optionally quoted arguments with single spaces, so {"a", " ", null, "b"} gives
         * "a b" and an array with only blanks gives "".
         */
        public String asString(boolean quote) {
        	return (asArgsList(quote) == null) ? this.asString : 
        		Stream.of(asArgsList(quote)).collect(Collectors.joining(" ")); 
        }

        public String[] asArgsList(boolean quote){
        	// Drops null, empty and whitespace-only items, and quotes each remaining item through
        	// Utils.sanitizeAndXQuoteParam when quote is true; each call builds a new array, or
        	// returns null when no array was given.
        	return (this.asArgsList == null) ? this.asArgsList :
        		Stream.of(this.asArgsList)
        			.filter(item -> (item != null) && !item.matches("\\s*")) // eliminate whitespace-only
        			.map (item -> (quote ? Utils.sanitizeAndXQuoteParam(item, true) : item))
        			.collect(Collectors.toList()).toArray(new String[0]);
        }
    }

    /**
     *  Flash Information Class.
     *
     */
    public static class FlashInfo {
        public IDebugProbe probe;
        public ITargetDiscovery targetDiscovery;
        public TargetConfig targetConfig;
        public String filename; // path to the executable (with extension)
        /**
         * getInfo never leaves this null: it is "" when there is no target config or the config
         * has no flash driver.
         */
        public String flashDriver; // path to the embedded flash driver
    }
    /*
     *  Options of the work item
     */
    protected List<AbstractUIProperty> options = new ArrayList<>();
    // List that getExecutable searches for the executable-file option.
    protected List<AbstractUIProperty> advOptions = new ArrayList<>();
    /*
     * Launch handler
     */
    protected AbstractNXPLaunchConfigHandler handler;
    /*
     * Common widget utilities.
     */
    protected FormToolkit toolkit;
    /*
     * Information about the target
     */
    protected AbstractFlashWorkItem.FlashInfo flashInfo;
    /*
     * Command that will be run
     */
    protected WrappedCommand command;

    // Message type passed to consoleLog for every output line read in processInput; subclasses may
    // change it.
    protected int defaultMessageType = 0;
    /*
     * Specific script which can be applied, if supported.
     */
    protected String script = null;

    /**
     * Constructor
     * @param name name of the job(tab)
     * @param handler launch handler
     */
    public AbstractFlashWorkItem(String name, AbstractNXPLaunchConfigHandler handler) {
        // A user job that is not a system job. The FormToolkit is created through syncExec because
        // SWT resources belong to the display thread, so the constructor blocks until that
        // runnable has finished.
        super(name);
        this.setUser(true);
        this.setSystem(false);
        this.handler = handler;
        Display.getDefault().syncExec(new Runnable(){
            @Override
			public void run() {
                toolkit = new FormToolkit(Display.getDefault());
            }});
    }

    /**
     * Get info to flash.
     * @return
     */
    protected FlashInfo getInfo(IDebugProbe probe, ITargetDiscovery targetDiscovery, TargetConfig targetConfig, String executable) {
        // Bundles the given values, leaving flashDriver as "" when no driver is known.
        FlashInfo info = new FlashInfo();
        info.probe = probe;
        info.targetDiscovery = targetDiscovery;
        info.targetConfig = targetConfig;
        info.filename = executable;
        info.flashDriver = null;
        if(targetConfig != null)
            info.flashDriver = targetConfig.getFlashDriver();
        if(info.flashDriver == null)
            info.flashDriver = ""; //$NON-NLS-1$
        
        return info;
    }

    /**
     * Transform executable - modify extension
     * @return
     * @throws Exception 
     */
    protected String transform(String executable, String sourceExtension, String destExtension) throws Exception {
        // Picks the objcopy template from the destination extension; any id other than bin or hex
        // throws before any command runs.
        String cmd = null;
        if(destExtension.equals(AbstractFlashWorkItem.ID_EXECUTABLE_BIN))
            cmd = CREATE_BINARY_COMMAND;
        else if(destExtension.equals(AbstractFlashWorkItem.ID_EXECUTABLE_HEX))
            cmd = CREATE_HEX_COMMAND;

        //NOTE: It is assumed that ';' cannot be part of the command. It is used to split commands to run.
        
        if(cmd == null) {
            throw new Exception(Messages.AbstractFlashWorkItem_3);
        }
        // Splits the executable into its parent folder and its file name; the folder is also what
        // gets refreshed afterwards.
        IPath sourcePath = new Path(executable);
        IPath baseSource = sourcePath.removeLastSegments(1);
        IPath file = new Path(sourcePath.lastSegment());
        String command;
        if(containsMacro(cmd)){
        	KeyValuePair macros[] = buildFileMacros(baseSource, file);
        	command = Utils.replaceVariables(cmd, macros, true);
        } else {
        	IPath binPath = sourcePath.removeFileExtension().addFileExtension(destExtension);
        	IPath base = sourcePath;
        	command = String.format(CMD_FORMAT, cmd,  
        		base.append(file).toOSString(),	base.append(binPath).toOSString()); 
        }
        // The command text is split on ';' and each part is run separately. ExecCommand gets this
        // object as input handler, so the output goes through processInput.
        String[] commands = command.split(";"); //$NON-NLS-1$
        for(String singleCommand : commands){
            ExecCommand exec = new ExecCommand(this, false);
            int result = 0;
            try {
                result = exec.exec(singleCommand, Messages.AbstractFlashWorkItem_4);
            } catch(Exception e) {
                result = -1;
                // The message is formatted with the result, which is -1 at this point.
                String msg = String.format(Messages.AbstractFlashWorkItem_5, result);
                handler.consoleLog(msg, 3);
                handler.consoleLog(e.getMessage(), 3);
            }
            //TODO: deal with result
        }
        //TODO: deal with error - throw exception if error..
        
        // refresh
        try {
        	// The parent folder is refreshed relative to the workspace root location so that the
        	// workspace picks up the new file; a CoreException is only logged.
        	IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        	IPath rootPath = root.getLocation();
        	IFolder res = root.getFolder(baseSource.makeRelativeTo(rootPath));
        	if (res != null)
        		res.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (CoreException e) {
			Reporter.log(e);
		}
        // The result is derived by text replacement of every ".sourceExtension" occurrence, so
        // /ws/p/Debug/app.axf with axf to bin gives /ws/p/Debug/app.bin.
        return executable.replace("." + sourceExtension, "." + destExtension); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    // For base /ws/p/Debug and file app.axf this gives FileName=/ws/p/Debug/app.axf,
    // FileBaseName=/ws/p/Debug/app and FileExt=axf.
    private KeyValuePair[] buildFileMacros(IPath base, IPath filePath) {
    	KeyValuePair newMacros[] = new KeyValuePair[3];
    	newMacros[0] = new KeyValuePair("FileName", base.append(filePath).toOSString());
    	newMacros[1] = new KeyValuePair("FileBaseName", base.append(filePath).removeFileExtension().toOSString()); 
    	newMacros[2] = new KeyValuePair("FileExt", filePath.getFileExtension()); 
    	return newMacros;
    }
    
    private boolean containsMacro(String command) {
    	// Any "${" counts as a macro, whatever follows it.
    	return command.contains("${");
    }

    /**
     * Set command to be run by launcher.
     * @param command
     */
    public void setCommand(WrappedCommand command) {
        this.command = command;
    }

    /**
     * Get command to be run by launcher.
     */
    public WrappedCommand getCommand() {
        return this.command;
    }

    /**
     * Get value from options. Special case is with enums.
     * @param id
     * @param enumValue
     * @param override - map with overriden values of the properties
     * @return
     */
    public static Object getValue(String id, String enumValue, List<AbstractUIProperty> options, Map<String, Object> override) {
        // A missing option yields ""; with enumValue it yields a Boolean telling whether the
        // stored value equals enumValue (value "SWD" with enumValue "SWD" gives true); otherwise
        // it yields the raw value.
        Object value = AbstractNXPLaunchConfigHandler.getOptionValue(id, options, override);
        if(value != null) {
            if(enumValue != null) {
                return enumValue.equals(value);
            } else {
                return value;
            }
        } else {
            return ""; //$NON-NLS-1$
        }
    }

    /*
     * Get executable
     */
    protected String getExecutable() {
        // The CDT program name in the working copy comes first: an absolute path is returned as it
        // is, and a relative one is resolved in the project named by PROJECT_ATTR, so
        // "Debug/app.axf" in project p gives <workspace>/p/Debug/app.axf. A CoreException is
        // logged and falls through to the option.
        ILaunchConfigurationWorkingCopy wc = this.handler.getWorkingCopy();
        if(wc != null){
            try {
                String programName = wc.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", ""); //$NON-NLS-1$ //$NON-NLS-2$
                Path programPath = new Path(programName);
                if(programPath.isAbsolute())
                    return programPath.toOSString();
                String projectName = wc.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", ""); //$NON-NLS-1$ //$NON-NLS-2$
                IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
                IProject project = root.getProject(projectName);
                return project.getFile(programPath).getLocation().toOSString();
            } catch (CoreException e1) {
                Reporter.log(e1);
            }
        }
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        // Fallback: the advanced option value with ${workspace_loc} expanded; a missing option
        // gives "".
        String exeValue = getValue(ID_EXECUTABLE_FILE, null, this.advOptions, this.handler.getOverride()).toString();
        return exeValue.replace(VAR_WORKSPACE_LOC, workspace.getRoot().getLocation().toOSString());
    }

    /* (non-Javadoc)
     * @see com.crt.utils.general.IExecCommandInputHandler#processInput(java.lang.String, java.io.InputStream, org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public void processInput(String cmd, InputStream in, IProgressMonitor pm) throws Exception {
        // Reads the command output as UTF-8, line by line. Each line loses every character with
        // code 8 and is logged with defaultMessageType. Reading stops with InterruptedException
        // when the progress handler's processMessage returns true or the monitor is cancelled.
        StubProgressHandler ph = new StubProgressHandler(pm, true);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;

        while ((line = reader.readLine()) != null) {
            line = line.replace(String.valueOf((char)8), ""); //$NON-NLS-1$
            this.handler.consoleLog(line,  defaultMessageType);
            if(ph.processMessage(line) || pm.isCanceled())
                throw new InterruptedException();
        }
    }

    /*
     * Reset option values to default (those of them which want to be default when entering flash mode)
     */
    public void setDefaults() {
        // An MCU check failure is only logged; after it, each option flagged isCleanDefault gets
        // its default value back.
        try {
            this.handler.checkMCU();
        } catch (Exception e) {
            Reporter.log(e);
        }
        if(this.getOptions() == null)
            return;
        // set the default values
        for(AbstractUIProperty option : this.getOptions()) {
            if(option.isCleanDefault()){
                option.setValue(option.getDefaultValue());
            }
        }
    }

    // Request monitor kept only for callers, through the setter and getter below.
    private DataRequestMonitor<Boolean> rm;
    
    public void setRequestMonitor(DataRequestMonitor<Boolean> rm){
    	this.rm = rm;
    }

    public DataRequestMonitor<Boolean> getRequestMonitor(){
    	return this.rm;
    }

	  
    @Override
    public IStatus run(IProgressMonitor monitor) {
        // Three units of work, one for each stage: MCU check, discovery, flash.
        monitor.beginTask(this.getTitle(), 3);

        try {
            /* create flash info */
            String task = Messages.LinkServerFlashWorkItem_0;
            monitor.setTaskName(task);
            this.handler.consoleLog(task,  0);
            this.handler.checkMCU();
            monitor.worked(1);
            if(monitor.isCanceled()) {
                return Status.CANCEL_STATUS;
            }

            /* discover target */
            task = Messages.LinkServerFlashWorkItem_1;
            monitor.setTaskName(task);
            this.handler.consoleLog(task,  0);
            // Discovery runs only when flashInfo is null or has neither targetDiscovery nor probe;
            // flashInfo must be non-null by the next read, or the access below throws into the
            // catch.
            if(this.flashInfo == null 
            		|| (this.flashInfo.targetDiscovery == null 
            		&& flashInfo.probe == null)) {
                this.handler.discovery();
            }
            monitor.worked(1);
            if(monitor.isCanceled()) {
                return Status.CANCEL_STATUS;
            }

            // The probe is preferred over targetDiscovery as analytics data; the event id depends
            // on whether advanced options are active.
            Object data = this.flashInfo.probe != null ? this.flashInfo.probe : this.flashInfo.targetDiscovery;
            if(this.handler.isAdvancedOptions())
                NXPLaunchConfigUtils.doAnalytics("action.gui.flash.advanced", data, this.handler.checkMCU(), this.handler.getWorkingCopy(), null, this.getName());  //$NON-NLS-1$
            else
                NXPLaunchConfigUtils.doAnalytics("action.gui.flash", data, this.handler.checkMCU(), this.handler.getWorkingCopy(), null, this.getName());  //$NON-NLS-1$


            /* flash */
            task = Messages.LinkServerFlashWorkItem_2;
            monitor.setTaskName(task);
            this.handler.consoleLog(task,  0);
            // flashAction gets whatever setCommand stored, which stays null if nothing was ever
            // set.
            flashAction(monitor, getCommand());
            monitor.worked(1);
            this.handler.operationDone(false, Messages.LinkServerFlashWorkItem_7, this);

        } catch (Exception e1) {
            // Any exception from a stage is logged with type 3 and reported through
            // operationDone(true, ...), and the job returns CANCEL_STATUS instead of an error
            // status; monitor.done always runs in finally.
            this.handler.consoleLog(e1.getMessage(), 3);
            this.handler.operationDone(true, Messages.LinkServerFlashWorkItem_8+ e1.getMessage(), this);
            return Status.CANCEL_STATUS;
        } finally {
            monitor.done();
        }

        return Status.OK_STATUS;
    }

    /**
     * Get title of the operation (to be displayed on e.g. button).
     * @return title
     */
    protected abstract String getTitle();

    /**
     * Flash action implementation.
     * @throws Exception
     */
    protected abstract void flashAction(IProgressMonitor monitor, WrappedCommand command) throws Exception;

    /**
     * Get tooltip description of widget
     * @return
     */
    public abstract String getTooltip();

    /**
     * Create widget group
     * @param parent
     * @return
     */
    public abstract Control createContent(Composite parent);

    /**
     * Validate input.
     * @return
     */
    public abstract boolean isComplete();

    /**
     * Whether the work item is available; always true here.
     */
    public boolean isAvailable(){
        return true;
    }
    /**
     * Get list of options associated with work item.
     * @return
     */
    public abstract  List<? extends AbstractUIProperty> getOptions();

    /**
     * Build command to be run. Expect that e.g. filename is known.
     * @return
     * @throws Exception
     */
    public abstract WrappedCommand buildCommand() throws Exception;

    /**
     * Build specific script. Specific for scriptable work items.
     * @return
     * @throws Exception
     */
    public String buildSpecificScript() throws Exception {
        // Default for work items that are not scriptable: no script.
        return null;
    }

    /**
     * Set specific script of the work item.
     * @param script
     */
    public void setSpecificScript(String script) {
        this.script = script;
    }
    public static String variableReplace(IResource resource) {
        // Reverse of getExecutable's expansion: with root /ws, resource /ws/p/app.axf becomes
        // ${workspace_loc}/p/app.axf.
        String path = resource.getLocation().toOSString();

        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        String rootLoc = root.getLocation().toOSString();

        return path.replace(rootLoc, VAR_WORKSPACE_LOC);
    }
    /**
     * Log a message to the console asynchronously on the UI thread.
     */
    protected static void logConsoleMsg(AbstractNXPLaunchConfigHandler handler, String msg, int msgType){
		// A null handler is ignored; asyncExec returns at once, so the message may be logged after
		// this method returns.
		if(handler != null) Display.getDefault().asyncExec(
				()-> handler.consoleLog(msg, msgType));
    }    
}
