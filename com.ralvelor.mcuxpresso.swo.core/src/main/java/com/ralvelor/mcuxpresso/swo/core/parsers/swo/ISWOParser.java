package com.ralvelor.mcuxpresso.swo.core.parsers.swo;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;

import java.util.EnumSet;

/**
 * ISWOParser represents a SWO parser. These are responsible for taking raw byte data from
 * the various readers and translating it into processed ItmPacket objects. The ISWOParser
 * also forwards these objects to the registered packet consumers.
 */

public interface ISWOParser {

	/**
	 * True if comparator is in the list of valid comparators,
	 * otherwise false
	 */
	public boolean isExpectedDwtComp(int num);
	
	/**
	 * Packet types wanted by at least one registered consumer.
	 */
	public EnumSet<ItmPacketTypes> getExpectedPackets();
	
	public ItmPacket getLastPacket();

	public PacketStats getStats();

	/**
	 * Recomputes the expected packet types from the consumers currently registered.
	 */
	public void updateExpectedPackets();

	public void unregisterPacketConsumer(ISwvPacketConsumer consumer);

	public void registerPacketConsumer(ISwvPacketConsumer consumer);

	/**
	 * After this, no further parsing or registration takes effect.
	 */
	public void dispose();

	public void parse(byte[] data);
	/**
	 * Process an empty buffer. This is different than parsing a buffer with no
	 * data, as it means that we will be collecting statistics on empty buffer frequency
	 */
	public void processEmptyBuffer();
}
