package com.ralvelor.mcuxpresso.core.debug.services;

/**
 * MCXTelnetService forwards each string passed here, trimmed, to the telnet server.
 */
public interface IMCXTelnetListener
{
	/** Sends data
	 * 
	 * @param data In string format
	 */
	public void send(String data);
}
