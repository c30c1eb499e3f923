package com.ralvelor.mcuxpresso.tad.common.logger;

/**
 * Log types (by severity)
 * 
 */
public enum LogType {
	/**
	 * Names are printed as they stand in each log line through Log.toString.
	 */
	DEBUG, INFO, ERROR, EXCEPTION;
}
