/*
 * Checked exception that carries only a message string, passed unchanged to Exception.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client;

public class RedlinkClientException extends Exception {


	private static final long serialVersionUID = 5008684770560839063L;

	public RedlinkClientException(String string) {
		super(string);
	}

}
