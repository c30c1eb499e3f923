package com.ralvelor.mcuxpresso.core.debug.services;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.debug.core.ILaunchesListener2;

public interface ITelnetService extends ILaunchesListener2
{
	public static final String TELNET_PORT_KEY = "key.telnet.port";  //Do not translate

	/** Stores the connection settings of the telnet server
	 * @param remoteTelnetHost telnet host address where the telnet server is listening
	 * @param remotePort telnet server port
	 * @param consoleName name of the console
	 * @param requestMonitor completed when the settings have been stored
	 * @throws IOException if the settings cannot be stored
	 */
	void initialize(String remoteTelnetHost, String remotePort, String consoleName, RequestMonitor requestMonitor) throws IOException;

	/**
	 * Call after initialize; MCXTelnetService opens the connection in a background job.
	 */
	void start();

	/**
	 * Must tolerate repeated calls, since launch, workbench and debug events may all trigger it.
	 */
	void shutdown();
	
	/** Signals that the service has been connected to the server 
	 */
	boolean hasStarted();

}
