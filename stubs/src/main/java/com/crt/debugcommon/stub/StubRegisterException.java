/*
 * Stand-in for the IDE debugger's com.crt.debugcommon.stub.StubRegisterException (not served by any
 * registry): a register that can't be made or read.
 */
package com.crt.debugcommon.stub;

public class StubRegisterException extends Exception {

	private static final long serialVersionUID = 1L;

	public StubRegisterException(String message) {
		super(message);
	}
}
