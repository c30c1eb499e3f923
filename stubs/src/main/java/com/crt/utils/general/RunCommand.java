/*
 * Stand-in for the IDE core's com.crt.utils.general.RunCommand (not served by any registry): runs a
 * command line on this machine and returns what it writes to standard output.
 */
package com.crt.utils.general;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits the command line at blanks, keeping double-quoted parts (without their quotes) together.
 */
public class RunCommand {

	private boolean newlines;

	/**
	 * With true, the output lines are kept apart by '\n'; with false they are joined.
	 */
	public void setNewlines(boolean newlines) {
		this.newlines = newlines;
	}

	public String run(String command) throws IOException, InterruptedException {
		ProcessBuilder builder = new ProcessBuilder(split(command));
		builder.redirectError(ProcessBuilder.Redirect.DISCARD);
		Process process = builder.start();
		StringBuilder out = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				out.append(line);
				if (newlines) {
					out.append('\n');
				}
			}
		}
		process.waitFor();
		return out.toString();
	}

	static List<String> split(String command) {
		List<String> args = new ArrayList<>();
		StringBuilder current = new StringBuilder();
		boolean quoted = false;
		boolean inArg = false;
		for (char c : command.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
				inArg = true;
			} else if (Character.isWhitespace(c) && !quoted) {
				if (inArg) {
					args.add(current.toString());
					current.setLength(0);
					inArg = false;
				}
			} else {
				current.append(c);
				inArg = true;
			}
		}
		if (inArg) {
			args.add(current.toString());
		}
		return args;
	}

	private int exitCode;

	/**
	 * Runs the command line and waits at most timeoutMs for its end (then it is ended).
	 *
	 * @return its standard output
	 */
	public String run(String command, int timeoutMs) throws IOException, InterruptedException {
		ProcessBuilder builder = new ProcessBuilder(split(command));
		builder.redirectErrorStream(true);
		Process process = builder.start();
		StringBuilder out = new StringBuilder();
		Thread reader = new Thread(() -> {
			try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
				String line;
				while ((line = r.readLine()) != null) {
					synchronized (out) {
						out.append(line);
						if (newlines) {
							out.append('\n');
						}
					}
				}
			} catch (IOException e) {
				// the process ended
			}
		});
		reader.start();
		if (!process.waitFor(timeoutMs, java.util.concurrent.TimeUnit.MILLISECONDS)) {
			process.destroyForcibly();
		}
		reader.join(1000);
		exitCode = process.isAlive() ? -1 : process.exitValue();
		synchronized (out) {
			return out.toString();
		}
	}

	/** @return the exit code of the last command run with a time limit */
	public int getExitCode() {
		return exitCode;
	}
}
