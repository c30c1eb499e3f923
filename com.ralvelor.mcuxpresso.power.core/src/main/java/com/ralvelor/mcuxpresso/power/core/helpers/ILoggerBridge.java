/*
 * Logging contract implemented by ConsoleLogger: plain or exception messages, level-gated debug
 * messages, and a settable level.
 */
package com.ralvelor.mcuxpresso.power.core.helpers;

public interface ILoggerBridge {
	void log(String msg);

	void logDebug(String msg, int level);
	
	void logDebug(String msg, Exception e, int level);
	
	void log(String string, Exception e);

	void setLevel(int logging_level);

}
