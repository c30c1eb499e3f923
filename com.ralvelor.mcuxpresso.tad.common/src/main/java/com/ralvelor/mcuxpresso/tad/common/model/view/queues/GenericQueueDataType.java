/*
 * Lists the encodings that GenericQueueData.toString can render queued data in.
 */
package com.ralvelor.mcuxpresso.tad.common.model.view.queues;

/**
 * Queue data encoding
 *
 *
 */
public enum GenericQueueDataType {
	BINARY,
	DECIMAL,
	/**
	 * Falls to the default branch there, zero-padded to two digits per byte.
	 */
	HEXADECIMAL,
	ASCII
}
