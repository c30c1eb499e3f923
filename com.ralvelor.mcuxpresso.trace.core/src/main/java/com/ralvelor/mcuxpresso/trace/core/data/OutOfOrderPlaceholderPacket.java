package com.ralvelor.mcuxpresso.trace.core.data;

/**
 * Handles out of order placeholders.
 */
public class OutOfOrderPlaceholderPacket extends Packet {

    /**
     * Format of out of order header.
     */
    protected static enum Header {

        /**
         * The mask 0xdf ignores bit 5, the A flag, so a header matches with or without an address.
         * Bits 2-3 hold the tag (01, 10, 11), so a byte with tag 00 matches none of these.
         */
        OutOfOrderPlaceHolder_T01(0x54, 0xdf),
        OutOfOrderPlaceHolder_T10(0x58, 0xdf),
        OutOfOrderPlaceHolder_T11(0x5C, 0xdf);

        /**
         * Mask for when matching formats.
         */
        private int mask;

        /**
         * Format of the data.
         */
        private int format;

        /**
         * values() returns a fresh array on every call, so this one shared copy is reused for each
         * header byte.
         */
        private static final Header[] valuesCaches = Header.values();

        /**
         * Constructor.
         * 
         * @param format the format.
         * @param mask
         *            the mask.
         */
        Header(int format, int mask) {
            this.format = format;
            this.mask = mask;
        }

        /**
         * Determine whether this packet is the correct out of order format.
         * 
         * @param header the header byte.
         * @return the matching header, or null if no match.
         */
        public static Header matchingFormat(byte header) {
            for (Header candidate : valuesCaches) {
                if (candidate.matches(header)) {
                    return candidate;
                }
            }
            return null;
        }

        /**
         * Matches the format.
         * @param header the byte to match.
         * @return true if format matches, false otherwise.
         */
        public boolean matches(final byte header) {
            // The byte is sign-extended to int, but the mask clears every bit above bit 7.
            if ((header & this.mask) == (this.format & this.mask)) {
                return true;
            }
            return false;
        }
    }

    private Header header;

    private int tag;

    private boolean bitA;

    private boolean bitBE;

    private boolean hasDataAddress = false;

    private int dataAddress;

    /**
     * Constructor.
     * 
     * @param data the data buffer.
     * @param offset the offset.
     * @param state the state of the engine.
     */
    public OutOfOrderPlaceholderPacket(byte[] data, int offset, State state) {
        super(data, offset, state);
        header = Header.matchingFormat(data[offset]);
        if (header == null) {
            throw new IllegalStateException(
                    "Unrecognised header for out of order placeholder packet: " + data[offset]);
        }
        parse();
    }

    /**
     * Generates the values.
     */
    private void parse() {
        byte workingByte = this.data[this.offset];
        // Get the tag value
        this.tag = (workingByte >>> 2) & 3;
        this.bitA = (workingByte & 0x20) != 0;

        // Step past the header so the address read starts on the first address byte.
        this.offset++;
        // Without data tracing or the A flag, the packet is the single header byte and the address
        // fields stay 0 and false.
        if (this.state.isDataTracing() && bitA == true) {
            this.hasDataAddress = true;
            int offsetRef = this.offset;
            this.dataAddress = getAddress_1_continuation_7_data();
            // The difference is 5 only when the fifth address byte was read; for shorter addresses
            // BE stays false.
            if (this.offset - offsetRef == 5) {
                // The fifth address byte also carries the BE flag
                this.bitBE = (this.data[this.offset - 1] & 0x10) != 0;
            }
        }
    }

    /**
     * Does this packet have a data address?
     * (Determined by the A flag when data tracing)
     * @return true if it has a data address, false otherwise.
     */
    public boolean hasDataAddress() {
        return this.hasDataAddress;
    }

    /**
     * Gets the data address.
     * @return the data address.
     */
    public int getDataAddress() {
        return this.dataAddress;
    }

    /**
     * Get the BE flag.
     * @return the be flag.
     */
    public boolean getBE() {
        return this.bitBE;
    }

    /**
     * Get the tag.
     * @return the tag.
     */
    public int getTag() {
        return this.tag;
    }

}
