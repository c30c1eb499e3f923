/*
 * Runs JLinkGdbServer with the Eclipse debug and console plug-ins set up outside a workbench by
 * platform. The server is a shell script written in the test home as JLinkGDBServerCLExe.serve.
 * The script writes the arguments it received, one per line, to a file beside it, then prints
 * server output, pausing until the test creates marker files, so each step of the output is
 * checked in turn. await polls conditions while dispatching display events, and options turns
 * launch attributes into the map the server is given.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.segger.preferences.PreferenceConstants;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.JLinkGdbServer;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.AbstractOption;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.console.ConsolePlugin;
import org.junit.jupiter.api.Test;

/**
 * The J-Link GDB server started from the launch's options, and what its output does to the debug
 * session; the server is a script that waits for the test between its outputs.
 */
public class JLinkGdbServerTest {

	/** Dispatches the display's events until the condition holds (at most the time given). */
	private static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
		Display display = Display.getDefault();
		// The condition is tested before each dispatch, so one that is already true returns at
		// once. When no event is pending the loop sleeps 10 ms, and at the deadline it returns
		// false without a final test. Dispatching lets work posted to the display thread run while
		// the test waits.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			if (condition.getAsBoolean()) {
				return true;
			}
			if (!display.readAndDispatch()) {
				Thread.sleep(10);
			}
		}
		return false;
	}

	/**
	 * Waits ten seconds for conditions that should come true; the checks that something does not
	 * happen pass a short wait instead, so they cost only that long.
	 */
	private static boolean await(BooleanSupplier condition) throws InterruptedException {
		return await(condition, 10000);
	}

	/**
	 * The launch attributes that map to a server option, as the services factory hands them to the
	 * server.
	 */
	private static Map<String, String> options(Map<String, Object> attributes) {
		// A key that getOption maps to null, or a null value, is dropped. Every kept value becomes
		// its toString, so "" stays "".
		Map<String, String> options = new HashMap<>();
		attributes.forEach((key, value) -> {
			String option = JLinkLaunchConfigHandler.getOption(key);
			if (option != null && value != null) {
				options.put(option, value.toString());
			}
		});
		return options;
	}

	/** The platform plug-ins the server and the launches use, outside a running workbench. */
	static void platform() throws Exception {
		JLinkProbeAndOptionsTest.start();
		// Creating the plug-in is enough: the instance is not kept, so the guard relies on the
		// constructor making it the default, and a second call skips this block.
		if (DebugPlugin.getDefault() == null) {
			// the launch manager needs a platform with a state location: one that keeps no launches
			new DebugPlugin() {
				@Override
				public org.eclipse.debug.core.ILaunchManager getLaunchManager() {
					// Every method of this launch manager returns null.
					return (org.eclipse.debug.core.ILaunchManager) Proxy.newProxyInstance(JLinkGdbServerTest.class.getClassLoader(),
							new Class<?>[] { org.eclipse.debug.core.ILaunchManager.class }, (proxy, method, args) -> null);
				}
			};
		}
		if (ConsolePlugin.getDefault() == null) {
			// outside a framework the console plug-in gets a bare bundle to log through
			java.lang.reflect.Field bundle = org.eclipse.core.runtime.Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			bundle.setAccessible(true);
			// The bundle proxy answers getSymbolicName and returns null for everything else.
			bundle.set(new ConsolePlugin(), Proxy.newProxyInstance(JLinkGdbServerTest.class.getClassLoader(), new Class<?>[] { org.osgi.framework.Bundle.class },
					(proxy, method, args) -> method.getName().equals("getSymbolicName") ? "org.eclipse.ui.console" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// no workbench shows the console: its manager asks none to
		java.lang.reflect.Field warned = ConsolePlugin.getDefault().getConsoleManager().getClass().getDeclaredField("fWarnQueued"); //$NON-NLS-1$
		warned.setAccessible(true);
		warned.set(ConsolePlugin.getDefault().getConsoleManager(), true);
		// error dialogs are logged instead
		SafeRunnable.setIgnoreErrors(true);
	}

	@Test
	public void commandLineFromTheOptionsAndTheOutputWatched() throws Exception {
		platform();
		// With this preference set, the expected last argument is -reportuseraction.
		Activator.getDefault().getPreferenceStore().setValue(PreferenceConstants.P_USER_ACTION, true);
		Path serve = JLinkProbeAndOptionsTest.home.resolve("JLinkGDBServerCLExe.serve"); //$NON-NLS-1$
		// The script saves "$@" one per line to "$0.args", prints a banner and the user action
		// start mark, then polls every 50 ms until "$0.1" exists. It then prints the end mark and
		// a connect error, polls for "$0.2", prints a lost-target warning and a timeout error, and
		// stays alive two seconds. The empty last element gives the script a final newline.
		Files.writeString(serve, String.join("\n", "printf '%s\\n' \"$@\" > \"$0.args\"", //$NON-NLS-1$ //$NON-NLS-2$
				"echo 'SEGGER J-Link GDB Server'", "echo '$$UserActionStart$$'", //$NON-NLS-1$ //$NON-NLS-2$
				"while [ ! -f \"$0.1\" ]; do sleep 0.05; done", //$NON-NLS-1$
				"echo '$$UserActionEnd$$'", "echo 'ERROR: Could not connect to target.'", //$NON-NLS-1$ //$NON-NLS-2$
				"while [ ! -f \"$0.2\" ]; do sleep 0.05; done", //$NON-NLS-1$
				"echo 'WARNING: Target connection lost'", "echo 'ERROR: Communication timed out'", "sleep 2", "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		// the launch configuration's options, as the services factory hands them to the server
		Map<String, Object> attributes = new HashMap<>();
		ILaunchConfigurationWorkingCopy config = JLinkProbeAndOptionsTest.config(attributes);
		AbstractOption.initialize(config);
		attributes.put("com.ralvelor.mcuxpresso.segger.select", "USB=600111222"); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.put("com.ralvelor.mcuxpresso.segger.device", "MK64FN1M0xxx12"); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.put("com.ralvelor.mcuxpresso.segger.SettingsFile", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// options is taken from the map only after initialize and the three puts. The empty
		// SettingsFile value survives as "" and must produce no -SettingsFile argument.
		Map<String, String> options = options(attributes);
		AtomicInteger terminated = new AtomicInteger();
		// terminate calls are counted so the test can tell whether the launch was ended and how
		// often; getLaunchConfiguration returns the same config.
		ILaunch launch = (ILaunch) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ILaunch.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "terminate" -> terminated.incrementAndGet(); //$NON-NLS-1$
				case "getLaunchConfiguration" -> config; //$NON-NLS-1$
				default -> null;
				});
		DsfSession session = DsfSession.startSession(new DefaultDsfExecutor(), "jlink"); //$NON-NLS-1$
		// Registering the launch as the session's ILaunch adapter makes it obtainable from the
		// session.
		session.registerModelAdapter(ILaunch.class, launch);

		JLinkGdbServer server = new JLinkGdbServer(session, "J-Link PLUS", config); //$NON-NLS-1$
		server.setOptions(options);
		server.run();
		try {
			Path argsFile = Path.of(serve + ".args"); //$NON-NLS-1$
			// The args file appears once the script has started, so waiting for it also waits out
			// process start-up.
			assertTrue(await(() -> Files.exists(argsFile)));
			List<String> args = Files.readAllLines(argsFile);
			for (String[] pair : new String[][] { { "-port", "2331" }, { "-swoport", "2332" }, { "-telnetport", "2333" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					{ "-if", "SWD" }, { "-speed", "4000" }, { "-select", "USB=600111222" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					{ "-device", "MK64FN1M0xxx12" } }) { //$NON-NLS-1$ //$NON-NLS-2$
				// Each flag must be followed by its value. A missing flag gives indexOf -1, so
				// args.get(0) is compared instead, and the flag name labels the failure.
				assertEquals(pair[1], args.get(args.indexOf(pair[0]) + 1), pair[0]);
			}
			assertTrue(args.contains("-vd") && args.contains("-nosilent"), args.toString()); //$NON-NLS-1$ //$NON-NLS-2$
			assertFalse(args.contains("-SettingsFile"), args.toString()); //$NON-NLS-1$
			assertEquals("-reportuseraction", args.get(args.size() - 1)); //$NON-NLS-1$

			// the user confirms something on the probe: the session waits
			assertTrue(await(server::isUserAction));
			// Creating the first marker lets the script print the end mark and the connect error.
			Files.createFile(Path.of(serve + ".1")); //$NON-NLS-1$
			assertTrue(await(() -> !server.isUserAction()));
			// a failed connect is only reported
			assertFalse(await(() -> terminated.get() > 0, 500));
			// a lost target ends the debug session, once
			Files.createFile(Path.of(serve + ".2")); //$NON-NLS-1$
			// The second marker releases the lost-target warning and the timeout error. terminate
			// must then be called within the default wait, and not again during the next 500 ms.
			assertTrue(await(() -> terminated.get() > 0));
			assertFalse(await(() -> terminated.get() > 1, 500));
		} finally {
			// The server and the session are closed whatever the assertions did.
			server.shutdown();
			DsfSession.endSession(session);
		}
	}

	@Test
	public void additionalOptionsAndSettingsFileReachTheServerAsPlainArguments() throws Exception {
		platform();
		Path serve = JLinkProbeAndOptionsTest.home.resolve("JLinkGDBServerCLExe.serve"); //$NON-NLS-1$
		Path argsFile = Path.of(serve + ".args"); //$NON-NLS-1$
		// Removes the args file left by the other test, so the wait below sees only this run's
		// file.
		Files.deleteIfExists(argsFile);
		// This script only records its arguments and stays alive two seconds.
		Files.writeString(serve, "printf '%s\\n' \"$@\" > \"$0.args\"\nsleep 2\n"); //$NON-NLS-1$
		Map<String, Object> attributes = new HashMap<>();
		ILaunchConfigurationWorkingCopy unnamed = JLinkProbeAndOptionsTest.config(attributes);
		// a launch configuration has a name, which the settings file's path may use
		ILaunchConfigurationWorkingCopy config = (ILaunchConfigurationWorkingCopy) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ILaunchConfigurationWorkingCopy.class },
				(proxy, method, args) -> method.getName().equals("getName") ? "board" : method.invoke(unnamed, args)); //$NON-NLS-1$ //$NON-NLS-2$
		AbstractOption.initialize(config);
		// A non-empty settings file path must reach the server as -SettingsFile followed by that
		// path.
		attributes.put("com.ralvelor.mcuxpresso.segger.SettingsFile", "/tmp/board.jlinksettings"); //$NON-NLS-1$ //$NON-NLS-2$
		// The additional options text is split into separate arguments: -noir, -rtos and the
		// plugin path each arrive on their own line.
		attributes.put("com.ralvelor.mcuxpresso.segger.options", "-noir -rtos GDBServer/RTOSPlugin_FreeRTOS"); //$NON-NLS-1$ //$NON-NLS-2$
		Map<String, String> options = options(attributes);
		// This launch answers only getLaunchConfiguration, and terminate calls are not counted
		// here.
		ILaunch launch = (ILaunch) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ILaunch.class },
				(proxy, method, args) -> method.getName().equals("getLaunchConfiguration") ? config : null); //$NON-NLS-1$
		DsfSession session = DsfSession.startSession(new DefaultDsfExecutor(), "jlink"); //$NON-NLS-1$
		session.registerModelAdapter(ILaunch.class, launch);
		JLinkGdbServer server = new JLinkGdbServer(session, "J-Link PLUS", config); //$NON-NLS-1$
		server.setOptions(options);
		server.run();
		try {
			assertTrue(await(() -> Files.exists(argsFile)));
			List<String> args = Files.readAllLines(argsFile);
			assertEquals("/tmp/board.jlinksettings", args.get(args.indexOf("-SettingsFile") + 1)); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("GDBServer/RTOSPlugin_FreeRTOS", args.get(args.indexOf("-rtos") + 1)); //$NON-NLS-1$ //$NON-NLS-2$
			assertTrue(args.contains("-noir"), args.toString()); //$NON-NLS-1$
		} finally {
			server.shutdown();
			DsfSession.endSession(session);
			// The args file is deleted again so a later run starts without it.
			Files.deleteIfExists(argsFile);
		}
	}
}
