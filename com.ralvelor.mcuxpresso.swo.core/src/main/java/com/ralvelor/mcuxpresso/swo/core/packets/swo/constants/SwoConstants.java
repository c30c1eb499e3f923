/*
 * Header byte constants for SWO commands (config, get buffer, get base baud) and for get-buffer
 * replies.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo.constants;

public class SwoConstants {
    public static final byte SWO_HEADER_CONFIG = 0x1;
    public static final byte SWO_HEADER_GETBUFFER = 0x2;
    public static final byte SWO_HEADER_GETBASEBAUD = 0x3;

    public static final byte SWO_HEADER_GETBUFFER_HAS_DATA = (byte) 0x82;
    public static final byte SWO_HEADER_GETBUFFER_PARTIAL_DATA = 0x4;
}
