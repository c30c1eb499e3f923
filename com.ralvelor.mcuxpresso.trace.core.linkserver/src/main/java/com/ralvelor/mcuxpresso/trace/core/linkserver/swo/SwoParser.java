package com.ralvelor.mcuxpresso.trace.core.linkserver.swo;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.parsers.AbstractSWOParser;

/**
 * Parses the incoming buffers that contains the bytes from the SWO stream.
 *
 */
public class SwoParser extends AbstractSWOParser {

	// And a local copy of the previous sequence number to detect gaps
	byte lastSequenceNumber = 0;

	// Local buffer
    private final PartialBuffer partialBuffer = new PartialBuffer();

	// Constructor
    public SwoParser(ISwoTraceModel model) {
        super(model);
  
    }

    @Override
	public void parse(final byte [] data) {
		// data is read later on the executor thread, so the caller must not change the array after
		// this call.
		parseExecutor.execute(new Runnable() {
            @Override
            public void run() {
		        // An exception is only printed, and that buffer is then not counted as processed.
		        try {
		            boolean contig = updateCurrentBuffer(data);
		            processBuffer(contig, data[0] == -126);

		            model.incBuffersProcessed();
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
            }
        });
	}

	/**
     * Updates the current buffer with the data read from the probe. This can either be a full buffer or a component of a
     * partial buffer.
     */
    protected boolean updateCurrentBuffer(byte[] data) {

        if (data[0] == -126) {
        	// A full packet arriving while components are pending goes through PartialBuffer,
        	// which returns only the bytes not yet received.
        	if (partialBuffer.getComponents() == 0) {
        		return updateCurrentBufferComplete(data);
    		}
        	else {
        		return updateCurrentBufferPartial(data);
        	}
        }
        else {
        	return updateCurrentBufferPartial(data);
        }
    }
    
    protected boolean updateCurrentBufferComplete(byte[] data) {

    	// Pick up the sequence number
    	byte newSeqNumber = data[1];
        // Check contigiousness and update statistics for lost buffers
        boolean isContigiousSequence = isContigiousSequence(newSeqNumber);

        // Add data to buffer (from index 2)
        appendDataToBuffer(data, 2, isContigiousSequence);
        return isContigiousSequence;
    }
    
	private boolean isContigiousSequence(byte newSeqNumber) {
		// Calculate using unsigned arithmetic 0..0xFF to get track of lost packets
        int difference = 0xFF & (newSeqNumber - lastSequenceNumber);
        // A repeated number is taken as a full wrap, counting 254 buffers lost.
        if (difference == 0) {
            difference = 0xFF;
        }
        boolean isContigiousSequence = (difference == 1);
        lastSequenceNumber = newSeqNumber;
        if (!isContigiousSequence) {
            streamStats.addLostBuffers(difference-1);
        }
		return isContigiousSequence;
	}

	protected boolean updateCurrentBufferPartial(byte[] data) {
		
        // Add the data to the partial buffer.
        final byte[] newData = partialBuffer.copyDataIntoBuffer(data);
        
    	// Check contiguity
        boolean isContigiousSequence;
        
        // Are we the first of a sequence of partial buffers -- i.e. this is a new sequence number
        if (partialBuffer.getComponents() == 1) {
        	// A count of 1 means the component just added opened a new set, so the sequence check
        	// runs once per set; later components rely on the broken flag.
        	isContigiousSequence = isContigiousSequence(partialBuffer.getSequenceNumber());
        }
        else {
        	isContigiousSequence = !partialBuffer.isBroken();
        }
        
        appendDataToBuffer(newData, 0, isContigiousSequence);
        return isContigiousSequence;
    
    }

}
