package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;

import java.util.ArrayList;
import java.util.List;

/** This is a class to build the data structures from the packet representation
 * of the trace data.
 * 
 */
public class MtbDecompressedData extends DecompressedData {

    /**Create the object and decompress the MTB Packets
     * @param cache Caching engine used by this
     * @param packets Packets to decompress
     */
    public MtbDecompressedData(DisInstructionCache cache, List<Packet> packets) {
    	super(cache, packets);
    }


    /** Method that actually does the tracing of the instructions
     * @param packets Packets to decompress
     * @return an array of instructions
     */
	@Override
	protected Instruction[] decompressPackets(List<Packet> packets) {
    	// Counts instructions emitted so far. Info packets attach to this index, which is a list
    	// position, not an address.
    	int currentIndex = 0;
    	MtbTracePacket sourcePacket = null;
    	MtbTracePacket destinationPacket = null;
    	List<Instruction> ret = new ArrayList<Instruction>();
        for (Packet p : packets) {
        	if (p instanceof MtbTracePacket) {
        		// The first trace packet only supplies where the first run starts. Non-trace
        		// packets are ignored and do not break the pairing.
        		if (destinationPacket == null) {
        			destinationPacket = (MtbTracePacket) p;
        			continue;
        		} 
       			sourcePacket = destinationPacket;
       			destinationPacket = (MtbTracePacket) p;
       			currentIndex = traceInstructions(sourcePacket, destinationPacket, currentIndex, ret);
        	}
        }
        
        obtainAllInstructions();
        return ret.toArray(new Instruction[ret.size()]);  
    }
	
	/** calculate all instructions between source and destination
	 * @param sourcePacket Packet whose destination address starts the sequence
	 * @param destinationPacket Packet whose source address ends the sequence
	 * @param currentIndex Index of the next instruction
	 * @param instructions List the traced instructions are added to
	 * @return The index of the next instruction after this sequence
	 */
	protected int traceInstructions(MtbTracePacket sourcePacket, MtbTracePacket destinationPacket, 
			int currentIndex, List<Instruction> instructions) {
		// If the atomic bit is set and the previous destination equals this source, no
		// instructions ran in between. The exception message goes on the next index without
		// advancing it.
		if (destinationPacket.isAtomicState() && 
			sourcePacket.getDestinationAddress() == destinationPacket.getSourceAddress()) {
			/*
			 * These represent exceptions -> and we will need to add a mixed info line referring back to this point
			 *  and vice versa
			 */
			addInfoToInstruction(currentIndex, getExceptionReturnMessage(sourcePacket.getDestinationAddress()));
			return currentIndex;
		}
		// A destination that starts a new sequence has no traced path from the previous packet, so
		// nothing is emitted.
		if (destinationPacket.isStartPacket()) {
			/*
			 * Here, we have a known start address. 
			 */
			return currentIndex;
		}
		// Marks the first instruction emitted from a packet that began a sequence.
		if (sourcePacket.isStartPacket()) {
			/*
			 * this sequence will restart!
			 */
			addInfoToInstruction(currentIndex, new StartOfSequenceInfoPacket());
		}
        //S -> D
        int address = sourcePacket.getDestinationAddress();
        // The bound is inclusive, so the branch source instruction itself is emitted. For example,
        // destination 0x100 and source 0x106 with 16-bit code give 0x100, 0x102, 0x104 and 0x106.
        // A source below the destination emits nothing.
        while (address <= destinationPacket.getSourceAddress()) {
        	instructions.add(new Instruction(address, Atom.U, currentIndex));
        	currentIndex++;
        	byte[] instructionBytes = fCache.get(address);
        	// The step is 4 or 2 bytes depending on the instruction width read through the cache.
        	// An unreadable address throws IllegalArgumentException from get.
        	address=address+(ThumbDecode.is32bit(instructionBytes)?4:2);
        }
        return currentIndex;
	}
	
	/**Maps the low bits of an exception return address to a description.
	 * @param returnAddress Exception return address
	 * @return A description of the exception return
	 */
	private String getExceptionReturnMessage(int returnAddress) {
		/*
		 * handle return addresses if not in the allowed set 
		 */
		returnAddress = returnAddress|1;
		// Parsed addresses have bit 0 cleared, so it is forced back to 1 before matching the low
		// four bits. For example, ...8 becomes 0b1001.
		switch (returnAddress & 0xf) {
		case 0b0001:
			return ExceptionReturn.B0001.description;
		case 0b1001:
			return ExceptionReturn.B1001.description;
		case 0b1101:
			return ExceptionReturn.B1101.description;
		// Any other low nibble gets a generic label.
		default:
			return "Exception";
		}
	}
	
	/**This will add an InfoPacket which contains the following info to index.
	 * @param index Index of the instruction
	 * @param msg Message of the InfoPacket
	 */
	protected void addInfoToInstruction(int index, String msg){
		// The info packet carries one zero byte at offset 0, no state, and the message.
		InfoPacket newPacket = new InfoPacket(new byte[1], 0, null, msg);		
		addInfoToInstruction(index, newPacket);
	}
	
	/** This adds the InfoPacket to the instruction at index. 
	 * Superclass functions get combined into a single instruction string using this
	 * @param index The index of the instruction to add the InfoPacket to. This is not a PC address, but the index of the instruction in the list
	 * @param newPacket The packet to add to this instruction
	 */
	protected void addInfoToInstruction(int index, InfoPacket newPacket) {
		assert index>=0: "Index needs to be non negative.";
		Packet[] ps;
		// Existing packets are kept and the new one is appended last. The info object is replaced
		// because the array length is fixed.
		if(fInstPacketInfos.containsKey(index)){
			InstructionPacketInfo ipi = fInstPacketInfos.get(index);
			Packet[] opLocal = ipi.getPackets();
			ps = new Packet[opLocal.length+1];
			System.arraycopy(opLocal, 0, ps, 0, opLocal.length);
		} else {
			ps = new Packet[1];
		}
		ps[ps.length-1] = newPacket;
		fInstPacketInfos.put(index, new InstructionPacketInfo(ps));
	}
}
