/*
 * Tests the power data path of an rltool-based model from end to end. start writes a shell script
 * named rltool into a temporary folder; the script copies a recorded PDU stream into the pipe
 * given after -o. A daemon thread plays rltool's control socket, recording each command into
 * commands and answering OK. The probe is a proxy of an MCU-Link, and RltoolBasedServiceFactory
 * builds the service and model from it. The test then switches power on, polls until the model has
 * parsed data into its raw file, checks that file's header and the power consumer, and switches
 * power off again.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel;
import com.ralvelor.mcuxpresso.trace.core.linkserver.swo.RltoolBasedModel;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

/**
 * Job 4: power over rltool. A stand-in script plays rltool (it writes a recorded PDU stream into
 * the data pipe it is given) and the test's loopback server plays rltool's control socket.
 */
class RltoolServiceTest {

	/**
	 * Written by the control thread and read by the test thread, so it uses a list that is safe to
	 * share between threads.
	 */
	private final List<String> commands = new CopyOnWriteArrayList<>();

	@Test
	void analogPdusReachThePowerModel(@TempDir Path tmp) throws Exception {
		// the start mark, a first packet, then after a gap 5000 samples of source 1 every 10 in five
		// PDUs (more than the writer's 16 KiB block) and the probe's summaries of them, which let
		// them through
		ByteBuffer pdus = ByteBuffer.allocate(12 + 10 + 12 * 100 + 5 * (10 + 12 * 1000) + 2 * 34).order(ByteOrder.LITTLE_ENDIAN);
		// Each PDU opens with its total length in bytes, length field included, followed by a type
		// word. Here 4 + 4 + 4 = 12 bytes carry the start mark.
		pdus.putInt(12).putInt(0x00010001).putInt(RltoolBasedModel.ANALOG_START_MARK);
		// The header is 4 + 4 + 2 = 10 bytes, then 12 bytes per sample: an 8-byte timestamp and a
		// 4-byte value. This PDU is 10 + 1200 = 1210 bytes, with timestamps 0 to 990 and values
		// 1000 to 1099.
		pdus.putInt(10 + 12 * 100).putInt(0x00030001).putShort((short) 1);
		for (int i = 0; i < 100; i++) {
			pdus.putLong(10 * i).putInt(1000 + i);
		}
		// Five PDUs of 12010 bytes each, 60050 bytes in all, larger than the 16 KiB block.
		// Timestamps run from 100_000 to 100_000 + 10 * 4999 = 149_990, and values cycle through
		// 1000 to 1099.
		for (int p = 0; p < 5; p++) {
			pdus.putInt(10 + 12 * 1000).putInt(0x00030001).putShort((short) 1);
			for (int i = 0; i < 1000; i++) {
				pdus.putLong(100_000 + 10 * (p * 1000 + i)).putInt(1000 + i % 100);
			}
		}
		// The 34-byte summary spans timestamps 100_000 to 150_000 with values between 1000 and
		// 1099. The sum of the 5000 samples is 50 * 104950 = 5,247,500, which is 5000 * 1049 +
		// 2500. Both + and << bind tighter than |, so 5000 shifted to bit 48 is ORed above that
		// sum.
		pdus.putInt(34).putInt(0x00030002).putShort((short) 1).putLong(100_000).putInt(1000).putInt(1099).putLong(5000L * 1049 + 2500 | 5000L << 48);
		// A second summary at 150_000 holds only 1 at bit 48 and nothing below it.
		pdus.putInt(34).putInt(0x00030002).putShort((short) 1).putLong(150_000).putInt(1000).putInt(1099).putLong(1L << 48);
		// The buffer is filled exactly to its capacity (12 + 1210 + 60050 + 68 bytes), so array()
		// returns the whole stream without trailing zeros.
		RltoolBasedModel model = start(tmp, pdus.array());
		assertTrue(model.enableComponent(SwvComponent.POWER, true));
		assertTrue(commands.contains("analog start"), commands::toString); //$NON-NLS-1$

		// the receiver hands the stream to the model, whose timer parses it into the raw data file
		long size = -1;
		// Polls every 20 ms for up to 200 rounds, about four seconds, because the data is parsed
		// by the model's timer and not by this call.
		for (int wait = 0; wait < 200 && size <= 0; wait++) {
			Thread.sleep(20);
			size = model.getActualDataSize();
		}
		assertTrue(size > 0, () -> "data size " + model.getActualDataSize()); //$NON-NLS-1$
		// The saved raw data file must begin with the four ASCII bytes "$EMF".
		assertEquals("$EMF", new String(Files.readAllBytes(model.getSavedRawDataFile().toPath()), 0, 4, StandardCharsets.UTF_8)); //$NON-NLS-1$
		assertTrue(model.getPacketConsumer(SwvPowerModel.class).isActive());

		assertTrue(model.enableComponent(SwvComponent.POWER, false));
		assertTrue(commands.contains("analog stop"), commands::toString); //$NON-NLS-1$
		// Disposes the service so that its sockets and the script process are released before the
		// temporary folder is removed.
		model.getTraceService().partiallyDisposeService(new ImmediateRequestMonitor());
	}

	/** starts the rltool service of an MCU-Link probe, its rltool writing the stream, and its model */
	private RltoolBasedModel start(Path tmp, byte[] pdus) throws Exception {
		Path stream = tmp.resolve("stream.bin"); //$NON-NLS-1$
		Files.write(stream, pdus);
		Path started = tmp.resolve("started"); //$NON-NLS-1$
		Path rltool = tmp.resolve("rltool"); //$NON-NLS-1$
		// The script scans its arguments for -o and keeps the next one as the pipe. It touches the
		// started marker so the control thread can open its socket, copies the stream into the
		// pipe, then sleeps 30 s so the process, and the writer end of the pipe, stay alive while
		// the test runs.
		Files.writeString(rltool, "#!/bin/sh\n" //$NON-NLS-1$
				+ "while [ $# -gt 0 ]; do [ \"$1\" = -o ] && pipe=$2; shift; done\n" //$NON-NLS-1$
				+ "touch '" + started + "'\ncat '" + stream + "' > \"$pipe\"\nsleep 30\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		rltool.toFile().setExecutable(true);
		// The folder holding the script is set as the directories.bin property, for lookups that
		// use this property to locate rltool.
		System.setProperty("directories.bin", tmp.toString()); //$NON-NLS-1$

		int controlPort;
		// Binding to port 0 and closing the socket again yields a free port number, which the
		// control thread binds later.
		try (ServerSocket free = new ServerSocket(0)) {
			controlPort = free.getLocalPort();
		}
		RltoolRig.start(tmp, controlPort);
		// A daemon thread, so a control socket that is never closed cannot keep the JVM alive
		// after the tests.
		Thread control = new Thread(() -> answer(started, controlPort));
		control.setDaemon(true);
		control.start();

		// Only the four methods named in the switch have answers; every other method returns null,
		// so calls to them are only usable where the return type is an object.
		IDebugProbe probe = (IDebugProbe) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IDebugProbe.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getProbeName" -> "MCU-LINK Pro"; //$NON-NLS-1$ //$NON-NLS-2$
				case "getProbeSerial" -> "ABC123"; //$NON-NLS-1$ //$NON-NLS-2$
				case "isLinkServer", "isNxpManufacturer" -> true; //$NON-NLS-1$ //$NON-NLS-2$
				default -> null;
				});
		ITraceService service = RltoolBasedServiceFactory.createService(probe);
		RltoolBasedModel model = (RltoolBasedModel) service.getTraceModel();
		// initialize must succeed before enableComponent is called in the test.
		assertTrue(model.initialize(probe));
		return model;
	}

	/** rltool's control socket, opened once the script runs: every command is acknowledged */
	private void answer(Path started, int port) {
		try {
			while (!Files.exists(started)) {
				Thread.sleep(5);
			}
			// Listens on the loopback address with a backlog of one and accepts a single client.
			try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
					Socket socket = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
					PrintWriter out = new PrintWriter(socket.getOutputStream(), true)) {
				// Each line is recorded and answered with OK until the client closes the
				// connection and readLine returns null. Any exception, including one from the
				// closed socket, just ends the thread.
				for (String line; (line = in.readLine()) != null;) {
					commands.add(line);
					out.println("OK"); //$NON-NLS-1$
				}
			}
		} catch (Exception e) {
			// the client closed the socket
		}
	}
}
