/*
 * Carries what a failed read was after, so that callers and the summary can name it.
 */
package com.ralvelor.mcuxpresso.tad.common;

import java.util.Arrays;

/**
 * Thrown when a value cannot be read from the debugged target.
 * The arguments name what was being read; callers format their messages with them.
 */
public class ReadingException extends Exception {

	private static final long serialVersionUID = 1L;

	private final Object[] args;

	public ReadingException() {
		this.args = new Object[0];
	}

	/**
	 * The message is the arguments as Arrays.toString prints them, e.g. ("list", "next",
	 * 536870912) becomes "[list, next, 536870912]", with addresses in decimal.
	 */
	public ReadingException(Object... args) {
		super(Arrays.toString(args));
		this.args = args;
	}

	/**
	 * @return what was being read, in the order given
	 */
	public Object[] getArgs() {
		return args;
	}

	/**
	 * @return a one-line description of the failed read
	 */
	public String getSummary() {
		// With no arguments the summary names "data" in place of a list.
		return "Could not read " + (args.length == 0 ? "data" : Arrays.toString(args)) + " from the target";
	}
}
