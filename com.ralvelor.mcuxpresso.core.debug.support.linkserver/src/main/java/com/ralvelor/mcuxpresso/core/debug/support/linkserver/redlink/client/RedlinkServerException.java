/*
 * Checked exception for Redlink server errors, holding only a message.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client;

public class RedlinkServerException extends Exception {

	private static final long serialVersionUID = -5495249675424780582L;

	public RedlinkServerException(String string)
	{
		super(string);
	}

}
