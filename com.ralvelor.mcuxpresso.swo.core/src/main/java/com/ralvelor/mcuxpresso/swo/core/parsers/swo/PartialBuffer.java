package com.ralvelor.mcuxpresso.swo.core.parsers.swo;

/**
 * Reassembles a 1022-byte SWO data block from partial fragments. When the full block arrives, only
 * the bytes the fragments did not already deliver are returned. buffer[0] holds the full-packet
 * header, buffer[1] the sequence number, and the data follows.
 */
public class PartialBuffer {

    private static final int SWO_DATA_MAX_LEN = 1022;

    private final static byte[] EMPTY = new byte[0];

    private final byte[] buffer;

    private byte sequenceNumber;

    private int head = 0;
    private int oldHead = 0;
    private boolean broken = false;
    private int components = 0;

    private static class Bounds {
        public int start;
        public int end;

        public Bounds(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public PartialBuffer() {
        buffer = new byte[SWO_DATA_MAX_LEN + 2];
        buffer[0] = -126;
    }

    /**
     * Leaves broken, sequenceNumber and the buffer bytes as they are. The next fragment with
     * components 0 overwrites buffer[1].
     */
    public void reinit() {
        head = 0;
        oldHead = 0;
        components = 0;
    }

    public int getComponents() {
        return components;
    }

    public byte getSequenceNumber() {
        return sequenceNumber;
    }

    public int getHead() {
        return head;
    }

    /**
     * Copies a partial fragment (header 4) into the buffer and returns its payload.
     * A full packet (header -126) is handed to getRestOfDataFromFullPacket instead.
     */
    public byte[] copyDataIntoBuffer(byte[] data) {
        if (data[0] == -126) {
            return getRestOfDataFromFullPacket(data);
        }
        if (data[0] != 4) {
            throw new IllegalArgumentException("Expected a partial data buffer with header==4 but had header= " + data[0]);
        }

        if (components == 0) {
            buffer[1] = data[1];
            sequenceNumber = buffer[1];
        }

        Bounds bounds = extractBounds(data);
        //check if bounds are valid
        if (bounds.start > bounds.end
                || bounds.end > SWO_DATA_MAX_LEN) {
            // A rejected fragment leaves head and components unchanged and returns the shared
            // empty array.
            broken = true;
            System.out.println("B");
            return EMPTY;
        }

        // A fragment joins the previous one only if it starts where the last ended. The first
        // fragment always joins.
        if (head == bounds.start || components == 0) {
            //connected to last fragment
            broken = false;
        } else {
            //we cannot merge the fragments!
            broken = true;
        }

        // A new sequence number restarts the fragment count, but this fragment is still copied.
        if (data[1] != sequenceNumber) {
            broken = true;
            sequenceNumber = data[1];
            buffer[1] = data[1];
            components = 0;
            System.out.println("B");
        }

        // The payload follows the header, the sequence number and three bound bytes, so data must
        // hold at least 5 + (end - start) bytes.
        int offset = 2 + 3;
        int bufferOffset = 2 + bounds.start;
        int len = bounds.end - bounds.start;
        byte[] newData = new byte[len];
        System.arraycopy(data, offset, newData, 0, len);
        System.arraycopy(newData, 0, buffer, bufferOffset, len);

        // oldHead marks the start of the latest fragment, so findFirstDifference re-checks only
        // that range.
        oldHead = head;
        head = bounds.end;

        components++;
        return newData;
    }

    public byte[] getRestOfDataFromFullPacket(byte[] data) {
        if (data[0] != -126) {
            throw new IllegalArgumentException("Expected a full data buffer with header==-126 but had header= " + data[0]);
        }

        // check if the sequence number is the same
        if (data[1] != buffer[1]) {
            return treatAsNonContiguiousPacket(data);
        }

        // check if last batch matches
        boolean lastBatchMatch = findFirstDifference(data) == head + 2;

        // last batch check matches => return the rest of the data
        if (lastBatchMatch) {
            // we have checked we are having the same numbers here => we can
            // easily return the rest of the data
            int start = head + 2; // 2 is for the header and sequence number
            // Example: head 100 gives start 102 and len 922, the bytes after the last fragment.
            // data must be at least 1024 bytes long.
            int len = SWO_DATA_MAX_LEN + 2 - start;
            byte[] restOfData = new byte[len];
            System.arraycopy(data, start, restOfData, 0, len);
            reinit();
            broken = false;
            return restOfData;
        }
        // last batch check does not match => treat this as non-contiguous
        return treatAsNonContiguiousPacket(data);
    }

    /**
     * Discards the fragment state, marks the stream broken and returns all 1022 data bytes of the
     * block.
     */
    private byte[] treatAsNonContiguiousPacket(byte[] data) {
        reinit();
        broken = true;
        byte[] newData = new byte[SWO_DATA_MAX_LEN];
        System.arraycopy(data, 2, newData, 0, newData.length);
        return newData;
    }

    public boolean isBroken() {
        return broken;
    }

    /**
     * start is 12 bits from data[2] plus the low nibble of data[3]. end is 12 bits from the high
     * nibble of data[3] plus data[4]. Example: 0x10, 0x20, 0x03 give start 16 and end 50.
     */
    private Bounds extractBounds(byte[] data) {
        int start = (data[2] & 0xFF) | ((data[3] & 0x0F) << 8);
        int end = ((data[3] & 0xFF) >>> 4) | ((data[4] & 0xFF) << 4);
        return new Bounds(start, end);
    }

    /**
     * Returns the first index in the latest fragment's range where the stored bytes differ from
     * the full block, or head + 2 when they all match.
     */
    private int findFirstDifference(byte[] fullBuffer) {
        int offset = 2;
        for (int i = oldHead + offset; i < head + offset; i++) {
            if (buffer[i] != fullBuffer[i]) {
                return i;
            }
        }
        return head + offset;
    }

}
