package com.ralvelor.mcuxpresso.trace.core.data;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A decompressor aims to provide a processed list of packets to the outside world. It has to implement the {@link #decompress(byte[], IProgressMonitor)}
 * method that will do the heavy lifting of the converting some raw  data into a list of packets.
 *
 */
public abstract class Decompressor {

	//Raw trace data
	protected byte data[];

	//Packets
	protected List<Packet> packets;

	/**
	 * Sets the trace raw data
	 * @param data
	 */
	public void setData(byte[] data) {
		// Stores the reference, so later changes to the caller's array are visible here.
		this.data = data;
	}

	/**
	 * Decompresses the given data. The base implementation only checks that the data is not {@code null}.
	 * @param data
	 * @param monitor
	 */
	public void decompress(byte[] data, IProgressMonitor monitor) {
		//The client must be prepared to handle exceptions occurring in this method.
		if(data == null){
			// The base method only rejects null. It does not store the data or build packets.
			throw new NullPointerException("data was null"); //$NON-NLS-1$
		}
	}

	/**
	 * @return the packets
	 */
	public List<Packet> getPackets() {
		// This stays null until a subclass has filled in the packets.
		return packets;
	}

}
