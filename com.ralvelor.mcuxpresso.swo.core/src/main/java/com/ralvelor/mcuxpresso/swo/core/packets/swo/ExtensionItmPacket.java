/*
 * Decodes and encodes an extension packet whose value spans a header byte and up to four
 * continuation bytes. The base constructor checks the header and then calls parse, which sets the
 * source, value and length that the getters return. generate emits bytes in the same layout, so
 * parsing its output gives back the value.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketSource;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

public class ExtensionItmPacket extends ItmPacket {
    protected static final byte HEADER = (byte) 0x08;
    /**
     * Together with HEADER, this accepts a first byte only if bits 0 and 1 are clear and bit 3 is
     * set.
     */
    protected static final byte MASK = (byte) 0x0B;

    protected ItmPacketSource source;
    /**
     * These fields have no initialisers because parse runs inside the base constructor, and an
     * initialiser would overwrite its result afterwards.
     */
    protected int data;
    protected int length;

    public ExtensionItmPacket(byte[] array, int offset) throws UnrecognisedPacketException {
        super(HEADER, MASK, array, offset);
    }

    @Override
    public void parse(byte[] array, int offset) throws UnrecognisedPacketException {
        source = (array[offset] & 0x04) == 0 ? ItmPacketSource.SOFTWARE : ItmPacketSource.HARDWARE;
        data = (array[offset] & 0xFF) >>> 4 & 0x07;
        length = 1;
        // Read all continuation bytes
        while (array[offset + length - 1] < 0 && length < 4) {
            data |= (array[offset + length] & 0x7F) << 3 + 7 * (length - 1);
            length++;
        }
        // The data may occupy 32 bits.
        if (length == 4 && array[offset + length - 1] < 0) {
            data |= (array[offset + length] & 0xFF) << 3 + 7 * (length - 1);
            length++;
        }
    }

    public int getData() {
        return data;
    }

    public ItmPacketSource getSource() {
        return source;
    }

    @Override
    public int getLength() {
        return length;
    }

    public static byte[] generate(int value, ItmPacketSource source) {
        int valueLeft = value;
        int highestSetBit = 31 - Integer.numberOfLeadingZeros(value);
        // The header carries 3 bits and each further byte 7: highest bit 9 fits in 2 bytes, bit 10
        // needs 3, and 0 gives highestSetBit -1 and one byte. Bit 31 would give 6, hence the cap.
        int numBytes = 1 + (highestSetBit + 4) / 7;
        if (highestSetBit == 31)
            numBytes = 5;
        byte[] buffer = new byte[numBytes];
        // Generate the header
        int builder = ((numBytes > 1) ? 0x01 << 7 : 0x00) | (value & 0x07) << 4 | HEADER | (ItmPacketSource.HARDWARE.equals(source) ? 0x01 << 2 : 0x00) ;
        buffer[0] = (byte) builder;
        // Push bits out and count the data bytes.
        valueLeft = value >>> 3;
        for (int i = 1; i < numBytes; i++) {
            builder = ((numBytes > (i + 1)) ? 0x01 << 7 : 0x00) | (valueLeft & 0x7F);
            valueLeft >>>= 7;
            buffer[i] = (byte) builder;
        }
        // The top bit of a 32-bit value goes into bit 7 of the last byte
        if (valueLeft != 0){
            buffer[4] |= (0x01 << 7);
        }
        return buffer;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(" source:");
        sb.append(getSource());
        sb.append(" length:");
        sb.append(getLength());
        sb.append(" value:");
        sb.append(Integer.toString(getData(), 16));

        return sb.toString();
    }

    @Override
    public boolean check(ICheckItmPacketVisitor checkVisitor) {
        return checkVisitor.visit(this);
    }

    @Override
    public ItmPacketTypes getPacketType() {
        return ItmPacketTypes.ExtensionItmPacket;
    }
}
