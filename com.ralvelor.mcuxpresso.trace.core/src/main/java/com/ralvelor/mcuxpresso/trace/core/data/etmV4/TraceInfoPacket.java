package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

/**
 * Keeps only the payload-control flags. Every optional section is stepped over, and this packet
 * stores nothing in the state.
 */
public class TraceInfoPacket extends Packet {

	private boolean infoSectionPresent;
	private boolean keySectionPresent;
	private boolean specSectionPresent;
	private boolean cyctSectionPresent;

	protected TraceInfoPacket(byte[] bytes, int startPosition, State currentState) {
		super(bytes, startPosition, currentState);
		parse();
	}

	/**
	 * Parse the data starting from the offset position.
	 */
	private void parse() {
		offset++; // to get to the first payload section bit
		// parse payload control section
		parsePayloadControlSection();
		// parse trace information section if present
		parseTraceInfoSection();
		// parse key section if present
		parseKeySection();
		// parse speculation depth section if present
		parseSpeculationDepthSection();
		// parse cycle section if present
		parseCycleCountSection();
	}

	private void parsePayloadControlSection() {
		// The low four bits of the first control byte select sections: bit 0 info, bit 1 key, bit
		// 2 speculation depth, bit 3 cycle count. Example: 0x09 means info and cycle count are
		// present.
		int plctl = data[offset] & 0x7f;
		infoSectionPresent = ((plctl & 0x1) == 1);
		keySectionPresent = ((plctl & 0x2) >> 1 == 1);
		specSectionPresent = ((plctl & 0x4) >> 2 == 1);
		cyctSectionPresent = ((plctl & 0x8) >> 3 == 1);

		// Any further control bytes are skipped without reading their bits.
		while (PacketParserUtils.continuationBit(data[offset])) {
			offset++;
		}
		offset++;
	}

	/**
	 * Each section is a run of bytes with the continuation bit set, ending with one byte without
	 * it. Offsets only line up when sections are skipped in the order parse() calls them.
	 */
	private void parseTraceInfoSection() {
		if (!infoSectionPresent) {
			return;
		}
		while (PacketParserUtils.continuationBit(data[offset])) {
			offset++;
		}
		offset++;
	}

	private void parseKeySection() {
		if (!keySectionPresent) {
			return;
		}
		while (PacketParserUtils.continuationBit(data[offset])) {
			offset++;
		}
		offset++;
	}

	private void parseCycleCountSection() {
		if (!cyctSectionPresent) {
			return;
		}
		while (PacketParserUtils.continuationBit(data[offset])) {
			offset++;
		}
		offset++;
	}

	private void parseSpeculationDepthSection() {
		if (!specSectionPresent) {
			return;
		}
		while (PacketParserUtils.continuationBit(data[offset])) {
			offset++;
		}
		offset++;
	}

}
