/*
 * Treats a one-byte conditional-result element as opaque: the constructor only moves the offset
 * past that byte without reading it.
 */
package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

public class ConditionalResult_1 extends Packet{

	protected ConditionalResult_1(byte[] data, int offset, State state) {
		super(data, offset, state);
		parse();
	}

	private void parse() {
		offset += 1;
	}
}
