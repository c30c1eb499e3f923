/*
 * Starts an external GDB server process for one debug launch and echoes its output into an Eclipse
 * console shared per probe and project. run turns the options map into an argument list through
 * adaptOption, stops any previous process, makes new console streams and starts two reader threads
 * that send every line to checkOutput. checkOutput tracks user-action markers and, on connection
 * errors, shows an error dialog and can terminate the debug launch. shutdown waits for user
 * actions and for the process to exit, and launchesRemoved calls it when a launch with the same
 * project, build config and handler goes away. The static getAttached runs the same executable
 * with -listprobes and turns its XML output into probe objects.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.utils.general.NetUtils;
import com.crt.utils.general.ProcessUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.crt.utils.xmlparser.AbstractXMLElement;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkProbe;
import com.ralvelor.mcuxpresso.core.debug.support.segger.preferences.JlinkPathUtil;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.BooleanWithTextOption;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.IJLinkServerOptions;
import com.ralvelor.mcuxpresso.core.debug.support.segger.types.ProbeListParser;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.envvar.IContributedEnvironment;
import org.eclipse.cdt.core.envvar.IEnvironmentVariable;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchesListener2;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleView;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.part.IPageBookViewPage;
import org.eclipse.ui.progress.UIJob;

public class JLinkGdbServer implements IJLinkServer, ILaunchesListener2
{
    /**
     * Appended to the command only when the jlink.user.action preference is true; checkOutput then
     * watches for the start and end markers below.
     */
    private static final String CMD_REPORTUSERACTION = "-reportuseraction"; //$NON-NLS-1$
	/**
	 * shutdown adds this prefix to the console name, and getConsole also accepts a console
	 * carrying it, so a terminated console is reused.
	 */
	private static final String TERMINATED = "<terminated> "; //$NON-NLS-1$
	private static final String $$_USER_ACTION_END$$ = "$$UserActionEnd$$"; //$NON-NLS-1$
	private static final String $$_USER_ACTION_START$$ = "$$UserActionStart$$"; //$NON-NLS-1$
	/**
	 * Matched as substrings of server output lines; this one only opens the error dialog, while
	 * the next two also terminate the debug launch.
	 */
	private static final String ERROR_STRING_CONECT = "ERROR: Could not connect to target."; //$NON-NLS-1$
	private static final String ERROR_STRING_PROBE_DISCONNECTED = "ERROR: Communication timed out"; //$NON-NLS-1$
	private static final String WARNING_STRING_TARGET_CONNECTION_LOST = "WARNING: Target connection lost"; //$NON-NLS-1$
	private static final String SERVER_ERROR_MSG = Messages.JLinkGdbServer_0;
	private static final String MCU_XPRESSO_J_LINK_SUPPORT = Messages.JLinkGdbServer_1;
	private static final String LISTPROBES = "-listprobes"; //$NON-NLS-1$
	private static final String QUOTE = "\""; //$NON-NLS-1$
    private static final String SINGLE_QUOTE = "'"; //$NON-NLS-1$
	private static final String DASH = "-"; //$NON-NLS-1$
	private static final String DEFAULT_HOST_NAME = "localhost"; //$NON-NLS-1$
	/**
	 * Found or created lazily by getConsole and kept for the life of this object.
	 */
	private JLinkServerMessageConsole fMsgConsole = null;
	private MessageConsoleStream out;
	private MessageConsoleStream err;
	private MessageConsoleStream info;
	/**
	 * Current server process; null before run starts one and after shutdown.
	 */
	private Process p;
	private String probeName;
	/**
	 * Launch option key to value; adaptOption decides per key whether and how each entry becomes
	 * command-line text.
	 */
	private Map<String, String> options = new HashMap<>();
	private Color OUTPUT_FOREGROUND_COLOR;
	private Color ERROR_FOREGROUND_COLOR;
	private Color INFO_FOREGORUND_COLOR;
	/**
	 * True between a start and an end marker in server output; shutdown blocks while it is set.
	 */
	private boolean userAction = false;
	/**
	 * Filled only in auto-discover mode; launchesRemoved releases each listed port before shutting
	 * down.
	 */
	private List<Integer> serverPorts = new ArrayList<>();
	/**
	 * run clears this around its own shutdown call so that restarting does not add the terminated
	 * prefix to the console name.
	 */
	private boolean setTerminated = true;
	/**
	 * Holds the launch's project attribute; used as the workspace project name, in the console
	 * name and to match removed launches.
	 */
	private String executable;
	private String configId;
	private String handleId;
	private ILaunch gdbLaunch;
	private int telnetPort;
	private int swoPort;
	private String hostName = DEFAULT_HOST_NAME;
	/**
	 * Both static values are refreshed by initServerPath on every getCommand or getName call and
	 * keep their old values when the configured path is empty or invalid.
	 */
	private static String serverName;
	private static String commandPath;

	private static final String SPACE = " "; //$NON-NLS-1$
	/**
	 * Milliseconds shutdown waits for the process to exit before destroying it.
	 */
	private static final long SHUTDOWN_TIMEOUT = 2000;
	/**
	 * Set the first time checkOutput terminates the launch; it also makes the reader threads stop
	 * reading lines.
	 */
	private AtomicBoolean terminateDebugInitiated;

	/**
	 * FIFO list with a fixed maximum size: add drops the oldest element first, so with capacity
	 * 200 the 201st add removes element 0 before appending.
	 */
	private static class LimitedList<E> extends LinkedList<E>
	{
		private static final long serialVersionUID = -3042321083978408162L;
		private final int maxCapacity;

		public LimitedList(int maxCapacity)
		{
			this.maxCapacity = maxCapacity;
		}

		@Override
		public boolean add(E e) {
			if (size() >= this.maxCapacity)
			{
		        removeFirst();
			}
		    return super.add(e);
		}
	}

	/**
	 * Most recent 200 output lines, attached as child statuses to the error dialog.
	 */
	private List<String> serverMessagesBuffer = new LimitedList<>(200);
	/**
	 * manifest and chip are set only when the project's chip database is an SDK database; both
	 * must be non-null for ${SDK_SCRIPTS} to be replaced.
	 */
	private ISDKManifest manifest;
	private ChipVendor chip;

	/**
	 * Console that keeps the server callback, so pages created later get it and a page that
	 * already exists is updated when the callback changes.
	 */
	public static class JLinkServerMessageConsole extends MessageConsole
	{
		JLinkServerConsolePage fPage;
		IJLinkServer fCallback;

		public JLinkServerMessageConsole(String name, ImageDescriptor imageDescriptor)
		{
			super(name, imageDescriptor);
		}

		@Override
		public IPageBookViewPage createPage(IConsoleView view)
		{
			fPage = new JLinkServerConsolePage(this, view, fCallback);
			return fPage;
		}

		public void setCallback(IJLinkServer callback)
		{
			fCallback = callback;

			if (fPage != null)
			{
				fPage.setCallback(fCallback);
			}
		}

		/**
		 * Renames asynchronously on the UI thread and fires a property change so views refresh the
		 * title; does nothing when the name is unchanged.
		 */
		public void setConsoleName(final String name)
		{
			if (!name.equals(getName()))
			{
				final String old = getName();

				Display.getDefault().asyncExec(new Runnable()
				{
					@Override
					public void run()
					{
						setName(name);
						firePropertyChange(this, "org.eclipse.jface.text", old, name); //$NON-NLS-1$
					}
				});
			}
		}
	}

	/**
	 * Reads three launch attributes, looks up the SDK manifest and loads the theme colors
	 * synchronously on the UI thread. The colors must be set before setCallback, because
	 * setCallback calls getConsole, which may create colored streams at once.
	 */
	public JLinkGdbServer(DsfSession dsfSession, String probeName, ILaunchConfigurationWorkingCopy configuration) throws CoreException
	{
		this.probeName = probeName;
		executable = configuration.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", ""); //$NON-NLS-1$
		configId = configuration.getAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", ""); //$NON-NLS-1$
		handleId = configuration.getAttribute("launch.config.handler", ""); //$NON-NLS-1$
		gdbLaunch = (ILaunch)dsfSession.getModelAdapter(ILaunch.class);
		terminateDebugInitiated = new AtomicBoolean();
		findManifest(executable);
		Display.getDefault().syncExec(new Runnable()
		{
			@Override
			public void run()
			{
				ThemeManager themeManager = ThemeManager.getInstance();

				OUTPUT_FOREGROUND_COLOR = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.jlink.server.console.outputForground"); //$NON-NLS-1$
				INFO_FOREGORUND_COLOR = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.jlink.server.console.infoForeground"); //$NON-NLS-1$
				ERROR_FOREGROUND_COLOR = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.jlink.server.console.errorForeground"); //$NON-NLS-1$
			}
		});
		setCallback(this);
	}

	/**
	 * Any failure, such as no target config for the project, is logged and leaves manifest and
	 * chip null.
	 */
	private void findManifest(String projectName)
	{
		try
		{
			TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(projectName);
			ChipVendor chip = tc.getVendorPackage();
			AbstractChipConfigurationDatabase db = chip.getDb();

			if (db instanceof SDKChipVendorDatabase)
			{
				manifest = ((SDKChipVendorDatabase) db).getManifest(tc.getProject());
				this.chip = chip;
			}
		}
		catch (Exception e)
		{
			Reporter.log(e);
		}
	}

	/**
	 * The path's last element becomes serverName, which is used to find and kill server processes
	 * by name; for example "/tools/jlink/server" gives "server".
	 */
	private static void initServerPath()
	{
		String cmd = JlinkPathUtil.getGDBServerPath();

		if (cmd != null && !cmd.isEmpty())
		{
			try
			{
				serverName = Path.of(cmd).getFileName().toString();
				commandPath = cmd;
			}
			catch (InvalidPathException e)
			{
				Reporter.logError("com.ralvelor.mcuxpresso.core.debug.support.segger", NLS.bind(Messages.JLinkGdbServer_InvalidPath, cmd), e); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Retries until the process starts: any exception calls reportError, and the loop repeats only
	 * if the user picked a new install directory.
	 */
	@Override
	public void run() throws IOException
	{
		boolean repeat = true;
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// Read once, before the retry loop, so every attempt uses the same setting.
		boolean enableUpdate = store.getBoolean("jlink.user.action"); //$NON-NLS-1$

		while (repeat)
		{
			try
			{
				List<String> params = new ArrayList<>();
				String command = getCommand();
				params.add(command);
				// printCommand is only the text shown in the console; params is the real argument
				// vector.
				String printCommand = Utils.quoteString(command);
				boolean auto = isAutoDiscover();

				for (Map.Entry<String, String> entry : options.entrySet())
				{
					// Splits each option at whitespace outside single quotes, so every flag and
					// value is its own argv entry. For example "-speed 4000" gives "-speed" and "4000",
					// and "-powertarget 50" gives "-powertarget" and "50". An empty option gives
					// one empty token, which adds a space to the printed command but nothing to
					// params.
					String[] tokens = adaptOption(entry.getKey(), entry.getValue(), auto, manifest, chip).split("\\s+(?=(?:[^']*'[^']*')*[^']*$)");

					for (String token : tokens)
					{
						// In the printed command single quotes become double quotes, but in params
						// they are removed, because ProcessBuilder passes each token as it is: "'A
						// B'" prints as "A B" in double quotes and becomes the argument A B.
						printCommand += " " + token.replace(SINGLE_QUOTE, QUOTE);

						if (token.trim().isEmpty())
						{
							continue;
						}

						params.add(token.trim().replace(SINGLE_QUOTE, ""));
					}
				}

				if (enableUpdate)
				{
					printCommand += (" " + CMD_REPORTUSERACTION);
					params.add(CMD_REPORTUSERACTION);
				}

				// Clear states
				setTerminated = false;
				// Stops a process left by an earlier run of this object; shutdown also removes the
				// launch listener and may wait on userAction.
				shutdown();
				setTerminated = true;
				// Streams are recreated on the UI thread for each start so the new output goes to
				// fresh streams.
				Display.getDefault().syncExec(new Runnable()
				{
					@Override
					public void run()
					{
						JLinkGdbServer.this.createConsoleStreams();
					}
				});

				// Variables are replaced after splitting, so a value that expands to text with
				// spaces stays one argument.
				for (int i = 0; i < params.size(); i++)
				{
					String param = params.get(i);
					param = replaceVariables(param);
					params.set(i, param);
				}
				printCommand = replaceVariables(printCommand);
				ProcessBuilder builder = new ProcessBuilder(params);
				p = builder.start();
				InputStream in = p.getInputStream();
				InputStream es = p.getErrorStream();

				// Starts the reader threads for stdout and stderr before the console is cleared.
				initConsole("Executing Server: " + printCommand, in, es);
				getConsole().clearConsole();

				try
				{
					// run returns only after a 500 ms pause following the process start.
					Thread.sleep(500);
				}
				catch (InterruptedException e)
				{
					Reporter.log(e);
				}

				break;
			}
			catch (Exception e)
			{
				Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.segger", e); //$NON-NLS-1$
				// False unless the user chose a new directory, which ends the loop.
				repeat = reportError();
			}
		}
	}

	/**
	 * Replaces each ${NAME} with the value of the contributed build environment variable of the
	 * active configuration of the project named by executable, so with X=/a, "${X}/b" becomes
	 * "/a/b". On failure it returns the text with whatever replacements were made before the
	 * failure.
	 */
	private String replaceVariables(String command)
	{
		try
		{
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			IProject project = workspace.getRoot().getProject(executable);
			IContributedEnvironment environment = CCorePlugin.getDefault().getBuildEnvironmentManager().getContributedEnvironment();
			ICProjectDescription projectDescription = CoreModel.getDefault().getProjectDescription(project, true);
			ICConfigurationDescription config = projectDescription.getActiveConfiguration();

			for (IEnvironmentVariable name : environment.getVariables(config))
			{
				command = command.replace("${" + name.getName() + "}", name.getValue());
			}

			return command;
		}
		catch (Exception e)
		{
			Reporter.log(e);
		}

		return command;
	}

	/**
	 * The first auto.startup entry with a non-null value decides the result; true only when that
	 * value equals OPT_AUTO_V_AUTO, and false when there is no such entry.
	 */
	private boolean isAutoDiscover()
	{
		for (Map.Entry<String, String> entry : options.entrySet())
		{
			{
				String key = entry.getKey();
				String value = entry.getValue();

				if (value != null)
				{
					if (key.equals("auto.startup")) //$NON-NLS-1$
					{
						if (value.equals(IJLinkServerOptions.OPT_AUTO_V_AUTO))
						{
							return true;
						}
						else
						{
							return false;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Must run on the UI thread. It first handles pending UI events until none are queued, then
	 * asks the question. No disables every J-Link launch handler and stores false under its probe
	 * name in the core debug preferences. Yes opens a directory dialog, and a chosen directory
	 * becomes the custom install path and re-reads the server path. Returns true only when a
	 * directory was chosen.
	 */
	private static boolean reportMissingJLinkAndChoosePath(final Shell parentShell)
	{
		boolean repeatOperation = false;

		while (parentShell != null && !parentShell.isDisposed())
		{
			if (!parentShell.getDisplay().readAndDispatch())
			{
				break;
			}
		}

		boolean result = MessageDialog.openQuestion(parentShell, MCU_XPRESSO_J_LINK_SUPPORT, SERVER_ERROR_MSG);

		if (!result)
		{
			for (ILaunchConfigHandler handler : NXPLaunchConfigUtils.getExtensions())
			{
				if (handler instanceof JLinkLaunchConfigHandler)
				{
					handler.setEnabled(false);
					IPreferenceStore store = com.ralvelor.mcuxpresso.core.debug.Activator.getDefault().getPreferenceStore();
					store.setValue(handler.getProbeName(), false);
				}
			}
		}
		else
		{
			IPreferenceStore store = Activator.getDefault().getPreferenceStore();
			DirectoryDialog dialog = new DirectoryDialog(parentShell, 4096);
			dialog.setText(Messages.JLinkGdbServer_2);
			String dialogResult = dialog.open();

			if (dialogResult != null)
			{
				// Clears the cached environment-variable result so the new custom path is used.
				JlinkPathUtil.usableEnvVar = null;
				store.setValue("jlink.custom.install.path", dialogResult); //$NON-NLS-1$
				store.setValue("jlink.custom.path.enablement", true); //$NON-NLS-1$
				initServerPath();
				repeatOperation = true;
			}
		}

		return repeatOperation;
	}

	/**
	 * Shows the missing-server dialog on the UI thread. From any other thread it schedules a
	 * system UIJob and blocks in join; the one-element array lets the job hand back its result. If
	 * interrupted before the job sets it, the result is false.
	 */
	private static boolean reportError()
	{
		final Boolean[] repeat = { false };

		if (Display.getCurrent() == null)
		{
			UIJob job = new UIJob("error.report")
			{
				@Override
				public IStatus runInUIThread(IProgressMonitor monitor)
				{
					repeat[0] = reportMissingJLinkAndChoosePath(getDisplay().getActiveShell());
					return Status.OK_STATUS;
				}
			};
			job.setSystem(true);
			job.setUser(false);
			job.schedule();
			try
			{
				job.join();
			}
			catch (InterruptedException e)
			{
				Reporter.log(e);
			}
		}
		else
		{
			repeat[0] = reportMissingJLinkAndChoosePath(Display.getCurrent().getActiveShell());
		}

		return repeat[0];
	}

	/**
	 * Turns one option into command-line text. Keys handled by the IDE give an empty string,
	 * several keys pass their value through unchanged, and unknown keys become "-key value" after
	 * adaptServerPortValue records port numbers; for example port=2331 gives "-port 2331".
	 */
	private String adaptOption(String key, String value, boolean auto, ISDKManifest manifest, ChipVendor chip)
	{
		String option = null;
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		if (key.equals("speed"))
		{
			// The text of the enum value OPT_V_SPEED[2] is removed from the value and the rest is
			// trimmed before it is emitted as "-speed value".
			value = value.replace(IJLinkServerOptions.OPT_V_SPEED[2].getEnumValue(), "").trim();
			option = DASH + key + SPACE + value;
		}
		else if (key.equals("reset"))
		{
			option = "";
		}
		else if (key.equals("auto.startup"))
		{
			option = "";
		}
		else if (key.equals("device"))
		{
			// Single quotes keep a device name with spaces as one token when run splits the
			// option; run then strips the quotes.
			if(Utils.needsQuoting(value))
				option = DASH + key + " '" + value + "'";
			else
				option = DASH + key + SPACE + value;
		}
		else if (key.equals("disconnect"))
		{
			option = "";
		}
		else if (key.equals("org.eclipse.cdt.debug.gdbjtag.core.loadImage"))
		{
			option = "";
		}
		else if (key.equals("init.register"))
		{
			// For these raw keys the value must already be the whole flag text, or empty to emit
			// nothing.
			option = value;
		}
		else if (key.equals("singlerun"))
		{
			option = value;
		}
		else if (key.equals("verify"))
		{
			option = value;
		}
		else if (key.equals("halt.target"))
		{
			option = value;
		}
		else if (key.equals("SettingsFile") || key.equals("jlinkscriptfile"))
		{
			option = "";

			if (!value.isBlank())
			{
				option = DASH + key + SPACE + expandVarsInPath(value, manifest, chip);
			}
		}
		else if (key.equals("options"))
		{
			option = value;
		}
		else if (key.equals("rtos"))
		{
			// The value packs an enable flag (part 0) and a text (part 1); only when the flag
			// parses to true is "-rtos" emitted, with the text single-quoted if it contains a
			// space.
			if ((!value.isEmpty()) && Boolean.parseBoolean(BooleanWithTextOption.parse(value, 0)))
			{
				value = BooleanWithTextOption.parse(value, 1);
				option = DASH + key + SPACE;

				if (value.contains(SPACE))
				{
					option += SINGLE_QUOTE + value + SINGLE_QUOTE;
				}
				else
				{
					option += value;
				}
			}
			else
			{
				option = "";
			}
		}
		else if (key.equals("silent"))
		{
			option = value;
		}
		else if (key.equals("powertarget 50"))
		{
			// The key itself holds a space, so "-powertarget 50" is emitted only when the value
			// parses to true.
			if (Boolean.parseBoolean(value))
			{
				option = DASH + key;
			}
			else
			{
				option = "";
			}
		}
		else
		{
			option = DASH + key + SPACE + adaptServerPortValue(value, key, store, auto);
		}

		// Applied to every option, including the raw pass-through values.
		if (manifest != null && chip != null)
		{
			option = option.replace("${SDK_SCRIPTS}", manifest.getSupportFolder(chip) + "/Script");
		}

		return option;
	}

	/**
	 * Returns the value unchanged for every key. In auto mode port, swoport and telnetport are
	 * added to serverPorts, and the SWO and telnet numbers are stored; otherwise only the SWO and
	 * telnet numbers are stored. A non-numeric value is logged and nothing is recorded.
	 */
	private String adaptServerPortValue(String port, String key, IPreferenceStore store, boolean auto)
	{
		if (auto)
		{
			try
			{
				if (key.equals("port"))
				{
					serverPorts.add(Integer.valueOf(port));
				}
				else if (key.equals("swoport"))
				{
					swoPort = Integer.valueOf(port);
					serverPorts.add(Integer.valueOf(swoPort));
				}
				else if (key.equals("telnetport"))
				{
					telnetPort = Integer.valueOf(port);
					serverPorts.add(Integer.valueOf(telnetPort));
				}
			}
			catch (NumberFormatException e)
			{
				Reporter.log(e);
			}
		}
		else
		{
			try
			{
				if (key.equals("telnetport"))
				{
					telnetPort = Integer.valueOf(port);
				}
				else if (key.equals("swoport"))
				{
					swoPort = Integer.valueOf(port);
				}
			}
			catch (NumberFormatException e)
			{
				Reporter.log(e);
			}
		}

		return port;
	}

	@Override
	public int getTelnetPort()
	{
		return telnetPort;
	}

	@Override
	public String getHostName()
	{
		return hostName;
	}

	/**
	 * Starts two daemon threads at minimum priority, one for stdout and one for stderr. Each reads
	 * lines until end of stream or termination, then sleeps 10 ms and repeats while isRunning is
	 * true. Only the stdout thread prints the timestamped header and the shutdown message.
	 */
	private void initConsole(final String initString, final InputStream in, final InputStream es)
	{
		try
		{
			Thread t = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy hh:mm:ss"); //$NON-NLS-1$
					info.print("[" + sdf.format(Calendar.getInstance().getTime()) + "] "); //$NON-NLS-1$ //$NON-NLS-2$
					info.println(initString);
					String s;
					BufferedReader stdInput = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
					do
					{
						try
						{
							// Once terminateDebugInitiated is set, no more lines are read; the
							// outer loop only polls until the process is gone.
							while (!terminateDebugInitiated.get() && (s = stdInput.readLine()) != null)
							{
								out.println(s);
								checkOutput(s);
							}
						}
						catch (IOException e)
						{
							Reporter.log(e);
						}

						try
						{
							Thread.sleep(10);
						}
						catch (InterruptedException e)
						{
							// nop
						}
					}
					while (isRunning());
					info.println("\nServer has been shut down.\n"); //$NON-NLS-1$
					// Clears userAction so a shutdown waiting on it can go on after the server has
					// exited.
					setUserAction(false);
				}
			});
			t.setPriority(Thread.MIN_PRIORITY);
			t.setDaemon(true);
			t.start();
			t = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					String s;
					BufferedReader stdInput = new BufferedReader(new InputStreamReader(es, StandardCharsets.UTF_8));
					do
					{
						try
						{
							while (!terminateDebugInitiated.get() && (s = stdInput.readLine()) != null)
							{
								// stderr lines also go to the out stream, with the output color.
								out.println(s);
								checkOutput(s);
							}
						}
						catch (IOException e)
						{
							Reporter.log(e);
						}

						try
						{
							Thread.sleep(10);
						}
						catch (InterruptedException e)
						{
							// nop
						}
					}
					while (isRunning());
				}
			});
			t.setPriority(Thread.MIN_PRIORITY);
			t.setDaemon(true);
			t.start();
		}
		catch(Exception e)
		{
			Reporter.log(e);
		}
	}

	/**
	 * Buffers every non-empty line, then checks it in order: start marker, end marker, then the
	 * error strings, so a line with a marker is never treated as an error. Error handling runs
	 * asynchronously on the UI thread.
	 */
	protected void checkOutput(final String string)
	{
		if ((string == null) || string.isEmpty())
		{
			return;
		}

		serverMessagesBuffer.add(string);

		if (string.contains($$_USER_ACTION_START$$))
		{
			userAction = true;
		}
		else if (string.contains($$_USER_ACTION_END$$))
		{
			userAction = false;
		}
		else if (string.contains(ERROR_STRING_CONECT) ||
				string.contains(ERROR_STRING_PROBE_DISCONNECTED) ||
				string.contains(WARNING_STRING_TARGET_CONNECTION_LOST))
		{
			final boolean doShutdown = string.contains(ERROR_STRING_PROBE_DISCONNECTED) ||
					string.contains(WARNING_STRING_TARGET_CONNECTION_LOST);
			Display.getDefault().asyncExec(new Runnable()
			{
				@Override
				public void run()
				{
					if(doShutdown)
					{
						// Terminate the debug session only once
						if(gdbLaunch != null)
						{
							// getAndSet lets only the first timeout or lost-connection line
							// terminate the launch; later ones return here and show no dialog
							// either.
							if(terminateDebugInitiated.getAndSet(true))
								return;

							try
							{
								gdbLaunch.terminate();
							}
							catch (DebugException e)
							{
								Reporter.logError("com.ralvelor.mcuxpresso.core.debug.support.segger", e); //$NON-NLS-1$
							}
						}

					}

					String errMsg = Messages.JLinkGdbServer_9;
					if(string.contains(ERROR_STRING_PROBE_DISCONNECTED))
						errMsg = Messages.JLinkGdbServer_10;
					else if(string.contains(WARNING_STRING_TARGET_CONNECTION_LOST))
						errMsg = Messages.JLinkGdbServer_11;
					// The buffer already includes the triggering line, because checkOutput adds
					// each line before testing it.
					IStatus status = createMultiStatus(string, serverMessagesBuffer.toArray(new String[serverMessagesBuffer.size()]));
					// When SafeRunnable errors are set to be ignored, the message is logged
					// instead of shown.
					if(!SafeRunnable.getIgnoreErrors())
						ErrorDialog.openError(Display.getDefault().getActiveShell(), Messages.JLinkGdbServer_8, errMsg, status);
					else
						Reporter.log(errMsg + "\n" + status.getMessage());

				}
			});
		}
	}

	/**
	 * Builds one ERROR child status per output line, under a parent whose message is the
	 * triggering line.
	 */
	private static MultiStatus createMultiStatus(String reason, String[] output)
	{
		List<Status> childStatuses = new ArrayList<>();

		for (String string : output)
		{
			Status status = new Status(Status.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.segger", string); //$NON-NLS-1$
			childStatuses.add(status);
		}

		MultiStatus ms = new MultiStatus("com.ralvelor.mcuxpresso.core.debug.support.segger", Status.ERROR, //$NON-NLS-1$
				childStatuses.toArray(new Status[0]), reason, null);
		return ms;
	}

	/**
	 * Looks for a console named "JLinkServer <probe> for <project>", with or without the
	 * terminated prefix, and restores the plain name. Otherwise it creates and registers a new
	 * console and its streams. A reused console gets no streams here; run creates them.
	 */
	public JLinkServerMessageConsole getConsole()
	{
		if (fMsgConsole == null)
		{
			String name = "JLinkServer " + probeName + " for " + executable; //$NON-NLS-1$ //$NON-NLS-2$
			IConsole[] consoles = ConsolePlugin.getDefault().getConsoleManager().getConsoles();

			for (IConsole console : consoles)
			{
				if (console.getName().equals(name) ||
						console.getName().equals(TERMINATED + name))
				{
					if (console instanceof JLinkServerMessageConsole)
					{
						fMsgConsole = (JLinkServerMessageConsole) console;
						fMsgConsole.setConsoleName(name);
						break;
					}
				}
			}

			if (fMsgConsole == null)
			{
				fMsgConsole = new JLinkServerMessageConsole(name, Activator.getDefault().getImageDescriptor("img.logo.16")); //$NON-NLS-1$
				ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { fMsgConsole });
				createConsoleStreams();
			}
		}

		return fMsgConsole;
	}

	public void showConsole()
	{
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(getConsole());
	}

	/**
	 * Each call makes three new streams on the current console, colored with the theme colors
	 * loaded in the constructor.
	 */
	public void createConsoleStreams()
	{
		JLinkServerMessageConsole console = getConsole();
		out = console.newMessageStream();
		out.setColor(OUTPUT_FOREGROUND_COLOR);
		err = console.newMessageStream();
		err.setColor(ERROR_FOREGROUND_COLOR);
		info = console.newMessageStream();
		info.setColor(INFO_FOREGORUND_COLOR);
	}

	public void setCallback(IJLinkServer callback)
	{
		getConsole().setCallback(callback);
	}

	/**
	 * Waits without limit while a user action is running, then polls every 10 ms for the process
	 * to exit. A process that is still alive gets no signal until SHUTDOWN_TIMEOUT (2000 ms) has
	 * passed; after that it is destroyed.
	 */
	@Override
	public void shutdown()
	{
		DebugPlugin.getDefault().getLaunchManager().removeLaunchListener(this);

		// Delay shutdown if user action is running
		while (userAction)
		{
			try
			{
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				Reporter.log(e);
			}
		}

		long start = Calendar.getInstance().getTimeInMillis();

		while ((p != null) && p.isAlive())
		{
			if (Calendar.getInstance().getTimeInMillis() - start > SHUTDOWN_TIMEOUT)
			{
				if (p != null)
				{
					p.destroy();
				}

				// Kill any server process still running under the server name
				if (isRunning())
				{
					ProcessUtils.killTask(getName());
				}

				break;
			}

			try
			{
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				Reporter.log(e);
			}
		}

		// Clearing p makes isRunning false, which lets the reader threads end their outer loops.
		p = null;

		if ((getConsole() != null) && setTerminated)
		{
			JLinkServerMessageConsole console = getConsole();
			String name = console.getName();

			// Keeps the prefix from being added twice when shutdown runs more than once.
			if (!name.contains(TERMINATED))
			{
				console.setConsoleName(TERMINATED + name);
			}
		}
	}

	/**
	 * A removed launch matches only when project, build config id and handler id are all equal,
	 * with missing attributes read as empty strings; a match releases the recorded ports and shuts
	 * the server down.
	 */
	@Override
	public void launchesRemoved(ILaunch[] launches)
	{
		for (ILaunch launch : launches)
		{
			try
			{
				if (launch.getLaunchConfiguration() != null)
				{
					ILaunchConfiguration cfg = launch.getLaunchConfiguration();
					String launchExec = cfg.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", ""); //$NON-NLS-1$
					String launchConfigId = cfg.getAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", ""); //$NON-NLS-1$
					String launchHandle = cfg.getAttribute("launch.config.handler", ""); //$NON-NLS-1$

					if (executable.equals(launchExec) &&
							configId.equals(launchConfigId) &&
							launchHandle.equals(handleId))
					{
						for (int port : serverPorts)
						{
							NetUtils.disposePort(port);
						}

						shutdown();
					}
				}
			}
			catch (CoreException e)
			{
				Reporter.log(e);
			}
		}
	}

	@Override
	public void launchesAdded(ILaunch[] launches)
	{
		// nop
	}

	@Override
	public void launchesChanged(ILaunch[] launches)
	{
		// nop
	}

	@Override
	public void launchesTerminated(ILaunch[] launches)
	{
		// A terminated launch gets the same cleanup as a removed one.
		launchesRemoved(launches);
	}

	@Override
	public boolean isRunning()
	{
		// Needs both the tracked process to be alive and at least one process with the server's
		// executable name to be found.
		if (p != null && p.isAlive() && ProcessUtils.getPids(getName()).length > 0)
		{
			return true;
		}

		return false;
	}

	public void setOptions(Map<String, String> options)
	{
		// Stores the given map itself; it must be set before run, which reads it for every
		// attempt.
		this.options = options;
	}

	public static String getCommand()
	{
		// Re-reads the preference on every call; returns the last valid path, or null if there
		// never was one.
		initServerPath();
		return commandPath;
	}

	public static String getName()
	{
		initServerPath();
		return serverName;
	}

	public static String getGUIName()
	{
		if (Utils.isMacOSX())
		{
			return "JLinkGUIServerExe"; //$NON-NLS-1$
		}
		else if (Utils.isWindows())
		{
			return "JLinkGUIServer.exe"; //$NON-NLS-1$
		}
		else if (Utils.isLinux())
		{
			return "JLinkGUIServerExe";	//$NON-NLS-1$
		}
		else
		{
			// Empty on any platform other than macOS, Windows and Linux.
			return "";
		}
	}

	/**
	 * Runs the server with -listprobes and either "USB" or "USB,IP", depending on the
	 * jlink.ip.discover preference. It collects the XML probe list and adds one JLinkProbe per
	 * parsed element to probes. On failure it asks for a new install path and retries unless the
	 * monitor has been cancelled.
	 */
	public static void getAttached(List<IDebugProbe> probes, JLinkLaunchConfigHandler handler, final IProgressMonitor subMon)
	{
		initServerPath();
		boolean repeat = true;

		while (repeat)
		{
			try
			{
				IPreferenceStore store = Activator.getDefault().getPreferenceStore();
				boolean isIP = store.getBoolean("jlink.ip.discover"); //$NON-NLS-1$
				String probeTypes = "USB" + (isIP ? ",IP" : "");
				ProcessBuilder builder = new ProcessBuilder(commandPath, LISTPROBES, probeTypes);
				final Process p = builder.start();
				StringBuffer buffer = new StringBuffer();

				try (BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)))
				{
					String s;
					boolean start = false;

					// Watcher thread that destroys the listing process when the monitor is
					// cancelled; it ends when the process exits.
					new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							while (p.isAlive())
							{
								if (subMon.isCanceled())
								{
									p.destroy();
									break;
								}

								try
								{
									Thread.sleep(10);
								}
								catch (InterruptedException e)
								{
									// nop
								}
							}
						}
					}).start();

					// Lines before an exact "<ProbeList>" line are skipped, and reading stops at
					// an exact "</ProbeList>" line; each kept line is trimmed and appended with no
					// separator.
					while ((s = stdInput.readLine()) != null)
					{
						if (s.equals("<ProbeList>"))
						{
							start = true;
						}

						if (start)
						{
							buffer.append(s.trim());

							if (s.equals("</ProbeList>"))
							{
								break;
							}
						}
					}
				}

				String xmlInput = buffer.toString().trim();

				// No output between the tags adds no probes and is not treated as an error.
				if (!xmlInput.isEmpty())
				{
					ProbeListParser parser = new ProbeListParser();
					parser.create(xmlInput);

					for (AbstractXMLElement item : parser.getProbesFormats())
					{
						JLinkProbe probe = new JLinkProbe(handler, item.getProperty("ProductName"), item.getProperty("SerialNumber"), item.getProperty("NickName"), item.getProperty("Type"));
						probes.add(probe);
					}
				}

				break;
			}
			catch(Exception ex)
			{
				Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.segger", ex); //$NON-NLS-1$
				// A failure retries only when the user chose a new directory and the monitor is
				// not cancelled.
				repeat = (reportError() && !subMon.isCanceled());
			}
			finally
			{
				// Reports one unit of work per attempt, including failed ones.
				subMon.worked(1);
			}
		}
	}

	public boolean isUserAction()
	{
		return userAction;
	}

	public void setUserAction(boolean userAction)
	{
		this.userAction = userAction;
	}

	@Override
	public int getSWOPort()
	{
		return swoPort;
	}

	/**
	 * Expands a file path from the launch config in stages: ${ProjDirPath}, ${ConfigName} and
	 * ${LaunchConfigName} first, then ${SDK_SCRIPTS}, Eclipse string variables, CDT build
	 * variables, and finally path normalization. A failing stage keeps the result of the stage
	 * before. For example, with the project at /w/p, "${ProjDirPath}/x/../s.jlinkscript" becomes
	 * "/w/p/s.jlinkscript".
	 */
	private String expandVarsInPath(String pathFromLaunchConfig, ISDKManifest manifest, ChipVendor chip)
	{
		String projectDirPath = Optional.ofNullable(NXPLaunchConfigUtils.getProject(gdbLaunch))
				.map(IResource::getLocation).map(IPath::toOSString).orElse("");
		IConfiguration buildConfig = NXPLaunchConfigUtils.getBuildConfigFromLaunch(gdbLaunch);
		String buildConfigName = buildConfig != null ? buildConfig.getName() : "";
		String launchConfigName = gdbLaunch.getLaunchConfiguration().getName();

		pathFromLaunchConfig = pathFromLaunchConfig.replace("${ProjDirPath}", projectDirPath)
				.replace("${ConfigName}", buildConfigName)
				.replace("${LaunchConfigName}", launchConfigName);

		if (manifest != null && chip != null)
		{
			pathFromLaunchConfig = pathFromLaunchConfig.replace("${SDK_SCRIPTS}", manifest.getSupportFolder(chip) + "/Script");
		}

		// expand string variables: ${string_var}
		try
		{
			pathFromLaunchConfig = VariablesPlugin.getDefault().getStringVariableManager()
					.performStringSubstitution(pathFromLaunchConfig, false);
		}
		catch (Exception e)
		{
			Reporter.log(e);
		}

		// expand CDT build variables
		if (buildConfig != null)
		{
			ICdtVariableManager varManager = CCorePlugin.getDefault().getCdtVariableManager();
			ICConfigurationDescription configDesc = ManagedBuildManager.getDescriptionForConfiguration(buildConfig);
			try
			{
				pathFromLaunchConfig = varManager.resolveValue(pathFromLaunchConfig, null, null, configDesc);
			}
			catch (Exception ignored)
			{
			}
		}

		// normalize path
		try
		{
			pathFromLaunchConfig = Paths.get(pathFromLaunchConfig).normalize().toString();
		}
		catch (Exception e)
		{
			Reporter.log(e.getMessage());
		}

		// Single quotes keep a path with spaces as one token through run's split; run removes them
		// before starting the process.
		return Utils.needsQuoting(pathFromLaunchConfig) ? SINGLE_QUOTE + pathFromLaunchConfig + SINGLE_QUOTE : pathFromLaunchConfig;
	}
}
