package com.ralvelor.mcuxpresso.trace.core.data;

/**
 * A wrapper class that creates the appropriate P header packet
 * implementation for the current mode.
 */
public class PHeaderPacketWrapper extends Packet {

    private PHeaderPacket actualPHPacket;

    /**
     * Constructor, to create the actual P header packet depending on state.
     * 
     * @param data
     *            the data buffer.
     * @param offset
     *            the offset.
     * @param state
     *            the state.
     */
    PHeaderPacketWrapper(byte[] data, int offset, State state) {
        super(data, offset, state);
        // The mode is read once, when this packet is built.
        if (state.isCycleAccurate()) {
            actualPHPacket = new PHeaderPacketCycleAccurate(data, offset, state);
        } else {
            actualPHPacket = new PHeaderPacketNonCycleAccurate(data, offset, state);
        }
        // Adopt the inner packet's end so the caller advances past the bytes it consumed.
        this.offset = actualPHPacket.getOffset();
    }

    /**
     * To string method.
     */
    @Override
    public String toString() {
        return actualPHPacket.toString();
    }

    /**
     * Instructions live on the returned packet; the wrapper's own list stays empty.
     */
    public PHeaderPacket getActualPacket() {
        return actualPHPacket;
    }

}
