/*
 * Checks that RltoolManager starts rltool as a child process, talks to its control socket in line
 * commands and shares one running process per probe. A shell script written to a temp folder plays
 * rltool: it takes the path after -o, writes eight bytes into it, then sleeps so the process stays
 * alive, while a loopback server thread answers the control lines. RltoolConfiguration rewrites
 * the argument array in place, so the tests read the pipe path back from args[6]. Start, commands,
 * data read and the two stops must run in that order, as each step relies on the process the step
 * before left running.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 7: the rltool manager starts rltool with its data pipe and control socket, sends line
 * commands and reads the replies; a stand-in script plays rltool (it writes trace data into the
 * pipe it is given) and the test's loopback server plays rltool's control socket.
 */
class RltoolManagerTest {

	@Test
	void startsRltoolSendsCommandsAndSharesTheProcessPerProbe(@TempDir Path tmp) throws Exception {
		Path rltool = tmp.resolve("rltool"); //$NON-NLS-1$
		// The loop walks the arguments and keeps the one after -o as the pipe path; the 30-second
		// sleep keeps the process alive through isAlive and the shared start below.
		Files.writeString(rltool, "#!/bin/sh\n" //$NON-NLS-1$
				+ "while [ $# -gt 0 ]; do [ \"$1\" = -o ] && pipe=$2; shift; done\n" //$NON-NLS-1$
				+ "printf 'SWO-DATA' > \"$pipe\"\nsleep 30\n"); //$NON-NLS-1$
		rltool.toFile().setExecutable(true);

		// Port 0 lets the system pick a free port, and the backlog of 1 fits the single control
		// connection, since answer accepts only once.
		try (ServerSocket control = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread server = new Thread(() -> answer(control));
			// As a daemon, the thread does not keep the JVM running if answer still blocks in
			// accept or readLine when the test ends.
			server.setDaemon(true);
			server.start();

			// "--client", "4000" sit at indexes 5 and 6, where the configuration puts -o and the
			// pipe path; the serial ABC123 and core index 0 appear in the pipe name.
			String[] args = { rltool.toString(), "--probe", "ABC123", "--coreindex", "0", "--client", "4000", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					"--control", "localhost:" + control.getLocalPort() }; //$NON-NLS-1$ //$NON-NLS-2$
			RltoolConfiguration configuration = new RltoolConfiguration(args);
			// --client N becomes -o <named pipe>, made before rltool starts
			assertEquals("-o", args[5]); //$NON-NLS-1$
			assertTrue(args[6].contains("pipe_rltool_ABC123_0_")); //$NON-NLS-1$

			RltoolProcess process = RltoolManager.startProcess(configuration);
			assertTrue(process.isAlive());
			// A reply runs up to a line starting with OK, and the status reply keeps both of its
			// lines with their newline endings.
			assertEquals("channel 1\nOK\n", process.executeCommand("status")); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("OK trace started\n", process.executeCommand(RltoolProcess.TRACE_START)); //$NON-NLS-1$
			// An ERROR line makes executeCommand throw with the text after "ERROR" as the message,
			// so "ERROR: no such channel" gives ": no such channel".
			RltoolProcess.RltoolProcessException error = assertThrows(RltoolProcess.RltoolProcessException.class,
					() -> process.executeCommand("analog add 9")); //$NON-NLS-1$
			assertEquals(": no such channel", error.getMessage()); //$NON-NLS-1$

			// The script writes into the pipe only once rltool runs; readFully waits until all
			// eight bytes have come.
			try (InputStream data = process.getConnectedDataStream()) {
				byte[] trace = new byte[8];
				new DataInputStream(data).readFully(trace);
				assertEquals("SWO-DATA", new String(trace, StandardCharsets.US_ASCII)); //$NON-NLS-1$
			}

			// the same probe shares the running rltool until the last user stops it
			String[] again = { rltool.toString(), "--probe", "ABC123", "--coreindex", "0", "--control", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					"localhost:" + control.getLocalPort() }; //$NON-NLS-1$
			// This configuration has no --client, yet with the same probe serial startProcess
			// returns the running process instead of starting another.
			assertSame(process, RltoolManager.startProcess(new RltoolConfiguration(again)));
			// Each start counts one user: the first stop leaves the process running, and the
			// second ends it and deletes the pipe.
			RltoolManager.stopProcess(process);
			assertTrue(process.isAlive());
			RltoolManager.stopProcess(process);
			assertFalse(process.isAlive());
			assertFalse(new File(args[6]).exists());
		}
	}

	/** rltool that exits at once (bad arguments): the start fails and its data pipe is removed. */
	@Test
	void rltoolThatExitsAtOnceLeavesNoPipe(@TempDir Path tmp) throws Exception {
		Path rltool = tmp.resolve("rltool"); //$NON-NLS-1$
		// exit 3 ends the script before any pipe is opened, so startProcess finds the process
		// already gone.
		Files.writeString(rltool, "#!/bin/sh\nexit 3\n"); //$NON-NLS-1$
		rltool.toFile().setExecutable(true);
		String[] args = { rltool.toString(), "--probe", "DEF456", "--coreindex", "0", "--client", "4000", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"--control", "localhost:1" }; //$NON-NLS-1$ //$NON-NLS-2$
		RltoolConfiguration configuration = new RltoolConfiguration(args);
		RltoolProcess.RltoolProcessException error = assertThrows(RltoolProcess.RltoolProcessException.class,
				() -> RltoolManager.startProcess(configuration));
		assertEquals(RltoolProcess.RltoolProcessException.RltoolProcessExceptionType.eProcessNotStarted, error.getType());
		// The configuration made the pipe before the start, so the failed start itself has to
		// delete it.
		assertFalse(new File(args[6]).exists());
	}

	/** rltool's control socket: "OK..." ends a reply, "ERROR..." is a failure. */
	private static void answer(ServerSocket control) {
		// Only one connection is served; socket and streams close when the client closes and
		// readLine returns null.
		try (Socket socket = control.accept();
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				PrintWriter out = new PrintWriter(socket.getOutputStream(), true)) {
			String line;
			// Each command line gets its own reply; any line other than status or trace start gets
			// an ERROR line, as "analog add 9" does in the test.
			while ((line = in.readLine()) != null) {
				if (line.equals("status")) { //$NON-NLS-1$
					out.println("channel 1"); //$NON-NLS-1$
					out.println("OK"); //$NON-NLS-1$
				} else if (line.equals("trace start")) { //$NON-NLS-1$
					out.println("OK trace started"); //$NON-NLS-1$
				} else {
					out.println("ERROR: no such channel"); //$NON-NLS-1$
				}
			}
		} catch (Exception e) {
			// the client closed the socket
		}
	}
}
