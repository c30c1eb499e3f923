package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import com.crt.utils.general.Reporter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;

/** Handles the Client-side function of the Socket
 * connections to the Redlink Server.
 *
 * Note: The Client owns a private single-threaded
 * executor to ensure thread-safety of communication. The point
 * of the executor presently is not to open parallelism! Blocking
 * in the executor should be kept to a minimum as this can cause
 * deadlocks for UI Threads.
 */
@SuppressWarnings("all")
public class RedlinkClient {

	private final Socket socket;
	private final OutputStream out;
	private final InputStream in;
	private final int coreIndex;
	private final int probeIndex;
	/**
	 * One worker thread means each packet's write and its reply read finish before the next packet
	 * starts. This keeps replies paired with requests on the shared streams.
	 */
	private final ExecutorService clientExecutor = Executors.newSingleThreadExecutor(new ThreadFactory(){
		String name = RedlinkClient.class.getSimpleName();

		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, name);
			// Non-daemon, so the thread keeps the JVM alive until dispose shuts the executor down.
			if (t.isDaemon()) {
				t.setDaemon(false);
			}
			if (t.getPriority() != Thread.NORM_PRIORITY) {
				t.setPriority(Thread.NORM_PRIORITY);
			}
			return t;
		}});

	/**
	 * InetAddress.getByName(null) resolves to the loopback address. Connect failures propagate
	 * from here.
	 */
	public RedlinkClient(int port, int coreIndex, int probeIndex) throws UnknownHostException, IOException {
		// Connect to the server on the loopback address
		socket = new Socket(InetAddress.getByName(null), port);
		out = socket.getOutputStream();
		in = socket.getInputStream();
		this.coreIndex = coreIndex;
		this.probeIndex = probeIndex;
	}

	public RedlinkClient(IRedlinkServerInfo serverInfo) throws UnknownHostException, IOException {
		this(serverInfo.getPort(), serverInfo.getCoreIndex(), serverInfo.getProbeIndex());
	}

	public void sendRequest (IRedlinkPacket packet) {
		packet.setProbeAndCoreIndex(probeIndex, coreIndex);
		// Asynchronous: the reply or failure is delivered through the packet's handlers on the
		// client thread.
		clientExecutor.execute(makePacketRunnable(packet));
	}

	public boolean sendRequestBlocking(IRedlinkPacket packet) {
		packet.setProbeAndCoreIndex(probeIndex, coreIndex);
		Future<?> result = clientExecutor.submit(makePacketRunnable(packet));
		try {
			// I/O errors are handled inside the task via handleFailure, so this still returns
			// true. False means only interruption or an unchecked exception from the task.
			result.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
			return false;
		} catch (ExecutionException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	private Runnable makePacketRunnable(final IRedlinkPacket packet) {
		Runnable result = new Runnable() {

			@Override
			public void run() {
				try {
					// Send the packet, then read its reply
					out.write(packet.toBytes());
					int length = packet.expectedReplyLength();
					byte[] reply;
					boolean success;
					// -1 is the variable-size marker from expectedReplyLength.
					if (length==-1) {
						reply = fillArrayVariableSize(in);
						success = reply != null;
					} else {
						// Fill the buffer from the socket as much as possible...
						reply = new byte[packet.expectedReplyLength()];
						// A short read (EOF or I/O error) is reported through handleFailure below,
						// not as a partial reply.
						success = fillArrayFromSocket(in, reply);
					}

					if (success) {
						packet.handleReply(reply);
					} else {
						packet.handleFailure(new IOException("Client unable to receive full packet from server"));
					}
				} catch (IOException e) {
					packet.handleFailure(e);
				}
			}
		};
		return result;
	}

	@SuppressWarnings("restriction")
	public void dispose() {
		// The streams are closed in the monitor's completion. It runs on the client thread on
		// success and on failure, since both handlers call done.
		sendRequestBlocking(new CloseConnectionRedlinkPacket(coreIndex, probeIndex,
			new DataRequestMonitor<Integer>(ImmediateExecutor.getInstance(), null) {

				@Override
				@ConfinedToDsfExecutor("fExecutor")
				protected void handleCompleted() {
					try {
						out.close();
						in.close();
						socket.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					super.handleCompleted();
				}
		})
		);
		// Afterwards new sendRequest calls are rejected by the executor. Tasks queued earlier
		// still run against the closed socket.
		clientExecutor.shutdown();
	}

	/** Remove as much data as we can into the provided data array
	 * (up to the end of array)
	 * @param in
	 * @param data
	 * @return true = OK, data collected, false = no data
	 */
	public static boolean fillArrayFromSocket(InputStream in, byte[] data) {
		int packetLength = data.length;
		int offset = 0;
		// read may return fewer bytes than asked, so loop until the array is full. An empty array
		// returns true at once.
		while (offset < packetLength) {
			int bytesRead;
			try {
				bytesRead = in.read(data, offset, packetLength - offset);
			} catch (IOException e) {
				Reporter.log(e);
				return false;
			}
			// End of stream before the array is full: the bytes read so far stay in data, but the
			// call reports failure.
			if (bytesRead == -1) {
				return false;
			}
			offset += bytesRead;
		}
		return true;
	}

	public static byte[] fillArrayVariableSize(InputStream in) {
		// First, read the param block...
		byte[] paramBlock = new byte[AbstractRedlinkPacket.SIMPLE_PARAMBLOCK_SIZE];
		boolean success = fillArrayFromSocket(in, paramBlock);
		if (!success) {
			return null;
		}
		ByteBuffer bBuffer = ByteBuffer.wrap(paramBlock);
		bBuffer.order(ByteOrder.LITTLE_ENDIAN);
		bBuffer.getInt(); // skip the status word
		int[] replyParam = new int[AbstractRedlinkPacket.REPLY_PARAMS - 1];
		for (int i = 0; i < replyParam.length; i += 1) {
			replyParam[i] = bBuffer.getInt();
		}
		// paramBlock should now be built. Read the payload if needed...
		int payloadSize = replyParam[4];
		if (payloadSize == 0) {
			return paramBlock;
		}
		// Rejects sizes above 16384 bytes before allocating, so a corrupt length cannot force a
		// huge array.
		if (payloadSize < 0 || payloadSize > AbstractRedlinkPacket.IPC_BUFFER_SIZE) {
			return null;
		}
		byte[] payload = new byte[payloadSize];
		success = fillArrayFromSocket(in, payload);
		if (!success) {
			return null;
		}
		// Param block plus payload, e.g. 28 + 100 = 128 bytes, the layout extractReply expects.
		byte[] fullPacket = new byte[paramBlock.length + payloadSize];
		System.arraycopy(paramBlock, 0, fullPacket, 0, paramBlock.length);
		System.arraycopy(payload, 0, fullPacket, paramBlock.length, payload.length);
		return fullPacket;
	}

	public int getProbeIndex() {
		return probeIndex;
	}


	public int getCoreIndex() {
		return coreIndex;
	}
}
