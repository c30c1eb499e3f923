package com.ralvelor.mcuxpresso.tad.common.logger;

import com.ralvelor.mcuxpresso.tad.common.model.Time;

/**
 * Single log entry object that contains type, time, source and message
 * 
 */
public class Log {

	/**
	 * Holds message text
	 */
	private final String text;

	/**
	 * Log type (debug, info, error, exception)
	 */
	private final LogType type;

	/**
	 * Time when the log was triggered
	 */
	private final String time;

	/**
	 * Stack trace of the exception if the log was created because of one, otherwise the stack trace of the log call.
	 */
	private StackTraceElement[] stackTrace;

	/**
	 * Source of the log call
	 */
	private String className;

	/**
	 * Creates new log object with log type, text and time of creation
	 * 
	 * @param type Log type
	 * @param text Log text - auxiliary info
	 */
	public Log(LogType type, String text) {
		this.text = text;
		this.type = type;
		// The timestamp is taken when the entry is created, not when it is printed.
		this.time = Time.MILLISECONDS.toString();
		final StackTraceElement[] traces = Thread.currentThread().getStackTrace();
		stackTrace = traces;

		// Takes the source file name of the frame right after the first Logger frame, minus
		// ".java". If no Logger frame is found, className stays null and toString leaves out the
		// bracket.
		for (int i = 0; i < traces.length; i++) {
			if (traces[i].getClassName().equals(Logger.class.getName())) {
				if (i + 1 < traces.length) {
					String fileName = traces[i + 1].getFileName();
					if (fileName != null) {
						this.className = fileName.replace(".java", "");
					}
					break;
				}
			}
		}
	}

	/**
	 * Creates log instance in case of exception with exception message and stack trace
	 * 
	 * @param e Message and stack trace source
	 * @param text Auxiliary info
	 */
	public Log(Exception e, String text) {
		// The text becomes "<SimpleName> <text>". A null text gives, for example, "IOException
		// null".
		this(LogType.EXCEPTION, String.format("%s %s", e.getClass().getSimpleName(), text));
		// Replaces the call-site trace set by this() with the exception's own trace.
		stackTrace = e.getStackTrace();
	}

	@Override
	public String toString() {

		StringBuilder writer = new StringBuilder();

		writer.append(time + " ");
		writer.append(type.toString() + ": ");

		if (className != null) {
			writer.append("[" + className + "] ");
		}

		writer.append(text);

		// Only EXCEPTION entries print a trace, one tab-indented line per frame.
		if (type == LogType.EXCEPTION) {
			for (StackTraceElement element : stackTrace) {
				writer.append(System.getProperty("line.separator") + "\t" + element);
			}
		}

		return writer.toString();
	}

	/**
	 * Gets log type of the Log object
	 * 
	 * @return Log type
	 */
	public LogType getType() {
		return type;
	}

}
