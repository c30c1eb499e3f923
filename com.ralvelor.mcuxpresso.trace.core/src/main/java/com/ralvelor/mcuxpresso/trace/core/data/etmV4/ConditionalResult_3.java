/*
 * Reads a two-byte conditional-result element, joining the low four bits of the first byte with
 * the whole second byte into a 12-bit token, and leaves the offset after both; bytes 0x5A, 0x3C
 * give 0xA3C.
 */
package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

public class ConditionalResult_3 extends Packet{

	protected ConditionalResult_3(byte[] data, int offset, State state) {
		super(data, offset, state);
		parse();
	}

	private void parse() {
		int token;
        token = data[offset] & 0x0f;
        offset++;
        token = (token << 8) | (data[offset] & 0xff);
        offset++;

	}

}
