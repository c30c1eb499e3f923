/*
 * Checks that ITM text sent over the streaming port reaches the SWO model's per-port buffers. A
 * loopback thread answers every command packet with result 0 and, after resumePipe, sends two SWO
 * data packets of stimulus bytes. The Service subclass connects to it and supplies fixed features
 * and an empty symbol table, so no project or binary is read. The test initializes the model,
 * enables ITM on port 0, reads the buffered packets back as text and disables ITM again, with
 * plugins having set up the SWO, trace and debug UI plug-ins beforehand.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.core.debug.support.pe.trace.PEMicroEtbService;
import com.ralvelor.mcuxpresso.core.debug.support.pe.trace.PEMicroSwvModel;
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

import java.io.DataInputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * SWO over the P&E streaming port: the test plays the probe's server, acknowledging the pipe
 * commands and sending ITM packets as SWO data packets (type 7) once the pipe runs; the trace
 * service hands them to the P&E SWO model, whose ITM model gets the text.
 */
public class PEMicroSwoTest {

	/** the JSON commands the server got, "command" or "command streamEnabled" */
	private final List<String> commands = new CopyOnWriteArrayList<>();

	/** one packet: the 32-byte header (1, 1, type, sequence, size with header) and the payload */
	private static byte[] packet(int type, int sequence, byte[] payload) {
		// ByteBuffer writes big-endian; the size counts the 32-byte header, so a 6-byte payload
		// gives 38, and three zero ints pad five ints of 20 bytes to 32.
		return ByteBuffer.allocate(32 + payload.length).putInt(1).putInt(1).putInt(type).putInt(sequence).putInt(32 + payload.length)
				.putInt(0).putInt(0).putInt(0).put(payload).array();
	}

	private void serve(ServerSocket server) {
		// One connection only; the loop ends in the catch once the service closes the socket.
		try (Socket socket = server.accept()) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			while (true) {
				byte[] header = new byte[32];
				in.readFully(header);
				ByteBuffer h = ByteBuffer.wrap(header);
				// The size at byte 16 includes the header, hence the minus 32.
				byte[] payload = new byte[h.getInt(16) - 32];
				in.readFully(payload);
				JSONObject command = new JSONObject(new String(payload, StandardCharsets.UTF_8)).getJSONObject("control") //$NON-NLS-1$
						.getJSONObject("00000001"); //$NON-NLS-1$
				// Recorded as the command name plus the streamEnabled value when present, so the
				// test can compare the order of commands as plain strings.
				commands.add(command.getString("command") + (command.has("streamEnabled") ? " " + command.get("streamEnabled") : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				byte[] reply = "{\"control\":{\"00000001\":{\"result\":0}}}".getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$
				// Every command gets a type-1 reply with its sequence number from byte 12, before
				// any stream data.
				out.write(packet(1, h.getInt(12), reply));
				// Stream data follows only resumePipe, so nothing arrives before the model has
				// enabled ITM.
				if (command.getString("command").equals("resumePipe")) { //$NON-NLS-1$ //$NON-NLS-2$
					// one-byte stimulus packets (header: port << 3 | size 1): "Hi" on port 0, a
					// byte on port 1, which is not enabled, then "!" on port 0
					out.write(packet(7, 0, new byte[] { 0x01, 'H', 0x01, 'i', 0x09, 'x' }));
					// The 50 ms gap sends "!" in a later packet, so the expected text has to be
					// joined across two packets.
					Thread.sleep(50);
					out.write(packet(7, 0, new byte[] { 0x01, '!' }));
				}
			}
		} catch (Exception e) {
			// the service closed the connection
		}
	}

	/**
	 * The trace service of the launch, its target a Cortex-M whose ROM table has no DWT, its program
	 * one with no symbols
	 */
	private static class Service extends PEMicroEtbService {
		/**
		 * Set by discover and null before it; getTraceProjectDetails returns it as it is.
		 */
		private EtbProjectDetails details;

		Service(GdbLaunch launch) {
			super(launch.getSession(), launch);
		}

		/** connects to the streaming port, as the service's start does once the session is up */
		boolean connect() {
			// Exposes the parent's protected initClient; the test expects true from it.
			return initClient();
		}

		/** the target's features, found once the model is made (its project settings stay unread) */
		void discover() throws Exception {
			// The serialization constructor creates a Features instance while running only
			// Object's constructor, none of Features' own; only its ROM table factory is set
			// afterwards.
			sun.reflect.ReflectionFactory factory = sun.reflect.ReflectionFactory.getReflectionFactory();
			Features features = (Features) factory.newConstructorForSerialization(Features.class, Object.class.getDeclaredConstructor())
					.newInstance();
			// The factory's getROMTableService returns null.
			features.romTableFactory = new ROMTableFactory(null, null, null, null) {
				@Override
				public ROMTableService getROMTableService() {
					return null;
				}
			};
			// Both getFeatures overloads return the same instance, whatever memory or refresh flag
			// is passed.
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
		public EtbProjectDetails getTraceProjectDetails() {
			return details;
		}

		@Override
		public IBinaryParser.IBinaryObject getBinary(org.eclipse.debug.core.ILaunch launch) {
			// The binary proxy returns an empty symbol array and null for every other method.
			return (IBinaryParser.IBinaryObject) Proxy.newProxyInstance(PEMicroSwoTest.class.getClassLoader(),
					new Class<?>[] { IBinaryParser.IBinaryObject.class },
					(proxy, method, args) -> method.getName().equals("getSymbols") ? new IBinaryParser.ISymbol[0] : null); //$NON-NLS-1$
		}

		void close() {
			// Exposes the parent's closeDataReceiverResources to the test's finally block.
			closeDataReceiverResources();
		}
	}

	/** the SWO and trace plug-ins outside a framework */
	private static void plugins() throws Exception {
		// The live memory test's platform setup comes first, then the SWO core, trace core and
		// debug UI plug-ins, each only while still unset.
		PEMicroLiveMemoryTest.platform();
		// Checking getDefault first keeps a later call from starting the SWO activator and its
		// preference defaults again.
		if (com.ralvelor.mcuxpresso.swo.core.Activator.getDefault() == null) {
			new com.ralvelor.mcuxpresso.swo.core.Activator().start(null);
			try {
				new com.ralvelor.mcuxpresso.swo.core.preferences.PreferenceInitializer().initializeDefaultPreferences();
			} catch (IllegalStateException e) {
				// no workspace here: only the energy file folder, set last, stays unset
			}
		}
		// The trace core activator's static plugin field is set directly, without starting the
		// activator.
		Field traceCore = com.ralvelor.mcuxpresso.trace.core.Activator.class.getDeclaredField("plugin"); //$NON-NLS-1$
		traceCore.setAccessible(true);
		if (traceCore.get(null) == null) {
			traceCore.set(null, new com.ralvelor.mcuxpresso.trace.core.Activator());
		}
		// the debug UI plug-in, asked for the debug context, gets a bare bundle to log through
		Field bundle = org.eclipse.core.runtime.Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		bundle.setAccessible(true);
		org.eclipse.core.runtime.Plugin debugUi = org.eclipse.debug.internal.ui.DebugUIPlugin.getDefault();
		// Only a debug UI plug-in that has no bundle gets the proxy, which answers getSymbolicName
		// and returns null for everything else.
		if (debugUi.getBundle() == null) {
			bundle.set(debugUi, Proxy.newProxyInstance(PEMicroSwoTest.class.getClassLoader(), new Class<?>[] { org.osgi.framework.Bundle.class },
					(proxy, method, args) -> method.getName().equals("getSymbolicName") ? "org.eclipse.debug.ui" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Test
	public void itmTextFromTheStreamingPortReachesTheModel() throws Exception {
		plugins();
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			new Thread(() -> serve(server), "P&E streaming server").start(); //$NON-NLS-1$
			Map<String, Object> attributes = new HashMap<>();
			attributes.put("com.pemicro.debug.gdbjtag.pne.PE.STREAMING_SERVER_PORT1", Integer.toString(server.getLocalPort())); //$NON-NLS-1$
			// The launch is only constructed, not launched; the service connects to the server
			// itself through the port attribute.
			GdbLaunch launch = new GdbLaunch(PEProbeDiscoveryTest.config(attributes), "debug", null); //$NON-NLS-1$
			Service service = new Service(launch);
			assertTrue(service.connect());
			try {
				PEMicroSwvModel model = (PEMicroSwvModel) service.getTraceModel();
				service.discover();
				// the SWO views start the model: the probe makes its pipe and streams SWO into it
				assertTrue(model.initialize(6000000, 96000000));
				assertEquals(List.of("createPipe", "configureSWOStream true"), commands); //$NON-NLS-1$ //$NON-NLS-2$
				SwvItmModel itm = model.getPacketConsumer(SwvItmModel.class);
				// setStimulusPorts(0) and then updateStimulus(1) leave only port 0 enabled; the
				// test expects the byte sent on port 1 to reach no buffer.
				itm.setStimulusPorts(0);
				model.updateStimulus(1);
				// Enabling ITM trace is what sends resumePipe, and the server streams data only
				// after that.
				assertTrue(model.enableComponent(SwvComponent.ITM_TRACE, true));
				assertEquals("resumePipe", commands.get(commands.size() - 1)); //$NON-NLS-1$

				IRoRingBuffer<ItmPacket> port0 = itm.getBuffer(0);
				// Polls up to 200 times at 20 ms, about four seconds, fetching the buffer again
				// each time until it holds three packets.
				for (int wait = 0; wait < 200 && port0.getNumElements() < 3; wait++) {
					Thread.sleep(20);
					port0 = itm.getBuffer(0);
				}
				StringBuilder text = new StringBuilder();
				// The ring buffer numbers packets by sequence; the oldest one held is the newest
				// sequence minus the count plus one, so with newest n and three elements the loop
				// reads n-2 to n.
				for (long seq = port0.getSequenceNumber() - port0.getNumElements() + 1; seq <= port0.getSequenceNumber(); seq++) {
					text.append((char) ((SwitItmPacket) port0.getItemAtSequence(seq)).getPayload());
				}
				assertEquals("Hi!", text.toString()); //$NON-NLS-1$
				assertEquals(0, itm.getBuffer(1).getNumElements());

				// the last view closed: the pipe pauses
				assertTrue(model.enableComponent(SwvComponent.ITM_TRACE, false));
				assertEquals("pausePipe", commands.get(commands.size() - 1)); //$NON-NLS-1$
			} finally {
				// Closing the receiver first ends the server's read, then the session ends; both
				// run even when an assertion fails.
				service.close();
				DsfSession.endSession(launch.getSession());
			}
		}
	}
}
