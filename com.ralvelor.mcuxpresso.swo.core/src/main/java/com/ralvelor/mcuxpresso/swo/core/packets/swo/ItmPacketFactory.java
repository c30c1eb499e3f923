package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.core.debug.services.BitFields;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;

/**
 * Decodes ITM packets following the ITM packet decision tree.
 */
public class ItmPacketFactory {

    /**
     * Static helpers only.
     */
    private ItmPacketFactory() {
    }

    /**
     * Tries to decode the next packet from the buffer at the offset.
     * 
     * @param buffer
     *            Incoming buffer that contains the packet
     * @param offsetToBuffer
     *            The current position in the buffer
     * @param component
     *            The component to refer to when decoding packets.
     * @return The decoded packet.
     * @throws UnrecognisedPacketException
     *             UnrecognisedPacketException is thrown when the packet failed the integrity tests.
     */
    public static ItmPacket decodeNextPacket(byte[] buffer, int offsetToBuffer,
            AbstractDwtCoreSightComponent component) throws UnrecognisedPacketException {
        return decisionTree(buffer, offsetToBuffer, component);
    }

    /**
     * Tries to decode the next packet from the buffer at the offset.
     * 
     * @param buffer
     *            Incoming buffer that contains the packet.
     * @param offsetToBuffer
     *            The current position in the buffer.
     * @param checkVisitor
     *            ICheckItmPacketVisitor the decoded packet is passed to.
     * @param component
     *            The component to refer to when decoding packets.
     * @return The decoded packet.
     * @throws UnrecognisedPacketException
     *             UnrecognisedPacketException is thrown when the packet failed the integrity tests.
     */
    public static ItmPacket decodeNextPacket(byte[] buffer, int offsetToBuffer, ICheckItmPacketVisitor checkVisitor,
            AbstractDwtCoreSightComponent component) throws UnrecognisedPacketException {
        ItmPacket packet = decodeNextPacket(buffer, offsetToBuffer, component);

        // The result of check is not used; the packet is returned whether it passes or not.
        packet.check(checkVisitor);

        return packet;
    }

    /**
     * Decision tree.
     * 
     * @param buffer
     *            Buffer with packets
     * @param offsetToBuffer
     *            offset of the packet
     * @param component
     *            The component to refer to when decoding packets.
     * @return Parsed packet.
     * @throws UnrecognisedPacketException
     */
    protected static ItmPacket decisionTree(byte[] buffer, int offsetToBuffer,
            AbstractDwtCoreSightComponent component) throws UnrecognisedPacketException {
        int value = buffer[offsetToBuffer] & 0xFF;

        // Low two bits zero mark a protocol packet. A zero byte is excluded because it starts a
        // sync packet.
        if ((value & 0x03) == 0 && value != 0) {
            ItmPacket retVal;
            // 1-Protocol packet
            retVal = getProtocolPacket(buffer, offsetToBuffer);
            if (null != retVal)
                return retVal;
        }
        // 2
        if ((value & 0x03) != 0) {
            ItmPacket retVal;
            // 2-Source packet
            retVal = getSourcePacket(buffer, offsetToBuffer, component);
            if (null != retVal)
                return retVal;
        }

        // 3
        if (value == 0)
            // 3-Synchronisation packet
            return new SyncItmPacket(buffer, offsetToBuffer);

        // 4
        throw new UnrecognisedPacketException("Wrong decision tree data " + buffer[offsetToBuffer]);
    }

    /**
     * Decision tree 2.Source packet branch.
     * 
     * @param buffer
     *            The buffer of byte where packet should be extracted.
     * @param offsetToBuffer
     *            The current position in the buffer.
     * @return The decoded packet
     * @throws UnrecognisedPacketException
     */
    private static ItmPacket getSourcePacket(byte[] buffer, int offsetToBuffer,
            AbstractDwtCoreSightComponent component) throws UnrecognisedPacketException {
        // Bit 2 of the header separates software instrumentation (clear) from hardware source
        // packets (set).
        int value = buffer[offsetToBuffer] & 0xFF;

        // 2.1
        if ((value & 0x04) == 0 && ((value & 0x03) != 0)) {
            // 2.1.1-Software Instrumentation packet
            return new SwitItmPacket(buffer, offsetToBuffer);
        }
        // 2.2
        if ((value & 0x04) != 0 && ((value & 0x03) != 0)) {
            // 2.2.1-Hardware Source Packet
            return hardwarePackets(buffer, offsetToBuffer, component);
        }

        // 2.3
        throw new UnrecognisedPacketException("Wrong source packet " + buffer[offsetToBuffer]);
    }

    /**
     * Decision tree 1.Protocol packet branch.
     * 
     * @param buffer
     *            The buffer of byte where packet should be extracted.
     * @param offsetToBuffer
     *            The current position in the buffer.
     * @return The decoded packet
     * @throws UnrecognisedPacketException
     */
    private static ItmPacket getProtocolPacket(byte[] buffer, int offsetToBuffer) throws UnrecognisedPacketException {
        // Tests run in order and the first match wins. 0x70 comes first because its zero low
        // nibble would otherwise select the local timestamp branch. The caller passes only nonzero
        // bytes with bits 0-1 clear, so every other byte with a zero low nibble becomes a local
        // timestamp. Bit 3 set then selects extension, so a global timestamp is reached only with
        // bit 3 clear, as in 0x94 or 0xB4.
        int value = buffer[offsetToBuffer] & 0xFF;

        // 1.1
        if (value == 0x70) {
            // 1.1.1-Overflow packet
            return new OverflowItmPacket(buffer, offsetToBuffer);
        }
        // 1.2
        if ((value & 0x0F) == 0 && ((BitFields.bitFieldGet(value, 4, 3) > 1 && BitFields.bitFieldGet(value, 4, 3) < 6)
                || (value & 0x80) == 0x80 || (value & 0xF0) != 0) && value != 0x70) {
            // 1.2.1-Local timestamp packet
            return new TimestampItmPacket(buffer, offsetToBuffer);
        }
        // 1.3
        if ((value & 0x08) != 0 && (value & 0x03) == 0) {
            // 1.3.1-Extension packet
            return new ExtensionItmPacket(buffer, offsetToBuffer);
        }
        // 1.4
        if ((value & 0x94) == 0x94) {
            // 1.4.1-Global timestamp packet
            return new GlobalTimestampItmPacket(buffer, offsetToBuffer);
        }
        // 1.5
        if ((value & 0x04) == 0x04 || (value & 0x70) == 0x70 || (value & 0x84) == 0x84 || (value & 0xC4) == 0xC4) {
            // 1.5.1-Reserved packet
            return new ReservedItmPacket(buffer, offsetToBuffer);
        }
        throw new UnrecognisedPacketException("Wrong protocol packet " + buffer[offsetToBuffer]);
    }

    /**
     * Decision tree 2.2 Hardware Source Packet, selected by the DWT discriminator.
     * 
     * @param buffer
     *            The buffer of byte where packet should be extracted.
     * @param offsetToBuffer
     *            The current position in the buffer.
     * @param component
     *            The component to refer to when decoding packets.
     * @return The decoded packet
     * @throws UnrecognisedPacketException
     */
    protected static ItmPacket hardwarePackets(byte[] buffer, int offsetToBuffer,
            AbstractDwtCoreSightComponent component) throws UnrecognisedPacketException {
        // The discriminator comes from the header byte; each DWT class decides whether it accepts
        // the value.
        int discriminator = (int) BitFields.bitFieldGet(buffer[offsetToBuffer], 3, 5);
        // Checks run in order, so the first class whose range includes the discriminator is built.
        // A class placed earlier takes precedence for any overlapping value.
        if (DwtCounterEventItmPacket.discriminatorCheck(discriminator)) {
            return new DwtCounterEventItmPacket(buffer, offsetToBuffer);
        }
        if (DwtExceptionTraceItmPacket.discriminatorCheck(discriminator)) {
            return new DwtExceptionTraceItmPacket(buffer, offsetToBuffer);
        }
        if (DwtPcSampleItmPacket.discriminatorCheck(discriminator)) {
            return new DwtPcSampleItmPacket(buffer, offsetToBuffer);
        }
        if (DwtDataValueItmPacket.discriminatorCheck(discriminator)) {
            return new DwtDataValueItmPacket(buffer, offsetToBuffer);
        }
        if (DwtAssociatedPcItmPacket.discriminatorCheck(discriminator)) {
            return new DwtAssociatedPcItmPacket(buffer, offsetToBuffer);
        }
        if (DwtDataTraceAddressOffsetItmPacket.discriminatorCheck(discriminator)) {
            // Only this packet kind needs the component to decode.
            return new DwtDataTraceAddressOffsetItmPacket(buffer, offsetToBuffer, component);
        }
        throw new UnrecognisedPacketException("Discriminator did not match any known DWT packets: " + discriminator);
    }
}
