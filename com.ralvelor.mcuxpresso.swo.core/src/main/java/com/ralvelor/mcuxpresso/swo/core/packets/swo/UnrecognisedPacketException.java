package com.ralvelor.mcuxpresso.swo.core.packets.swo;

/**
 * Exception thrown when trying to parse a packet which does not form a known header. <br>
 * Note that this does not usually result in a {@link #getCause() cause} being set, although implementations may choose to add one.
 */
public class UnrecognisedPacketException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Carries no message, so getMessage() returns null; callers should not rely on it.
     */
    public UnrecognisedPacketException() {
    }

    public UnrecognisedPacketException(String message) {
        super(message);
    }

}
