package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.configure.Features;

import java.util.List;

/**
 * Factory class for the decompressed trace
 *
 *
 */
public class DecompressedDataFactory {

	/**
	 * Should never be instantiated
	 */
	private DecompressedDataFactory(){

	}

	/**
	 * Return a new instance of the decompressed trace, created by the features of the given state.
	 *
	 * @param state the current state
	 * @param packets the packets
	 *
	 * @return the new instance of {@code DecompressedData}
	 * @throws NullPointerException if the state has no features
	 */
	public static DecompressedData getDecompressedData( State state, List<Packet> packets ) {

		Features features = state.getFeatures();

		// A missing feature set is reported here by name instead of surfacing as a bare
		// dereference failure.
		if( features==null ) {
			throw new NullPointerException("Feature was null in state"); //$NON-NLS-1$
		}

		// Which DecompressedData subclass is returned depends only on the state's features.
		return features.getDecompressedData(state, packets);
	}

}
