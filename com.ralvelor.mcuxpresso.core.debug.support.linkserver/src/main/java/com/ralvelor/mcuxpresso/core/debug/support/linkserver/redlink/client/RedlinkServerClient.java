/*
 * Runs one shared text-command session with a local redlinkserv process over a telnet-style
 * socket: it writes single-line commands and reads each reply up to the "redlink>" prompt.
 * getRedlinkServer hands out a static instance and replaces it when isRunning reports it dead.
 * Building an instance starts the server process when none is running and connects to the first
 * configured port that accepts. Every command goes through sendReceive, then writeln, which
 * reopens the server when the writer is missing or has failed, then receive, which splits the
 * reply into trimmed lines, echoes them to the console and throws if a line reports failure. The
 * probe, wire and core helpers build command strings over that path, and checkServerReply adds
 * error scanning plus a LastError query. Launch-termination and workbench-shutdown listeners close
 * idle probes and may quit or kill the server, while shutdownServer tears down the streams,
 * socket, process and static instance.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.generated.TargetSettingsEnum;
import com.crt.config.target.TargetElement;
import com.crt.utils.general.ProcessUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.DapInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.LinkServerPrefsUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.RedlinkPrefPage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchesListener2;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;

@SuppressWarnings("nls")
public class RedlinkServerClient
	implements RedlinkServerConsole.IRedlinkServerConsoleCallback, IRedLinkServerCommands, ILaunchesListener2
{
	/**
	 * Milliseconds after server start that getProbeStatus waits before it sends a ProbeStatus
	 * query.
	 */
	private static final int PROBE_STATUS_DELAY = 500;
	private static final String WRITE_FAILED = Messages.RedlinkServerClient_0;
	private static final String CANNOT_READ_FROM_SERVER_NOT_OPEN = Messages.RedlinkServerClient_1;
	private static final String CANNOT_WRITE_TO_SERVER_NOT_OPEN = Messages.RedlinkServerClient_2;
	private static final String JTAG = "JTAG";
	private static final String STARTED_SERVER = Messages.RedlinkServerClient_4;
	private static final String CONNECTED_ON_PORT = Messages.RedlinkServerClient_5;
	private static final String STATUS_FAIL = Messages.RedlinkServerClient_6; //$NON-NLS-1$
	private static final String ERROR_REPORTED_BY_SERVER_S = Messages.RedlinkServerClient_7; //$NON-NLS-1$
	private static final String ERROR_READING_FROM_SERVER_S = Messages.RedlinkServerClient_8; //$NON-NLS-1$
	private static final String REDLINK_SERVER_HOST = "localhost";
	/**
	 * Splits replies on LF, on CRLF, or on the two literal characters backslash and n.
	 */
	private static final String sNewlinePattern = "\n|\r\n|(\\\\n)"; //$NON-NLS-1$
	private static final int TIMEOUT_MS = 1000;
	/**
	 * Not final: getRedlinkServer overwrites both timeouts with the debugger timeout preference,
	 * read as seconds and multiplied by 1000, so a setting of 10 gives 10000.
	 */
	private static int READ_TIMOUT_MILLISECONDS = 10000;
	private static int OPEN_TIMEOUT_MILLISECONDS = 10000;
	private static final int CONNECT_TIMEOUT_MILLISECONDS = 3000;
	private static final String REDLINK_SERVER_PROMPT = "redlink>"; //$NON-NLS-1$
    /**
     * Also used as the process name when counting running servers and when killing them.
     */
    public static final String REDLINK_SERVER_EXE = "redlinkserv" + Utils.getExeExtension(); //$NON-NLS-1$

	/**
	 * Matches reply lines of the form "Handle = 0x1A = 26". Group 2 holds the hex form and group 3
	 * the decimal form, which is what openByIndex returns.
	 */
	private static final Pattern handlePattern = Pattern.compile("\\s*(Handle)\\s*=\\s*(0x[a-fA-F\\d]+)\\s*=\\s*(\\d+).*"); //$NON-NLS-1$

	private final String fServer;
	private Socket fSocket;
	private InputStreamReader fReader;
	private PrintWriter fWriter;
	private RedlinkServerConsole fConsole;
	private Process fRedlinkServerProcess;

    /**
     * Returns null when the executable is not found in the searched directories.
     */
    public static File getServerExe()
    {
        return Utils.findInDirs(REDLINK_SERVER_EXE, true);
    }

    /**
     * True only when the executable is both found and executable.
     */
    public static boolean isServerPresent()
    {
        boolean result = false;
        File redlinkserver = getServerExe();
        if (redlinkserver != null && redlinkserver.canExecute())
        {
            result = true;
        }
        return result;
    }

    /**
     * Reset by openServer whenever it starts a new process. It is the base for the ProbeStatus
     * delay and for the console timestamps.
     */
    private long fServerStartTimeNanos = System.nanoTime();

	/**
	 * Shared instance. shutdownServer sets it to null on any instance, so the next
	 * getRedlinkServer(true) builds a fresh client.
	 */
	private static RedlinkServerClient fRedlinkServerClient = null;


	/**
	 * Case-insensitive, so a line such as "probe reference count = 2" yields 2.
	 */
	private static final Pattern fProbeRefCountPattern =
		Pattern.compile("(?i)\\s*Probe\\s+Reference\\s+Count\\s+=\\s+([0-9]+).*"); //$NON-NLS-1$


	public static RedlinkServerClient getRedlinkServer() throws Exception
	{
		return getRedlinkServer(true);
	}

	/**
	 * Refreshes both timeouts on every call. With boot false and no instance this returns null. An
	 * existing instance that is no longer running is disposed and rebuilt even when boot is false.
	 * Its dispose clears the static field, and the new assignment then replaces it. Construction
	 * can throw if the server cannot be started.
	 */
	public static RedlinkServerClient getRedlinkServer(boolean boot) throws Exception
	{
		int timeout = LinkServerPrefsUtils.getDebuggerTimeout();
		READ_TIMOUT_MILLISECONDS = timeout * 1000;
		OPEN_TIMEOUT_MILLISECONDS = timeout * 1000;
		if (boot && fRedlinkServerClient == null)
		{
			fRedlinkServerClient = new RedlinkServerClient();
		}
		if (fRedlinkServerClient != null && !fRedlinkServerClient.isRunning())
		{
			fRedlinkServerClient.dispose();
			fRedlinkServerClient = new RedlinkServerClient();
		}

		return fRedlinkServerClient;
	}

	private IWorkbenchListener fWorkbenchListener = null;

	private RedlinkServerClient() throws Exception
	{
		this(REDLINK_SERVER_HOST);
	}

	/**
	 * openServer runs before the listeners are registered, so a constructor that fails to start
	 * the server leaves no listeners behind.
	 */
	private RedlinkServerClient(String server) throws Exception
	{
		fServer = server;
		openServer();
		addListeners();
	}

	/**
	 * Boolean.parseBoolean gives true only for "true" in any case, so any other first reply line
	 * means the cores are not configured.
	 */
	public boolean areCoresConfigured(int index) throws Exception
	{
		String[] result = sendReceive(String.format("CoresConfigured %d", Integer.valueOf(index)));
		return Boolean.parseBoolean(result[0]);
	}

	/**
	 * Builds a message from errorMessage and every reply line, then throws it if any line starts
	 * with one of the four error prefixes. A null reply skips the scan. When nothing is thrown, it
	 * queries LastError without echo, logs a single non-empty answer, and returns the reply
	 * unchanged.
	 */
	public String[] checkServerReply(String[] reply, String errorMessage) throws Exception
	{
		boolean throwException = false;
		if (reply != null)
		{
			StringBuilder sb = new StringBuilder(errorMessage);
			for(String element : reply)
			{
				sb.append(element);
				sb.append('\n');
				if (element.startsWith("Error:") ||
					element.startsWith("RedlinkAPI") ||
					element.startsWith("Hardware interface transfer error") ||
					element.startsWith("Wire not connected"))
				{
					throwException = true;
				}
			}
			if (throwException)
			{
				throw new Exception(sb.toString());
			}

		}
		String[] replyLastError = sendReceive("LastError", false);
		if (replyLastError != null && replyLastError.length == 1 && !replyLastError[0].isEmpty()) {
			Reporter.logError(Activator.getDefault().getPluginID(), replyLastError[0]);
		}
		return reply;
	}

	/**
	 * Answers locally with one empty line and sends nothing to the server.
	 */
	public String[] close() throws Exception
	{
		return new String[]{""};
	}

	public void closeConnection(int index) throws Exception
	{
	}

	/**
	 * Acts only when the probe reports BOOTCTRL and the launch enables boot configuration. The
	 * pins come from the ISP control attribute, which defaults to "xxxx". They are set first and
	 * then a 1 ms timed reset is issued, so the reset happens after the pins are in place.
	 */
	public void applyBootConfiguration(int index, ConnectionDetails details) throws Exception
	{
		RedlinkProbeStatus ps = getProbeStatus(index);
		if (ps != null && ps.hasBOOTCTRL() && bootConfigCtrlEnabled(details))
		{
			ILaunchConfiguration launchConfig = details.getLaunchUtils().getLaunchConfig();
			String ispCtrl = launchConfig.getAttribute(TargetElement.VAR_ISP_CONTROL, "xxxx");
			bootConfigCtrl(index, ispCtrl);
			wireTimedReset(index, 1);
		}
	}

	/**
	 * Sets the boot-config pins the same way but issues no reset. Only when boot configuration
	 * does not apply does it fall back to an ISP reset, if shouldPullIsp agrees.
	 */
	public void postConnect(int index, ConnectionDetails details) throws Exception
	{
		RedlinkProbeStatus ps = getProbeStatus(index);

		if (ps != null && ps.hasBOOTCTRL() && bootConfigCtrlEnabled(details))
		{
			ILaunchConfiguration launchConfig = details.getLaunchUtils().getLaunchConfig();
			String ispCtrl = launchConfig.getAttribute(TargetElement.VAR_ISP_CONTROL, "xxxx");
			bootConfigCtrl(index, ispCtrl);
		}
		else if (shouldPullIsp(details))
		{
			ispReset(index);
		}
	}

	/**
	 * Returns false only when the server error text contains the RedlinkServerClient_19 message.
	 * An IOException is traced and the method still returns true, and every other exception
	 * propagates.
	 */
	private boolean bootConfigCtrl(int index, String pins) throws Exception
	{
		// Try to set the boot config pins, but if the probe doesn't support it just continue on.
		String[] list = new String[]{};

		try
		{
			list = this.sendReceive(String.format("WireBootConfigSet %d \"%s\"", Integer.valueOf(index), pins));
		}
		catch (IOException e)
		{
			Reporter.trace(Activator.getDefault().getPluginID(), Messages.RedlinkServerClient_14 +
				e.toString());
		}
		catch (RedlinkClientException e)
		{
			if (e.getMessage() != null && e.getMessage().contains(Messages.RedlinkServerClient_19))
			{
				Reporter.trace(Activator.getDefault().getPluginID(), Messages.RedlinkServerClient_15);
				return false;
			}
			else
			{
				throw e;
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		Reporter.trace(Activator.getDefault().getPluginID(), Messages.RedlinkServerClient_16 +
			Arrays.toString(list) + "\n\n");
		return true;
	}

	/**
	 * A CoreException reading the attribute is printed and treated as disabled.
	 */
	private boolean bootConfigCtrlEnabled(ConnectionDetails details)
	{
		ILaunchConfiguration launchConfig = details.getLaunchUtils().getLaunchConfig();

		boolean bootCtrlEnabled = false;
		try
		{
			bootCtrlEnabled = launchConfig.getAttribute(TargetSettingsEnum.BOOT_CONFIG_ENABLE.value(), false);
		}
		catch (CoreException e)
		{
			e.printStackTrace();
		}
		return bootCtrlEnabled;
	}

	/**
	 * All of these must hold: ISP reset is enabled, the session is not attach-only, and launch
	 * utilities exist. The vendor package must be installed, or the family must be LPC with ISP
	 * reset not disabled. Target discovery must be present, and the emulator name must contain
	 * LPC-LINK2 or MCU-LINK. A CoreException is logged and gives false.
	 */
	private boolean shouldPullIsp(ConnectionDetails details)
	{
		// Try do the isp_pulldown, but if the cable doesn't support it just continue on.  Only do this on LPCs.
		if (details.isIspResetEnabled() && !details.isAttachOnly() &&details.getLaunchUtils() != null)
		{
			try
			{
				TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(details.getLaunchUtils().getProjectName());
				ChipVendor chipVendor = tc.getVendorPackage();
				String vendorFamily = chipVendor.getDb().getVendorFamily(chipVendor);
				if (chipVendor.isInstalled() || ("LPC".equals(vendorFamily) && !details.disableISPReset()))
				{
					if (details.getLaunchUtils().getTargetDiscovery() == null)
					{
						return false;
					}
					String name = details.getLaunchUtils().getTargetDiscovery().getEmulatorName();
					return (name != null && (name.contains("LPC-LINK2") || name.contains("MCU-LINK")));
				}
				else
				{
					return false;
				}
			}
			catch (CoreException e)
			{
				Reporter.log(e);
				return false;
			}
		}
		return false;
	}

	/**
	 * Sends CoreConfig only when the server says the cores are not yet configured, so repeated
	 * calls are cheap.
	 */
	public void coreConfigure(int index) throws Exception
	{
		if (!areCoresConfigured(index))
		{
			checkServerReply(
				sendReceive(String.format("CoreConfig %d", Integer.valueOf(index))),
				String.format(Messages.RedlinkServerClient_17, Integer.valueOf(index)));
		}
	}

	/**
	 * An IOException yields an empty list. Server-reported failures (RedlinkClientException) and
	 * other errors propagate.
	 */
	public String[] coreList(int index) throws Exception
	{
		String[] list = new String[]{};
		try
		{
			list = this.sendReceive(String.format("CoreList %d", Integer.valueOf(index)));
		}
		catch (IOException e)
		{
		}
		catch (Exception e)
		{
			throw e;
		}
		return list;
	}

	/**
	 * ms is passed straight through as the reset duration. An IOException is only traced, so the
	 * result is true unless some other exception is thrown.
	 */
	public boolean wireTimedReset(int index, int ms) throws Exception
	{
		String[] list = new String[]{};

		try
		{
			list = this.sendReceive(String.format("WireTimedReset %d %d", Integer.valueOf(index), Integer.valueOf(ms)));
		}
		catch (IOException e)
		{
			Reporter.trace(Activator.getDefault().getPluginID(), Messages.RedlinkServerClient_12 +
				e.toString());
		}
		catch (Exception e)
		{
			throw e;
		}
		Reporter.trace(Activator.getDefault().getPluginID(), Messages.RedlinkServerClient_13 +
			Arrays.toString(list) + "\n\n");
		return true;
	}


	/**
	 * Follows the same rules as bootConfigCtrl: false only for the RedlinkServerClient_19 message,
	 * true after an IOException, and rethrow otherwise.
	 */
	public boolean ispReset(int index) throws Exception
	{
		String[] list = new String[]{};
		try
		{
			list = this.sendReceive(String.format("WireIspReset %d", Integer.valueOf(index)));
		}
		catch (IOException e)
		{
			Reporter.trace(Activator.getDefault().getPluginID(), Messages.RedlinkServerClient_18 +
				e.toString());
		}
		catch (RedlinkClientException e)
		{
			if (e.getMessage() != null && e.getMessage().contains(Messages.RedlinkServerClient_19))
			{
				Reporter.trace(Activator.getDefault().getPluginID(), Messages.RedlinkServerClient_20);
				return false;
			}
			else
			{
				throw e;
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		Reporter.trace(Activator.getDefault().getPluginID(), Messages.RedlinkServerClient_21 +
			Arrays.toString(list) + "\n\n");
		return true;
	}

    /**
     * Counts processes by executable name, so servers started outside this client are counted as
     * well.
     */
    private int getNumberOfServersRunning()
    {
        String[] pids = ProcessUtils.getPids(REDLINK_SERVER_EXE);
        return pids.length;
    }

	/**
	 * In god mode, an existing server is reused and null is returned, leaving no process handle.
	 * Otherwise every running copy is killed first, and the new one is started with a
	 * comma-separated -telnetport list. stderr is merged into stdout so that flushStream can
	 * collect all of its output.
	 */
	private Process createServerProcess() throws IOException, InterruptedException {
	    Reporter.trace(Activator.getDefault().getPluginID(), Messages.RedlinkServerClient_23);
		File redlinkServer = getServerExe();
		if (isGodMode() && getNumberOfServersRunning() > 0)
		{
			Reporter.trace(Activator.getDefault().getPluginID(),
				Messages.RedlinkServerClient_24 + REDLINK_SERVER_EXE + Messages.RedlinkServerClient_25);
			return null;
		}
		if (ProcessUtils.killTask(REDLINK_SERVER_EXE) > 0)
		{
			Reporter.statusMessage(String.format(Messages.RedlinkServerClient_26, REDLINK_SERVER_EXE),
				false);
		}
        String[] processArgs =
        {
            redlinkServer.getAbsolutePath(),
            String.format("-telnetport=%s", getRedlinkServerPort()) //$NON-NLS-1$
        };
		ProcessBuilder pb = new ProcessBuilder(processArgs);
		pb.redirectErrorStream(true);

		Process server = pb.start();
		Reporter.statusMessage(Messages.RedlinkServerClient_28 + redlinkServer.getName(), false);
		return server;
	}

	/**
	 * When this preference is set, the client never destroys or kills the server process itself.
	 */
	private boolean isGodMode()
	{
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		return store.getBoolean("redlink_god_mode");
	}

	/**
	 * Any failure during shutdown is logged instead of thrown.
	 */
	public void dispose()
	{
		try
		{
			shutdownServer();
		}
		catch (Exception e)
		{
			Activator.getDefault().log(e);
		}
	}

	/**
	 * If nothing is connected, maybe exit and shutdown the server
	 */
	public void possiblyExitAndShutdownServer()
	{
		// A count of -1 means the server is not reachable, so nothing is done. Any count of zero
		// or more closes the idle probes, but only zero leads on to the server exit.
		int probeRefCount = getProbeRefCount();
		if (probeRefCount >= 0)
		{
			for (RedlinkProbeStatus ps : getProbeStatus())
			{
				// Closes each open probe that no core references, by serial number.
				if (ps.isOpen() && ps.getCoreRefCount() <= 0)
				{
					try
					{
						Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.linkserver", //$NON-NLS-1$
							String.format(Messages.RedlinkServerClient_50, ps.getSerialNumber()));
						// startServer is false, so closing probes never starts a new server.
						String[] reply = sendReceive(String.format("ProbeCloseBySerial \"%s\"", ps.getSerialNumber()), //$NON-NLS-1$
							true, false);
						checkServerReply(reply, String.format(Messages.RedlinkServerClient_51, ps.getSerialNumber()));
					}
					catch (Exception e)
					{
						Reporter.log(e);
					}
				}
			}
		}
		if (probeRefCount == 0)
		{
			exitAndShutdownServer();
		}
	}

	/**
	 * Does nothing unless the "redlink_server_shutdown" preference is set. Failures sending quit
	 * are ignored, and quit never starts a server. The local streams and process are then torn
	 * down.
	 */
	@Override
	public void exitAndShutdownServer()
	{
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		if (store.getBoolean("redlink_server_shutdown"))
		{
			try
			{
				send("quit", true, false);
			}
			catch (Exception e)
			{
			}
			shutdownServer();
		}
	}

	/**
	 * Fetches the shared console lazily and registers this client as its callback, so console
	 * actions are routed back to this client.
	 */
	protected RedlinkServerConsole getConsole()
	{
		if (fConsole == null)
		{
			fConsole = RedlinkServerConsole.getDefault();
			fConsole.setCallback(this);
		}
		return fConsole;
	}


	/**
	 * Returns the count from the first matching reply line. A reply without that line counts as 0,
	 * and if the reply was not blank an error is logged as well. That 0 lets
	 * possiblyExitAndShutdownServer shut the server down. The result is -1 when the server is not
	 * running, when the reply is null, or on any exception.
	 */
	private synchronized int getProbeRefCount()
	{
		try
		{
			if (isRunning())
			{
				String[] reply = sendReceive("ProbeStatus", true, false); //$NON-NLS-1$
				if (reply != null)
				{
					for(String element : reply)
					{
						Matcher m = fProbeRefCountPattern.matcher(element);
						if (m.matches())
						{
							return Integer.parseInt(m.group(1));
						}
					}
					if (!String.join("", reply).isBlank()) {
						Reporter.log(new Status(IStatus.ERROR, Activator.getDefault().getPluginID(), Messages.RedlinkServerClient_29 + Arrays.toString(reply)));
					}
					return 0;
				}
			}
			return -1;
		}
		catch (Exception e)
		{
			Reporter.log(e);
		}
		return -1;
	}

	/**
	 * Sleeps for whatever is left of the 500 ms window after server start. For example, 200 ms
	 * after start it sleeps 300 ms. Failures are reported and give an empty array.
	 */
	public RedlinkProbeStatus[] getProbeStatus()
	{
	    try
	    {
	        // Prevent from parsing ProbeStatus too quickly after server start.
	        long timeSinceStarted = (System.nanoTime() - fServerStartTimeNanos) / 1000000L;
	        if (timeSinceStarted < PROBE_STATUS_DELAY)
	        {
	            Thread.sleep(PROBE_STATUS_DELAY - timeSinceStarted);
	        }
	        return RedlinkProbeStatus.parse(sendReceive("ProbeStatus"));
	    }
	    catch (Exception e)
	    {
	        Activator.getDefault().reportException(e);
	    }
		return new RedlinkProbeStatus[0];
	}

	/**
	 * Returns the first probe whose index matches, or null if none does.
	 */
	public RedlinkProbeStatus getProbeStatus(int index)
	{
		for (RedlinkProbeStatus probe : getProbeStatus())
		{
			if (probe.getIndex() == index)
			{
				return probe;
			}
		}
		return null;
	}

	/**
	 * A null reader means no connection has been made or the connection was shut down.
	 */
	private InputStreamReader getReader() throws InterruptedException, IOException,
		RedlinkServerException
	{
		if (fReader == null)
		{
			throw new RedlinkServerException(CANNOT_READ_FROM_SERVER_NOT_OPEN);
		}
		return fReader;
	}

	/**
	 * Joins the configured ports with commas, so ports 3025 and 3026 give "3025,3026". It throws
	 * when the preference yields no port.
	 */
	private String getRedlinkServerPort()
	{
		String portString =
			Activator.getDefault().getPreferenceStore().getString("redlink_server_port");

		int[] ports = RedlinkPrefPage.extractPorts(portString);
		if (ports.length < 1)
		{
			throw new IllegalStateException(Messages.RedlinkServerClient_30);
		}
			
		StringBuilder sb = new StringBuilder(Integer.toString(ports[0]));
		for (int i = 1; i < ports.length; ++i)
		{
			sb.append(',');
			sb.append(Integer.toString(ports[i]));
		}
		return sb.toString();
	}

	public String getWireProtocol(int index) throws Exception
	{
		String[] result = sendReceive(String.format("WireGetProtocol %d", Integer.valueOf(index)));
		return result[0];
	}

	/**
	 * When startServer is true, a missing or failed writer triggers openServer. If that still
	 * leaves no writer, an exception is thrown. When startServer is false, the current writer is
	 * returned as is, which may be null.
	 */
	private PrintWriter getWriter(boolean startServer) throws InterruptedException,
		IOException, RedlinkServerException
	{
		if ((fWriter == null || fWriter.checkError()) && startServer)
		{
			openServer();
		}
		if (startServer && fWriter == null)
		{
			throw new RedlinkServerException(CANNOT_WRITE_TO_SERVER_NOT_OPEN);
		}
		return fWriter;
	}

	/**
	 * Compared ignoring case against the first line of the WireGetProtocol reply.
	 */
	public boolean isJtagProtocol(int index) throws Exception
	{
		String protocol = getWireProtocol(index);
		return JTAG.equalsIgnoreCase(protocol);
	}

	/**
	 * On an exception whose message contains the RedlinkServerClient_31 text, the probe list is
	 * refreshed and the query is retried once, and an exception from the retry propagates. Any
	 * other exception gives false.
	 */
	public boolean isProbeOpen(int index) throws Exception
	{
		boolean isOpen = false;
		try
		{
			String[] result = sendReceive(String.format("ProbeIsOpen %d", Integer.valueOf(index)));
			isOpen = Boolean.parseBoolean(result[0]);
		}
		catch (Exception e)
		{
			String msg = e.getMessage();
			if (msg.contains(Messages.RedlinkServerClient_31))
			{
				// Re-map indexes with the hope that it fixes the issue.
				probeList();
				// Try again.
				String[] result = sendReceive(String.format("ProbeIsOpen %d", Integer.valueOf(index)));
				isOpen = Boolean.parseBoolean(result[0]);
			}

		}
		return isOpen;
	}

	/**
	 * Calling exitValue on a process that has ended succeeds and clears the handle, while a live
	 * process throws. When a socket exists, its open state replaces the process result. The final
	 * empty command must read a prompt back without starting a server, and any failure there,
	 * including no open reader, gives false.
	 */
	public boolean isRunning()
	{
		boolean running = false;
		if (fRedlinkServerProcess != null)
		{
			try
			{
				fRedlinkServerProcess.exitValue();
				fRedlinkServerProcess = null;
			}
			catch (IllegalThreadStateException e)
			{
				running = true;
			}
		}
		if (fSocket != null)
		{
			running = !fSocket.isInputShutdown() && !fSocket.isOutputShutdown();
		}
		if (running)
		{
			try
			{
				sendReceive("", true, false);
			}
			catch (Exception e)
			{
				running = false;
			}
		}
		return running;
	}

	public boolean isWireConnected(int index) throws Exception
	{
		String[] result = sendReceive(String.format("WireIsConnected %d", Integer.valueOf(index)));
		return Boolean.parseBoolean(result[0]);
	}

	/**
	 * shutdownServer has already destroyed the process handle unless god mode is set. Outside god
	 * mode, every process with the server's name is then killed as well.
	 */
	@Override
	public void killServer()
	{
		shutdownServer();

		if (isGodMode())
			return;

		if (fRedlinkServerProcess != null)
		{
			fRedlinkServerProcess.destroy();
			try
			{
				Thread.sleep(1);
			}
			catch (InterruptedException e)
			{
			}
			fRedlinkServerProcess = null;
		}

		// Always shoot the server
		ProcessUtils.killTask(REDLINK_SERVER_EXE);
	}

	/**
	 * Only terminations are acted on; the other launch events are ignored.
	 */
	public void launchesAdded(ILaunch[] launches)
	{
	}

	public void launchesChanged(ILaunch[] launches)
	{
	}

	public void launchesRemoved(ILaunch[] launches)
	{
	}

	/**
	 * The server is considered for exit only when at least one terminated launch carries the CRT
	 * launch config handler attribute.
	 */
	public void launchesTerminated(ILaunch[] launches)
	{
		boolean tryExitServer = false;
		for (ILaunch launch : launches)
		{
			if (launch != null && launch.getLaunchConfiguration() != null)
			{
				Activator.getDefault().trace(
					String.format(Messages.RedlinkServerClient_33, launch.getLaunchConfiguration().getName()));
				// If we had at least one CRT Launch terminate, might be time to exit the server
				if ("com.crt.ctrlcenter.launch.CRTLaunchConfigHandler".equals(launch
					.getAttribute("launch.config.handler")))
				{
					tryExitServer = true;
				}
			}
		}
		if (tryExitServer)
		{
			possiblyExitAndShutdownServer();
		}
	}

	/**
	 * Returns null when the probe is already open or when no reply line matches handlePattern. If
	 * several lines match, the last one wins. A non-empty file path is quoted so that spaces
	 * survive as one argument.
	 */
	public String openByIndex(int index, String file) throws Exception
	{
		String handle = null;
		if (!isProbeOpen(index))
		{
			if (file != null && !file.isEmpty())
			{
				file = '"' + file + '"';
			}
			String[] reply = sendReceive(String.format("ProbeOpenByIndex %d %s", Integer.valueOf(index), file));
			checkServerReply(reply, String.format(Messages.RedlinkServerClient_36, Integer.valueOf(index)));
			for (String element : reply)
			{
				Matcher m = handlePattern.matcher(element);
				if (m.matches())
				{
					handle = m.group(3); // grab the decimal version
				}
			}
		}
		return handle;
	}

	/**
	 * Sends ProbeCloseByIndex only when the probe reports itself open, so closing a closed probe
	 * does nothing.
	 */
	public void closeByIndex(int index) throws Exception {
		if (isProbeOpen(index)) {
			String[] reply = sendReceive(String.format("ProbeCloseByIndex %d", Integer.valueOf(index)));
			checkServerReply(reply, NLS.bind(Messages.RedlinkServerClient_FailCloseProbe, Integer.valueOf(index)));
		}
	}

	/**
	 * The reply is checked for error lines before DapInfo parses it.
	 */
	public DapInfo probeDapInfo(int index) throws Exception {
		String[] lines = sendReceive("ProbeDapInfo %d".formatted(Integer.valueOf(index)));
		checkServerReply(lines, NLS.bind(Messages.RedlinkServerClient_FailProbeDapInfo, Integer.valueOf(index)));
		return DapInfo.parseRedlinkDapInfo(lines);
	}

	/**
	 * Synchronized so that concurrent reconnects cannot start two processes. When no server
	 * process is found, stale streams are closed, a process is started and the start time is
	 * reset. Ports are then tried in configured order until one connects. Failing on every port
	 * does not throw here; getWriter reports it later.
	 */
	private synchronized void openServer() throws InterruptedException, IOException
	{
		if (getNumberOfServersRunning() == 0)
		{
			if (fWriter != null)
			{
				fWriter.close();
				fWriter = null;
			}
			if (fReader != null)
			{
				fReader.close();
				fReader = null;
			}
			if (fSocket != null)
			{
				fSocket.close();
				fSocket = null;
			}
			fRedlinkServerProcess = createServerProcess();
			fServerStartTimeNanos = System.nanoTime();
			getConsole().info(STARTED_SERVER);
		}

		boolean portOpenedOk = false;
		for (int port : getTelnetPorts())
		{
			portOpenedOk = tryToOpenTelnetServerOnPort(port);
			if (portOpenedOk)
			{
				break;
			}
		}
	}

	/**
	 * Connects inside a background system job and waits for it with join. The job loops until both
	 * the reader and the writer exist, or until OPEN_TIMEOUT_MILLISECONDS passes. Each failed
	 * connect, limited to 3 s, closes the socket and sleeps 1 s before retrying. Any later failure
	 * shuts the server down and throws with the server's flushed output included. The method
	 * returns true only when the job finished in time and its result is not the cancel status.
	 */
	private boolean tryToOpenTelnetServerOnPort(int port)
	{
		Reporter.trace(Activator.getDefault().getPluginID(), Messages.RedlinkServerClient_37 + port + ".");
		Job job = new Job(Messages.RedlinkServerClient_39)
		{

			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				Reporter.log(Messages.RedlinkServerClient_40 + port + "."); //$NON-NLS-1$
				long start = Calendar.getInstance().getTimeInMillis();
				// The loop tests the shared fields, so if a connection already exists the job
				// skips straight to logging success.
				while (fWriter == null || fReader == null)
				{
					long end = Calendar.getInstance().getTimeInMillis();
					if (end - start > OPEN_TIMEOUT_MILLISECONDS)
					{
						Reporter.log(new Status(IStatus.ERROR, Activator.getDefault().getPluginID(),
							Messages.RedlinkServerClient_42)); //$NON-NLS-1$
						return Status.CANCEL_STATUS;
					}

					try
					{
						InetSocketAddress serverPort = new InetSocketAddress(fServer, port);

						try {
			                fSocket = new Socket();
			                fSocket.setKeepAlive(true);
			                fSocket.setSoTimeout(READ_TIMOUT_MILLISECONDS);

			                fSocket.connect(serverPort, CONNECT_TIMEOUT_MILLISECONDS);
		                } catch (IOException e)
		                {
		                    if (fSocket != null) {
		                        fSocket.close();
		                    }
		                    Thread.sleep(1000);
		                    if (monitor.isCanceled())
                            {
                                return Status.CANCEL_STATUS;
                            }
		                    continue;
                        }

						fReader = new InputStreamReader(fSocket.getInputStream(), StandardCharsets.UTF_8);
						fWriter = new PrintWriter(fSocket.getOutputStream(), true, StandardCharsets.UTF_8);

						getConsole().info(String.format(CONNECTED_ON_PORT,
							Integer.valueOf(serverPort.getPort())));
						// Consumes the greeting up to the first prompt, so the first command's
						// reply is not mixed with it.
						receive(); // Get server introduction
					}
					catch (Exception e)
					{
						String status = null;
						if (fRedlinkServerProcess != null)
						{
							status =
								flushStream(fRedlinkServerProcess.getInputStream(),
									Messages.RedlinkServerClient_43, e);
						}
						shutdownServer();
						String msg =
							String.format(
								Messages.RedlinkServerClient_44,
								REDLINK_SERVER_EXE,
								getRedlinkServerPort(),
								e.getMessage(), (status == null ? "" : status)); //$NON-NLS-1$

						throw new RuntimeException(msg, e);
					}
				}
				try
				{
					Reporter.log(new Status(IStatus.INFO, Activator.getDefault().getPluginID(),
						Messages.RedlinkServerClient_46 + port + "->" + fSocket.getLocalPort() + " @ "
							+ fSocket.getInetAddress().getHostAddress())); //$NON-NLS-1$//$NON-NLS-2$
				}
				catch (Exception e)
				{
					Reporter.log(e);
				}
				return Status.OK_STATUS;
			}

		};
		job.setUser(false);
		job.setSystem(true);
		job.schedule();
		boolean jobCompleted = false;
		try
		{
			// The wait is limited by the same timeout as the job's own loop. An incomplete join
			// gives false even if the job later succeeds.
			jobCompleted = job.join(OPEN_TIMEOUT_MILLISECONDS, new NullProgressMonitor());
		}
		catch (OperationCanceledException | InterruptedException e)
		{
			Reporter.log(e);
			return false;
		}

		if (job.getResult() != null && !job.getResult().equals(Status.CANCEL_STATUS)
			&& jobCompleted)
		{
			return true;
		}
		return false;
	}

	/**
	 * Polls for up to six one-second sleeps until the stream has data. It then reads lines until
	 * end of stream and closes the stream. An IOException stops the read and returns whatever was
	 * collected.
	 */
	private String flushStream(InputStream stream, String message, Exception e)
	{
		StringBuilder sb = new StringBuilder();
		if (stream != null)
		{
			try
			{
				BufferedReader reader =
					new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));

				int timeout = 5;

				while (reader.ready() == false)
				{
					try
					{
						Thread.sleep(1000);
					}
					catch (InterruptedException e1)
					{
						break;
					}
					if (timeout-- <= 0)
					{
						break;
					}
				}

				if (reader.ready())
				{
					String line;
					while ((line = reader.readLine()) != null)
					{
						sb.append(line);
						sb.append('\n');
					}

				}
				stream.close();
			}
			catch (IOException e1)
			{
			}
		}
		return sb.toString();
	}

	/**
	 * ProbeList also makes the server re-map probe indexes, which isProbeOpen relies on when it
	 * retries.
	 */
	public RedlinkProbeStatus[] probeList() throws Exception
	{
		return RedlinkProbeStatus.parse(sendReceive("ProbeList"));
	}

	/**
	 * Reads one character at a time and stops only when the buffer ends with "redlink>"; the
	 * prompt is then stripped. End of stream returns whatever was read. A read timeout is reported
	 * on the console and rethrown as an IOException. For example, "ok\r\nredlink>" becomes the
	 * single line "ok", because split drops trailing empty strings.
	 */
	public String[] receive() throws RedlinkServerException, RedlinkClientException,
		IOException, InterruptedException
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			InputStreamReader reader = getReader();
			int c;
			boolean promptFound = false;
			while (reader != null && (c = reader.read()) != -1)
			{
				sb.append((char) c);
				if (c == '>')
				{
					// Searches only the last eight characters so that the prompt must end the
					// buffer. While the buffer is shorter than the prompt, the negative start is
					// treated as zero.
					int index = sb.indexOf(REDLINK_SERVER_PROMPT, sb.length()
						- REDLINK_SERVER_PROMPT.length());
					if (index >= 0)
					{
						promptFound = true;
						break;
					}
				}
			}
			if (promptFound)
			{
				Activator.getDefault().trace(sb.toString());
				// clear the prompt
				sb.delete(sb.length() - REDLINK_SERVER_PROMPT.length(), sb.length());
			}
		}
		catch (SocketTimeoutException e)
		{
			String msg = String.format(ERROR_READING_FROM_SERVER_S, REDLINK_SERVER_EXE, e.getMessage());
			getConsole().error(msg);
			throw new IOException(e.getMessage());
		}

		// if any line reports a failure, throw an exception once all lines are processed
		RedlinkClientException fail = null;
		String[] lines = sb.toString().split(sNewlinePattern);
		for (int i = 0; i < lines.length; ++i)
		{
			if (lines[i].contains("="))
			{
				getConsole().printValue(lines[i]);
			}
			else
			{
				getConsole().println(lines[i]);
			}
			lines[i] = lines[i].trim();
			if (lines[i].contains(STATUS_FAIL) || lines[i].startsWith("RedlinkAPI:"))
			{
				fail =
					new RedlinkClientException(String.format(ERROR_REPORTED_BY_SERVER_S,
						REDLINK_SERVER_EXE, lines[i]));
			}
		}
		if (fail != null)
		{
			throw fail;
		}
		return lines;
	}

	/**
	 * The command is echoed to the console only if it was actually written. With timestamps
	 * enabled, 1.5 s after server start the prefix is "[1.500000000s] ". An empty command with no
	 * timestamp is not echoed.
	 */
	public void send(String command, boolean echo, boolean startServer) throws InterruptedException,
		IOException, RedlinkServerException
	{
		Activator.getDefault().trace("Sending:" + command);
		boolean written = writeln(command, startServer);
		if (written && echo)
		{
			String timestamp = "";
			if (Activator.getDefault().getPreferenceStore().getBoolean("redlink_showTimestamps"))
			{
				timestamp = String.format("[%3.9fs] ", (System.nanoTime()-fServerStartTimeNanos)/1000000000.0);
			}
			if (!command.isEmpty() || !timestamp.isEmpty())
			{
			    getConsole().info(timestamp + REDLINK_SERVER_PROMPT + ' ' + command);
			}
		}
	}

	/**
	 * Defaults to echo on and to starting the server if needed.
	 */
	public String[] sendReceive(String command) throws InterruptedException, IOException,
		RedlinkServerException, RedlinkClientException
	{
		return this.sendReceive(command, true);
	}

	@Override
	public String[] sendReceive(String command, boolean echo) throws InterruptedException,
		IOException, RedlinkClientException, RedlinkServerException
	{
		return this.sendReceive(command, echo, true);
	}

	/**
	 * There is no locking around the send and the following receive, so a reply belongs to the
	 * command sent just before it only when callers do not interleave.
	 */
	public String[] sendReceive(String command, boolean echo, boolean startServer)
		throws InterruptedException, IOException, RedlinkServerException, RedlinkClientException
	{
		this.send(command, echo, startServer);
		return this.receive();
	}

	public void showConsole()
	{
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(getConsole().getConsole());
	}

	/**
	 * Safe to call repeatedly because every field is null-checked. It clears the static instance
	 * whether or not it refers to this object, and unregisters both listeners.
	 */
	@Override
	public void shutdownServer()
	{
		if (fWriter != null)
		{
			fWriter.close();
			fWriter = null;
		}
		try
		{
			if (fReader != null)
			{
				fReader.close();
				fReader = null;
			}
			if (fSocket != null)
			{
				fSocket.close();
				fSocket = null;
			}
			getConsole().info("[Closed]\n");
		}
		catch (IOException e)
		{
			getConsole().info("[Close failed]\n");
		}
		destroyServerProcess();
		fRedlinkServerClient = null;
		removeListeners();
	}

	/**
	 * exitValue throws while the process is still running, and that case is what triggers destroy.
	 */
	private void destroyServerProcess()
	{
		if (isGodMode())
			return;

		if (fRedlinkServerProcess != null)
		{
			try
			{
				fRedlinkServerProcess.exitValue();
			}
			catch (IllegalThreadStateException e)
			{
				fRedlinkServerProcess.destroy();
			}
			fRedlinkServerProcess = null;
		}
	}

	private void removeListeners()
	{
		DebugPlugin.getDefault().getLaunchManager().removeLaunchListener(this);
		if (fWorkbenchListener != null)
		{
			PlatformUI.getWorkbench().removeWorkbenchListener(fWorkbenchListener);
		}
	}

	/**
	 * preShutdown ignores all errors and always returns true, so it never vetoes workbench
	 * shutdown. postShutdown kills the server only outside god mode and when the
	 * "redlink_kill_exit" preference is set.
	 */
	private void addListeners()
	{
		fWorkbenchListener = new IWorkbenchListener()
		{

			@Override
			public void postShutdown(IWorkbench workbench)
			{
				if (!isGodMode()
					&& Activator.getDefault().getPreferenceStore()
						.getBoolean("redlink_kill_exit"))
				{
					killServer();
				}
			}

			@Override
			public boolean preShutdown(IWorkbench workbench, boolean forced)
			{
				try
				{
					possiblyExitAndShutdownServer();
				}
				catch (Exception e)
				{

				}
				return true;
			}

		};
		PlatformUI.getWorkbench().addWorkbenchListener(fWorkbenchListener);
		DebugPlugin.getDefault().getLaunchManager().addLaunchListener(this);
	}

	/**
	 * An empty command with startServer true makes getWriter reopen the server. Errors are
	 * ignored.
	 */
	@Override
	public void start()
	{
		if (!isRunning())
		{
			try
			{
				sendReceive("");
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * Reconnects when the wire is not connected or when its current protocol differs from the one
	 * requested. If no command is sent, reply stays null and checkServerReply only queries
	 * LastError.
	 */
	public void wireConnect(int index, boolean jtag) throws Exception
	{
		boolean requiresInit = !isWireConnected(index);
		String[] reply = null;
		if (jtag)
		{
			if (requiresInit || !isJtagProtocol(index))
			{
				reply = sendReceive(String.format("WireJtagConnect %d", Integer.valueOf(index)));
			}
		}
		else
		{
			if (requiresInit || isJtagProtocol(index))
			{
				reply = sendReceive(String.format("WireSwdConnect %d", Integer.valueOf(index)));
			}
		}
		checkServerReply(reply, String.format(Messages.RedlinkServerClient_58, Integer.valueOf(index)));
	}

	/**
	 * Splitting on single whitespace means repeated spaces create empty fields. A matching line
	 * needs more than three fields, and its third field is decoded, so "0x2710" gives 10000. The
	 * result is 0 when no line qualifies.
	 */
	public int getWireSpeed(int index) throws Exception
	{
		int oldSpeedHz = 0;
		String[] oldSpeed = sendReceive(String.format("WireGetSpeed %d", Integer.valueOf(index)));
		checkServerReply(oldSpeed, Messages.RedlinkServerClient_59);
		for (String element : oldSpeed)
		{
			if (element.startsWith(Messages.RedlinkServerClient_60))
			{
				String[] fields = element.split("\\s"); //$NON-NLS-1$
				if (fields.length > 3)
				{
					oldSpeedHz = Integer.decode(fields[2]).intValue();
				}
			}
		}
		return oldSpeedHz;
	}

	public void setWireSpeed(int index, int speedHz) throws Exception
	{
		String[] reply =
			sendReceive(String
				.format("WireSetSpeed %d %d", Integer.valueOf(index), Integer.valueOf(speedHz)));
		checkServerReply(reply, String.format(Messages.RedlinkServerClient_62, Integer.valueOf(index)));
	}

	/**
	 * The writer auto-flushes on println, so checkError reflects whether this write reached the
	 * socket. The result is false only when no writer exists, which is possible only when
	 * startServer is false.
	 */
	private boolean writeln(String command, boolean startServer) throws InterruptedException, IOException,
		RedlinkServerException
	{
		boolean written = false;
		PrintWriter writer = getWriter(startServer);
		if (writer != null)
		{
			writer.println(command);
			written = true;
			if (writer.checkError())
			{
				throw new RedlinkServerException(String.format(WRITE_FAILED, command));
			}
		}

		return written;
	}

	/**
	 * Parses the same port preference as getRedlinkServerPort, but without its empty check. An
	 * empty result means openServer tries no port.
	 */
	private int[] getTelnetPorts() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String portPref = store.getString("redlink_server_port");
		return RedlinkPrefPage.extractPorts(portPref);
	}

}
