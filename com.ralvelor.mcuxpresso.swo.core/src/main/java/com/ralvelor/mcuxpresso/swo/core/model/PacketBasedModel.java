package com.ralvelor.mcuxpresso.swo.core.model;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;

/**
 * A simple interface for models which process packets.
 *
 */
public interface PacketBasedModel {
	/**
	 * Unlike ISwvPacketConsumer.processPacket, this declares no checked exception.
	 */
	public void processPacket(ItmPacket packet);
}
