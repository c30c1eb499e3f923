/*
 * Reassembles SWO data parts into one fixed array. copyDataIntoBuffer places each part at the span
 * given in its header and flags a gap when the part does not start at the previous end.
 * getRestOfDataFromFullPacket takes a whole buffer and, if the last part still matches, returns
 * only the bytes past what was already collected. head marks the current end and oldHead the
 * previous one.
 */
package com.ralvelor.mcuxpresso.swo.core.parsers;

/** Collects the data parts of SWO buffers and tracks whether consecutive parts are contiguous. */
public class BaseSWOBuffer {
    /** Length in bytes of the data part of an SWO buffer. */
    private static final int SWO_DATA_MAX_LEN = 1024;

    private final byte[] buffer;
    private int head = 0;
    private int oldHead = 0;
    private boolean broken = false;
    private int components = 0;
    private static final byte[] EMPTY = new byte[0];
    private static class Bounds {
        public int start;
        public int end;

        public Bounds(int start, int end) {
            this.start = start;
            this.end = end;
        }

    }

    public BaseSWOBuffer() {
        this.buffer = new byte[SWO_DATA_MAX_LEN];
    }

    public void reinit() {
        this.head = 0;
        this.oldHead = 0;
        this.components = 0;
    }

    public int getComponents() {
        return components;
    }

    public int getHead() {
        return head;
    }

    public byte[] copyDataIntoBuffer(byte[] data) {
        Bounds bounds = extractBounds(data);

        // A span is valid when start <= end <= 1024; an invalid span returns an empty array and
        // leaves head and components unchanged.
        if (bounds.start <= bounds.end && bounds.end <= SWO_DATA_MAX_LEN) {
            if (head == bounds.start || components == 0) {
                broken = false;
            } else {
                broken = true;
            }
        } else {
            broken = true;
            return EMPTY;
        }

        int offset = 5;
        int bufferOffset = bounds.start;
        int len = bounds.end - bounds.start;

        byte[] newData = new byte[len];
        // The payload follows a 5-byte header, so data must hold at least 5 + len bytes.
        System.arraycopy(data, 5, newData, 0, len);

        System.arraycopy(newData, 0, buffer, bufferOffset, len);

        oldHead = head;
        head = bounds.end;
        components++;
        return newData;
    }

    public byte[] getRestOfDataFromFullPacket(byte[] data) {
        if (data[1] != buffer[1])
            return treatAsNonContiguiousPacket(data);

        // Checks that the last copied part, from oldHead up to head, is unchanged in data. For
        // example, oldHead 32 and head 48 compare bytes 32 to 47 and, if they are equal, return
        // the 976 bytes from 48.
        boolean lastBatchMatch = findFirstDifference(data) == 0 + head;

        if (lastBatchMatch) {

            int start = 0 + head;
            int len = SWO_DATA_MAX_LEN - start;

            byte[] restOfData = new byte[len];
            System.arraycopy(data, start, restOfData, 0, len);

            reinit();
            broken = false;

            return restOfData;
        }

        return treatAsNonContiguiousPacket(data);
    }

    private byte[] treatAsNonContiguiousPacket(byte[] data) {
        reinit();
        broken = true;
        byte[] newData = new byte[SWO_DATA_MAX_LEN];
        System.arraycopy(data, 0, newData, 0, newData.length);
        return newData;
    }

    public boolean isBroken() {
        return broken;
    }

    private Bounds extractBounds(byte[] data) {
        // Two 12-bit values are packed into bytes 2 to 4; for example, bytes 0x20, 0x00, 0x03 give
        // start 32 and end 48.
        int start = ((int) data[2] & 0xFF) | (((int) data[3] & 0xF) << 8);
        int end = (((int) data[3] & 0xFF) >>> 4) | (((int) data[4] & 0xFF) << 4);

        return new Bounds(start, end);
    }

    private int findFirstDifference(byte[] fullBuffer) {
        // Determine if last batch changed
        int offset = 0;
        for (int i = oldHead + offset; i < head + offset; i++) {
            if (buffer[i] != fullBuffer[i]) {
                return i;
            }
        }
        return head + offset;
    }

}
