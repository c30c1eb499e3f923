/*
 * Keeps the start time of each named step in a shared concurrent map from start until stopAndLog,
 * then logs the elapsed milliseconds; ids are shared across all loggers.
 */
package com.ralvelor.mcuxpresso.tad.common.benchmark;

import com.ralvelor.mcuxpresso.tad.common.logger.Logger;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Measures how long a named step takes and writes it to a TAD logger.
 */
public class Benchmark {

	private static final Map<String, Long> starts = new ConcurrentHashMap<>();

	private Benchmark() {
	}

	/**
	 * Starts the clock for the step with the id.
	 */
	public static void start(Logger logger, String id) {
		// Starting an id again restarts its clock.
		starts.put(id, System.nanoTime());
		logger.debug(Messages.Info_BenchmarkStart, id);
	}

	/**
	 * Stops the clock for the step with the id and logs the time taken in milliseconds.
	 */
	public static void stopAndLog(Logger logger, String id) {
		// Removing the entry means that a second stop, or a stop without a start, logs nothing.
		Long start = starts.remove(id);
		if (start != null) {
			// Integer division truncates, so 2,700,000 ns logs as 2 ms.
			logger.debug(Messages.Info_BenchmarkEnd, id, (System.nanoTime() - start) / 1000000);
		}
	}
}
