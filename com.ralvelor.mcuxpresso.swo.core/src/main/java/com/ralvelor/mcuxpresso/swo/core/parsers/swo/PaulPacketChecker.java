/*
 * Decides whether a decoded ITM packet fits the current trace setup, acting as the
 * ICheckItmPacketVisitor for each packet type. Every check that can accept requires the packet's
 * type to be in the parser's expected-packet set, and some add further tests. DWT comparator
 * packets need a comparator the parser expects, PC-bearing packets need an address inside the
 * PcRanges, and SWIT packets need their stimulus port enabled in validSwitPorts. Reserved packets
 * are rejected outright. Whatever the parser and the ranges report at call time decides each
 * verdict.
 */
package com.ralvelor.mcuxpresso.swo.core.parsers.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtAssociatedPcItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtCounterEventItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataTraceAddressOffsetItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataValueItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtExceptionTraceItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtPcSampleItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ExtensionItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.GlobalTimestampItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.OverflowItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ReservedItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.SwitItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.SyncItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.TimestampItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.ISWOParser;
import com.ralvelor.mcuxpresso.swo.core.util.PcRanges;

import java.util.BitSet;

public class PaulPacketChecker implements ICheckItmPacketVisitor {
    /**
     * Starts with no bits set, so every SWIT packet is rejected until a caller enables ports
     * through getValidSwitPorts.
     */
    protected BitSet validSwitPorts = new BitSet(32);
    protected PcRanges pcRanges;
    protected ISWOParser swoParser;

    /**
     * Both collaborators are stored as given and dereferenced during visits; a null one causes a
     * NullPointerException on the first visit that uses it.
     */
    public PaulPacketChecker(PcRanges pcRanges, ISWOParser swoParser) {
        this.pcRanges = pcRanges;
        this.swoParser = swoParser;
    }

    /**
     * Returns the field itself rather than a copy, which is how callers enable ports.
     */
    public BitSet getValidSwitPorts() {
        return this.validSwitPorts;
    }

    @Override
    public boolean visit(DwtAssociatedPcItmPacket packet) {
        // An associated-PC packet passes only if all three tests hold: its comparator is expected,
        // its PC lies in the known ranges, and its type is expected. The && chain stops at the
        // first false, so the later lookups are skipped.
        if (swoParser.isExpectedDwtComp(packet.getComparator())
            && pcRanges.contains(packet.getPc())
            && swoParser.getExpectedPackets().contains(ItmPacketTypes.DwtAssociatedPcItmPacket)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean visit(DwtCounterEventItmPacket packet) {
        if (swoParser.getExpectedPackets().contains(ItmPacketTypes.DwtCounterEventItmPacket)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean visit(DwtDataTraceAddressOffsetItmPacket packet) {
        // Unlike the associated-PC check, no address test is made here; only the comparator and
        // the type are checked.
        if (swoParser.isExpectedDwtComp(packet.getComparator())
            && swoParser.getExpectedPackets().contains(ItmPacketTypes.DwtDataTraceAddressOffsetItmPacket)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean visit(DwtDataValueItmPacket packet) {
        if (swoParser.isExpectedDwtComp(packet.getComparator())
            && swoParser.getExpectedPackets().contains(ItmPacketTypes.DwtDataValueItmPacket)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean visit(DwtExceptionTraceItmPacket packet) {
        if (swoParser.getExpectedPackets().contains(ItmPacketTypes.DwtExceptionTraceItmPacket)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean visit(DwtPcSampleItmPacket packet) {
        // Thumb instruction addresses are even, so a sample with bit 0 set is rejected before the
        // range lookup. A sleep sample carries no PC (0) and passes without it.
        if ((packet.getPc() & 1) == 0
            && (packet.isSleepPacket() || pcRanges.contains(packet.getPc()))
            && swoParser.getExpectedPackets().contains(ItmPacketTypes.DwtPcSampleItmPacket)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean visit(ExtensionItmPacket packet) {
        if (swoParser.getExpectedPackets().contains(ItmPacketTypes.ExtensionItmPacket)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean visit(OverflowItmPacket packet) {
        if (swoParser.getExpectedPackets().contains(ItmPacketTypes.OverflowItmPacket)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean visit(ReservedItmPacket packet) {
        // Reserved encodings are never accepted, whatever the expected-packet set holds.
        return false;
    }

    @Override
    public boolean visit(SwitItmPacket packet) {
        // BitSet.get returns false for any index past the highest set bit, so an unenabled or
        // out-of-range port number is rejected instead of raising an error; a negative index would
        // throw.
        if (validSwitPorts.get(packet.getStimulusPort())
                && swoParser.getExpectedPackets().contains(ItmPacketTypes.SwitItmPacket)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean visit(SyncItmPacket packet) {
        if (swoParser.getExpectedPackets().contains(ItmPacketTypes.SyncItmPacket)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean visit(TimestampItmPacket packet) {
        if (swoParser.getExpectedPackets().contains(ItmPacketTypes.TimestampItmPacket)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean visit(GlobalTimestampItmPacket packet) {
        if (swoParser.getExpectedPackets().contains(ItmPacketTypes.GlobalTimestampItmPacket)) {
            return true;
        }
        return false;
    }
}
