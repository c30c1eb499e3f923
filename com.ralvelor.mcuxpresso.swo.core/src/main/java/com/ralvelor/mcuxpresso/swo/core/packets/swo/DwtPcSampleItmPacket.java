package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

public class DwtPcSampleItmPacket extends HwSourceItmPacket {
	/**
	 * Header of the single byte PC sample packet that signals sleep.
	 */
	private final static byte SLEEP_HEADER = (byte) 0x15;
	private boolean isSleepPacket;

	public DwtPcSampleItmPacket(byte[] buffer, int offset) throws UnrecognisedPacketException {
		super(buffer, offset);
	}

	/**
	 * Gets the Pc value extracted from the packet's stream
	 * 
	 * @return pc value
	 */
	public int getPc() {
		return getPayload();
	}

	@Override
    protected String buildDiscriminatorErrorMessage(int discriminator) {
        return "Wrong HwSource packet for Pc Sample - expected 2, got " + discriminator;
	}

	@Override
    protected boolean discriminatorTest(int discriminator) {
		return discriminatorCheck(discriminator);
	}

	/**
	 * @param discriminator
	 *            the discriminator of a HW Source packet
	 * @return true if it is for a {@link DwtPcSampleItmPacket}, false otherwise
	 */
	public static boolean discriminatorCheck(int discriminator) {
		if (discriminator != 2)
			return false;
		return true;
	}

	@Override
	public void parse(byte[] buffer, int offset) throws UnrecognisedPacketException {
		// Sleep is read from the raw header byte before the base parse, since only the header size
		// code distinguishes it.
		isSleepPacket = (buffer[offset] == SLEEP_HEADER);

		super.parse(buffer, offset);
	}

	public boolean isSleepPacket() {
		return isSleepPacket;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(" pc sample:");
        sb.append(Integer.toString(getPc(), 16));

		return sb.toString();
	}

	/**
	 * Generate the corresponding binary for this packet
	 * 
	 * @param pc
	 * @return byte[] containing the binary format packet data
	 */
	public static byte[] generate(int pc) {
		// A PC of 0 always produces the sleep form, so a full sample at address 0 cannot be
		// generated.
		if (pc == 0)
			return generateSleep();
		else
			return generatePC(pc);
	}

	private static byte[] generatePC(int pc) {
		byte[] data = new byte[5];

		// 0x17 means discriminator 2 and size code 3 (4-byte PC). 0x15 uses size code 1.
		data[0] = 0x17;
		data[1] = (byte) (pc & 0xFF);
		data[2] = (byte) ((pc >> 8) & 0xFF);
		data[3] = (byte) ((pc >> 16) & 0xFF);
		data[4] = (byte) ((pc >> 24) & 0xFF);

		return data;
	}

	private static byte[] generateSleep() {
		byte[] data = new byte[2];

		data[0] = SLEEP_HEADER;
		// The sleep form carries a single zero payload byte.
		data[1] = (byte) 0x00;

		return data;
	}

	@Override
    public boolean check(ICheckItmPacketVisitor checkVisitor) {
		return checkVisitor.visit(this);
	}

	@Override
	public ItmPacketTypes getPacketType() {
		return ItmPacketTypes.DwtPcSampleItmPacket;
	}
}
