/*
 * Serves one TCP client on a loopback port from a daemon thread. It reads fixed 24-byte request
 * headers plus any payload and answers each with a reply whose fields echo the request. Reads and
 * writes go to image, with target addresses mapped by subtracting base; out-of-range accesses
 * return an invalid-parameter status rather than closing the connection. A probe-core disconnect
 * ends the connection after its reply. Tests read lastProbe and lastCore from their own thread,
 * hence volatile.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Test stand-in for the Redlink server: a loopback TCP server that answers the packet protocol
 * (request: header and five params, any payload, then one padding word; 28-byte reply: status
 * and six params, then any payload) from a little-endian target byte image at {@link #base}.
 */
class LoopbackRedlinkServer implements AutoCloseable {

	final byte[] image;
	final int base;
	final ServerSocket serverSocket;
	/** Probe and core index of the last request, as sent in param[0] and param[1]. */
	volatile int lastProbe = -1, lastCore = -1;

	LoopbackRedlinkServer(int base, byte[] image) throws IOException {
		this.base = base;
		this.image = image;
		// Port 0 picks a free port, exposed by getPort; backlog 1 and the loopback address limit
		// it to one local client.
		serverSocket = new ServerSocket(0, 1, InetAddress.getByName(null));
		// Runs as a daemon, so a test that never disconnects cannot keep the JVM running.
		Thread t = new Thread(this::serve, "LoopbackRedlinkServer");
		t.setDaemon(true);
		t.start();
	}

	int getPort() {
		return serverSocket.getLocalPort();
	}

	private void serve() {
		// Accepts exactly one connection; a second client would never be served.
		try (Socket s = serverSocket.accept()) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			byte[] request = new byte[24];
			while (true) {
				in.readFully(request);
				ByteBuffer req = ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN);
				int header = req.getInt();
				int[] p = new int[5];
				for (int i = 0; i < 5; i++) {
					p[i] = req.getInt();
				}
				// The payload length depends on the command: a 4-byte mask for masked writes, p[3]
				// bytes for multi-word writes, none otherwise. Reading all of it keeps the stream
				// aligned for the next request.
				byte[] requestPayload = new byte[header == RedlinkPacketTypes.MASKED_WRITE.getId() ? 4
						: header == RedlinkPacketTypes.CMMEMWRITEMULTIPLE.getId() ? p[3] : 0];
				in.readFully(requestPayload);
				// Discards the trailing padding word.
				in.readInt();
				lastProbe = p[0];
				lastCore = p[1];
				int status = 0;
				int value = 0;
				byte[] payload = new byte[0];
				// Addresses below base give a negative offset, which inImage rejects.
				int offset = p[2] - base;
				if (header == RedlinkPacketTypes.CMMEMREAD32.getId() || header == RedlinkPacketTypes.CMMEMREAD16.getId()
						|| header == RedlinkPacketTypes.CMMEMREAD8.getId()) {
					int size = header == RedlinkPacketTypes.CMMEMREAD32.getId() ? 4 : header == RedlinkPacketTypes.CMMEMREAD16.getId() ? 2 : 1;
					if (inImage(offset, size)) {
						value = get(offset, size);
					} else {
						status = ServerStatusCodes.STATUS_API_INVALID_PARAMETER.code;
					}
				} else if (header == RedlinkPacketTypes.CMMEMWRITE32.getId() || header == RedlinkPacketTypes.CMMEMWRITE16.getId()
						|| header == RedlinkPacketTypes.CMMEMWRITE8.getId()) {
					int size = header == RedlinkPacketTypes.CMMEMWRITE32.getId() ? 4 : header == RedlinkPacketTypes.CMMEMWRITE16.getId() ? 2 : 1;
					if (inImage(offset, size)) {
						put(offset, size, p[3]);
					} else {
						status = ServerStatusCodes.STATUS_API_INVALID_PARAMETER.code;
					}
				} else if (header == RedlinkPacketTypes.MASKED_WRITE.getId()) {
					int mask = ByteBuffer.wrap(requestPayload).order(ByteOrder.LITTLE_ENDIAN).getInt();
					if (inImage(offset, p[4])) {
						// Bits set in mask come from p[3] and the rest keep their old value, with
						// p[4] giving the width. For example, old 0xFF, mask 0x0F and value 0x05
						// give 0xF5.
						put(offset, p[4], (get(offset, p[4]) & ~mask) | (p[3] & mask));
					} else {
						status = ServerStatusCodes.STATUS_API_INVALID_PARAMETER.code;
					}
				} else if (header == RedlinkPacketTypes.CMMEMREADMULTIPLE.getId()) {
					if (inImage(offset, p[3])) {
						payload = new byte[p[3]];
						System.arraycopy(image, offset, payload, 0, p[3]);
					} else {
						status = ServerStatusCodes.STATUS_API_INVALID_PARAMETER.code;
					}
				} else if (header == RedlinkPacketTypes.REPEATED_READ32.getId()) {
					// Reads the same word p[3] times; a count of 3 yields a 12-byte payload.
					payload = new byte[p[3] * 4];
					for (int i = 0; i < p[3]; i++) {
						ByteBuffer.wrap(payload, i * 4, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(get(offset, 4));
					}
				} else if (header != RedlinkPacketTypes.PROBECOREDISCONNECT.getId()) {
					status = ServerStatusCodes.STATUS_PROT_INVALID_COMMAND.code;
				}
				ByteBuffer reply = ByteBuffer.allocate(28 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
				// Status, the first three params echoed, the read value, the payload length and a
				// zero word make up the 28-byte header.
				reply.putInt(status).putInt(p[0]).putInt(p[1]).putInt(p[2]).putInt(value).putInt(payload.length).putInt(0);
				reply.put(payload);
				out.write(reply.array());
				// Ends only after the reply has been written; try-with-resources then closes the
				// socket.
				if (header == RedlinkPacketTypes.PROBECOREDISCONNECT.getId()) {
					return;
				}
			}
		} catch (IOException e) {
			// client gone
		}
	}

	private boolean inImage(int offset, int size) {
		return offset >= 0 && size >= 0 && offset + size <= image.length;
	}

	int get(int offset, int size) {
		int v = 0;
		// Assembles the value little-endian from the highest byte down: bytes 0x34 0x12 give
		// 0x1234.
		for (int i = size - 1; i >= 0; i--) {
			v = (v << 8) | (image[offset + i] & 0xFF);
		}
		return v;
	}

	private void put(int offset, int size, int v) {
		for (int i = 0; i < size; i++) {
			// Stores the low byte first, matching get.
			image[offset + i] = (byte) (v >>> (8 * i));
		}
	}

	@Override
	public void close() throws IOException {
		// A serve thread still waiting in accept gets an IOException and exits through the catch.
		serverSocket.close();
	}
}
