/*
 * Runs a stub message server and sends what it receives to a trace channel, split into one trace
 * entry per line. When launched standalone, main prints the bound port as a -msg-port option and
 * starts a fresh server each time the previous server's thread ends.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

import com.crt.utils.general.Reporter;

public class StubMsgServer extends StubServer {
	public final static int MAX_BUFFER_SIZE = 1024 * 64;

	private static class MsgListener implements IStubServerListener {
		/**
		 * Splits on LF, on CRLF, or on a literal backslash followed by n, so escaped newlines
		 * inside a message also start a new line.
		 */
		private final static String splitPattern = "\n|\r\n|(\\\\n)"; //$NON-NLS-1$
		private static final String TRACE_ID = "com.crt.utils/debug/com.crt.debugcommon.stub"; //$NON-NLS-1$

		public MsgListener(StubMsgServer server) {
			server.addListener(this);
		}

		@Override
		public void bufferReceived(byte[] buffer, int length) {
			String msgs = new String(buffer, 0, length);
			String[] msgList = msgs.split(splitPattern); // Required to catch any \ns within each msg
			for (String element : msgList) {
				Reporter.trace(TRACE_ID, element);
			}
		}
	}

	public static void main(String[] args) {
		try {
			int port = 0; // Use ephemeral port

			if (args.length > 0) {
				try {
					port = Integer.parseInt(args[0]);
				} catch (Exception e) {
					e.printStackTrace(System.out);
					// A non-numeric port argument prints the stack trace to stdout and exits with
					// status 1.
					System.exit(1);
				}
			}
			// Each pass builds a new server on the same port after the last one's thread has
			// finished, so the loop only ends when an exception escapes.
			while (true) {
				StubMsgServer stubMsgServer = new StubMsgServer(port);
				stubMsgServer.standalone = true;
				System.out.println(String.format("-msg-port=%d", stubMsgServer.getPort()));

				new MsgListener(stubMsgServer);

				stubMsgServer.run();
				stubMsgServer.serverThread.join();
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}

	public StubMsgServer(int port) throws StubServerException {
		super(port, MAX_BUFFER_SIZE, false);
	}
}
