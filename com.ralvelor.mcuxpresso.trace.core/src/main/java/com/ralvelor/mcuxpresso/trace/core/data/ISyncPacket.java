/*
 * Decodes and encodes the instruction-synchronisation trace packet, which sets the program counter
 * and processor state. Parsing reads, in order, the header (0x08, or 0x70 when a cycle count
 * follows), the cycle count, a context ID whose width comes from the shared State, an information
 * byte and a four-byte little-endian address, then a compressed branch-format address when the
 * LSiP bit is set. Each step advances the inherited offset and writes mode, security state,
 * instruction set, last address and PC into State. The static generate methods build the same
 * layout in the same order.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.ISyncReason;
import com.ralvelor.mcuxpresso.trace.core.constants.InstructionSet;

public class ISyncPacket extends Packet {

	private long cycleCount;
	private ISyncReason reason;
	private int instructionAddress;
	private int contextID;
	/**
	 * Set from the header byte; it decides whether a cycle count is read and whether toString
	 * prints one.
	 */
	private boolean hasCycleCount;
	private boolean LSiP = false; // whether this packet includes load/store address packets inside of it or not.
	private int dataInstructionAddress; // only set if LSiP is true
	
	/**
	 * Header bytes this class accepts; with mask 0xff each must equal the byte exactly, so 0x08
	 * and 0x70 are the only matches.
	 */
	public enum Header {
		I_SYNC(0x08, 0xff),
		I_SYNC_CYCLE_COUNT(0x70, 0xff);

		private int format;
		private int mask;
		
		private Header(int format, int mask) {
			this.format = format;
			this.mask = mask;
		}
		
		public boolean matches(byte header) {
			if ((header & mask) == (format & mask)) {
				return true;
			}
			return false;
		}

		/**
		 * Cached once because values() builds a fresh array on each call, and matchingFormat runs
		 * for every parsed packet.
		 */
		private static final Header[] valuesCaches = Header.values();
		public static final Header[] cachedValues() {
			return valuesCaches;
		}
		
		/**
		 * Returns the first constant whose pattern matches, or null, which the constructor turns
		 * into an IllegalArgumentException.
		 */
		static public Header matchingFormat(byte header) {
			for (Header format : cachedValues()) {
				if (format.matches(header)) {
					return format;
				}
			}
			return null;
		}
	}
	
	
	/**
	 * parse an ISync packet. Assumes that the packet starts at position offset in the data array.
	 */
	public ISyncPacket(byte[] data, int offset2, State state) {
		super(data, offset2, state);
		Header packetType = Header.matchingFormat(data[offset2]);
		if (packetType == null) {
			throw new IllegalArgumentException("Unrecognised i sync header: " + data[offset2]);
		}
		
		switch (packetType) {
		case I_SYNC:
			hasCycleCount = false;
			break;
		case I_SYNC_CYCLE_COUNT:
			hasCycleCount = true;
			break;
		default: 
			throw new IllegalStateException("Unhandled i sync header: " + packetType.toString());
		}
		// Steps past the header byte; the inherited offset now points at the cycle count or
		// context ID, and the parse calls below must follow the packet layout in this order.
		offset++;
		
		if (hasCycleCount) {
			parseCycleCount();
		}
		
		parseContextID(state.getContextIDsize());
		
		parseInformation();
	}

	private void parseCycleCount() {
		boolean headerIncluded = false;
		// The cycle-count body is parsed without its own header from the current offset, and its
		// end offset becomes ours so that the context ID is read after it.
		CycleCountPacket ccp = new CycleCountPacket(data, offset, state, headerIncluded);
		this.cycleCount = ccp.getCycleCount();
		this.offset = ccp.getOffset();
		
	}

	private void parseInformation() {
		// Information byte layout: bit 0 must be 1, bit 1 hypervisor, bit 2 AltISA, bit 3
		// non-secure, bit 4 Jazelle, bits 5-6 the reason, bit 7 LSiP; for example 0x21 gives
		// reason index 1 with every flag clear.
		int working = data[offset++];
		
		// force a load of these just for clarity
		boolean Hyp = false;
		boolean AltISA = false;
		boolean NS = false;
		boolean jazelle = false;
		boolean thumb = false;
		int reasonVal = 0;

		// check bit 0 is 1
		if ((working & 0x01) == 0) {
			throw new IllegalStateException("Information byte in I Sync header is not b1 in bit 0");
		}
		// now the hyp mode
		Hyp = ((working >>> 1) & 1) != 0;
		state.setHypervisorMode(Hyp);
		
		// now ARMv7 specific bit
		AltISA = (((working >>> 2) & 1) != 0);

		// now S/NS
		NS = (((working >>> 3) & 1) != 0);
		state.setInNonSecureState(NS);
		
		// now the jazelle state
		jazelle = (((working >>> 4) & 1) != 0);
		
		// now the reason
		reasonVal = ((working >>> 5) & 0x03);
		// Indexes ISyncReason by the two-bit field, so the enum's declaration order must match the
		// ordinal() encoding that generateInformationByte writes.
		reason = ISyncReason.values()[reasonVal];
		
		// LSiP
		LSiP = (((working >>> 7) & 1) != 0);
		
		// now the next byte
		instructionAddress = data[offset++];
		
		// thumb state.
		thumb = ((instructionAddress & 1) == 1); // use this to check to make sure that the address is already not-thumb-shifted
		
		// now figure out processor state from it all
		state.setInstructionSet(calculateInstructionSet(jazelle, thumb, AltISA));
		
		// now use this to shift the address so it's not thumb shifted if it is not in JAZELLE
		if (state.getInstructionSet() != InstructionSet.JAZELLE) {
			// Outside Jazelle, address bit 0 only carries the Thumb flag, so it is cleared; in
			// Jazelle it is kept as part of the address.
			instructionAddress = instructionAddress & (~1); // remove the thumb bit.
		}
		
		// now the instruction address
		instructionAddress = Packet.copyBits(data[offset++], 0, 7, instructionAddress, 8, 15);
		instructionAddress = Packet.copyBits(data[offset++], 0, 7, instructionAddress, 16, 23);
		instructionAddress = Packet.copyBits(data[offset++], 0, 7, instructionAddress, 24, 31);
		
		// Set before any branch packet is read, matching generateNormal, which sets the last
		// address to the full four-byte address just before compressing pc, so both sides hand the
		// branch-address code the same State.
		state.setLastAddress(instructionAddress);
		
		// With LSiP, the four-byte address is kept as the data instruction address and the PC is
		// taken from the branch-address packet that follows it.
		if (LSiP) {
			dataInstructionAddress = instructionAddress;
			instructionAddress = getAddressFromBranchPacket();
		}
		
		state.setPc(instructionAddress);
	}

	private int getAddressFromBranchPacket() {
		// Parses from the current offset and moves our offset to the end of the branch packet.
		BranchAddressPacket bap = new BranchAddressPacket(data, offset, state);
		offset = bap.getOffset();
		return bap.getAddress();
	}

	public int getDataInstructionAddress() {
		return dataInstructionAddress;
	}
	
	/**
	 * Jazelle ignores the Thumb flag; AltISA is valid only with Thumb outside Jazelle, giving
	 * ThumbEE, and AltISA alone or with Jazelle is rejected as reserved.
	 */
	private InstructionSet calculateInstructionSet(boolean jazelle, boolean thumb, boolean altISA) {
		boolean notJazelle = !jazelle;
		boolean notAltISA = !altISA;
		boolean notThumb = !thumb;
		if (notJazelle & notThumb & notAltISA) {
			return InstructionSet.ARM;
		}
		
		if (notJazelle & notThumb & altISA) {
			throw new IllegalStateException("Reserved combination detected when calculating processor state");
		}

		if (notJazelle & thumb & notAltISA) {
			return InstructionSet.THUMB;
		}

		if (notJazelle & thumb & altISA) {
			return InstructionSet.THUMBEE;
		}

		if (jazelle & notAltISA) {
			return InstructionSet.JAZELLE;
		}
		
		if (jazelle & altISA) {
			throw new IllegalStateException("Reserved combination detected when calculating processor state");
		}
		
		return null;
	}

	/**
	 * The size code gives 0, 1, 2 or 4 bytes, lowest byte first; code 3 reads four, so bytes 78 56
	 * 34 12 give 0x12345678.
	 */
	private void parseContextID(int contextIDLength) {
		contextID = 0;
		if (contextIDLength == 0) {
			return;
		}
		if (contextIDLength >= 1) {
			contextID = Packet.copyBits(data[offset++], 0, 7, contextID, 0, 7);
		}
		if (contextIDLength >= 2) {
			contextID = Packet.copyBits(data[offset++], 0, 7, contextID, 8, 15);
		}
		if (contextIDLength == 3) {
			contextID = Packet.copyBits(data[offset++], 0, 7, contextID, 16, 23);
			contextID = Packet.copyBits(data[offset++], 0, 7, contextID, 24, 31);
		}
	}
	
	public int getContextID() {
		return contextID;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		if (hasCycleCount) {
			sb.append(" CycleCount: ");
			sb.append(cycleCount);
		}
		sb.append(", reason: ");
		sb.append(reason.getDesc());
		
		if (LSiP) {
			sb.append(" data instruction address: ");
			// Masking into a long keeps an address with bit 31 set, such as 0x80000000, printed as
			// eight hex digits rather than a negative number.
			sb.append(String.format("%08x", dataInstructionAddress & 0xffffffffL));
		}
		
		sb.append(" address: ");
		sb.append(String.format("%08x", instructionAddress & 0xffffffffL));

		if (state.getContextIDsize() > 0) {
			sb.append(" contextID: ");
			// write contextID --> but want it to be printed as a long (with leading zeros) so need to handle longs properly.
			sb.append(String.format("%08x", contextID & 0xffffffffL));
		}
		return sb.toString();
	}

	public int getInstructionAddress() {
		return instructionAddress;
	}

	public ISyncReason getReason() {
		return reason;
	}

	/**
	 * Generate ISync packet. A cycle count is included only if the state is
	 * cycle accurate.
	 */
	public static byte[] generate(State state, long cycleCount, ISyncReason reason, boolean LSiP, int pc, int dataInstructionAddress) {
		// Only cycle-accurate state produces the 0x70 form; otherwise the cycleCount argument is
		// ignored.
		if (state.isCycleAccurate()) {
			return generateCycleAccurate(state, cycleCount, reason, pc, LSiP, dataInstructionAddress);
		} else {
			return generateNormal(state, reason, pc, LSiP, dataInstructionAddress);
		}
	}

	/**
	 * Builds both parts with their own headers, then joins them under header 0x70 with the first
	 * byte of each dropped, giving header, cycle count, then the rest of the normal packet, the
	 * order the constructor parses.
	 */
	private static byte[] generateCycleAccurate(State state, long cycleCount, ISyncReason reason, int pc, boolean LSiP, int dataInstructionAddress) {
		byte[] cycleCountPacket = CycleCountPacket.generate(cycleCount);
		byte[] normalPacket = generateNormal(state, reason, pc, LSiP, dataInstructionAddress);

		int length = 1;
		// For example, a 3-byte cycle-count packet and a 6-byte normal packet give 1 + 2 + 5 = 8
		// bytes.
		length += cycleCountPacket.length - 1;
		length += normalPacket.length - 1;
		
		byte[] packet = new byte[length];
		
		packet[0] = 0x70;
		int offset = 1;
		for (int i = 0; i < cycleCountPacket.length - 1; i++) {
			packet[offset++] = cycleCountPacket[i+1];
		}
		for (int i = 0; i < normalPacket.length - 1; i++) {
			packet[offset++] = normalPacket[i + 1];
		}
		
		if (offset != length) {
			throw new IllegalStateException("Problem generating I Sync packet - length (" + length + ") should equal offset (" + offset + ")");
		}
		
		return packet;
	}

	/**
	 * Writes header 0x08, context ID bytes, information byte, four address bytes and, with LSiP,
	 * the compressed PC; without a context ID or LSiP that is 1 + 1 + 4 = 6 bytes.
	 */
	private static byte[] generateNormal(State state, ISyncReason reason, int pc, boolean LSiP, int dataInstructionAddress) {
		byte[] contextID = new byte[0];
		if (state.getContextIDsize() > 0) {
			contextID = ContextIDPacket.generatePacket(state.getCurrentContextID(), state.getContextIDsize());
		}

		byte info = generateInformationByte(state, reason, LSiP);

		// With LSiP, the full address field carries the data instruction address, and pc goes in
		// the compressed part.
		byte[] uncompressedAddressBytes = addressAfterInformation(state, LSiP ? 
				dataInstructionAddress :  pc);
		
		byte[] compressedAddressBytes = new byte[0];
		if (LSiP) {
			// Changes the shared State as a side effect, mirroring the parser, which records the
			// full address as the last address before it decodes the compressed PC.
			state.setLastAddress(dataInstructionAddress);
			compressedAddressBytes = BranchAddressPacket.compressAddress(pc, state);
		}
		

		int length = 1; // length includes structure header.
		// The first byte of the context ID packet is dropped as its header, so a packet of one
		// byte or less adds nothing.
		if (contextID.length > 1) {
			// length includes context ID
			length += contextID.length - 1;
		}

		// information byte
		length++;

		length += uncompressedAddressBytes.length;
		
		length += compressedAddressBytes.length;
		
		byte[] packet = new byte[length];

		packet[0] = 0x08;
		int offset = 1;
		if (contextID.length > 1) {
			for (int i = 0; i < contextID.length - 1; i++) {
				packet[offset++] = contextID[i + 1];
			}
		}

		packet[offset++] = info;

		for (int i = 0; i < uncompressedAddressBytes.length; i++) {
			packet[offset++] = uncompressedAddressBytes[i];
		}
		
		for (int i = 0; i < compressedAddressBytes.length; i++) {
			packet[offset++] = compressedAddressBytes[i];
		}

		if (offset != length) {
			throw new IllegalStateException("Problem generating I Sync packet - length (" + length + ") should equal offset (" + offset + ")");
		}

		return packet;

	}

	/**
	 * Bit 0 is always set because the parser rejects a clear bit 0; AltISA is set only for
	 * ThumbEE, and the Thumb flag travels in address bit 0. For example, ThumbEE, non-secure,
	 * reason ordinal 2 gives 0x01 | 0x04 | 0x08 | 0x40 = 0x4D.
	 */
	private static byte generateInformationByte(State state, ISyncReason reason, boolean LSiP) {
		boolean J = false;
		boolean AltISA = false;
		byte info = 0x01;
		if (state.inHypervisorMode) {
			info |= (1 << 1);
		}
		switch (state.getInstructionSet()) {
		case ARM:
			J = false;
			AltISA = false;
			break;

		case THUMB:
			J = false;
			AltISA = false;
			break;

		case THUMBEE:
			J = false;
			AltISA = true;
			break;
			
		case JAZELLE:
			J = false; // we never use jazelle... this is just explicitly written
			AltISA = false;
			break;
		
		default:
			throw new IllegalStateException("Unhandled instruction set " + state.getInstructionSet().toString());
		}
		if (AltISA) {
			info |= (1 << 2);
		}
		
		// now Non-secure flag.
		if (state.inNonSecureState) {
			info |= (1 << 3);
		}
		if (J) {
			info |= (1 << 4);
		}
		// bits 6 and 5 represent reason for ISync packet
		if (LSiP) {
			info |= (1 << 7);
		}

		// insert the reason
		info = (byte) Packet.copyBits(reason.ordinal(), 0, 1, info, 5, 6);

		return info;
	}

	/**
	 * Splits the address into four bytes, lowest first, then forces bit 0 to the Thumb flag that
	 * the parser reads, so pc 0x08000400 in Thumb becomes 01 04 00 08.
	 */
	private static byte[] addressAfterInformation(State state, int pc) {
		byte[] addressByte = new byte[4];
		addressByte[0] = (byte) (pc & 0xff);
		addressByte[1] = (byte) ((pc >>> 8) & 0xff);
		addressByte[2] = (byte) ((pc >>> 16) & 0xff);
		addressByte[3] = (byte) ((pc >>> 24) & 0xff);

		if ((state.getInstructionSet() == InstructionSet.THUMB) || (state.getInstructionSet() == InstructionSet.THUMBEE)) {
			addressByte[0] |= 1;
		} else {
			addressByte[0] &= (~1);
		}

		return addressByte;
	}

	public long getCycleCount() {
		return cycleCount;
	}

	public boolean getLSiP() {
		return LSiP;
	}
	
}
