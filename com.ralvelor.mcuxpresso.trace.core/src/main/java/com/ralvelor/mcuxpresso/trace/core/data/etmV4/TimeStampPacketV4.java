/*
 * Decodes a timestamp packet. The header's bit 0 flags a trailing cycle-count section. The
 * timestamp is read as 7-bit groups, lowest first, and stored as the State's last timestamp. The
 * cycle count is only skipped. parseHeader must run first.
 */
package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

public class TimeStampPacketV4 extends Packet {

	private boolean cycleCountSectionPresent = false;
	private long timestamp;

	protected TimeStampPacketV4(byte[] bytes, int startPosition, State currentState) {
		super(bytes, startPosition, currentState);
		parse();
	}

	private void parse() {
		parseHeader();
		parseTimestampSection();
		parseCycleCountSection();
	}

	private void parseHeader() {
		if ((data[offset] & 0x1) == 1) {
			cycleCountSectionPresent = true;
		}
		offset++;
	}

	private void parseTimestampSection() {
		timestamp = 0;
		int shift = 0;
		while (PacketParserUtils.continuationBit(data[offset])) {
			timestamp |= ((long) (data[offset] & 0x7f) << shift);
			shift += 7;
			offset++;
		}
		// The closing byte adds all 8 bits. For example, if 0x85 carries the continuation flag,
		// bytes 0x85 then 0x02 give 0x05 | 0x02 << 7 = 261.
		timestamp |= ((long) (data[offset] & 0xff) << shift);
		offset++;

		state.setLastTimeStamp(timestamp);
	}

	private void parseCycleCountSection() {
		if (!cycleCountSectionPresent) {
			return;
		}

		while (PacketParserUtils.continuationBit(data[offset])) {
			offset++;
		}
		offset++;
	}

}
