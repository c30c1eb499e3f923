package com.ralvelor.mcuxpresso.power.core.helpers;

/**
 * Default logger bridge; prints messages to System.out and stack traces with printStackTrace.
 */
public class ConsoleLogger implements ILoggerBridge {
	
	private int loggingLevel = -1; //Errors(0) and warnings(1) are high priority logs

	/**
	 * Log with critical priority
	 */
	public void log(String msg) {
		log(msg, null);
	}
	
	public void logDebug( String msg, int level) {
		logDebug(msg, null, level);
	}
	
	public void logDebug(String msg, Exception e, int level) {
		// -1 drops every debug message. Otherwise a message is printed only if its level is at
		// most the configured level. Only levels 0, 1 and 2 print.
		if(loggingLevel == -1 || loggingLevel < level) {
			return; // Current config prevent logging.
		} else {
			if(level == 0) {
				log(msg, null);
			} else if (level == 1) {
				log(msg, null);
			} else if (level == 2) {
				log(msg, null);
			}
		}
	}
	
	
	/**
	 * Logs using System.out and appends an Exception trace
	 */
	public void log(String msg, Exception e) {
		System.out.println(msg);
		if (e!=null) {
			e.printStackTrace();
		}
	}


	public void setLevel(int level)
	{
		loggingLevel = level;
	}
}
