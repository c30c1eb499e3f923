/*
 * Each instance is an InfoPacket over its own one-byte zero buffer at offset 0, with a null third
 * argument and only the fixed text "Start of sequence".
 */
package com.ralvelor.mcuxpresso.trace.core.data;

/**
 * Marks the first instruction of a new trace sequence, such as after a buffer overflow or a gap
 * in the MTB records.
 */
public class StartOfSequenceInfoPacket extends InfoPacket {

	public StartOfSequenceInfoPacket() {
		super(new byte[1], 0, null, "Start of sequence"); //$NON-NLS-1$
	}
}
