/*
 * Connects to a telnet server at a stored host and port and mirrors its traffic into the console
 * of the launched program's process. initialize stores the endpoint, and start schedules a job
 * that retries the socket connection. launchesChanged finds the process and releases
 * processAvailableLatch; consolesAdded binds that process's console, waits for both latches and
 * calls setupSendReceiveOperations, which sends console input lines to the server and starts a
 * daemon thread copying server output to the console. Launch removal or termination, a process
 * TERMINATE event or workbench shutdown triggers shutdown, which does its work once per start.
 */
package com.ralvelor.mcuxpresso.core.debug.services;

import com.crt.utils.general.NetUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Stream;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.core.model.IStreamsProxy;
import org.eclipse.debug.internal.ui.views.console.ProcessConsole;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleListener;
import org.eclipse.ui.console.IOConsole;
import org.eclipse.ui.console.IOConsoleOutputStream;
import org.osgi.framework.ServiceRegistration;

/** This is part of the generic semihosting implementation. */
public class MCXTelnetService implements ITelnetService, IConsoleListener, IDebugEventSetListener
{
	private static final int TIMEOUT_MS = 200;
	/**
	 * readFromServer only calls read() while ready() is true, so the receiver loop does not sit in
	 * a blocking read.
	 */
	private static final int READ_TIMEOUT_MILLISECONDS = 0; // 0 means no timeout
	/**
	 * Retry window of the connect job, measured from when the job starts running, so the
	 * telnetDelay scheduling delay is not included.
	 */
	private static final int OPEN_TIMEOUT_MILLISECONDS = 20000;
	private static final String WRITE_FAILED = "Write failed: %s";
	private static final int LATCH_DEFAULT_TIMEOUT = 100000;
	/**
	 * Non-null while the receiver runs: dataReceiver loops until shutdown clears it, and
	 * setupSendReceiveOperations returns early while it is set, so repeated calls start no second
	 * receiver.
	 */
	private Thread receiverThread = null;

	// Telnet
	private String serverHostname; // Telnet server hostname or IP address
	private String serverPort;     // Telnet server port
	private Socket connectionSocket;
	private InputStreamReader serverStreamReader;
	private PrintWriter serverStreamWriter;
	private IWorkbenchListener workbenchListener;

	// Console
	private IOConsole console;
	private boolean popupConsole;
	private String consoleName;
	private String consoleContentBanner;
	private IOConsoleOutputStream consoleOutStream;
	/**
	 * Separate stream on the same console for banner and status text, coloured from the theme;
	 * consoleOutStream carries server output.
	 */
	private IOConsoleOutputStream consoleServiceStream;

	// Process and launch
	private IProcess process;
	/**
	 * Supplies the OSGi session id and the program name and identifies this session's launch;
	 * shutdown nulls it, after which launchesChanged returns immediately.
	 */
	private GdbLaunch currentLaunch;

	// Configuration
	private int telnetDelay;
	private int telnetTimeout;

	// Misc
	private IMCXTelnetListener inputListener;
	/**
	 * Several listeners may call shutdown for one session; only the first call after start does
	 * the work.
	 */
	private AtomicBoolean shutdownInitiated = new AtomicBoolean();

	// Latches
	private CountDownLatch processAvailableLatch = new CountDownLatch(1);
	/**
	 * Counted down when the connect job ends, whether it connected or timed out, so waiters still
	 * check hasStarted. Neither latch is ever recreated, so after the first release later waits
	 * return at once.
	 */
	private CountDownLatch serverConnectionEstablishedLatch = new CountDownLatch(1);

	private ServiceRegistration<?> osgiRegistration;

	/**
	 * Listeners and the OSGi registration are live from construction, before initialize or start;
	 * the telnet preferences are read once here.
	 */
	public MCXTelnetService(GdbLaunch currentLaunch)
	{
		this.currentLaunch = currentLaunch;

		IPreferenceStore preferenceStore = Activator.getDefault().getPreferenceStore();
		telnetDelay = preferenceStore.getInt("telnet.delay");
		telnetTimeout = preferenceStore.getInt("telnet.connect.timeout");
		popupConsole = preferenceStore.getBoolean("telnet.console.popup");

		addListeners();
		registerOsgiService();
	}

	/**
	 * Publishes this object as an ITelnetService tagged with the launch's DSF session id; without
	 * a launch nothing is registered.
	 */
	private void registerOsgiService()
	{
		Dictionary<String, Object> properties = new Hashtable<>();

		if (currentLaunch != null)
		{
			properties.put("org.eclipse.cdt.dsf.service.IService.session_id", currentLaunch.getSession().getId());
			osgiRegistration = GdbPlugin.getBundleContext().registerService(ITelnetService.class.getName(), this, properties);
			//Copy the objectClass property from the registration
			properties.put("objectClass", osgiRegistration.getReference().getProperty("objectClass"));
		}
	}

	/**
	 * Returns -1 when telnet use is off in preferences; otherwise asks NetUtils for an available
	 * port starting at the preferred one, with the configured retry count.
	 */
	public static int discoverTelnetPort()
			throws UnknownHostException
	{
		IPreferenceStore preferenceStore = Activator.getDefault().getPreferenceStore();
		if (preferenceStore.getBoolean("use.telnet"))
		{
			int defaultPort = preferenceStore.getInt("telnet.port");
			int retries = preferenceStore.getInt("telnet.retries");
			return NetUtils.findAvailablePort(defaultPort, null, retries);
		}
		return -1;
	}

	/**
	 * Only stores the endpoint and console name; no connection is made. It must precede start,
	 * because openServerConnection parses serverPort. The request monitor is completed in every
	 * case, including when an IOException is thrown.
	 */
	@Override
	public synchronized void initialize(String remoteTelnetHost, String remotePort, String consoleName, RequestMonitor requestMonitor)
			throws IOException
	{
		try
		{
			//Save data locally for later
			serverPort = remotePort;
			this.consoleName = consoleName;
			serverHostname = remoteTelnetHost;
		}
		catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
		finally
		{
			requestMonitor.done();
		}
	}

	@Override
	public synchronized void shutdown()
	{
		// getAndSet lets only the first caller through; workbench pre- and post-shutdown, launch
		// removal and TERMINATE events can all arrive for one session.
		if (shutdownInitiated.getAndSet(true))
		{
			return;
		}

		removeListeners();
		try
		{
			writeToServer("\r\n");
		}
		catch (Exception e1)
		{
			Reporter.log(e1);
		}
		try
		{
			writeServiceMessage(Messages.MCXTelnetService_3);
		}
		catch (Exception e)
		{
			Reporter.log(e);
		}

		// Clearing the field ends the dataReceiver loop; join then waits up to 5 seconds for the
		// thread to leave it.
		Thread receiver = receiverThread;
		receiverThread = null;
		try
		{
			if (receiver != null)
			{
				receiver.join(5000);
			}
		}
		catch (InterruptedException e)
		{
		}

		if (serverStreamWriter != null)
		{
			serverStreamWriter.close();
			serverStreamWriter = null;
		}
		try
		{
			if (serverStreamReader != null)
			{
				serverStreamReader.close();
				serverStreamReader = null;
			}
		}
		catch (IOException e)
		{
			Reporter.log(e);
		}
		try
		{
			if (connectionSocket != null)
			{
				connectionSocket.close();
				connectionSocket = null;
			}
		}
		catch (IOException e)
		{
			Reporter.log(e);
		}

		currentLaunch = null;
		inputListener = null;

		if (osgiRegistration != null)
		{
			osgiRegistration.unregister();
			osgiRegistration = null;
		}
	}

	/**
	 * Returns once the connect job is scheduled or the address fails to form; the connection
	 * itself completes later on the job's thread.
	 */
	@Override
	public void start()
	{
		shutdownInitiated.set(false);
		openServerConnection();
	}

	/**
	 * Runs on the console thread after both latches are released. The input listener is set only
	 * when connected and not yet set; each console line is trimmed and sent with a line separator,
	 * and write failures are logged.
	 */
	private synchronized void setupSendReceiveOperations()
	{
		if (receiverThread != null)
		{
			return;
		}
		if (hasStarted() && inputListener == null)
		{
			//Register an object that implements listener interface
			inputListener = input -> {
				String command = input.toString().trim();
				try
				{
					writeToServer(command);
				}
				catch (InterruptedException | IOException e)
				{
					Reporter.log(e);
				}
			};

			//Get the process input proxy and register listener of the input data
			if (!waitFor(processAvailableLatch, "processAvailableLatch"))
			{
				// Reached only after the process latch timed out or the wait was interrupted; then
				// no banner is written and no receiver starts.
				return;
			}

			if (process != null)
			{
				IStreamsProxy proxy = process.getStreamsProxy();
				// Console input reaches inputListener only through an IMCXTelnetProxy; otherwise
				// the error is logged and the banner and receiver still follow.
				if (proxy instanceof IMCXTelnetProxy)
				{
					((IMCXTelnetProxy) proxy).setStreamListener(inputListener);
				}
				else
				{
					Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", "Wrong process input proxy"));
				}
			}
			else
			{
				Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", "Null process reference"));
			}
		}

		// This banner names only the console; when connected it is replaced by one with the local
		// port and server address.
		consoleContentBanner = NLS.bind(Messages.MCXTelnetService_1, new Object[] { consoleName });
		if (hasStarted())
		{
			consoleContentBanner = NLS.bind(Messages.MCXTelnetService_2,
					new Object[] {
							consoleName,
							connectionSocket.getLocalPort(),
							connectionSocket.getInetAddress().getHostAddress() });
		}
		writeServiceMessage(consoleContentBanner);

		if (hasStarted())
		{
			receiverThread = new Thread(() ->
			{
				try
				{
					dataReceiver();
				}
				catch (Exception e)
				{
					Reporter.log(e);
				}
			}, this.getClass().getName());
			receiverThread.setDaemon(true);
			receiverThread.setPriority(Thread.MIN_PRIORITY);
			receiverThread.start();
		}
	}

	@Override
	public void launchesRemoved(ILaunch[] launches)
	{
		launchesTerminated(launches);
	}

	@Override
	public void launchesAdded(ILaunch[] launches)
	{
		launchesChanged(launches);
	}

	/**
	 * Picks the first process in the batch whose label is a suffix of the program name, e.g.
	 * /work/Debug/app.axf matches label app.axf; an empty label matches any name. The field is
	 * overwritten on every call, with null when nothing matches, while processAvailableLatch stays
	 * released once counted down.
	 */
	@Override
	public void launchesChanged(ILaunch[] launches)
	{
		if ((currentLaunch == null) || (currentLaunch.getLaunchConfiguration() == null))
		{
			return;
		}

		String executable = "";
		try
		{
			executable = currentLaunch.getLaunchConfiguration().getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "");
		}
		catch (CoreException e2)
		{
		}

		final String execFile = executable;
		process = Stream.of(launches)
				.filter(Objects::nonNull)
				.map(ILaunch::getProcesses)
				.flatMap(Arrays::stream)
				.filter(p -> execFile.endsWith(p.getLabel()))
				.findFirst()
				.orElse(null);

		if (process != null)
		{
			processAvailableLatch.countDown();
		}
	}

	private boolean isCurrent(ILaunch[] launches)
	{
		return Stream.ofNullable(launches)
				.flatMap(Arrays::stream)
				.filter(launch -> launch.equals(currentLaunch))
				.findFirst()
				.isPresent();
	}

	@Override
	public void launchesTerminated(ILaunch[] launches)
	{
		if (isCurrent(launches))
		{
			shutdown();
		}
	}

	/**
	 * Polls every 5 ms and swallows any exception, so only clearing receiverThread ends the loop.
	 */
	private void dataReceiver()
	{
		while (receiverThread != null)
		{
			try
			{
				readFromServer();
				Thread.sleep(5);
			}
			catch (Exception e)
			{
				// Intentionally left empty
			}
		}
	}

	private void readFromServer()
			throws IOException, InterruptedException
	{
		int c;
		StringBuilder sb = new StringBuilder();

		// Drains only what is already buffered, so each poll forwards one chunk; a null reader or
		// end of stream stops the drain.
		while ((serverStreamReader != null) && serverStreamReader.ready() && (c = serverStreamReader.read()) != -1)
		{
			sb.append((char) c);
		}

		if (sb.length() > 0)
		{
			writeTargetMessage(sb.toString());
		}
	}

	/**
	 * Returns true when a socket exists or once the job is scheduled, before any connection.
	 * Returns false when the port does not parse or the host does not resolve, e.g. serverPort
	 * "abc"; serverConnectionEstablishedLatch is then not counted down, so consolesAdded waits out
	 * LATCH_DEFAULT_TIMEOUT.
	 */
	private boolean openServerConnection()
	{
		if (connectionSocket != null)
		{
			return true;
		}

		// Create InetSockeAddress
		InetSocketAddress telnetServerAddress = null;

		try
		{
			int port = Integer.parseInt(serverPort);
			telnetServerAddress = new InetSocketAddress(serverHostname, port);
		}
		catch (Exception e1)
		{
			Reporter.log(e1);
		}

		if ((telnetServerAddress == null) || telnetServerAddress.isUnresolved())
		{
			Reporter.log("Semihosting server socket not created for " + serverHostname + ":" + serverPort);
			return false;
		}
		//Run a job that keeps trying to connect via socket until the open timeout expires
		final InetSocketAddress serverAddress = telnetServerAddress;
		Job job = new Job(Messages.MCXTelnetService_4)
		{
			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				long start = Calendar.getInstance().getTimeInMillis();
				// Each failed attempt closes and discards its socket and sleeps TIMEOUT_MS, so
				// leaving the loop means socket, reader and writer are all set.
				while ((connectionSocket == null) || !connectionSocket.isConnected())
				{
					long end = Calendar.getInstance().getTimeInMillis();

					// The latch is released on timeout too, so console waiters stop; hasStarted
					// stays false because connectionSocket is null.
					if ((end - start) > OPEN_TIMEOUT_MILLISECONDS)
					{
						Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug",
								"Telnet session connection timeout expired on port " + serverPort));
						serverConnectionEstablishedLatch.countDown();
						return Status.CANCEL_STATUS;
					}
					try
					{
						connectionSocket = new Socket();
						connectionSocket.setSoTimeout(READ_TIMEOUT_MILLISECONDS);
						connectionSocket.setKeepAlive(true);
						// Each attempt is bounded by telnetTimeout; a value of 0 lets connect wait
						// without limit.
						connectionSocket.connect(serverAddress, telnetTimeout);

						serverStreamReader = new InputStreamReader(connectionSocket.getInputStream(), StandardCharsets.UTF_8);
						// Autoflush is on, so each println in writeToServer goes out at once; both
						// directions use UTF-8.
						serverStreamWriter = new PrintWriter(connectionSocket.getOutputStream(), true, StandardCharsets.UTF_8);
					}
					catch (Exception e)
					{
						Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug", e);
						if (connectionSocket != null)
						{
							try
							{
								connectionSocket.close();
							}
							catch (IOException e1)
							{
								Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug", e1);
							}
							connectionSocket = null;
						}
						try
						{
							Thread.sleep(TIMEOUT_MS);
						}
						catch (InterruptedException e1)
						{
						}
					}
				}

				try
				{
					if (connectionSocket != null)
					{
						Reporter.log(new Status(IStatus.INFO, "com.ralvelor.mcuxpresso.core.debug",
								"Telnet session connected on port " + serverPort + "->" + connectionSocket.getLocalPort()
										+ " @ " + connectionSocket.getInetAddress().getHostAddress()));
					}
					else
					{
						Reporter.log("Invalid socket => semihosting console not started.");
					}
				}
				catch (Exception e)
				{
					Reporter.log(e);
				}

				serverConnectionEstablishedLatch.countDown();
				return Status.OK_STATUS;
			}
		};

		job.setUser(false);
		job.setSystem(true);
		job.schedule(telnetDelay);

		return true;
	}

	/** Writes the text to the port console area - used by telnet service
	 */
	private void writeServiceMessage(final String message)
	{
		writeToStream(consoleServiceStream, message + "\n");
	}

	private void writeTargetMessage(final String message)
	{
		writeToStream(consoleOutStream, message);
	}

	/**
	 * Synchronized so receiver output and service messages are written one at a time. A null
	 * stream means no console is bound yet; the message is logged, not kept.
	 */
	private synchronized void writeToStream(IOConsoleOutputStream consoleStream, final String message)
	{
		try
		{
			if (consoleStream != null)
			{
				consoleStream.write(message);
				consoleStream.flush();

				if (popupConsole)
				{
					console.activate();
				}
			}
			else
			{
				Reporter.log("Stream is null in " + consoleContentBanner);
			}
		}
		catch (IOException e)
		{
			Reporter.log(e);
		}
	}

	/** Writes data to telnet server
	 * 
	 * @param data text to send, followed by a line separator
	 * @throws InterruptedException
	 * @throws IOException if the write failed
	 */
	private synchronized void writeToServer(final String data)
			throws InterruptedException, IOException
	{
		// Without a connection the data is dropped, e.g. console input typed before connecting.
		if (serverStreamWriter == null)
			return;

		serverStreamWriter.println(data);
		// PrintWriter reports I/O errors only through checkError, not by throwing.
		if (serverStreamWriter.checkError())
		{
			throw new IOException(String.format(WRITE_FAILED, data));
		}
	}

	private void addListeners()
	{
		ConsolePlugin.getDefault().getConsoleManager().addConsoleListener(this);

		workbenchListener = new IWorkbenchListener()
		{
			@Override
			public void postShutdown(IWorkbench workbench)
			{
				MCXTelnetService.this.shutdown();
			}

			@Override
			public boolean preShutdown(IWorkbench workbench, boolean forced)
			{
				MCXTelnetService.this.shutdown();
				return true;
			}
		};
		//Add workbench listener in order to catch an early app exit and shut down
		//the telnet session the same way as on a normal debug session exit.
		PlatformUI.getWorkbench().addWorkbenchListener(workbenchListener);

		DebugPlugin.getDefault().addDebugEventListener(this);
		DebugPlugin.getDefault().getLaunchManager().addLaunchListener(this);
	}

	private void removeListeners()
	{
		DebugPlugin.getDefault().getLaunchManager().removeLaunchListener(this);
		DebugPlugin.getDefault().removeDebugEventListener(this);
		if (workbenchListener != null)
		{
			PlatformUI.getWorkbench().removeWorkbenchListener(workbenchListener);
		}
		ConsolePlugin.getDefault().getConsoleManager().removeConsoleListener(this);
	}

	/**
	 * True only when socket, reader and writer are all set, which the connect job does and
	 * shutdown undoes.
	 */
	@Override
	public synchronized boolean hasStarted()
	{
		return !(connectionSocket == null || serverStreamWriter == null || serverStreamReader == null);
	}

	/**
	 * Binds to the ProcessConsole whose process attribute equals the tracked process; once console
	 * is set, later batches are ignored, and a batch without a ProcessConsole is skipped.
	 */
	@Override
	public void consolesAdded(IConsole[] consoles)
	{
		if (console != null)
		{
			return;
		}

		final ProcessConsole[] processConsoles = Stream.ofNullable(consoles)
				.flatMap(Arrays::stream)
				.filter(ProcessConsole.class::isInstance)
				.toArray(ProcessConsole[]::new);

		if (processConsoles.length == 0)
		{
			return;
		}

		// Waits on its own thread up to LATCH_DEFAULT_TIMEOUT until the process is known.
		new Thread(() ->
		{
		if (!waitFor(processAvailableLatch, "processAvailableLatch"))
		{
			return;
		}

		if (process != null)
		{
			Stream.of(processConsoles)
					.filter(c -> process.equals(c.getAttribute("org.eclipse.debug.ui.ATTR_CONSOLE_PROCESS")))
					.findFirst()
					.ifPresent(foundConsole -> {
						console = foundConsole;
						if (console != null)
						{
							consoleOutStream = console.newOutputStream();
							consoleServiceStream = console.newOutputStream();

							if (consoleServiceStream != null)
							{
								Display.getDefault().asyncExec(() -> consoleServiceStream.setColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.debug.console.telnet.text.foreground")));
							}

							// The wait for the connection runs on the same background thread, so
							// console notification is not held up.
							if (!waitFor(serverConnectionEstablishedLatch, "serverConnectionEstablishedLatch"))
							{
								// On timeout the console streams exist but no banner, input
								// listener or receiver is set up.
								return;
							}
							setupSendReceiveOperations();
						}
					});
		}
		}).start();
	}

	@Override
	public void consolesRemoved(IConsole[] consoles)
	{
		// Intentionally left empty
	}

	/**
	 * Shuts down on any TERMINATE event from the tracked process; events are ignored until the
	 * process is found.
	 */
	@Override
	public void handleDebugEvents(DebugEvent[] events)
	{
		if (process != null)
		{
			Stream.of(events)
					.filter(e -> (e.getKind() == DebugEvent.TERMINATE) && e.getSource().equals(process))
					.findAny()
					.ifPresent(e -> shutdown());
		}
	}

	/**
	 * Returns true when the latch is released within LATCH_DEFAULT_TIMEOUT; false after a timeout
	 * or interrupt, each logged at debug level.
	 */
	private static boolean waitFor(CountDownLatch latch, String latchName)
	{
		try
		{
			if (latch.await(LATCH_DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS))
			{
				return true;
			}
			Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug", String.format("[%s] await() timed-out", latchName));
		}
		catch (InterruptedException e)
		{
			Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug", String.format("[%s] await() interrupted", latchName));
		}
		return false;
	}
}
