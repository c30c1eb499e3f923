package com.ralvelor.mcuxpresso.trace.core.data;

import java.util.LinkedList;

import org.eclipse.core.runtime.IProgressMonitor;

/**General decompression algorithm for the MTB data. This data will be 8 byte packets following this format:
<br>
PC Trace Packet ( 4 bytes )<BR>
Tracing Destination Address ( 4 bytes )
 *
 */
public class MtbDecompressor extends Decompressor {
	
    private final State state;
    /**
     * The read position in data. It is advanced to each parsed packet's end offset.
     */
    private int offset;

    
    public MtbDecompressor(State state) {
		this.state = state;
	    this.packets = new LinkedList<Packet>();
	}

    /**this is used to call the reconstruction of the packets.
     * The information layout is always 8 bytes per packet:<br>
PC Trace Packet ( 4 bytes), bit 0 is the atomic bit<br>
Tracing Destination Address ( 4 bytes), bit 0 marks the start of a sequence
     * @param data data as dumped from the MTB buffer
     * @param progress Monitor for progress in decompression
     */
    @Override
    public void decompress(byte[] data, IProgressMonitor progress) {
        if (data == null) {
    		throw new NullPointerException("data was null");
    	}
    	InstructionFactory instructionFactory = state.getInstructionFactory();
    	// Fails before parsing when the state has no instruction factory.
    	if (instructionFactory == null) {
    		throw new NullPointerException("instruction factory was null");
    	}
    	this.data = data;
    	offset = 0;
    	progress.beginTask("processing data", data.length);
    	int oldOffset = 0;
    	// Each packet must advance offset, or this loop would not end. A trace packet moves it by
    	// 8 bytes.
    	while (offset < data.length) {
    		processPacket();
    		// Progress is reported as the bytes consumed by this packet.
    		progress.worked(offset - oldOffset);
    		oldOffset = offset;
    	}
        getPackets();
    }

    // This parses the packets.

    private void processPacket() {
    	Packet packet = null;
    	String errorMessage = null;
    	try {
    		packet = new MtbTracePacket(data, offset, state);
    	} catch (IllegalStateException e) {
    		errorMessage = e.getMessage();
    	} finally {	
    		// A parse failure is kept in the packet list as an ErrorParsingPacket at the same
    		// offset, with the exception message if one was thrown.
    		if(packet == null) {
    			// we have an error, report this. 
    			packet = new ErrorParsingPacket(data, offset, state, errorMessage);
    		}
    	}
    	offset = packet.getOffset();
    	packets.add(packet);
    }


}
