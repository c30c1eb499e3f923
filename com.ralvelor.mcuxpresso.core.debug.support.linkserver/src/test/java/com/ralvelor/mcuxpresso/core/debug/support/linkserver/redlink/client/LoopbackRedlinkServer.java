package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Plays the Redlink server's telnet side on a loopback port: a "redlink>" prompt after each reply,
 * two CMSIS-DAP probes that can be opened and closed, the cores of a dual-core part, a wire and
 * cores to connect, and scripts to load and run.
 */
public class LoopbackRedlinkServer implements AutoCloseable {

	private static final String[][] PROBES = {
			{ "MCU-LINK (r0FF) CMSIS-DAP V3.128", "ABCD1234", "1FC9:0143" },
			{ "LPC-LINK2 CMSIS-DAP V5.361", "JSAQCQIQ", "1FC9:0090" } };

	private final ServerSocket socket;
	private final Set<Integer> open = new HashSet<>();
	/** The commands received, in order. */
	public final List<String> commands = new ArrayList<>();

	public LoopbackRedlinkServer() throws IOException {
		socket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(this::serve, "redlink server"); //$NON-NLS-1$
		thread.setDaemon(true);
		thread.start();
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	private void serve() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
					PrintWriter out = new PrintWriter(client.getOutputStream(), true, StandardCharsets.UTF_8)) {
				out.print("Redlink server\r\nredlink>"); //$NON-NLS-1$
				out.flush();
				String line;
				while ((line = in.readLine()) != null) {
					synchronized (this) {
						commands.add(line);
					}
					out.print(reply(line.trim().split("\\s+")) + "redlink>"); //$NON-NLS-1$ //$NON-NLS-2$
					out.flush();
				}
			} catch (IOException e) {
				// closed
			}
		}
	}

	private synchronized String reply(String[] command) {
		StringBuilder sb = new StringBuilder();
		int index = command.length > 1 && command[1].matches("\\d+") ? Integer.parseInt(command[1]) : 0; //$NON-NLS-1$
		switch (command[0]) {
		case "ProbeList": //$NON-NLS-1$
		case "ProbeStatus": //$NON-NLS-1$
			for (int i = 1; i <= PROBES.length; i++) {
				String[] p = PROBES[i - 1];
				sb.append("Index = ").append(i).append("\r\nManufacturer = NXP Semiconductors\r\nDescription = ").append(p[0]) //$NON-NLS-1$ //$NON-NLS-2$
						.append("\r\nSerial Number = ").append(p[1]).append("\r\nVID:PID = ").append(p[2]).append("\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				if (command[0].equals("ProbeStatus")) { //$NON-NLS-1$
					sb.append("IsOpen = ").append(open.contains(i) ? "True" : "False") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							.append("\r\nHasSWD = True\r\nHasJTAG = True\r\nProbe Type = CMSIS-DAP\r\nProbe Reference Count = ") //$NON-NLS-1$
							.append(open.size()).append("\r\nCoreReferenceCount = 0\r\n"); //$NON-NLS-1$
				}
			}
			break;
		case "ProbeIsOpen": //$NON-NLS-1$
			sb.append(open.contains(index) ? "True" : "False").append("\r\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			break;
		case "ProbeOpenByIndex": //$NON-NLS-1$
			if (index < 1 || index > PROBES.length) {
				return "Error: no probe at index " + index + "\r\n"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			open.add(index);
			sb.append(String.format("Handle = 0x%X = %d\r\n", index, index)); //$NON-NLS-1$
			break;
		case "ProbeCloseByIndex": //$NON-NLS-1$
			open.remove(index);
			break;
		case "CoreList": //$NON-NLS-1$
			if (!open.contains(index)) {
				return "Error: probe not open\r\n"; //$NON-NLS-1$
			}
			sb.append("TAP 0: 6BA02477 Core 0: M33 APID: 84770001 ROM Table: E00FE000\r\n"); //$NON-NLS-1$
			sb.append("TAP 0: 6BA02477 Core 1: M33 APID: 84770002 ROM Table: E00FF000 *\r\n"); //$NON-NLS-1$
			break;
		case "ProbeDapInfo": //$NON-NLS-1$
			sb.append("Target Device Name = LPC55S69\r\nTarget Board Name = LPC55S69-EVK\r\n"); //$NON-NLS-1$
			break;
		case "WireIsConnected": //$NON-NLS-1$
		case "CoresConfigured": //$NON-NLS-1$
			sb.append("False\r\n"); //$NON-NLS-1$
			break;
		case "WireSwdConnect": //$NON-NLS-1$
		case "CoreConfig": //$NON-NLS-1$
		case "New": //$NON-NLS-1$
		case "a%": //$NON-NLS-1$
		case "Load": //$NON-NLS-1$
		case "Run": //$NON-NLS-1$
		case "LastError": //$NON-NLS-1$
		case "": //$NON-NLS-1$
			break;
		default:
			return "Error: unknown command " + command[0] + "\r\n"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return sb.toString();
	}

	@Override
	public void close() throws IOException {
		socket.close();
	}
}
