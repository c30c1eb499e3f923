package com.ralvelor.mcuxpresso.core.debug.services;

/**
 * Allows to register a listener of the process input stream.
 * See {@link MCXTelnetService#consolesAdded(org.eclipse.ui.console.IConsole[])}
 */
public interface IMCXTelnetProxy
{
	/**
	 * Registers a listener of the input stream of the process.
	 * @param listener Stream listener.
	 */
	public void setStreamListener(IMCXTelnetListener listener);
}
