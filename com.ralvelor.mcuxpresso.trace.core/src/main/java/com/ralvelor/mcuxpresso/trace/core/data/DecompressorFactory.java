package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.configure.Features;

/**
 * Factory class for the trace decompressor
 *
 *
 */
public class DecompressorFactory {

	/**
	 * Should never be instantiated
	 */
	private DecompressorFactory(){

	}

	/**
	 * Return a new instance of the decompressor, created by the features of the given state.
	 *
	 * @param state the current state
	 *
	 * @return the new instance of {@code Decompressor}
	 * @throws NullPointerException if the state has no features
	 */
	public static Decompressor getDecompressor( State state ) {

		Features features = state.getFeatures();

		// A missing feature set is reported here by name instead of surfacing as a bare
		// dereference failure.
		if( features==null ) {
			throw new NullPointerException("Feature was null in state"); //$NON-NLS-1$
		}

		// Which Decompressor subclass is returned depends only on the state's features.
		return features.getDecompressor(state);
	}

}
