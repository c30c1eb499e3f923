/*
 * Trigger packet, parsed by passing header value 0x0c and its name to simplePacket.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

public class TriggerPacket extends Packet
{

    TriggerPacket (byte[] data, int offset, State state)
    {
        super(data, offset, state);
        simplePacket(0x0c, "TriggerPacket");
    }

}
