/*
 * Checked exception that carries either its own message or a wrapped cause. Callers must catch it
 * or declare it.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

/**
 * A failure of the stub message server: its socket could not be opened or a listener failed.
 */
public class StubServerException extends Exception {

	private static final long serialVersionUID = 1L;

	public StubServerException(String message) {
		super(message);
	}

	public StubServerException(Throwable cause) {
		super(cause);
	}
}
