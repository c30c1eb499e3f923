/*
 * Runs the J-Link trace service against a GDB control that records monitor commands and answers
 * them itself, and against a loopback socket that plays the server's SWO port. The setup writes
 * plug-in singletons by reflection so that the SWO, trace and debug UI code find the activators,
 * context and bundle they expect outside a framework. The test connects the service, initializes
 * the SWO model, enables ITM trace, writes ITM packets into the socket and polls the ITM model's
 * port buffers for the decoded text. The recorded command list is written on the session executor
 * and read on the test thread after each model call.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.core.debug.support.segger.trace.JLinkEtbService;
import com.ralvelor.mcuxpresso.core.debug.support.segger.trace.JLinkSwvModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.itm.IRoRingBuffer;
import com.ralvelor.mcuxpresso.swo.core.model.itm.SwvItmModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.SwitItmPacket;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.ROMTableFactory;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.command.GDBControl;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIResultRecord;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.junit.jupiter.api.Test;

/**
 * SWO over the J-Link GDB server: the test plays the server's raw SWO port (a loopback server
 * sending ITM packets) and its monitor commands; the trace service hands the bytes to the J-Link
 * SWO model, whose ITM model gets the text.
 */
public class JLinkSwoTest {

	/** the monitor commands GDB was given */
	private final List<String> monitor = new CopyOnWriteArrayList<>();

	/** GDB of the session: monitor commands are acknowledged */
	private class Gdb extends GDBControl implements IGDBControl {
		Gdb(DsfSession session) {
			super(session);
		}

		@Override
		public org.eclipse.cdt.dsf.mi.service.command.CommandFactory getCommandFactory() {
			// A new command factory is made on each call.
			return new org.eclipse.cdt.dsf.mi.service.command.CommandFactory();
		}

		@SuppressWarnings("unchecked")
		@Override
		public <V extends ICommandResult> void queueCommand(ICommand<V> command, DataRequestMonitor<V> rm) {
			// Only CLI commands are answered here; every other command goes to the real
			// GDBControl.
			if (!(command instanceof CLICommand)) {
				super.queueCommand(command, rm);
				return;
			}
			// The answer comes later on the session executor, never inside the caller's own call.
			getExecutor().execute(() -> {
				String line = command.toString();
				// Recorded in the order sent; the test compares whole lists and the last entry.
				monitor.add(line);
				// what the server prints for its SWO speed queries
				String output = line.startsWith("monitor SWO GetMaxSpeed") ? "Max. SWO speed: 6000000 Hz" //$NON-NLS-1$ //$NON-NLS-2$
						: line.equals("monitor SWO GetSpeedInfo") ? "Base frequency: 60000000Hz, MinDiv: 8" : null; //$NON-NLS-1$ //$NON-NLS-2$
				// Other commands get no console output; the two speed queries each get one console
				// line ending in a newline.
				MIOOBRecord[] records = output == null ? new MIOOBRecord[0] : new MIOOBRecord[] { new MIConsoleStreamOutput(output + "\n") }; //$NON-NLS-1$
				// Every CLI command succeeds with a "done" result record.
				rm.setData((V) new MIInfo(new MIOutput(new MIResultRecord("done"), records))); //$NON-NLS-1$
				rm.done();
			});
		}
	}

	/**
	 * The trace service of the launch; its GDB is the test's, and its target a Cortex-M whose ROM
	 * table has no DWT
	 */
	private static class Service extends JLinkEtbService {
		private final IGDBControl gdb;
		private EtbProjectDetails details;

		Service(GdbLaunch launch, IGDBControl gdb) {
			super(launch.getSession(), launch);
			this.gdb = gdb;
		}

		/** the target's features, found once the model is made (its project settings stay unread) */
		void discover() throws Exception {
			// Features is made without running any constructor; only its ROM table factory is set,
			// and that factory gives no ROM table service.
			Features features = bare(Features.class);
			features.romTableFactory = new ROMTableFactory(null, null, null, null) {
				@Override
				public ROMTableService getROMTableService() {
					return null;
				}
			};
			// Both getFeatures overloads return the features above, whatever memory or refresh
			// flag is passed.
			details = new EtbProjectDetails(null, this) {
				@Override
				public Features getFeatures() {
					return features;
				}

				@Override
				public Features getFeatures(IRam memory, boolean forceRefresh) {
					return features;
				}
			};
		}

		@Override
		public IGDBControl getCommandControl() {
			// The trace service sends its commands through the recording GDB.
			return gdb;
		}

		@Override
		public EtbProjectDetails getTraceProjectDetails() {
			// Null until discover has run.
			return details;
		}

		/** the program: it has no symbols */
		@Override
		public IBinaryParser.IBinaryObject getBinary(org.eclipse.debug.core.ILaunch launch) {
			// A proxy binary: getSymbols gives an empty array, and every other method gives null.
			return (IBinaryParser.IBinaryObject) Proxy.newProxyInstance(JLinkSwoTest.class.getClassLoader(),
					new Class<?>[] { IBinaryParser.IBinaryObject.class },
					(proxy, method, args) -> method.getName().equals("getSymbols") ? new IBinaryParser.ISymbol[0] : null); //$NON-NLS-1$
		}

		/** connects to the SWO port, as the service's start does once the session is up */
		boolean connect() {
			// The test checks that initClient reports a successful connection to the SWO port.
			return initClient();
		}

		void close() {
			// Releases the receiver resources that connect opened.
			closeDataReceiverResources();
		}
	}

	/** an object of a class whose constructors need a running debugger, with its fields unset */
	@SuppressWarnings("unchecked")
	private static <T> T bare(Class<T> type) throws Exception {
		// Builds the object through Object's no-argument constructor, so none of the type's own
		// constructors run and every field keeps its default value.
		sun.reflect.ReflectionFactory factory = sun.reflect.ReflectionFactory.getReflectionFactory();
		return (T) factory.newConstructorForSerialization(type, Object.class.getDeclaredConstructor()).newInstance();
	}

	/** the SWO and trace plug-ins outside a framework */
	private static void plugins() throws Exception {
		// The SWO activator is started only when no default exists yet, and its preference
		// defaults are written at that point.
		if (com.ralvelor.mcuxpresso.swo.core.Activator.getDefault() == null) {
			new com.ralvelor.mcuxpresso.swo.core.Activator().start(null);
			try {
				new com.ralvelor.mcuxpresso.swo.core.preferences.PreferenceInitializer().initializeDefaultPreferences();
			} catch (IllegalStateException e) {
				// no workspace here: only the energy file folder, set last, stays unset
			}
		}
		// The trace core activator is put straight into its static plugin field, without being
		// started, if the field is empty.
		Field traceCore = com.ralvelor.mcuxpresso.trace.core.Activator.class.getDeclaredField("plugin"); //$NON-NLS-1$
		traceCore.setAccessible(true);
		if (traceCore.get(null) == null) {
			traceCore.set(null, new com.ralvelor.mcuxpresso.trace.core.Activator());
		}
		// the runtime, asked whether it runs in development mode: a context with no properties
		Field context = org.eclipse.core.internal.runtime.PlatformActivator.class.getDeclaredField("context"); //$NON-NLS-1$
		// The context proxy answers null to every call.
		context.setAccessible(true);
		if (context.get(null) == null) {
			context.set(null, Proxy.newProxyInstance(JLinkSwoTest.class.getClassLoader(), new Class<?>[] { org.osgi.framework.BundleContext.class },
					(proxy, method, args) -> null));
		}
		// the debug UI plug-in, asked for the debug context, gets a bare bundle to log through
		Field bundle = org.eclipse.core.runtime.Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		bundle.setAccessible(true);
		org.eclipse.core.runtime.Plugin debugUi = org.eclipse.debug.internal.ui.DebugUIPlugin.getDefault();
		// Set only while the plug-in has no bundle, so an existing bundle is never replaced.
		if (debugUi.getBundle() == null) {
			bundle.set(debugUi, Proxy.newProxyInstance(JLinkSwoTest.class.getClassLoader(), new Class<?>[] { org.osgi.framework.Bundle.class },
					(proxy, method, args) -> method.getName().equals("getSymbolicName") ? "org.eclipse.debug.ui" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Test
	public void itmTextFromTheSwoPortReachesTheModel() throws Exception {
		JLinkGdbServerTest.platform();
		plugins();
		// Port 0 lets the system pick a free port; the backlog is 1 and the socket listens on
		// loopback only. Its number goes into the launch attributes as a string.
		try (ServerSocket swoPort = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Map<String, Object> attributes = new HashMap<>();
			attributes.put("com.ralvelor.mcuxpresso.segger.swoport", Integer.toString(swoPort.getLocalPort())); //$NON-NLS-1$
			// The usingSwdProtocol assertion below depends on this interface value.
			attributes.put("com.ralvelor.mcuxpresso.segger.if", "SWD"); //$NON-NLS-1$ //$NON-NLS-2$
			GdbLaunch launch = new GdbLaunch(JLinkProbeAndOptionsTest.config(attributes), "debug", null); //$NON-NLS-1$
			// The service and the recording GDB share the launch's session.
			Service service = new Service(launch, new Gdb(launch.getSession()));
			// The connection completes into the backlog before accept is called, so connect can
			// return first.
			assertTrue(service.connect());
			try (Socket probe = swoPort.accept()) {
				assertTrue(service.usingSwdProtocol());
				JLinkSwvModel model = (JLinkSwvModel) service.getTraceModel();
				service.discover();
				// the SWO views start the model for the clocks: the probe is asked for its speed
				assertTrue(model.initialize(6000000, 96000000));
				// initialize sends exactly these four commands in this order: disable the target,
				// the maximum speed query for 6000000, the speed info query, then enable the
				// target at 6000000.
				assertEquals(List.of("monitor SWO DisableTarget 0", "monitor SWO GetMaxSpeed 6000000", "monitor SWO GetSpeedInfo", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"monitor SWO EnableTarget 6000000 6000000 1 0"), monitor); //$NON-NLS-1$
				SwvItmModel itm = model.getPacketConsumer(SwvItmModel.class);
				// The ITM model's ports are cleared and stimulus 1 is set on the SWO model; the
				// test then expects port 0 to be enabled and port 1 not.
				itm.setStimulusPorts(0);
				model.updateStimulus(1);
				assertTrue(model.enableComponent(SwvComponent.ITM_TRACE, true));
				// Enabling ITM trace starts SWO on the probe; the recorded list is printed if the
				// assertion fails.
				assertTrue(monitor.contains("monitor SWO Start 0 6000000"), monitor::toString); //$NON-NLS-1$

				// one-byte stimulus packets (header: port << 3 | size 1): "Hi" on port 0, a byte on
				// port 1, which is not enabled, then "!" on port 0
				OutputStream out = probe.getOutputStream();
				// Header 0x01 is 0 << 3 | 1, port 0, and 0x09 is 1 << 3 | 1, port 1; each header
				// is followed by one payload byte. The "!" comes in a second write after a 50 ms
				// pause.
				out.write(new byte[] { 0x01, 'H', 0x01, 'i', 0x09, 'x' });
				out.flush();
				Thread.sleep(50);
				out.write(new byte[] { 0x01, '!' });
				out.flush();
				IRoRingBuffer<ItmPacket> port0 = itm.getBuffer(0);
				// Polls every 20 ms, at most 200 times (about 4 seconds), until port 0 holds three
				// packets, fetching the buffer again each time.
				for (int wait = 0; wait < 200 && port0.getNumElements() < 3; wait++) {
					Thread.sleep(20);
					port0 = itm.getBuffer(0);
				}
				StringBuilder text = new StringBuilder();
				// Reads the newest elements by sequence number: with last number N and n elements
				// it reads N − n + 1 to N, so N = 7 and n = 3 gives 5, 6 and 7, which are H, i and
				// !.
				for (long seq = port0.getSequenceNumber() - port0.getNumElements() + 1; seq <= port0.getSequenceNumber(); seq++) {
					// Each packet's payload is one byte, taken as a character.
					text.append((char) ((SwitItmPacket) port0.getItemAtSequence(seq)).getPayload());
				}
				assertEquals("Hi!", text.toString()); //$NON-NLS-1$
				// The byte sent to port 1 leaves that port's buffer empty.
				assertEquals(0, itm.getBuffer(1).getNumElements());

				// the last view closed: the probe stops SWO
				assertTrue(model.enableComponent(SwvComponent.ITM_TRACE, false));
				// Stop is the last command recorded.
				assertEquals("monitor SWO Stop", monitor.get(monitor.size() - 1)); //$NON-NLS-1$
			} finally {
				// Closes the receiver and ends the session even on failure; the server socket
				// closes with the outer try.
				service.close();
				DsfSession.endSession(launch.getSession());
			}
		}
	}
}
