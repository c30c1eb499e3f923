/*
 * Fixed display texts for SWO data trace settings: the kinds of data trace packet (value, PC,
 * address, or a pair of these) and the kinds of memory access a packet follows (read, write or
 * both).
 */
package com.ralvelor.mcuxpresso.trace.core;

public class TraceCommonConstants {

	/**************************************************************************
	 * SWO data trace packet type (what is to be traced)
	 **************************************************************************/
	public static final String SWO_DATA_TRACE_TYPE_VALUE					= "Value";
	/**
	 * Code that compares a chosen option against these constants has to match the exact text,
	 * spaces and case included.
	 */
	public static final String SWO_DATA_TRACE_TYPE_PC						= "PC Only";
	public static final String SWO_DATA_TRACE_TYPE_PC_AND_VALUE				= "PC and Value";
	public static final String SWO_DATA_TRACE_TYPE_ADDRESS					= "Address";
	public static final String SWO_DATA_TRACE_TYPE_ADDRESS_AND_VALUE		= "Address and Value";

	/**************************************************************************
	 * Access mask used for SWO data trace packet
	 **************************************************************************/
	public static final String WRITE_ONLY_ACCESS			= "Write";
	/**
	 * The combined access text uses "&", not "and", unlike the combined packet types above.
	 */
	public static final String READ_ONLY_ACCESS				= "Read";
	public static final String READ_AND_WRITE_ACCESS		= "Read & write";
}
