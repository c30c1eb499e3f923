/*
 * Runs a debug launch whose live memory service reads target memory over the streaming port, while
 * a loopback thread answers as the probe's server from a 64-byte image mapped at 0x20000000. serve
 * decodes each 32-byte header and JSON command, records the command and replies with the requested
 * bytes as hex. read drives the service's getValue and waits for its monitor. platform fills in
 * the debug and runtime plug-in state the launch needs outside a workbench. The first test sets up
 * the platform and the preference before launching; the second reruns it with the first reply held
 * back.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.core.debug.services.IContinuousMemReadingService;
import com.ralvelor.mcuxpresso.core.debug.support.pe.launches.MCUXpressoPELaunchDelegate;
import com.ralvelor.mcuxpresso.core.debug.support.pe.preferences.PreferenceConstants;
import com.ralvelor.mcuxpresso.core.debug.support.pe.trace.PEMicroContinuousMemReadingService;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbUIPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * Live memory through the P&E streaming port, started with the launch: the test plays the probe's
 * server, answering memory reads from a byte image in the 32-byte header + JSON packets of the
 * protocol.
 */
public class PEMicroLiveMemoryTest {

	/** target memory from 0x20000000 */
	private final byte[] image = new byte[64];
	/** the JSON commands the server got */
	private final List<JSONObject> commands = new CopyOnWriteArrayList<>();
	/** how long the reply to the first command takes */
	private long firstReplyMillis;

	/** Answers each read command with the image's bytes, as hex in address order. */
	private void serve(ServerSocket server) {
		// Only one connection is served; when the service closes it, readFully throws and the loop
		// ends in the catch.
		try (Socket socket = server.accept()) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			// Each reply is built in this buffer first and sent in one write, so header and
			// payload never go out separately.
			java.io.ByteArrayOutputStream packet = new java.io.ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(packet);
			while (true) {
				byte[] header = new byte[32];
				in.readFully(header);
				java.nio.ByteBuffer h = java.nio.ByteBuffer.wrap(header);
				// The size at byte 16 counts the header, so the payload is that minus 32; a size
				// below 32 gives a negative array size and ends the server in the catch.
				byte[] payload = new byte[h.getInt(16) - 32];
				in.readFully(payload);
				// Only packets whose first three ints are 1, 1 and 0 are commands; any other
				// packet has already been read in full, so skipping it without a reply keeps the
				// stream aligned.
				if (h.getInt(0) != 1 || h.getInt(4) != 1 || h.getInt(8) != 0) {
					continue; // no command
				}
				JSONObject command = new JSONObject(new String(payload, StandardCharsets.UTF_8)).getJSONObject("control") //$NON-NLS-1$
						.getJSONObject("00000001"); //$NON-NLS-1$
				commands.add(command);
				// The address may come as a JSON number or a string, and Long.decode accepts both
				// hex and decimal; 0x20000010 gives offset 16, while an address outside the image
				// fails in the array access and stops the server.
				int offset = (int) (Long.decode(command.get("address").toString()) - 0x20000000L); //$NON-NLS-1$
				StringBuilder hex = new StringBuilder();
				// numBytes arrives as a string; a read of 4 at offset 16 gives "78563412", the
				// bytes in address order.
				for (int i = 0; i < Integer.parseInt(command.getString("numBytes")); i++) { //$NON-NLS-1$
					hex.append(String.format("%02X", image[offset + i])); //$NON-NLS-1$
				}
				byte[] reply = new JSONObject().put("control", new JSONObject().put("00000001", //$NON-NLS-1$ //$NON-NLS-2$
						new JSONObject().put("result", 0).put("returnbytearray", hex))).toString().getBytes(StandardCharsets.UTF_8); //$NON-NLS-1$ //$NON-NLS-2$
				// reply header: 1, 1, type 1 (reply), the command's sequence, size with header
				out.writeInt(1);
				out.writeInt(1);
				out.writeInt(1);
				// The reply carries the command's sequence number from header byte 12, which ties
				// it to that command.
				out.writeInt(h.getInt(12));
				out.writeInt(32 + reply.length);
				// Five ints make 20 bytes, and twelve zero bytes pad the header to 32.
				out.write(new byte[12]);
				out.write(reply);
				// Only the first command's reply is delayed, by firstReplyMillis, which stays 0
				// unless the timeout test sets it.
				if (commands.size() == 1) {
					Thread.sleep(firstReplyMillis);
				}
				// one packet, one write
				socket.getOutputStream().write(packet.toByteArray());
				packet.reset();
			}
		} catch (Exception e) {
			// the service closed the connection
		}
	}

	/** Reads from the target as the live memory view does; null when not (yet) connected. */
	private static String read(PEMicroContinuousMemReadingService service, long address, int size, String format) throws Exception {
		// The format id picks how the value is rendered, HEX.Format or NATURAL.Format here.
		IFormattedValues.FormattedValueDMContext dmc = new IFormattedValues.FormattedValueDMContext(service, null, format);
		String[] value = new String[1];
		CountDownLatch done = new CountDownLatch(1);
		// The monitor turns a failed read into null so the caller can retry, and the latch waits
		// at most five seconds for it.
		service.getValue(dmc, new Addr32(address), size, new DataRequestMonitor<String>(ImmediateExecutor.getInstance(), null) {
			@Override
			protected void handleCompleted() {
				value[0] = isSuccess() ? getData() : null;
				done.countDown();
			}
		});
		assertTrue(done.await(5, TimeUnit.SECONDS));
		return value[0];
	}

	/** The platform parts a debug session's services use, outside a running workbench. */
	public static void platform() throws Exception {
		// Each step fills in only what is still unset, so calls from several tests keep the first
		// setup.
		if (DebugPlugin.getDefault() == null) {
			// the launch registers with the launch manager: one that keeps no launches
			new DebugPlugin() {
				@Override
				public org.eclipse.debug.core.ILaunchManager getLaunchManager() {
					// The launch manager proxy returns an empty array for getLaunches and null for
					// every other method.
					return (org.eclipse.debug.core.ILaunchManager) Proxy.newProxyInstance(PEMicroLiveMemoryTest.class.getClassLoader(),
							new Class<?>[] { org.eclipse.debug.core.ILaunchManager.class },
							(proxy, method, args) -> method.getName().equals("getLaunches") ? new org.eclipse.debug.core.ILaunch[0] : null); //$NON-NLS-1$
				}
			};
		}
		// the runtime, asked whether it runs in debug mode: a context with no properties
		java.lang.reflect.Field context = org.eclipse.core.internal.runtime.PlatformActivator.class.getDeclaredField("context"); //$NON-NLS-1$
		context.setAccessible(true);
		// The proxy BundleContext answers every method with null, and it goes into the static
		// field only while that field is null, so an existing context is never replaced.
		if (context.get(null) == null) {
			context.set(null, Proxy.newProxyInstance(PEMicroLiveMemoryTest.class.getClassLoader(), new Class<?>[] { org.osgi.framework.BundleContext.class },
					(proxy, method, args) -> null));
		}
	}

	@Test
	public void readsComeFromTheImageOverTheStreamingPort() throws Exception {
		PEProbeDiscoveryTest.start();
		platform();
		// the DSF-GDB UI plug-in's bundle, for the services trackers of the session's services
		java.lang.reflect.Field bundle = org.eclipse.core.runtime.Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		bundle.setAccessible(true);
		// Plugin's private bundle field is set on the GdbUIPlugin default; the proxy returns 0 for
		// hashCode, since null from a method returning int would throw, and null for every other
		// method.
		bundle.set(GdbUIPlugin.getDefault(), Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { org.osgi.framework.Bundle.class },
				(proxy, method, args) -> method.getName().equals("hashCode") ? 0 : null)); //$NON-NLS-1$
		// The live memory service is enabled in the plug-in's preferences before the launch starts
		// the session's services.
		Activator.getDefault().getPreferenceStore().setValue(PreferenceConstants.P_ENABLE_LIVEMEM_SERVICE, true);
		// a Cortex-M word, little-endian, at 0x20000010
		image[0x10] = 0x78;
		image[0x11] = 0x56;
		image[0x12] = 0x34;
		image[0x13] = 0x12;
		// A loopback server on a free port with backlog 1, for the service's single connection.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The server thread ends once the service closes its socket and serve returns.
			new Thread(() -> serve(server), "P&E streaming server").start(); //$NON-NLS-1$
			Map<String, Object> attributes = new HashMap<>();
			// The streaming port attribute carries the port the server got, which the launch
			// connects to.
			attributes.put("com.pemicro.debug.gdbjtag.pne.PE.STREAMING_SERVER_PORT1", Integer.toString(server.getLocalPort())); //$NON-NLS-1$
			ILaunchConfiguration config = PEProbeDiscoveryTest.config(attributes);
			GdbLaunch launch = new GdbLaunch(config, "debug", null); //$NON-NLS-1$
			// the launch starts the session's services, the live memory service among them
			new MCUXpressoPELaunchDelegate().launch(config, "debug", launch, new NullProgressMonitor()); //$NON-NLS-1$
			// The service is looked up by its interface among the session's services and cast to
			// the class whose getSocket the cleanup uses.
			PEMicroContinuousMemReadingService service = (PEMicroContinuousMemReadingService) new DsfServicesTracker(null,
					launch.getSession().getId()).getService(IContinuousMemReadingService.class);
			try {
				String word = null;
				// Reads fail until the service has connected, so the loop retries for up to ten
				// seconds; in the timeout test, the first read also fails after its one-second
				// wait.
				for (long end = System.currentTimeMillis() + 10000; word == null && System.currentTimeMillis() < end;) {
					word = read(service, 0x20000010L, 4, "HEX.Format"); //$NON-NLS-1$
				}
				assertEquals("0x12345678", word); //$NON-NLS-1$
				assertEquals("4660", read(service, 0x20000012L, 2, "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$
				JSONObject last = commands.get(commands.size() - 1);
				assertEquals("dataReadMemoryBytes", last.getString("command")); //$NON-NLS-1$ //$NON-NLS-2$
				// accessSize 1 shows the service asks for plain bytes; the last command is the
				// 2-byte NATURAL read.
				assertEquals("1", last.getString("accessSize")); //$NON-NLS-1$ //$NON-NLS-2$
			} finally {
				// Closing the socket first ends serve's blocked read, then the service shuts down;
				// both run even when an assertion fails.
				service.getSocket().close();
				service.shutdown(null);
			}
		}
	}

	@Test
	public void aReplyLaterThanTheTimeoutFailsOnlyItsOwnRead() throws Exception {
		// the reply to the first read comes after the service's one second: the later reads get theirs
		firstReplyMillis = 1500;
		readsComeFromTheImageOverTheStreamingPort();
	}
}
