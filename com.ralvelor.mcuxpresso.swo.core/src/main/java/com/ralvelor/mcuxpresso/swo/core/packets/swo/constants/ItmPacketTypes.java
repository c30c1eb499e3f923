/*
 * One constant per packet class; getPacketType returns these, and the parser uses them as keys
 * when routing packets to consumers.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo.constants;

public enum ItmPacketTypes {

    DwtAssociatedPcItmPacket,
    DwtCounterEventItmPacket,
    DwtDataTraceAddressOffsetItmPacket,
    DwtDataValueItmPacket,
    DwtExceptionTraceItmPacket,
    DwtPcSampleItmPacket,
    ExtensionItmPacket,
    OverflowItmPacket,
    ReservedItmPacket,
    SwitItmPacket,
    SyncItmPacket,
    TimestampItmPacket,
    GlobalTimestampItmPacket,
    BufferBreakFakeItmPacket;

}
