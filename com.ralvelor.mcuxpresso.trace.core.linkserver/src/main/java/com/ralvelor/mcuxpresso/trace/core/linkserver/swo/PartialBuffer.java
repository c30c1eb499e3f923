package com.ralvelor.mcuxpresso.trace.core.linkserver.swo;

/**
 * Rebuilds full SWO buffers from output of the probe.
 */
public class PartialBuffer {
	
	// The maximum number of characters found in the swo buffer.
    private static final int SWO_DATA_MAX_LEN  = 1022;

    /**
     * Shared zero-length result for rejected components; having no elements, it can be handed to
     * every caller.
     */
    private static final byte[] EMPTY = new byte[0];
    
    private final byte[] buffer;   // A mixture of data from the components
    private byte sequenceNumber;
    private int head = 0;          // The position of the next addition to the buffer
    private int oldHead=0;
    private boolean broken = false;
    private int components = 0;     // The number of components put into this buffer.


    private class Bounds {

        public int start;
        public int end;

        public Bounds(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public PartialBuffer() {
        buffer = new byte[1024];  // Buffer to hold the data.
        // Index 0 holds the full-packet header and index 1 the sequence number, so component data
        // lands at the same index it has in a full packet.
        buffer[0]=-126;           // The header
    }

    /**
     * Resets the fields to start over.
     */
    public void reinit() {
        // broken, sequenceNumber and buffer[1] are kept; callers set broken themselves after this.
        head = 0;
        oldHead = 0;
        components = 0;
    }

    public int getComponents() {
        return components;
    }

    /**
     * Returns the sequence number from the partial buffers.
     * @return  Returns sequenceNumber
     */
    public byte getSequenceNumber() {
        return sequenceNumber;
    }

    public int getHead() {
        return head;
    }

    /**
     * Adds the given data into the buffer.
     * @param data	A partial data buffer whose header is 4, or a full data buffer whose header is -126.
     *
     * @return The new data taken from the given buffer, or an empty array if its bounds are invalid.
     */
    public byte[] copyDataIntoBuffer(byte[] data) {
    	
        if (data[0] == -126) {
        	// A full packet: only the part not yet received is returned.
            return getRestOfDataFromFullPacket(data);
        }

        if (data[0] != 4) {
            throw new IllegalArgumentException("Expected a partial data buffer with header==4 but had header= " + data[0]);
        }

    	// If this is our first in a set of partial buffers that we receive
        if (components == 0) {
        	buffer[1] = data[1];
        	sequenceNumber = buffer[1];
        }

        // Update the buffer indices.
        Bounds bounds = extractBounds(data);
        // Start and end are 12-bit values, so end can reach 4095; an end beyond 1022 or a negative
        // span is rejected without changing head or components.
        if ((bounds.start > bounds.end) || (bounds.end > SWO_DATA_MAX_LEN)) {
            broken = true;
            System.out.println("B");
            return EMPTY;
        }

        // A component is contiguous only if it starts where the previous one ended; the first of a
        // set always is.
        if ((head == bounds.start) || (components == 0)) {
            broken = false;
        } else {
            broken = true;
        }

        // A different sequence number mid-set starts a new set: components is reset here and
        // reaches 1 below, which makes SwoParser run its sequence check.
        if (data[1] != sequenceNumber) {
            broken = true;
            sequenceNumber = data[1];
            buffer[1] = data[1];
            components = 0;
            System.out.println("B");
        }

        // Example: start 0, end 100 copies data[5..104] into buffer[2..101] and moves head to 100.
        int bufferOffset = 2 + bounds.start;
        byte[] payload;

        int len = bounds.end - bounds.start;
        payload = new byte[len];
        System.arraycopy(data, 5, payload, 0, len);
        System.arraycopy(payload, 0, buffer, bufferOffset, len);

        // oldHead marks where the latest component began, so findFirstDifference checks only that
        // component.
        oldHead = head;
        head = bounds.end;

        components++;

        return payload;
    }



    /**
     * Checks a full data packet. If its start has already been received in partial packets, only the rest of it
     * is returned. Otherwise the whole packet contents without the header are returned.
     */
    public byte[] getRestOfDataFromFullPacket(byte[] data) {
        if (data[0] != -126) {
            throw new IllegalArgumentException("Expected a full data buffer with header==-126 but had header= " + data[0]);
        }

        if (data[1] != buffer[1]) {
        	// Don't worry about lost sequence numbers at this point.
            return treatAsNonContiguiousPacket(data);
        }

        // Find first mismatch from end of old buffer
        int mismatchIndex = findFirstDifference(data);

        // A mismatch inside the last component means this full packet is not the one the
        // components were building.
        if (mismatchIndex == head + 2) {
            // The only data in the full packet is what was not seen in the partial packets before.
            // This is a contigious packet.

        	// Copy data directly into payload
        	byte[] payload;
            // Example: head 100 returns data[102..1023], 922 bytes; the full packet must hold 1024
            // bytes.
            int len = 1024 - (head + 2);
            payload = new byte[len];
            System.arraycopy(data, mismatchIndex, payload, 0, len);

        	// Return data and reinit
            reinit();
            broken = false;
            return payload;
        }

        return treatAsNonContiguiousPacket(data);
    }

    private byte[] treatAsNonContiguiousPacket(byte[] data) {
        reinit();
        broken = true;
        // Return data without header
        byte[] payload = new byte[SWO_DATA_MAX_LEN];
        // data must hold at least 1024 bytes; everything after the header and sequence number is
        // returned.
        System.arraycopy(data, 2, payload, 0, payload.length);
        return payload;
    }

    /**
     * Returns true if this partial buffer contains a broken buffer.
     */
    public boolean isBroken() {
        return broken;
    }

    /************************************************************************************************************************/

    private Bounds extractBounds(byte[] data) {

        // Extract the boundaries for the new data.
        int start = ((data[2] & 0xFF) | ((data[3] & 0x000F) << 8));
        // Bytes 2..4 pack two 12-bit values: start is byte 2 plus the low nibble of byte 3, end is
        // the high nibble of byte 3 plus byte 4 shifted by 4. Example: 0x00, 0x40, 0x06 gives
        // start 0 and end 100.
        int end = (((data[3] & 0xFF) >>> 4) | ((data[4] & 0xFF) << 4));
        return new Bounds(start, end);

    }

    /**
     * Returns the index of the first byte of the last received component that differs from the full buffer,
     * or the end of the received data if none differs.
     */
    private int findFirstDifference(byte[] fullBuffer) {

        // Indices are shifted by 2 to line up with fullBuffer, which still has its header and
        // sequence number.
        for (int n = oldHead + 2; n < head + 2; n++) {
            if (buffer[n] != fullBuffer[n]) {
                return n;
            }
        }

        // No mismatch found, so all data in packet was previously accounted for.
        // 2 because everything is shifted over by the header to simplify the code.
        return head + 2;
    }

}
