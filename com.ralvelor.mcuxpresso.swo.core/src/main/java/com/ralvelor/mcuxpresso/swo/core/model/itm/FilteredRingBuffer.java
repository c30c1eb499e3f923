/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralvelor.mcuxpresso.swo.core.model.itm;

public class FilteredRingBuffer
	{
	}
