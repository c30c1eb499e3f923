/*
 * Decodes and encodes a hardware source packet whose payload is a bit mask of counter events. It
 * accepts discriminator 0 only. parsePayload turns payload bits 0 to 5 into an EnumSet of
 * OverflowEvent values, and generate builds the matching two-byte packet from such a set. The bit
 * positions in parsePayload and in generate's switch must stay in step, or a generated packet
 * would decode to a different set.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;
import com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent;

import java.util.EnumSet;

public class DwtCounterEventItmPacket extends HwSourceItmPacket {
	protected EnumSet<OverflowEvent> eventSet;

	public DwtCounterEventItmPacket(byte[] buffer, int offset) throws UnrecognisedPacketException {
		super(buffer, offset);
	}

	@Override
	protected void parsePayload() {
		// The set is rebuilt empty on each parse. Bits above 0x20 are ignored, and a zero payload
		// gives an empty set.
		eventSet = EnumSet.noneOf(OverflowEvent.class);

		if ((payload & 0x01) != 0) {
			eventSet.add(OverflowEvent.CPI);
		}
		if ((payload & 0x02) != 0) {
			eventSet.add(OverflowEvent.EXCEPTION_OVERHEAD);
		}
		if ((payload & 0x04) != 0) {
			eventSet.add(OverflowEvent.SLEEP_COUNTER);
		}
		if ((payload & 0x08) != 0) {
			eventSet.add(OverflowEvent.LSU);
		}
		if ((payload & 0x10) != 0) {
			eventSet.add(OverflowEvent.FOLDED_INSTRUCTION);
		}
		if ((payload & 0x20) != 0) {
			eventSet.add(OverflowEvent.CYCLE_COUNTER);
		}
	}

	public EnumSet<OverflowEvent> getEventSet() {
		return eventSet;
	}

	@Override
    protected String buildDiscriminatorErrorMessage(int discriminator) {
        return "Wrong HwSource packet for Event packet - expected 0, got " + discriminator;
	}

	@Override
    protected boolean discriminatorTest(int discriminator) {
		return discriminatorCheck(discriminator);
	}

	/**
	 * @param discriminator
	 *            the discriminator of a HW Source packet
	 * @return true if it is for a {@link DwtCounterEventItmPacket}, false
	 *         otherwise
	 */
	public static boolean discriminatorCheck(int discriminator) {
		if (discriminator != 0){
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(" caused by:");
        for (OverflowEvent e : getEventSet()) {
			sb.append(e.toString());
			sb.append(' ');
		}
		return sb.toString();
	}

	/**
	 * Generate the corresponding binary for this packet
	 * 
	 * @param eventSet
	 *            the events to set in the packet
	 * @return byte[] containing the binary format packet data
	 */
	public static byte[] generate(EnumSet<OverflowEvent> eventSet) {
		// Header 0x05 is followed by one payload byte. data[1] starts at zero, so events missing
		// from the set leave their bits clear.
		byte[] data = new byte[2];
		data[0] = 0x05;

		for (OverflowEvent e : eventSet) {
			int i;
			switch (e) {
			case CPI:
				i = 0;
				break;
			case EXCEPTION_OVERHEAD:
				i = 1;
				break;
			case SLEEP_COUNTER:
				i = 2;
				break;
			case LSU:
				i = 3;
				break;
			case FOLDED_INSTRUCTION:
				i = 4;
				break;
			case CYCLE_COUNTER:
				i = 5;
				break;
			// An OverflowEvent constant with no bit position here makes generation fail rather
			// than silently drop the event.
			default:
				throw new IllegalArgumentException("Unhandled EventCounter enum");
			}
			// Example: {CPI, CYCLE_COUNTER} sets bits 0 and 5, so data[1] = 0x01 | 0x20 = 0x21.
			data[1] |= 1 << i;
		}
		return data;
	}

	@Override
    public boolean check(ICheckItmPacketVisitor checkVisitor) {
		return checkVisitor.visit(this);
	}

	@Override
	public ItmPacketTypes getPacketType() {
		return ItmPacketTypes.DwtCounterEventItmPacket;
	}
}
