/*
 * Stand-in for the IDE core's com.crt.utils.general.NetUtils (not served by any registry).
 */
package com.crt.utils.general;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Network helpers.
 */
public class NetUtils {

	/**
	 * @return the first port from the given one on (at most retries further) that a server socket
	 *         can bind on the host (null: any address), or -1 when none is free
	 */
	public static int findAvailablePort(int port, String host, int retries) {
		for (int i = 0; i <= retries; i++) {
			if (RESERVED.contains(Integer.valueOf(port + i))) {
				continue;
			}
			try (ServerSocket socket = new ServerSocket(port + i, 1,
					host == null ? null : InetAddress.getByName(host))) {
				return port + i;
			} catch (IOException e) {
				// in use: try the next one
			}
		}
		return -1;
	}

	/**
	 * @return like {@link #findAvailablePort(int, String, int)}, skipping the ports in busy
	 */
	public static int findAvailablePort(int port, String host, int retries, java.util.Collection<Integer> busy) {
		for (int i = 0; i <= retries; i++) {
			if (!busy.contains(Integer.valueOf(port + i)) && findAvailablePort(port + i, host, 0) != -1) {
				return port + i;
			}
		}
		return -1;
	}

	/**
	 * @return the loopback address, where the probe servers listen
	 */
	public static InetAddress getLocalHostAddress() {
		return InetAddress.getLoopbackAddress();
	}

	/**
	 * @return a socket connected to the port of the host, or null when it cannot connect
	 */
	public static java.net.Socket connectOnPort(InetAddress host, int port) {
		try {
			return new java.net.Socket(host, port);
		} catch (IOException e) {
			return null;
		}
	}

	private static final java.util.Set<Integer> RESERVED = java.util.concurrent.ConcurrentHashMap.newKeySet();

	/**
	 * Marks a port as taken by a server, so it is not handed out.
	 */
	public static void addBusyPort(int port) {
		RESERVED.add(Integer.valueOf(port));
	}

	/**
	 * Gives back a port taken for a server, so it may be handed out again.
	 */
	public static void disposePort(int port) {
		RESERVED.remove(Integer.valueOf(port));
	}

	/**
	 * @return a socket connected to the port on this machine, or null when it cannot connect
	 */
	public static java.net.Socket connectOnPort(int port) {
		return connectOnPort(getLocalHostAddress(), port);
	}
}
