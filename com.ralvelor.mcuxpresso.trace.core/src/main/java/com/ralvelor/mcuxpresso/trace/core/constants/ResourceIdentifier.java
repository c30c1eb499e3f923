/*
 * Maps each event resource to its 7-bit code and a display name. decodeResource finds the constant
 * for a code, and cachedValues hands out one shared array so that callers need not copy values()
 * each time. The constants are grouped by kind but not listed in code order (counters at 0x40 come
 * before comparators at 0x20), so nothing may rely on an ordinal matching a code.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * ETMv3 event resources with their 7-bit resource codes (type in bits 6:4, index in bits 3:0).
 * Each kind of resource is a contiguous run starting at its _1 constant.
 */
public enum ResourceIdentifier {
	/**
	 * Per the class comment, code 0x40 is type 4, index 0; the four counters run from 0x40 to
	 * 0x43.
	 */
	COUNTER_1(0x40, "Counter at zero 1"), //$NON-NLS-1$
	COUNTER_2(0x41, "Counter at zero 2"), //$NON-NLS-1$
	COUNTER_3(0x42, "Counter at zero 3"), //$NON-NLS-1$
	COUNTER_4(0x43, "Counter at zero 4"), //$NON-NLS-1$
	/**
	 * The eight comparators, 0x20 to 0x27, are type 2, with indexes 0 to 7.
	 */
	ICE_WATCH_CMP_1(0x20, "EmbeddedICE watchpoint comparator 1"), //$NON-NLS-1$
	ICE_WATCH_CMP_2(0x21, "EmbeddedICE watchpoint comparator 2"), //$NON-NLS-1$
	ICE_WATCH_CMP_3(0x22, "EmbeddedICE watchpoint comparator 3"), //$NON-NLS-1$
	ICE_WATCH_CMP_4(0x23, "EmbeddedICE watchpoint comparator 4"), //$NON-NLS-1$
	ICE_WATCH_CMP_5(0x24, "EmbeddedICE watchpoint comparator 5"), //$NON-NLS-1$
	ICE_WATCH_CMP_6(0x25, "EmbeddedICE watchpoint comparator 6"), //$NON-NLS-1$
	ICE_WATCH_CMP_7(0x26, "EmbeddedICE watchpoint comparator 7"), //$NON-NLS-1$
	ICE_WATCH_CMP_8(0x27, "EmbeddedICE watchpoint comparator 8"), //$NON-NLS-1$
	/**
	 * The external inputs (0x60 to 0x63) and their selectors (0x68 to 0x6B) are both type 6 and
	 * differ only in the index.
	 */
	EXTERNAL_INPUT_1(0x60, "External input 1"), //$NON-NLS-1$
	EXTERNAL_INPUT_2(0x61, "External input 2"), //$NON-NLS-1$
	EXTERNAL_INPUT_3(0x62, "External input 3"), //$NON-NLS-1$
	EXTERNAL_INPUT_4(0x63, "External input 4"), //$NON-NLS-1$
	EXTENDED_EXTERNAL_INPUT_SELECTOR_1(0x68, "Extended external input selector 1"), //$NON-NLS-1$
	EXTENDED_EXTERNAL_INPUT_SELECTOR_2(0x69, "Extended external input selector 2"), //$NON-NLS-1$
	EXTENDED_EXTERNAL_INPUT_SELECTOR_3(0x6A, "Extended external input selector 3"), //$NON-NLS-1$
	EXTENDED_EXTERNAL_INPUT_SELECTOR_4(0x6B, "Extended external input selector 4"), //$NON-NLS-1$
	/**
	 * The context ID comparators (0x58 to 0x5A) are type 5, the same type as TRACE_START_STOP_RES
	 * at 0x5F, which has index 15.
	 */
	CONTEXT_COMPARATOR_1(0x58, "Context ID comparator 1"), //$NON-NLS-1$
	CONTEXT_COMPARATOR_2(0x59, "Context ID comparator 2"), //$NON-NLS-1$
	CONTEXT_COMPARATOR_3(0x5A, "Context ID comparator 3"), //$NON-NLS-1$
	INSTRUMENTATION_1(0x28, "Instrumentation resource 1"), //$NON-NLS-1$
	INSTRUMENTATION_2(0x29, "Instrumentation resource 2"), //$NON-NLS-1$
	INSTRUMENTATION_3(0x2A, "Instrumentation resource 3"), //$NON-NLS-1$
	INSTRUMENTATION_4(0x2B, "Instrumentation resource 4"), //$NON-NLS-1$
	TRACE_START_STOP_RES(0x5F, "Trace start/stop"), //$NON-NLS-1$
	/**
	 * 0x6F is type 6, index 15, after the external inputs and selectors of the same type.
	 */
	HARD_WIRED(0x6F, "Hard wired"); //$NON-NLS-1$

	/**
	 * values() returns a new copy on every call; this array is built once and shared by
	 * cachedValues and decodeResource.
	 */
	private static final ResourceIdentifier[] VALUES = values();

	private final int encoding;
	private final String displayName;

	private ResourceIdentifier(int encoding, String displayName) {
		this.encoding = encoding;
		this.displayName = displayName;
	}

	/**
	 * Callers must not write into the returned array, because it is the same one that
	 * decodeResource searches.
	 */
	public static ResourceIdentifier[] cachedValues() {
		return VALUES;
	}

	/**
	 * @return the resource with the given 7-bit code, or null when it is not one of these
	 */
	public static ResourceIdentifier decodeResource(int code) {
		// This is a linear search over the 29 constants. A code not listed here, such as 0x44,
		// gives null.
		for (ResourceIdentifier r : VALUES) {
			if (r.encoding == code) {
				return r;
			}
		}
		return null;
	}

	public int getEncoding() {
		return encoding;
	}

	public String getDisplayName() {
		return displayName;
	}
}
