/*
 * DSF service that sets itself up once the base service has initialized. It opens a StubMsgServer,
 * attaches a ConsoleStreamer to show the server's messages and an output wrapper that collects
 * them, gives the streamer to the command factory, starts the server and only then registers.
 * Callers read the server port through getStubMsgServerPort, and can reset and read the collected
 * output around a command. Shutdown unregisters the service and releases the streamer, or the bare
 * server when no streamer was made.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.console.ConsoleStreamer;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.console.IConsoleListener;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.override.LSCommandFactory;

import java.util.Hashtable;

import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.osgi.framework.BundleContext;

/**
 * DSF service of a LinkServer debug session that runs the server the GDB server sends its
 * messages to (its port goes on the GDB server's command line) and shows them in a console.
 */
public class StubMsgServerService extends AbstractDsfService {

	/**
	 * The stub's output since the last GDB command was sent.
	 */
	public static class StubOutputWrapper implements IConsoleListener {
		/**
		 * All access goes through the synchronized methods, so appends and reads from different
		 * threads do not interleave.
		 */
		private final StringBuilder output = new StringBuilder();

		@Override
		public synchronized void messageReceived(String msg) {
			output.append(msg);
		}

		/**
		 * Forgets the output received so far.
		 */
		public synchronized void reset() {
			output.setLength(0);
		}

		public synchronized String getOutput() {
			return output.toString();
		}
	}

	private final ILaunch launch;
	private final IGDBControl commandControl;
	private final String name;
	private final LSCommandFactory commandFactory;
	private StubMsgServer msgServer;
	private ConsoleStreamer consoleStreamer;
	/**
	 * Created together with the service and kept for its whole life, so getStubOutputWrapper
	 * returns the same object before and after initialization.
	 */
	private final StubOutputWrapper outputWrapper = new StubOutputWrapper();

	public StubMsgServerService(DsfSession session, ILaunch launch, IGDBControl commandControl, LSCommandFactory commandFactory,
			String name) {
		super(session);
		this.launch = launch;
		this.commandControl = commandControl;
		this.name = name;
		this.commandFactory = commandFactory;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		// The setup below runs only after the base initialization succeeds; a base failure reaches
		// rm through this parent monitor without the setup running.
		super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
			@Override
			protected void handleSuccess() {
				try {
					msgServer = new StubMsgServer(0);
					consoleStreamer = new ConsoleStreamer(launch, name, msgServer, commandControl);
					consoleStreamer.addListener(outputWrapper);
					// A null factory is skipped, so no command factory receives this streamer.
					if (commandFactory != null) {
						commandFactory.setConsoleStreamer(consoleStreamer);
					}
					// The server starts only after the streamer and listener are attached, and the
					// service registers only if every step succeeded; a StubServerException skips
					// registration and puts an error status on rm.
					msgServer.run();
					register(new String[] { StubMsgServerService.class.getName() }, new Hashtable<String, Object>());
				} catch (StubServerException e) {
					rm.setStatus(new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.getMessage(), e));
				}
				// rm is completed on both paths and carries the error status when setup failed.
				rm.done();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		// Unregistering happens before any resources are released.
		unregister();
		if (consoleStreamer != null) {
			consoleStreamer.dispose();
			// After this, showStubMsgConsole does nothing.
			consoleStreamer = null;
		} else if (msgServer != null) {
			// The server is killed here only when no streamer was made, for example when setup
			// failed after the server was created.
			msgServer.kill();
		}
		super.shutdown(rm);
	}

	@Override
	protected BundleContext getBundleContext() {
		return Activator.getDefault().getBundle().getBundleContext();
	}

	/**
	 * @return the port the GDB server sends its messages to, -1 before the service started
	 */
	public int getStubMsgServerPort() {
		// Also -1 when initialization failed before the server was created.
		return msgServer != null ? msgServer.getPort() : -1;
	}

	public StubOutputWrapper getStubOutputWrapper() {
		return outputWrapper;
	}


	/**
	 * Brings the console of the stub's messages to the front.
	 */
	public void showStubMsgConsole() {
		// Does nothing before initialization, after shutdown, or when the streamer has no console.
		MessageConsole console = consoleStreamer != null ? consoleStreamer.getConsole() : null;
		if (console != null) {
			ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
		}
	}
}
