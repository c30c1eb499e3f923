/*
 * Holds the preference constants in three groups. Each group has a P_ key in the preference store,
 * an L_ label read from Messages and a V_ default. PreferencesInitializer uses the P_ and V_
 * constants, and PreferencesPage uses the P_ and L_ constants.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.preferences;

/**Class that hold preference constants for  thread x*/
public interface IPreferencesConstants {
	/** String prefix identifying Threadx rtos related preferences*/
	public static final String P_RTOS_PREFIX = "azure"; //$NON-NLS-1$
	/**
	 * Joined to the prefix, the key is "azureRtosThreadXTimeout".
	 */
	public static final String P_RTOS_OPERATION_TIMEOUT = P_RTOS_PREFIX + "RtosThreadXTimeout"; //$NON-NLS-1$
	public static final String L_RTOS_OPERATION_TIMEOUT = Messages.ThreadXRtosOperationTimeout;
	/**
	 * Stored as an int default. Its unit is not set anywhere here.
	 */
	public static final int V_RTOS_OPERATION_TIMEOUT = 4000;

	//Trace integration
	public static final String P_THREADX_TRACE_ACTIVATION_SYMBOLS = "threadxTraceActivationSymbols"; //$NON-NLS-1$
	public static final String L_THREADX_TRACE_ACTIVATION_SYMBOLS = Messages.ThreadXTraceActivationSymbolLabel;
	/**
	 * A comma-separated list of three target symbol names.
	 */
	public static final String V_THREADX_TRACE_ACTIVATION_SYMBOLS = "_tx_trace_enable,_tx_trace_header_ptr,_tx_trace_buffer_end_ptr"; //$NON-NLS-1$

	public static final String P_THREADX_TRACE_BUFFER_START = "threadxTraceBufferStart"; //$NON-NLS-1$
	public static final String L_THREADX_TRACE_BUFFER_START = Messages.ThreadXTraceBufferStartLabel;
	public static final String V_THREADX_TRACE_BUFFER_START = "_tx_trace_header_ptr"; //$NON-NLS-1$

	public static final String P_THREADX_TRACE_BUFFER_SIZE = "threadxTraceBufferSize"; //$NON-NLS-1$
	public static final String L_THREADX_TRACE_BUFFER_SIZE = Messages.ThreadXTraceBufferSizeLabel;
	/**
	 * The default is a C expression, the end pointer minus the header pointer, kept as text
	 * including its trailing space. It is not a number.
	 */
	public static final String V_THREADX_TRACE_BUFFER_SIZE = "(unsigned int) _tx_trace_buffer_end_ptr - (unsigned int) _tx_trace_header_ptr "; //$NON-NLS-1$

}
