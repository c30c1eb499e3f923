/*
 * Hardware source packet: the header must have bit 2 set, and parse rejects discriminators 4-7 and
 * 24-31 after the shared size and payload decoding.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

public class HwSourceItmPacket extends SwHwItmPacket{
	protected static final byte HEADER = (byte)0x04;
	
	public HwSourceItmPacket(byte[] array, int offset) throws UnrecognisedPacketException {
		super(array, offset, HEADER);
	}
	
	public static byte[] generate(int payload, int stimulusPort){
		byte[] result = SwHwItmPacket.generate(payload, stimulusPort);
		// Sets bit 2, which the shared generate leaves clear.
		result[0] |= HEADER;
		return result;
	}
		
	public int getDiscriminator() {
		return idCode;
	}

	/**
	 * Runs from the base constructor; the no-argument parsePayload is an empty hook for
	 * subclasses, reached only once the discriminator has passed.
	 */
	@Override
	public void parse(byte[] array, int offset) throws UnrecognisedPacketException {
		super.parse(array, offset);
		if(!discriminatorTest(getDiscriminator()))
			throw new UnrecognisedPacketException(buildDiscriminatorErrorMessage(getDiscriminator()));
		parsePayload();
	}

	protected boolean discriminatorTest(int discriminator) {
		if(discriminator >= 0 && discriminator <= 23 &&
			!(discriminator >= 4 && discriminator <= 7 ))
			return true;
		return false;
	}
	
	protected String buildDiscriminatorErrorMessage(int discriminator) {
		return "Discriminator should be in range 0-3, 8-23";
	}
	
	
	protected void parsePayload() throws UnrecognisedPacketException {
	}

}
