/*
 * Loopback TCP server that accepts one connection at a time from the GDB server and passes every
 * chunk it reads to the registered listeners. The constructor binds the socket. run starts a
 * daemon thread that accepts connections and reads them. kill, from any thread, closes the current
 * connection and the socket, which ends a blocking accept or read. With acceptMore the thread
 * returns to accept after each connection closes; without it the socket is closed once the first
 * connection ends.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

import com.crt.utils.general.Reporter;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * TCP server on this machine that the GDB server connects to and sends its messages through. Every
 * chunk read is handed to the listeners.
 */
public class StubServer {

	private final ServerSocket serverSocket;
	/**
	 * Size of the single buffer reused for every read; listeners get that buffer and a byte count,
	 * and the next read overwrites it.
	 */
	private final int bufferSize;
	/**
	 * Whether another connection is accepted after the GDB server closes one.
	 */
	private final boolean acceptMore;
	/**
	 * Copy-on-write, so listeners can be added or removed while the server thread iterates over
	 * them; addIfAbsent ignores duplicates.
	 */
	private final CopyOnWriteArrayList<IStubServerListener> listeners = new CopyOnWriteArrayList<IStubServerListener>();
	/**
	 * Volatile because kill reads the current connection from another thread in order to close it.
	 */
	private volatile Socket client;
	private volatile boolean killed;

	/**
	 * Run on its own, from a command line: failures are printed, not logged.
	 */
	protected boolean standalone;

	/**
	 * The thread that accepts and reads; set by {@link #run()}.
	 */
	protected Thread serverThread;

	/**
	 * Opens the socket on the port (0: any free port).
	 */
	public StubServer(int port, int bufferSize, boolean acceptMore) throws StubServerException {
		this.bufferSize = bufferSize;
		this.acceptMore = acceptMore;
		try {
			// Binds only to the loopback address, so only local processes can connect, and
			// requests a backlog of one pending connection.
			serverSocket = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			throw new StubServerException(e);
		}
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void addListener(IStubServerListener listener) {
		listeners.addIfAbsent(listener);
	}

	public void removeListener(IStubServerListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Starts the thread that accepts the GDB server's connection and reads its messages.
	 */
	public void run() {
		// The thread name includes the port so servers can be told apart; as a daemon, the thread
		// does not keep the JVM running.
		serverThread = new Thread(this::serve, "Stub message server " + getPort()); //$NON-NLS-1$
		serverThread.setDaemon(true);
		serverThread.start();
	}

	private void serve() {
		// One buffer serves every connection for the life of the thread.
		byte[] buffer = new byte[bufferSize];
		try {
			// The loop ends after one connection unless acceptMore is set, and a kill between
			// connections also ends it; a kill during accept or read makes that call throw
			// instead.
			do {
				// Try-with-resources closes each connection once its stream ends or fails.
				try (Socket socket = serverSocket.accept()) {
					client = socket;
					InputStream in = socket.getInputStream();
					int n;
					// read returns -1 when the GDB server closes the connection, which ends this
					// connection.
					while ((n = in.read(buffer)) > 0) {
						for (IStubServerListener listener : listeners) {
							listener.bufferReceived(buffer, n);
						}
					}
				}
			} while (acceptMore && !killed);
		} catch (IOException | StubServerException e) {
			// Exceptions caused by kill closing the sockets are expected and are not reported.
			if (!killed) {
				if (standalone) {
					e.printStackTrace(System.out);
				} else {
					Reporter.log(e);
				}
			}
		} finally {
			client = null;
			// With acceptMore the socket is left for kill to close.
			if (!acceptMore) {
				closeQuietly();
			}
		}
	}

	/**
	 * Closes the connection and the socket; the server thread ends.
	 */
	public void kill() {
		// Set before closing, so when the server thread's accept or read fails it sees the flag
		// and stays silent.
		killed = true;
		// Read once into a local, because the server thread can set client to null at any moment.
		Socket socket = client;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				// closing anyway
			}
		}
		closeQuietly();
	}

	private void closeQuietly() {
		try {
			serverSocket.close();
		} catch (IOException e) {
			// closing anyway
		}
	}
}
