/*
 * Declares what an SWO trace parser offers: feeding it raw bytes, registering packet consumers,
 * reading statistics and expected-packet settings, and disposal.
 */
package com.ralvelor.mcuxpresso.swo.core.parsers;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.PacketStats;

import java.util.EnumSet;

/**
 * Common interface for SWO parsers.
 */
public interface ISWOParser {
	boolean isExpectedDwtComp(int n);
	
	EnumSet<ItmPacketTypes> getExpectedPackets();
	
	ItmPacket getLastPacket();
	
	PacketStats getStats();
	
	void updateExpectedPackets();

	void unregisterPacketConsumer(ISwvPacketConsumer packetConsumer);

	void registerPacketConsumer(ISwvPacketConsumer packetConsumer);

	void dispose();

	/**
	 * In BaseSWOParser this queues the bytes for later processing, while parsePackets decodes a
	 * buffer directly and keeps any partial trailing packet for the next call.
	 */
	void parse(byte[] data);

	void parsePackets(byte[] buffer) throws Exception;

	void updateAllStatistics(long full, long lost, long partial, long empty, long fullAnalog, long emptyAnalog);

	ICheckItmPacketVisitor getCheckVisitor();
	
	void updateFullBufferStatistic();
}
