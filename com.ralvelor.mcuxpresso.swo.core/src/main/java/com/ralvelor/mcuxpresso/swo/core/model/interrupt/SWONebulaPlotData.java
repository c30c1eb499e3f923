package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtExceptionTraceItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.OverflowItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ExceptionPacketType;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Collects samples for the interrupt plot. The queue is concurrent, so packets can be added while
 * another thread reads it, without extra locking.
 */
public class SWONebulaPlotData {

	/**
	 * Structure for interrupt plot data
	 */
	public record InterruptSample(	Timestamp timestamp,
									ExceptionPacketType exceptionPacketType,
									int id, String name) {
	};

	/**
	 * Queue storing plot data
	 */
	private Queue<Object> dataQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Process exception packet to plot data
	 * @param packet exception trace packet
	 * @param funcName name of the handler function
	 */
	public void processPacket(DwtExceptionTraceItmPacket packet, String funcName) {		
		dataQueue.add(new InterruptSample(packet.getAssociatedTimestamp(),packet.getType(),packet.getExceptionNumber(),funcName));
	}

	/**
	 * Process overflow packet to plot data
	 * @param packet overflow packet
	 */
	public void processPacket(OverflowItmPacket packet) {		
		// An overflow has no exception number, so id -1 and an empty name mark it.
		dataQueue.add(new InterruptSample(packet.getAssociatedTimestamp(),ExceptionPacketType.OVERFLOW,-1, ""));		
	}

	/**
	 * Get plot data
	 * @return queue of plot samples
	 */
	public Queue<Object> getDataQueue() {
		// Returns the live queue, not a copy; samples polled by a caller are gone for everyone.
		return dataQueue;
	}

}
