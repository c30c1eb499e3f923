/*
 * Checks the streams of the process MCXProcessFactory creates for a launch's inferior. The process
 * wraps a real cat child, so text written to it comes back on its output. The test writes one line
 * and expects it to reach the listener set on the IMCXTelnetProxy at once, and to show up later in
 * the output monitor through cat.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IProcess;
import org.junit.jupiter.api.Test;

import com.ralvelor.mcuxpresso.core.debug.services.IMCXTelnetProxy;

/**
 * The inferior process of a launch: what is typed in its console also goes to the semihosting
 * listener (the telnet service), and still reaches the process.
 */
public class MCXProcessFactoryTest {

	@Test
	public void consoleInputReachesTheTelnetListenerAndTheProcess() throws Exception {
		// Creates the DebugPlugin singleton when no platform has started one; the streams proxy
		// and process are built on it.
		if (DebugPlugin.getDefault() == null) {
			new DebugPlugin();
		}
		// A dynamic proxy stands in for the launch: hashCode returns 1 and every other method
		// returns null.
		ILaunch launch = (ILaunch) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ILaunch.class },
				(proxy, method, args) -> method.getName().equals("hashCode") ? 1 : null); //$NON-NLS-1$
		Process cat = new ProcessBuilder("cat").start(); //$NON-NLS-1$
		// The createProcessType attribute marks the process as the inferior, which is the case
		// that gives it the telnet streams proxy.
		IProcess process = new MCXProcessFactory().newProcess(launch, cat, "blinky.axf", //$NON-NLS-1$
				Map.of("org.eclipse.cdt.dsf.gdb.createProcessType", "org.eclipse.cdt.dsf.gdb.inferiorProcess")); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			assertTrue(process.getStreamsProxy() instanceof IMCXTelnetProxy);
			List<String> sent = new ArrayList<>();
			((IMCXTelnetProxy) process.getStreamsProxy()).setStreamListener(sent::add);
			process.getStreamsProxy().write("ping\n"); //$NON-NLS-1$
			// The listener is called during write, so the list is checked with no waiting.
			assertEquals(List.of("ping\n"), sent); //$NON-NLS-1$
			// cat echoes the line back asynchronously, so the output monitor is polled for up to 5
			// seconds.
			long end = System.currentTimeMillis() + 5000;
			while (!process.getStreamsProxy().getOutputStreamMonitor().getContents().contains("ping") //$NON-NLS-1$
					&& System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}
			assertTrue(process.getStreamsProxy().getOutputStreamMonitor().getContents().contains("ping")); //$NON-NLS-1$
		} finally {
			// Kills the cat child even when an assertion fails.
			process.terminate();
		}
	}
}
