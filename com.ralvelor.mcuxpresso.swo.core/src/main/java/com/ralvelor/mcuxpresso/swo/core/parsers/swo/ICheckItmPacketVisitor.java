/*
 * Declares a per-type acceptance check for decoded ITM packets. An implementation supplies one
 * visit overload per concrete packet class, so Java picks the overload from the packet's static
 * type, and each overload returns whether that packet is accepted. The interface also exposes the
 * set of stimulus ports that is used when judging software (SWIT) packets.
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

import java.util.BitSet;

/**
 * There are thirteen overloads, one per packet class; adding a packet class means adding an
 * overload here, which every implementation must then provide.
 */
public interface ICheckItmPacketVisitor {
    public boolean visit(DwtAssociatedPcItmPacket packet);
    public boolean visit(DwtCounterEventItmPacket packet);
    public boolean visit(DwtDataTraceAddressOffsetItmPacket packet);
    public boolean visit(DwtDataValueItmPacket packet);
    public boolean visit(DwtExceptionTraceItmPacket packet);
    public boolean visit(DwtPcSampleItmPacket packet);
    public boolean visit(ExtensionItmPacket packet);
    public boolean visit(OverflowItmPacket packet);
    public boolean visit(ReservedItmPacket packet);
    public boolean visit(SwitItmPacket packet);
    public boolean visit(SyncItmPacket packet);
    public boolean visit(TimestampItmPacket packet);
    public boolean visit(GlobalTimestampItmPacket packet);

    /**
     * Bit n stands for stimulus port n. PaulPacketChecker returns its live set, so bits a caller
     * sets on it change what visit(SwitItmPacket) accepts.
     */
    public BitSet getValidSwitPorts();
};
