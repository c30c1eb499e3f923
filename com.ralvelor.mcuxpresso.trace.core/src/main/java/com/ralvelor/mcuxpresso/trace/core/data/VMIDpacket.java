/*
 * Parses and builds two-byte VMID packets: header 0x3c followed by one unsigned byte.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

public class VMIDpacket extends Packet
{
    public static final byte headerID = 0x3c;
    public static final byte headerMask = (byte)0xff;
    private int vmid;

    VMIDpacket (byte[] data, int offset, State state)
    {
        super(data, offset, state);
        parse();
    }

    private void parse ()
    {
        if (data[offset++] != headerID)
        {
            throw new IllegalArgumentException("Packet header does not match the a WMID Packet Header");

        }
        // The 0xff mask makes byte 0x80 read as 128, not -128.
        vmid = data[offset++] & 0xff;
    }

    public int getVMID ()
    {
        return vmid;
    }

    public static byte[] generate (int vmid)
    {
        byte[] packet = new byte[2];
        packet[0] = headerID;
        // Only the low eight bits are written, so 0x1FF becomes 0xFF.
        packet[1] = (byte) (vmid & 0xff);
        return packet;
    }
}
