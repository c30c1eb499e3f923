/*
 * Receives each unsplit message batch that ConsoleStreamer hands its listeners.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.console;

public interface IConsoleListener  {
	public void messageReceived(String msg);
}
