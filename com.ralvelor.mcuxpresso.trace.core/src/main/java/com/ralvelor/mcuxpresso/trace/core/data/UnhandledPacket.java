/*
 * Fallback packet that advances the inherited offset one byte without reading content.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

public class UnhandledPacket extends Packet
{

    UnhandledPacket (byte data[], int packetOffset, State state)
    {
        super(data, packetOffset, state);
        offset++;
    }

}
