/*
 * Keeps a TCP client connection to a local streaming server and splits the incoming bytes into
 * framed packets. openServerOnPort schedules a background job that retries the connection until it
 * succeeds, the session ends or ten seconds pass. Once connected, the job sets the shared input
 * stream and starts a single receiver thread. That thread calls receive repeatedly. receive sorts
 * each reassembled packet by its type byte: command and reply packets go to ctrlQueue, everything
 * else goes to dataQueue. Subclasses write to fSocket themselves and take their replies from
 * ctrlQueue.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.trace;

import com.crt.utils.general.Reporter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Common class for PEmicro continuous mem reading
 *
 */
@SuppressWarnings("restriction")
public abstract class AbstractJSONComService extends AbstractDsfService {

	private Thread receiverThread;

	private DsfSession fSession;
	/**
	 * Loop flag for the receiver thread; the open job sets it true on connect, and the thread
	 * stops looping once it reads false.
	 */
	private boolean runningThreads = false;

	public final static String SWO_DEFAULT_HOST = "localhost"; //$NON-NLS-1$

	private static final int TIMEOUT_MS = 100;

	/**
	 * Zero passed to setSoTimeout means reads on the socket block with no time limit.
	 */
	private static final int READ_TIMOUT_MILLISECONDS = 0;

	/**
	 * Total time budget for all connection attempts made by the open job.
	 */
	private final static int OPEN_TIMEOUT_MILLISECONDS = 10000;

	/**
	 * Limit for a single connect attempt; each failed attempt is followed by a TIMEOUT_MS pause
	 * before the next one.
	 */
	private final static int CONNECT_TIMEOUT_MILLISECONDS = 1000;

	/**
	 * Set by the open job and null until its first attempt; subclasses read it to send commands.
	 */
	protected java.net.Socket fSocket;

	/**
	 * Non-null only after a successful connect; it becoming non-null is what ends the retry loop.
	 */
	protected BufferedInputStream is;

	/**
	 * Packets that are neither commands nor replies; filled by the receiver thread and concurrent
	 * so other threads can drain it.
	 */
	protected Queue<Object> dataQueue;
	/**
	 * Command and reply packets as byte arrays; a blocking queue so a sender can poll it with a
	 * timeout while waiting for its reply.
	 */
	protected LinkedBlockingQueue<Object> ctrlQueue;

	public AbstractJSONComService(DsfSession session) {
		super(session);
		fSession = session;
		dataQueue = new ConcurrentLinkedQueue<Object>();
		ctrlQueue = new LinkedBlockingQueue<Object>();
	}

	/**
	 * Returns true as soon as the job is scheduled, before any connection exists, so the result
	 * says nothing about success. With the server down, each round takes at most about 1100 ms
	 * (1000 ms connect plus 100 ms sleep) until the 10000 ms budget cancels the job.
	 */
	protected boolean openServerOnPort(final int port) {
		Job job = new Job("Opening PEMicro continuous memory service session...") { //$NON-NLS-1$

			@Override
			protected IStatus run(IProgressMonitor monitor) {

				long start = Calendar.getInstance().getTimeInMillis();

				while (is == null) {

					long end = Calendar.getInstance().getTimeInMillis();

					if (end - start > OPEN_TIMEOUT_MILLISECONDS) {
						Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core", "SWO session connection timeout expired.")); //$NON-NLS-1$ //$NON-NLS-2$
						return Status.CANCEL_STATUS;
					}
					// A missing or inactive session stops the retries, and the job then still
					// returns OK.
					if (fSession == null || !fSession.isActive())
						break;

					try {

						InetSocketAddress serverPort = new InetSocketAddress(SWO_DEFAULT_HOST, port);

						try {
							// A fresh socket is created on every round.
							fSocket = new Socket();
							fSocket.setKeepAlive(true);
							fSocket.setSoTimeout(READ_TIMOUT_MILLISECONDS);
							fSocket.connect(serverPort, CONNECT_TIMEOUT_MILLISECONDS);
						} catch (IOException e) {
							Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e.getMessage()); //$NON-NLS-1$
							if (fSocket != null)
								fSocket.close();
							Thread.sleep(TIMEOUT_MS);
							continue;
						}
						is = new BufferedInputStream(fSocket.getInputStream());

						// The flag must be set before the thread starts, or the thread's loop
						// would exit at once.
						runningThreads = true;
						runThread();
					} catch (Exception e) {
						Reporter.log(e);
						return Status.CANCEL_STATUS;
					}
				}

				try {
					Reporter.log(
							new Status(IStatus.INFO, "com.ralvelor.mcuxpresso.trace.core", "PEMicro continuous memory service session connected on port " //$NON-NLS-1$ //$NON-NLS-2$
									+ port + "->" + fSocket.getLocalPort() + " @ " + fSocket.getInetAddress().getHostAddress())); //$NON-NLS-1$ //$NON-NLS-2$
				} catch (Exception e) {
					Reporter.log(e);
				}

				return Status.OK_STATUS;
			}

		};
		job.setUser(false);
		// Runs as a hidden system job that is not shown to the user.
		job.setSystem(true);
		job.schedule();
		return true;
	}

	/**
	 * Starts the receiver thread once per instance; later calls do nothing while the field holds a
	 * thread. The thread calls receive every 5 ms. Any exception from receive, such as a closed
	 * connection, is logged and ends the thread.
	 */
	private void runThread() {

		if (receiverThread == null) {
			receiverThread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						while (runningThreads) {
							receive();
							Thread.sleep(5);
						}
					} catch (Exception e) {
						Reporter.log(e);
					}
				}
			}, this.getClass().getName());
			receiverThread.setDaemon(true);
			receiverThread.setPriority(Thread.MAX_PRIORITY);
			receiverThread.start();
		}

	}

	/**
	 * Reads one packet of TCP/IP data that has a 32 byte header with a 4 bytes length descriptor which needs to be decoded in order for
	 * correct reads
	 * 
	 * @throws InterruptedException
	 */
	public void receive() throws IOException, InterruptedException {

		ByteArrayOutputStream os = new ByteArrayOutputStream();

		// read header data
		if (is != null && is.available() != 0) {

			byte[] result = new byte[PEMicroCommonUtils.PROTOCOL_HEADER_SIZE];
			// The available() check avoids blocking when nothing is pending, but once a header has
			// begun, readNBytes blocks until all 32 bytes arrive or the stream ends.
			if (is.readNBytes(result, 0, result.length) < result.length)
				throw new EOFException("Connection closed while reading packet header"); //$NON-NLS-1$

			ByteBuffer bb = ByteBuffer.wrap(result);
			// Total packet length, header included, read big-endian from header offset 16.
			int size = bb.getInt(PEMicroCommonUtils.FIELD_SIZE);

			// A size below the header length cannot be a valid frame; the exception also ends the
			// receiver thread.
			if (size < PEMicroCommonUtils.PROTOCOL_HEADER_SIZE)
				throw new IOException("Invalid packet size: " + size); //$NON-NLS-1$

			// reassemble header and payload into one buffer
			os.write(result);
			// Example: size 100 leaves 68 payload bytes, read through a 68-byte chunk; size 20000
			// uses an 8192-byte chunk over several reads; size 32 has no payload and skips the
			// loop.
			int remaining = size - PEMicroCommonUtils.PROTOCOL_HEADER_SIZE;
			byte[] chunk = new byte[Math.min(remaining, 8192)];
			while (remaining > 0) {
				int n = is.read(chunk, 0, Math.min(remaining, chunk.length));
				if (n < 0)
					throw new EOFException("Connection closed while reading packet payload"); //$NON-NLS-1$
				os.write(chunk, 0, n);
				remaining -= n;
			}
		}

		// Empty only when nothing was pending, so no entry is queued then.
		if (os.size() != 0) {

			// A header-only packet of exactly 32 bytes fails the length test in probeProtocol and
			// lands in dataQueue.
			if (PEMicroCommonUtils.probeProtocol(os.toByteArray())) // command/reply packets go to the control queue
				ctrlQueue.add(os.toByteArray());
			else
				dataQueue.add(os.toByteArray());
		}
	}

	public LinkedBlockingQueue<Object> getCtrlQueue() {
		return ctrlQueue;
	}

}
