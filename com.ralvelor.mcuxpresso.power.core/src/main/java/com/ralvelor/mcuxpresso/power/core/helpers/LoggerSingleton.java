package com.ralvelor.mcuxpresso.power.core.helpers;

//Singleton PATTERN
public class LoggerSingleton {
	
	/**
	 * Created eagerly, so getDefault never sees a null INSTANCE.
	 */
	public static LoggerSingleton INSTANCE = new LoggerSingleton();
	
	/**
	 * A logger bridge instance. Can be replaced with setLogger();
	 */
	private ILoggerBridge logger = new ConsoleLogger();
	
	private LoggerSingleton() {
		
	}
	
	/**
	 * All later getDefault calls return this logger.
	 */
	public void setLogger(ILoggerBridge value) {
		logger = value;
	}
	
	public ILoggerBridge getLogger() {
		return logger;
	}
	
	/**
	 * Return the default monitor. This monitor is a Console printer unless a Logger instance is set with
	 * the method setLogger.
	 */
	public static ILoggerBridge getDefault() {
		return INSTANCE.logger;
	}
	
	public static LoggerSingleton getSingleton() {
		return INSTANCE;
	}
}
