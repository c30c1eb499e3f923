/*
 * Checked exception that carries a message plus a numeric limit, which getNodeLimit returns.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo;

public class SymbolTreeTooBigError extends Exception {

	private static final long serialVersionUID = 259661362559071477L;

	private long limit;

	public long getNodeLimit() {
		return limit;
	}

	public SymbolTreeTooBigError(String message, long limit) {
		super(message);
		this.limit = limit;
	}
}
