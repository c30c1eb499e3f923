/*
 * Checked exception that carries only a message string.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

public class InfoException extends Exception {

	private static final long serialVersionUID = 5606970475905802190L;

	public InfoException(String message) {
		super(message);
	}
}
