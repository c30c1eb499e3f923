package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * A collection of constants that are used regularly in DWT
 *
 */
public class DwtArmV8Constants {
	/**
	 * Match no location values disabled
	 */
	public static final int DISABLED = 0b0;

	/**
	 * Match on Cycle Counter
	 */
	public static final int MATCH_CYCLE_COUNT = 0b1;

	/**
	 * Instruction Address match
	 */
	public static final int MATCH_INSTR_ADDR = 0b10;

	/**
	 * Instruction Address Limit match
	 */
	public static final int MATCH_INSTR_ADDR_LIMIT = 0b11;

	/**
	 * Data Address match
	 */
	public static final int MATCH_DATA_ADDR = 0b100;

	/**
	 * Data Address Write only
	 */
	public static final int MATCH_DATA_ADDR_W = 0b101;

	/**
	 * Data Address Read only
	 */
	public static final int MATCH_DATA_ADDR_R = 0b110;

	/**
	 * Data Address Limit match
	 */
	public static final int MATCH_DATA_ADDR_LIMIT = 0b111;

	/**
	 * Data value match
	 */
	public static final int MATCH_DATA_VALUE = 0b1000;

	/**
	 * Data value write only
	 */
	public static final int MATCH_DATA_VALUE_W = 0b1001;

	/**
	 * Data value read only
	 */
	public static final int MATCH_DATA_VALUE_R = 0b1010;

	/**
	 * Linked Data Value match
	 */
	public static final int MATCH_LINKED_DATA_VALUE = 0b1011;

	/**
	 * Data Address with Value match
	 */
	public static final int MATCH_DATA_ADDR_WITH_VALUE = 0b1100;

	/**
	 * Data Address with Value write only
	 */
	public static final int MATCH_DATA_ADDR_WITH_VALUE_W = 0b1101;

	/**
	 * Data Address with Value read only
	 */
	public static final int MATCH_DATA_ADDR_WITH_VALUE_R = 0b1110;

	/**
	 * Trigger watchpoint
	 */
	public static final int ACTION_TRIGGER = 0b0;

	/**
	 * Generate debug event
	 */
	public static final int ACTION_GENERATE_DEBUG_EVENT = 0b1;

	/**
	 * Generate Data Trace packet without PC value
	 */
	public static final int ACTION_GENERATE_DATA_TRACE_1 = 0b10;

	/**
	 * Generate Data Trace packet with PC value
	 */
	public static final int ACTION_GENERATE_DATA_TRACE_2 = 0b11;

}
