/*
 * Checked exception carrying a user-readable reason why a value entered for a flash or probe
 * option was rejected.
 */
package com.ralvelor.mcuxpresso.core.debug.flash;

/**
 * Thrown when a value entered in a flash or probe option is not valid; the message tells why.
 */
public class FlashDialogException extends Exception {

	private static final long serialVersionUID = 1L;

	public FlashDialogException(String message) {
		super(message);
	}
}
