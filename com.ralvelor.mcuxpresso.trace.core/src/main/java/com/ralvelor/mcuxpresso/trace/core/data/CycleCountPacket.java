package com.ralvelor.mcuxpresso.trace.core.data;

public class CycleCountPacket extends Packet {

	protected enum CycleCountHeader {

		CYCLE_COUNT( 0b00000100, 0b11111111); //0x4

		private int format;
		private int mask;

		CycleCountHeader( int format, int mask){
			this.format = format;
			this.mask = mask;
		}

		/**
		 * The mask is all ones, so only a header byte of exactly 0x04 matches.
		 */
		public boolean matches(byte header){
			if( (header&mask) == (format&mask)){
				return true;
			} else {
				return false;
			}
		}

	}

	private int cycleCount;
	private boolean headerIncluded = true;

	public CycleCountPacket(byte[] data, int index, State state) {
		super(data, index, state);
		this.cycleCount = 0;
		this.parse();
	}
	
	/**
	 * If the header is not included, parsing starts directly with the cycle count data.
	 *
	 * @param data
	 * @param index
	 * @param state
	 * @param headerIncluded
	 */
	CycleCountPacket(byte[] data, int index, State state, boolean headerIncluded) {
		super(data, index, state);
		this.cycleCount = 0;
		this.headerIncluded  = headerIncluded;
		this.parse();
	}

	protected void parse() {
		// Without a header, offset already points at the first count byte.
		if( headerIncluded ){
			if( !CycleCountHeader.CYCLE_COUNT.matches(data[offset]) ){
				throw new IllegalArgumentException("Header does not match Cycle Count"); // $NON-NLS-1$
			}
			offset++;
		}

		cycleCount = getAddress_1_continuation_7_data();

	}


	/**
	 * @return the cycleCount
	 */
	public long getCycleCount() {
		// Masking to 32 bits keeps counts with bit 31 set from reading as negative.
		return cycleCount & 0xFFFFFFFFL;
	}

	public static byte[] generate(long count) {
		// Starts at 5 bytes and drops one for each all-zero 7-bit group from the top. It stops at
		// the first non-zero group, so zeros below it are still sent. A count of 0 gives 1 byte.
		int[] shifts = {28, 21, 14, 7};
		int numBytes = 5;
		for (int shift: shifts) {
			long part = (count >>> shift) & 0x7F;
			if (part == 0) {
				numBytes--;
			} else {
				break;
			}
		}
		byte[] packet = new byte[numBytes + 1];
		packet[0] = 0x04;
		// Lowest 7 bits first; bit 7 is set when another byte follows.
		packet[1] = (byte) (count & 0x7F);
		packet[1] |= (numBytes > 1 ? 0x80 : 0);
		for (int curByte = 1; curByte < numBytes; curByte++) {
			// Byte curByte carries the group at shifts[4 - curByte], so bytes 1..4 hold bits 7,
			// 14, 21 and 28 upward. For example, 300 encodes as {0x04, 0xAC, 0x02}.
			packet[curByte + 1] = (byte) ((count >>> shifts[4 - curByte]) & 0x7F);
			packet[curByte + 1] |= (numBytes > curByte + 1 ? 0x80 : 0);
		}
		// For the 5 byte thing, the 4 high bits are unused
		if (numBytes == 5) {
			// The fifth byte holds only bits 28..31 of the count, and it has no continuation bit.
			packet[5] &= 0x0F;
		}
		return packet;
	}

}
