/*
 * Static scenarios that drive the running platform's launch manager, consoles, SWT display and
 * adapters, and return plain values for WorkbenchJobsTest to compare. Platform interfaces such as
 * IProject and ILaunchConfiguration are dynamic proxies that answer only the methods the scenarios
 * use and return null otherwise. UI work goes through inWorkbench, and asynchronous results are
 * polled with waitFor. Each scenario removes its launch, process or DSF session in a finally
 * block.
 */
package com.ralvelor.mcuxpresso.core.debug;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static com.ralvelor.mcuxpresso.testsupport.Workbench.inWorkbench;

import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.PresentationContext;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.console.IOConsole;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.launch.ProbesDialog;
import com.ralvelor.mcuxpresso.core.debug.services.ITelnetService;
import com.ralvelor.mcuxpresso.core.debug.services.MCXTelnetService;

/**
 * The jobs that need the running platform (launch manager, consoles, workbench), run inside the
 * framework {@link OsgiRunner} starts; each returns what the test checks.
 */
public class WorkbenchScenarios {

	/**
	 * Polls every 20 ms for up to 20000 ms and returns false on timeout rather than throwing. The
	 * callers go on either way, so a timeout shows up in the value that is checked next.
	 */
	private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(20);
		}
		return true;
	}

	/**
	 * The proxy knows only its name: hashCode follows the name and equals is identity, so it can
	 * serve as a key. Every other method returns null.
	 */
	private static IProject project(String name) {
		return (IProject) Proxy.newProxyInstance(WorkbenchScenarios.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getName" -> name; //$NON-NLS-1$
				case "hashCode" -> name.hashCode(); //$NON-NLS-1$
				case "equals" -> proxy == args[0]; //$NON-NLS-1$
				default -> null;
				});
	}

	/**
	 * The probes dialog as a launch of a FRDM-K64F/MK64FN1M0xxx12 project opens it for the test
	 * handler, which finds a probe on that board with another device, then one on the project's
	 * board and device: whether the second probe is what OK returns, and whether OK was enabled
	 * before any click.
	 */
	public static Object probesDialog() throws Exception {
		// The database is always installed and answers only the boardId entry, for any project.
		// The project's board is therefore the one the second probe reports.
		AbstractChipConfigurationDatabase db = new AbstractChipConfigurationDatabase() {
			@Override
			public boolean isInstalled() {
				return true;
			}

			@Override
			public String getEntry(IProject project, String id) {
				return "boardId".equals(id) ? "FRDM-K64F" : null; //$NON-NLS-1$ //$NON-NLS-2$
			}
		};
		TargetConfig tc = new TargetConfig("blinky"); //$NON-NLS-1$
		tc.setVendorPackage(new ChipVendor("NXP", "MK64FN1M0xxx12", db)); //$NON-NLS-1$ //$NON-NLS-2$
		tc.save();
		ILaunchConfigHandler handler = NXPLaunchConfigUtils.findHandle(TestLaunchHandler.ID);
		// Two probes of the test handler, attached in this order. The first reports another
		// device, and the dialog is expected to return the second.
		TestProbe otherDevice = new TestProbe(handler, "A1", "frdm-k64f", "MK22FN512VLH12"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		TestProbe target = new TestProbe(handler, "B2", "FRDM-K64F", "MK64FN1M0VLL12"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		((TestLaunchHandler) handler).attached.addAll(List.of(otherDevice, target));
		return inWorkbench(() -> {
			Display display = Display.getCurrent();
			boolean[] okEnabled = new boolean[1];
			// presses OK once the dialog shows; goes on past a warning that the probe is not on the
			// project's target
			Runnable pressOk = new Runnable() {
				private boolean pressed;

				@Override
				public void run() {
					for (Shell shell : display.getShells()) {
						// A visible warning is closed and the check is rescheduled. Looking for
						// warnings first lets a warning that OK opens be dismissed on a later
						// tick.
						if (shell.isVisible() && shell.getData() instanceof MessageDialog warning) {
							display.timerExec(50, this);
							warning.close();
							return;
						}
					}
					for (Shell shell : display.getShells()) {
						if (!pressed && shell.isVisible() && shell.getData() instanceof ProbesDialog) {
							pressed = true;
							// Read before the click, so it records whether the dialog enabled OK
							// on its own.
							okEnabled[0] = shell.getDefaultButton().isEnabled();
							// Rescheduled before the click, since a warning opened by OK runs its
							// own event loop, and only this timer can close it there.
							display.timerExec(50, this);
							shell.getDefaultButton().notifyListeners(SWT.Selection, new Event());
							return;
						}
					}
					if (!pressed) {
						display.timerExec(50, this);
					}
				}
			};
			display.timerExec(50, pressOk);
			// Blocks in the dialog's event loop on this thread. The timer above ends it by
			// pressing OK.
			IDebugProbe chosen = NXPLaunchConfigUtils.openProbesDialog(project("blinky"), handler, true, false, true, null); //$NON-NLS-1$
			return List.of(chosen == target, okEnabled[0]);
		});
	}

	/**
	 * A semihosting telnet service of a launch whose target program runs: the console text of the
	 * program's process after a loopback server sent a line, then the line the server got after
	 * "ls" was typed into that console.
	 */
	public static Object telnet() throws Exception {
		// the debug UI started, its console manager opens the consoles of the launches' processes
		inWorkbench(() -> DebugUITools.getPreferenceStore());
		List<Object> out = new ArrayList<>();
		// A loopback server on a free port with a backlog of one plays the target's semihosting
		// end. Its accept times out after 20 s.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			server.setSoTimeout(20000);
			Map<String, Object> attributes = TestFixture.attributes();
			attributes.put("org.eclipse.cdt.launch.PROGRAM_NAME", "Debug/blinky.axf"); //$NON-NLS-1$ //$NON-NLS-2$
			attributes.put(DebugPlugin.ATTR_PROCESS_FACTORY_ID, ILaunchConfigHandler.FACTORY_ID);
			ILaunchConfiguration base = TestFixture.config("blinky Debug", attributes); //$NON-NLS-1$
			// the consoles name the configuration's type
			ILaunchConfigurationType type = (ILaunchConfigurationType) Proxy.newProxyInstance(WorkbenchScenarios.class.getClassLoader(),
					new Class<?>[] { ILaunchConfigurationType.class }, (proxy, method, args) -> method.getName().equals("getName") ? "test" : null); //$NON-NLS-1$ //$NON-NLS-2$
			// Answers getType, getModes and equals itself and passes every other call to the
			// fixture configuration.
			ILaunchConfiguration config = (ILaunchConfiguration) Proxy.newProxyInstance(WorkbenchScenarios.class.getClassLoader(),
					new Class<?>[] { ILaunchConfiguration.class }, (proxy, method, args) -> switch (method.getName()) {
					case "getType" -> type; //$NON-NLS-1$
					case "getModes" -> new HashSet<String>(); //$NON-NLS-1$
					case "equals" -> proxy == args[0]; //$NON-NLS-1$
					default -> method.invoke(base, args);
					});
			GdbLaunch launch = new GdbLaunch(config, ILaunchManager.DEBUG_MODE, null);
			ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
			// The service is given the server's host and port. server.accept below waits until the
			// service has connected after start.
			MCXTelnetService service = new MCXTelnetService(launch);
			IProcess process = null;
			try {
				service.initialize(server.getInetAddress().getHostAddress(), String.valueOf(server.getLocalPort()), "blinky", //$NON-NLS-1$
						new RequestMonitor(ImmediateExecutor.getInstance(), null));
				service.start();
				manager.addLaunch(launch);
				// A cat process, marked as a DSF-GDB inferior process, becomes the launch's
				// program. Its console is where the server's text must appear.
				process = DebugPlugin.newProcess(launch, new ProcessBuilder("cat").start(), "blinky.axf", //$NON-NLS-1$ //$NON-NLS-2$
						Map.of("org.eclipse.cdt.dsf.gdb.createProcessType", "org.eclipse.cdt.dsf.gdb.inferiorProcess")); //$NON-NLS-1$ //$NON-NLS-2$
				IProcess inferior = process;
				try (Socket target = server.accept()) {
					Writer toConsole = new OutputStreamWriter(target.getOutputStream(), StandardCharsets.UTF_8);
					BufferedReader fromConsole = new BufferedReader(new InputStreamReader(target.getInputStream(), StandardCharsets.UTF_8));
					// Text is sent only after the debug UI has opened the process's console and
					// the service reports that it has started.
					waitFor(() -> DebugUITools.getConsole(inferior) != null && service.hasStarted());
					IOConsole console = (IOConsole) DebugUITools.getConsole(inferior);
					toConsole.write("Hello from the target\n"); //$NON-NLS-1$
					toConsole.flush();
					waitFor(() -> console.getDocument().get().contains("Hello from the target")); //$NON-NLS-1$
					out.add(console.getDocument().get());
					// Input typed into the console is expected to travel to the server, which
					// reads it as the line ls.
					console.getInputStream().appendData("ls\n"); //$NON-NLS-1$
					// Reads on the server side now time out after 20 s instead of blocking.
					target.setSoTimeout(20000);
					out.add(fromConsole.readLine());
					// as a handler's preKill does: the session's semihosting ends, the server's connection closes
					((AbstractNXPLaunchConfigHandler) NXPLaunchConfigUtils.findHandle(TestLaunchHandler.ID)).getSemihostingServices().forEach(ITelnetService::shutdown);
					// Reading to end of stream proves that the service side closed the connection.
					while (fromConsole.readLine() != null) {
						// the line ends shutdown sends before it closes
					}
					out.add("closed"); //$NON-NLS-1$
				}
			} finally {
				// Runs even when a check fails. The service is shut down again, the process
				// terminated and the launch removed, so nothing stays registered for the other
				// scenarios.
				service.shutdown();
				if (process != null) {
					process.terminate();
				}
				manager.removeLaunch(launch);
			}
		}
		return out;
	}

	/**
	 * The view model of a DSF-GDB launch's session, as the Registers view asks the launch for it:
	 * the name of the class of that view's provider.
	 */
	public static Object registersViewModel() throws Exception {
		// The launch's DSF session is ended in finally so that it does not outlive the scenario.
		GdbLaunch launch = new GdbLaunch(TestFixture.config("blinky Debug", TestFixture.attributes()), ILaunchManager.DEBUG_MODE, null); //$NON-NLS-1$
		try {
			return inWorkbench(() -> RegistersView.provider(launch));
		} finally {
			DsfSession.endSession(launch.getSession());
		}
	}

	/** Apart, so that its debug UI classes load in the workbench. */
	private static final class RegistersView {
		/**
		 * Asks the adapter manager for the launch's viewer input provider and casts it to a DSF
		 * view-model adapter. It returns the class name of that adapter's provider for the
		 * Registers view's context id.
		 */
		static String provider(GdbLaunch launch) {
			return ((AbstractVMAdapter) Platform.getAdapterManager().getAdapter(launch, IViewerInputProvider.class))
					.getVMProvider(new PresentationContext("org.eclipse.debug.ui.RegisterView")).getClass().getName(); //$NON-NLS-1$
		}
	}

	private WorkbenchScenarios() {
	}
}
