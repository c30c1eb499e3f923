/*
 * Decodes an ETMv4 trace byte stream into a list of packet objects. decompress resets the cursor
 * and calls processPacket in a loop. processPacket matches each header byte against the
 * SupportedPackets table and builds the listed packet class by reflection. Each packet constructor
 * parses from the given offset, updates the shared State and leaves its offset just past its
 * bytes, where the decompressor resumes. A parse failure becomes an ErrorParsingPacket entry,
 * while a header that matches no entry is logged and skipped one byte at a time.
 */
package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.data.Decompressor;
import com.ralvelor.mcuxpresso.trace.core.data.ErrorParsingPacket;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionFactory;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;
import com.ralvelor.mcuxpresso.trace.core.data.UnhandledPacket;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class ETM_v4_Decompressor extends Decompressor {

    // decompressor should know the state at all times to reproduce entire flow
    // delegate to packet instances to help populate / manipulate the state
    private final State state;

    /**
     * Index of the next header byte in data; reset to 0 by each decompress call and advanced only
     * by processPacket.
     */
    private int offset;

    /**
     * Unsupported packets are allocated as UnhandledPackets for now.
     */
    private static enum SupportedPackets {

        /**
         * Entries are tried in declaration order and the first match wins, so these exact Reserved
         * entries shadow wider patterns below: 0x98, 0x99, 0x9c and 0x9f never reach LongAddress,
         * which keeps only 0x9a, 0x9b, 0x9d and 0x9e, and 0x94 and 0x97 are taken before
         * ShortAddress.
         */
        Reserved_1(0xb, 0xfc),
        Reserved_2(0x47, 0xff),
        Reserved_3(0x4b, 0xff),
        Reserved_4(0x4f, 0xff),
        Reserved_5(0x9c, 0xff),
        Reserved_6(0x9f, 0xff),
        Reserved_7(0x60, 0xf8),
        Reserved_8(0x89, 0xf9),
        Reserved_9(0x93, 0xff),
        Reserved_10(0x94, 0xff),
        Reserved_11(0x97, 0xff),
        Reserved_12(0x98, 0xff),
        Reserved_13(0x99, 0xff),

        Reserved_14(0x84, 0xff),

        Reserved_15(0x87, 0xff),

        Reserved_16(0xb0, 0xf0),

        AddressWithContext_1(0x85, 0xff, AddressWithContextPacket.class),
        AddressWithContext_2(0x86, 0xff, AddressWithContextPacket.class),
        AddressWithContext_3(0x82, 0xfe, AddressWithContextPacket.class),
        Context(0x80, 0xfe, ContextPacket.class),
        ExactMatchAddress(0x90, 0xfc, ExactMatchAddressPacket.class),
        LongAddress(0x98, 0xf8, LongAddressPacket.class),
        ShortAddress(0x94, 0xfc, ShortAddressPacket.class),
        Atom(0xc0, 0xc0, AtomPacket.class),
        ConditionalFlush(0x43, 0xff),
        ConditionalInstruction_1(0x6c, 0xff),
        ConditionalInstruction_2_1(0x40, 0xff),
        ConditionalInstruction_2_2(0x41, 0xff),
        ConditionalInstruction_2_3(0x42, 0xff),
        ConditionalInstruction_3(0x4d, 0xff),
        ConditionalResult_1_0(0x6e, 0xfe, ConditionalResult_1.class),
        ConditionalResult_1_1(0x68, 0xfc, ConditionalResult_1.class),
        ConditionalResult_2(0x4f, 0xf8),
        ConditionalResult_3(0x50, 0xf0, ConditionalResult_3.class),
        ConditionalResult_4(0x47, 0xfc),
        CycleCount_1(0xe, 0xfe),
        CycleCount_2(0xc, 0xfe),
        CycleCount_3(0x10, 0xf0),
        NumberedDataSyncMark(0x20, 0xf8),
        UnnumberedDataSyncMark_1(0x28, 0xfc),
        UnnumberedDataSyncMark_2(0x2c, 0xff),
        /**
         * Listed before EventTracing so 0x70 itself is taken as Ignore, while 0x71 to 0x7f fall to
         * EventTracing.
         */
        Ignore(0x70, 0xff),
        EventTracing(0x70, 0xf0),
        Exception(0x6, 0xff, ExceptionPacket.class),
        ExceptionReturn(0x7, 0xff),
        FunctionReturn(0x5, 0xff),
        TimeStamp(0x2, 0xfe, TimeStampPacketV4.class),
        TimestampMarker(0x88, 0xff),
        /**
         * Format and mask give 0xa0, so headers 0xa0 to 0xaf select QPacket.
         */
        QPacket(0xaf, 0xf0, QPacket.class),
        Cancel_1(0x2e, 0xfe, CancelPacket.class),
        Cancel_2(0x34, 0xfc, CancelPacket.class),
        Cancel_3(0x38, 0xf8, CancelPacket.class),
        Commit(0x2d, 0xff),
        Mispredict(0x30, 0xfc, Mispredict.class),
        ExtensionPacket(0x0, 0xff, ExtensionPacket.class),
        TraceInfo(0x1, 0xff, TraceInfoPacket.class),
        TraceOn(0x4, 0xff),
        ReSync(0x08, 0xff),;

        private int format;
        private int mask;

        Class<? extends Packet> packetClass;

        SupportedPackets(int format, int mask) {
            this.format = format;
            this.mask = mask;
            // by default, flag the packet as un-handled as this is replaced if matched
            packetClass = UnhandledPacket.class;
        }

        SupportedPackets(int format, int mask, Class<? extends Packet> packetClass) {

            this.format = format;
            this.mask = mask;
            this.packetClass = packetClass;
        }

        public boolean matches(byte header) {

            // The header byte is sign-extended, but every mask stays within 0xff, so the sign bits
            // drop out; for example, 0x9a & 0xf8 = 0x98, which equals 0x98 & 0xf8, so 0x9a fits
            // LongAddress.
            if ((header & mask) == (format & mask)) {
                return true;
            }

            return false;
        }

        public static SupportedPackets matchingFormat(byte header) {

            for (SupportedPackets supported : values()) {

                if (supported.matches(header)) {
                    return supported;
                }
            }

            return null;
        }

        public Packet getNewPacket(byte[] data, int offset, State state) {
            Packet packet = null;
            String message = null;

            try {

                // Every packet class needs a constructor taking (byte[], int, State); a missing
                // one, or an exception thrown while parsing, ends in an ErrorParsingPacket
                // carrying the wrapped cause's message when there is one, so this method does not
                // return null.
                packet = packetClass.getDeclaredConstructor(byte[].class, int.class, State.class).newInstance(data, offset, state);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    message = cause.getMessage();
                } else {
                    message = e.getMessage();
                }
            } catch (Exception e) {
                message = e.getMessage();
            } finally {
                if (packet == null) {
                    packet = new ErrorParsingPacket(data, offset, state, message);
                }
            }

            return packet;

        }
    }

    /**
     * Every packet this decompressor builds receives and changes this same State, and decompress
     * does not reset it, so the last address, program counter and atoms carry over between calls.
     */
    public ETM_v4_Decompressor(State state) {
        this.state = state;

        packets = new LinkedList<Packet>();

    }

    @Override
    public void decompress(byte[] data, IProgressMonitor monitor) {

        if (data == null) {
            throw new NullPointerException("Data was null");
        }

        if (monitor == null) {
            monitor = new NullProgressMonitor();
        }

        InstructionFactory instructionFactory = state.getInstructionFactory();

        // The factory is not used in this method, but it must exist before any bytes are consumed.
        if (instructionFactory == null) {
            throw new NullPointerException("Instruction factory was null");
        }

        this.data = data;
        offset = 0;
        try {
            // Work units are bytes: each step reports how far the cursor moved, against the
            // data.length total.
            monitor.beginTask(PacketParserUtils.PROCESSING_DATA, data.length);
            int oldOffset = 0;
            // The loop ends only once the cursor reaches the end, so each packet must leave its
            // offset past where it started.
            while (offset < data.length) {
                processPacket();
                monitor.worked(offset - oldOffset);
                oldOffset = offset;
            }
        } finally {

            monitor.done();
        }

    }

    private void processPacket() {
        Packet packet = null;

        SupportedPackets packetType = SupportedPackets.matchingFormat(data[offset]);

        if (packetType == null) {
            // unknown header: log it and skip a single byte
            Reporter.log("Unrecognized packet header " + data[offset]);
            offset++;
            return;
        }

        packet = packetType.getNewPacket(data, offset, state);

        if (packet == null) {
            throw new IllegalStateException("Unrecognised packet.");
        }

        // packet should be able to modify our internal offset before method release
        offset = packet.getOffset();
        // Packets are added in stream order, including error and unhandled ones, so the list holds
        // one entry per matched header.
        packets.add(packet);
    }
}
