package com.ralvelor.mcuxpresso.swo.core.util;

/**
 * Simple interface implemented by classes over which we wish to create
 * a Range based index
 */
public interface IRanged {
	
	/**
	 * Provide the range spanned by this class.
	 * @return the range spanned
	 */
	public Range getRange();
	
}
