/*
 * Stand-in for the IDE core's com.crt.utils.general.ProcessUtils (not served by any registry),
 * written from its callers: finds and ends processes of this machine and pumps a process's output.
 */
package com.crt.utils.general;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.OperationCanceledException;

/**
 * Processes of this machine.
 */
public class ProcessUtils {

	/**
	 * Reads a process's output and error streams line by line until it ends.
	 */
	public static class StreamConsumer {

		public static void processWaitAndConsumeStreams(Process process, Consumer<String> out, Consumer<String> err)
				throws ExecutionException {
			processWaitAndConsumeStreams(process, out, err, () -> false);
		}

		/**
		 * Hands each output line to out and each error line to err, and waits for the process's
		 * end; when isCanceled answers true the process is destroyed.
		 * 
		 * @throws OperationCanceledException when cancelled
		 * @throws ExecutionException when the streams can't be read or the wait is interrupted
		 */
		public static void processWaitAndConsumeStreams(Process process, Consumer<String> out, Consumer<String> err,
				BooleanSupplier isCanceled) throws ExecutionException {
			Thread outThread = pump(process.getInputStream(), out);
			Thread errThread = pump(process.getErrorStream(), err);
			try {
				while (process.isAlive()) {
					if (isCanceled.getAsBoolean()) {
						process.destroyForcibly();
						throw new OperationCanceledException();
					}
					process.waitFor(50, java.util.concurrent.TimeUnit.MILLISECONDS);
				}
				outThread.join();
				errThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new ExecutionException(e);
			}
		}

		private static Thread pump(InputStream in, Consumer<String> consumer) {
			Thread thread = new Thread(() -> {
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
					String line;
					while ((line = reader.readLine()) != null) {
						consumer.accept(line);
					}
				} catch (IOException e) {
					// the process ended
				}
			}, "stream consumer"); //$NON-NLS-1$
			thread.setDaemon(true);
			thread.start();
			return thread;
		}
	}

	private static List<ProcessHandle> find(String name) {
		return ProcessHandle.allProcesses().filter(p -> p.info().command()
				.map(c -> new java.io.File(c).getName().equals(name)).orElse(Boolean.FALSE).booleanValue()).collect(Collectors.toList());
	}

	/**
	 * Ends the processes whose executable has that file name.
	 * 
	 * @return how many were ended
	 */
	public static int killTask(String name) {
		int killed = 0;
		for (ProcessHandle p : find(name)) {
			if (p.destroyForcibly()) {
				killed++;
			}
		}
		return killed;
	}

	/**
	 * @return the ids of the processes whose executable has that file name
	 */
	public static String[] getPids(String name) {
		return find(name).stream().map(p -> Long.toString(p.pid())).toArray(String[]::new);
	}

	/**
	 * @return the ids of the processes whose executable has that file name (the Windows form of
	 *         {@link #getPids(String)})
	 */
	public static String[] getPidsWin(String name) {
		return getPids(name);
	}
}
