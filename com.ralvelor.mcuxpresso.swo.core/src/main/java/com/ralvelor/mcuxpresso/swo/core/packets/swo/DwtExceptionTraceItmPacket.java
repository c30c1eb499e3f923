/*
 * Decodes and encodes exception trace packets, which have discriminator 1. parsePayload splits the
 * payload into a 9-bit exception number and a 2-bit function code at bits 12 and 13. generate
 * writes the same fields into a three-byte packet with header 0x0E. Function codes 1, 2 and 3 map
 * to ENTRY, EXIT and RETURN, and code 0 makes parsing throw.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ExceptionPacketType;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

public class DwtExceptionTraceItmPacket extends HwSourceItmPacket {
	protected int exceptionNumber;
	protected ExceptionPacketType type;

	public DwtExceptionTraceItmPacket(byte[] buffer, int offset) throws UnrecognisedPacketException {
		super(buffer, offset);
	}

	@Override
	protected void parsePayload() throws UnrecognisedPacketException {
		// Only bits 0 to 8 are kept. Example: payload 0x1023 gives exception number 0x23 and
		// function (0x1023 >>> 12) & 3 = 1, which is ENTRY.
		exceptionNumber = payload & 0x1FF;
		int functionNumber = (payload >>> 12) & 0x3;

		switch (functionNumber) {
		case 1:
			type = ExceptionPacketType.ENTRY;
			break;
		case 2:
			type = ExceptionPacketType.EXIT;
			break;
		case 3:
			type = ExceptionPacketType.RETURN;
			break;
		default:
			// type is set before the throw, so the field holds INVALID rather than null on this
			// path.
			type = ExceptionPacketType.INVALID;
            throw new UnrecognisedPacketException(
                    "Invalid function type for exception trace packet - should be 1, 2, or 3");
		}
	}

	public int getExceptionNumber() {
		return exceptionNumber;
	}

	public ExceptionPacketType getType() {
		return type;
	}

	@Override
    protected String buildDiscriminatorErrorMessage(int discriminator) {
        return "Wrong HwSource packet for Exception trace packet - expected 1, got " + discriminator;
	}

	@Override
    protected boolean discriminatorTest(int discriminator) {
		return discriminatorCheck(discriminator);
	}

	/**
	 * @param discriminator
	 *            the discriminator of a HW Source packet
	 * @return true if it is for a {@link DwtExceptionTraceItmPacket}, false
	 *         otherwise
	 */
	public static boolean discriminatorCheck(int discriminator) {
		if (discriminator != 1)
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(" exception ");
		sb.append(Integer.toHexString(getExceptionNumber()));
		sb.append(' ');
		sb.append(getType().toString());

		return sb.toString();
	}

	/**
	 * Generate the corresponding binary for this packet
	 * 
	 * @param type
	 * @param exceptionNumber
	 * @return byte[] containing the binary format packet data
	 */
	public static byte[] generate(ExceptionPacketType type, int exceptionNumber) {
		// The 9-bit limit keeps exceptionNumber >> 8 at 0 or 1, so it fits in bit 0 of the third
		// byte.
		if (exceptionNumber < 0 || exceptionNumber > 0x1ff)
			throw new IllegalArgumentException("Exception number must be in range [0, 0x1ff]: Got " + exceptionNumber);

		byte[] data = new byte[3];

		data[0] = 0x0E;

		data[1] = (byte) (exceptionNumber & 0xFF);

		int functionValue;
		switch (type) {
		case ENTRY:
			functionValue = 1;
			break;
		case EXIT:
			functionValue = 2;
			break;
		case RETURN:
			functionValue = 3;
			break;
		// parsePayload rejects function value 0, so a packet generated for INVALID does not parse
		// back.
		default:
			// Any other type is encoded with function value 0
			functionValue = 0;
			break;
		}

		// The function code goes in bits 4 and 5 of the third byte and exception bit 8 in its bit
		// 0. Read with data[1] as the low byte, these are payload bits 12, 13 and 8. Example: EXIT
		// with 0x10F gives data[1] = 0x0F and data[2] = 0x21.
		data[2] = (byte) (functionValue << 4);
		data[2] = (byte) ((data[2] & 0xFF) | (exceptionNumber >> 8));
		return data;
	}

	@Override
    public boolean check(ICheckItmPacketVisitor checkVisitor) {
		return checkVisitor.visit(this);
	}

	@Override
	public ItmPacketTypes getPacketType() {
		return ItmPacketTypes.DwtExceptionTraceItmPacket;
	}
}
