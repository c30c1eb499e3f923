package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

import com.crt.config.target.TargetElement;
import com.crt.utils.general.KeyValuePair;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;

import java.util.ArrayList;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.cdtvariables.CdtVariableException;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Builds the gdb init and run scripts and the LinkServer stub command line from the launch
 * configuration.
 */
public class LSDebugScript {

    // Commands' patterns
    private static final String COMMAND_CRT_DEBUG_RESERVED = "(?i)##crt_debug_reserved##.*"; //$NON-NLS-1$
    /**
     * Matches a trimmed command that starts with "load" in any case, or one that is exactly
     * "${load}".
     */
    private static final String COMMAND_LOAD_PATTERN = "(?i)load.*|\\$\\{load\\}"; //$NON-NLS-1$
    private static final String COMMAND_CONTINUE_PATTERN = "(?i)cont.*"; //$NON-NLS-1$
    private static final String COMMAND_RUN_PATTERN = "(?i)run.*"; //$NON-NLS-1$
    /**
     * This pattern is case-sensitive. Group 1 captures the text after "target extended-remote";
     * the marker alternative has no group, so "$1" replaces it with nothing. Used with
     * replaceFirst, the pattern is not anchored.
     */
    private static final String COMMAND_TARGET_REMOTE_PATTERN = "(?i)target\\s+extended-remote(.*)|##target_extended_remote##"; //$NON-NLS-1$
    /**
     * The '|' separates the gdb part from the stub command. insertPorts and CRTEmuServer both
     * locate the stub command by it.
     */
    private static final String[] COMMAND_STUB_COMMAND = { "target extended-remote |", " ${gdb.stub}" }; //$NON-NLS-1$ //$NON-NLS-2$

    public static final String CRT_DEBUG_RESERVED_SYMBOL = "__crt_debug_reserved";
    /**
     * A command counts as the stub starter when this prefix appears anywhere in it.
     */
    private static final String STUB_PREFIX = "crt_emu_";

    private TargetDiscovery targetDiscovery;
    private final boolean startSwv = false;

    String[] internalCommands = new String[0]; // we don't add anything extra atm

    String[] postStartCommands = new String[0]; // we don't add anything extra atm

    private static final String SPACE = " "; //$NON-NLS-1$

    /**
     * Only the first "-e<digits>" is removed; stubCommandSetup then appends the discovered
     * emulator index.
     */
    private static final String EMULATOR_OPTION_PATTERN = "-e[0-9]+"; //$NON-NLS-1$
    private static final String EMULATOR_OPTION = "-e"; //$NON-NLS-1$
    private static final String GDB_SERVER_PORT = "--server"; //$NON-NLS-1$
    private static final String TELNET_PORT = "--telnet"; //$NON-NLS-1$
    private static final String MSG_PORT = "-msg-port="; //$NON-NLS-1$
    protected static final String OPT_FLASH_RESET = " --flash-driver-reset"; //$NON-NLS-1$

    /**
     * Holder for the internal use of the project configuration/properties
     */
    private final LaunchScriptUtils launchScriptUtils;

    /**
     * Constructs a new instance of the <code>LSDebugScript</code> class.
     * @param launchConfig Launch configuration to use for resolving variables
     */
    public LSDebugScript(LaunchScriptUtils launchConfig) {
        launchScriptUtils = launchConfig;
    }

    private void addStrings(ArrayList<String> list, String[] strings) {
        for (String string : strings) {
            list.add(string);
        }
    }

    public static String replace(String command) {
        return command.replaceFirst(COMMAND_TARGET_REMOTE_PATTERN, "$1"); //$NON-NLS-1$
    }

    public static boolean isCommandTargetRemote(String command) {
        return commandMatches(command, COMMAND_TARGET_REMOTE_PATTERN);
    }

    public static boolean isCommandLoad(String command) {
        return commandMatches(command, COMMAND_LOAD_PATTERN);
    }

    public static boolean isCommandRun(String command) {
        return commandMatches(command, COMMAND_RUN_PATTERN);
    }

    public static boolean isCommandContinue(String command) {
        return commandMatches(command, COMMAND_CONTINUE_PATTERN);
    }

    public static boolean isCommandDebugReserved(String command) {
        return commandMatches(command, COMMAND_CRT_DEBUG_RESERVED);
    }

    /**
     * null never matches. The pattern must match the whole trimmed command.
     */
    private static boolean commandMatches(String command, String pattern) {
        if (command == null) {
            return false;
        }
        return command.trim().matches(pattern);
    }

    /**
     * Retrieves variable from launchScriptUtils configuration.
     * @param var
     * @return KeyValuePair containing returned value.
     */
    public KeyValuePair findVariable(String var) {
        return launchScriptUtils.findVariable(var);
    }

    /**
     * Command's variables replacement.
     * @param script
     * @param replaceSystemVars
     * @return the script with variables replaced
     */
    public String replaceVariables(String script, boolean replaceSystemVars) {
        return Utils.replaceVariables(script, launchScriptUtils.getReplacementVars(), replaceSystemVars);
    }

    /**
     * Get the right gdb command to start the stub.
     * @return Command form of the stub startup sequence
     */
    public String getStubStarterCommand() {
        // Get the start command parts
        StringBuilder sb = new StringBuilder();
        // Each part and each contributed option is followed by one space.
        for (String element : COMMAND_STUB_COMMAND) {
            sb.append(element);
            sb.append(SPACE);
        }
        // Plugin contribution
        String[] options = launchScriptUtils.getTargetDiscovery().getStubDebugOptions();
        for (String option : options) {
            sb.append(option);
            sb.append(SPACE);
        }
        return sb.toString();
    }

    /**
     * @param scriptType String identifier of the script that will be built for desired processor core
     * @return String array containing commands from the script and additional internal commands
     * @throws Exception if facing unexpected status during new script build
     */
    private String[] buildCommands(String scriptType) throws Exception {
        ArrayList<String> script = new ArrayList<String>();

        // Internal commands come first, and post-start commands follow every command that mentions
        // "gdb.stub". As initialized, both arrays are empty.
        String[] commands = launchScriptUtils.getScript(scriptType);
        addStrings(script, internalCommands);

        for (String command : commands) {
            script.add(command);
            if (command.contains("gdb.stub")) { //$NON-NLS-1$
                addStrings(script, postStartCommands);
            }
        }
        return script.toArray(new String[script.size()]);
    }

    /**
     * Returns the debug init script, to be run before a debugging connection
     * @return Script of debug init commands, no blank strings or null values
     */
    public String[] getInitScript() {
        return getScript(TargetElement.sP_SCRIPT_TYPE_INIT);
    }

    /**
     * Returns the debug run script, to be run after a connection has been made.
     * @return Script of debug run commands, no blank strings or null values
     */
    public String[] getRunScript() {
        return getScript(TargetElement.sP_SCRIPT_TYPE_RUN);
    }

    /**
     * @param type String identifier of used processor core
     * @return Script array of String containing the commands defined for specified core from the project's settings and present launched configuration.
     */
    private String[] getScript(String type) {
        // On failure the error is reported and an empty array is returned, so callers never get
        // null.
        String[] commands = {};
        try {
            commands = buildCommands(type);
        } catch (Exception e) {
            Reporter.reportException(getClass().getSimpleName(), e);
        }
        return commands;
    }

    public boolean getStartSwv() {
        return startSwv;
    }

    /**
     * Is the contained command the stub starter command?
     * @param command command to check
     * @return true if command is for the stub starter false otherwise
     */
    public boolean isStubStarter(String command) {
        return command.contains(STUB_PREFIX);
    }

    /**
     * Resolves the variables of a command; a stub starter command is also completed with its options.
     * @param command
     * @param gdbServerPort
     * @return the processed command
     */
    public String processCommand(String command, int gdbServerPort, int msgPort, int telnetPort) {
        // These stay null when the project has no managed build info or the lookup fails; CDT
        // variable resolution is then skipped.
        ICdtVariableManager mngr = null;
        ICConfigurationDescription cfg = null;
        try {
            IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(launchScriptUtils.getCProject().getProject());
            if (info != null) {
                mngr = CCorePlugin.getDefault().getCdtVariableManager();
                IConfiguration configuration = info.getDefaultConfiguration();
                cfg = ManagedBuildManager.getDescriptionForConfiguration(configuration);
            }
        } catch (CoreException ce) {
            Reporter.log(ce);
        }

        try {
            command = Utils.replaceVariables(command, launchScriptUtils.getReplacementVars(), true);

            // The stub path returns early. An exception in it falls through to plain CDT
            // resolution of command in whatever state it had reached.
            if (isStubStarter(command)) {
                command = stubCommandSetup(command, gdbServerPort, msgPort, telnetPort);
                if (command == null) {
                    // User cancelled the emulator selection
                    return null;
                }

                // CDT variables are resolved after the ports and emulator options are in place.
                // The misc options appended next get launch variable replacement only.
                if (mngr != null && cfg != null) {
                    command = mngr.resolveValue(command, "", null, cfg); //$NON-NLS-1$
                }

                command = manageMiscOptions(command);

                return command;
            }

        } catch (Exception ex) {
            Activator.getDefault().trace(ex);
        }

        try {
            // CDT variables resolving and replacement
            if (mngr != null && cfg != null) {
                command = mngr.resolveValue(command, "", null, cfg); //$NON-NLS-1$
            }
        } catch (CdtVariableException ce) {
            Reporter.log(ce);
        }

        return command;
    }

    private String manageMiscOptions(String command) {
        command = command + " ${misc.options} "; //$NON-NLS-1$
        return Utils.replaceVariables(command, launchScriptUtils.getReplacementVars(), true);
    }

    private String removeEmulatorOption(String command) {
        // Strip out the emulator if there is one
        return command.replaceFirst(EMULATOR_OPTION_PATTERN, ""); //$NON-NLS-1$
    }

    public void setEmulatorDiscovery(TargetDiscovery emu) {
        targetDiscovery = emu;
    }

    public void setScriptValue(String key, String value) {
        launchScriptUtils.setScriptValue(key, value);
    }

    /**
     * Inserts the gdb server port if there is one to insert.
     * @param command
     * @param gdbServerPort
     * @param msgPort
     * @return The new command line
     */
    public String insertPorts(String command, int gdbServerPort, int msgPort) {
        // Insert the port options before the first option following the '|' separator, or append them at the end.
        int portPosition = command.indexOf('|');
        if (portPosition > 0) {
            portPosition = command.indexOf(" -", portPosition); // Find a space followed by a dash
        }
        String c1;
        String c2;
        if (portPosition > 0) {
            c1 = command.substring(0, portPosition);
            c2 = command.substring(portPosition);
        } else {
            c1 = command;
            c2 = ""; //$NON-NLS-1$
        }
        // Insert the GDB server port if there is one
        if (gdbServerPort > 0) {
            c1 = c1.concat(SPACE);
            c1 = c1.concat(GDB_SERVER_PORT);
            c1 = c1.concat(SPACE);
            c1 = c1.concat(":"); //$NON-NLS-1$
            c1 = c1.concat(Integer.toString(gdbServerPort));
        }

        // Insert the MSG port if there is one
        if (msgPort > 0) {
            c1 = c1.concat(SPACE);
            c1 = c1.concat(MSG_PORT);
            c1 = c1.concat(Integer.toString(msgPort));
        }
        return c1.concat(c2);
    }

    /**
     * Stub server command code
     * @param command user commands
     * @param gdbServerPort
     * @return the final command
     * @throws Exception in case of errors
     */
    public String stubCommandSetup(String command, int gdbServerPort, int msgPort, int telnetPort) throws Exception {
        // Ports are inserted first. Any existing emulator option is then removed, and the
        // discovered index is appended at the end.
        command = insertPorts(command, gdbServerPort, msgPort);
        command = removeEmulatorOption(command);
        int emuNum = targetDiscovery.getEmulatorIndex();
        // -3 returns null and -2 throws. Any other value is appended as "-e<value>".
        if (emuNum == -3) {
            // User selected cancel
            return null;
        }
        if (emuNum == -2) {
            throw new Exception("No available emulators found");
        }
        command = command.concat(SPACE);
        command = command.concat(EMULATOR_OPTION);
        command = command.concat(Integer.toString(emuNum));

        // Add on the emulator specific extra parameters
        IJtagDiscovery.WireType wireType = launchScriptUtils.getWireType();
        String emulatorAdditional = targetDiscovery.getStubParameter(IJtagDiscovery.ConnectionType.DEBUGGING, wireType);
        if (null != emulatorAdditional && !emulatorAdditional.trim().isEmpty()) {
            command = command.concat(SPACE);
            command = command.concat(emulatorAdditional.trim());
        }

        // Debug options parameters

        // 1) Disable the stub cache if needed
        if (launchScriptUtils.isCacheDisabled()) {
            command = command.concat(SPACE);
            command = command.concat("-cache=disable"); //$NON-NLS-1$
        }

        // 2) Manage flash hashing
        if (launchScriptUtils.isFlashHashingEnabled()) {
            command = command.concat(SPACE);
            command = command.concat("--flash-hashing"); //$NON-NLS-1$
        } else {
            command = command.concat(SPACE);
            command = command.concat("--no-flash-hashing"); //$NON-NLS-1$
        }

        // 3) If flash driver reset is present (i.e the default value is overriden) use it
        String resetHandling = LaunchScriptUtils.getVariable(launchScriptUtils.getReplacementVars(), LaunchScriptUtils.VAR_FLASH_DRIVER_RESET);

        // An empty value or exactly "Default" (case-sensitive) leaves the flash driver reset
        // option out.
        if (resetHandling != null && !resetHandling.isEmpty() && !resetHandling.equals("Default")) {
            command = command.concat(SPACE);
            command = command.concat(OPT_FLASH_RESET);
            command = command.concat(SPACE);
            command = command.concat(resetHandling.trim());
            command = command.concat(SPACE);
        }

        // 4) If flash configuration is present use it
        command = launchScriptUtils.configureFlashAndMemory(command, new NullProgressMonitor());

        // 5) Configure telnet
        command = command + configureTelnet(telnetPort);

        // The discovery plugin gets the last change to the finished command line.
        return targetDiscovery.postProcessCommandLine(true, command);
    }

    private String configureTelnet(int telnetPort) {
        // telnetPort = -1 disables telnet server
        if (telnetPort != -1) {
            return " " + TELNET_PORT + " " + telnetPort + " ";
        }
        return "";
    }

    /**
     * @return true if JTAG is enabled, otherwise false
     */
    public boolean isJtagEnabled() {
        return targetDiscovery.isJtagEnabled();
    }

    /**
     * Strips the target extended-remote prefix from a command and splits the rest into a command array.
     * @param command command script
     * @return array of String
     */
    public static String[] fixStubStarter(String command) {
        String settings;

        // Find from the control variable onwards -- will include the stub command
        settings = command;
        // For example, "target extended-remote | crt_emu_x" becomes " | crt_emu_x", and the marker
        // becomes empty. Only the first occurrence is replaced.
        settings = settings.replaceFirst(COMMAND_TARGET_REMOTE_PATTERN, "$1"); //$NON-NLS-1$

        return Utils.splitRemovingQuotes("extended-remote", settings);
    }
}
