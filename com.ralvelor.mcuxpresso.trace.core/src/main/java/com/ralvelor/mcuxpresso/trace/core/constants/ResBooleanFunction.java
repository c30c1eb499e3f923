/*
 * Encodes the boolean functions of an event. match turns a 3-bit code back into a constant and
 * returns null outside 0 to 7, while event packs a function and its resources into one register
 * value.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * Boolean functions of an ETMv3 event; the ordinal is the 3-bit function code of the event
 * register.
 */
public enum ResBooleanFunction {
	A,
	NOT_A,
	A_AND_B,
	NOT_A_AND_B,
	NOT_A_AND_NOT_B,
	A_OR_B,
	NOT_A_OR_B,
	NOT_A_OR_NOT_B;

	/**
	 * @return the function with the given code, or null
	 */
	public static ResBooleanFunction match(int code) {
		for (ResBooleanFunction f : values()) {
			if (f.ordinal() == code) {
				return f;
			}
		}
		return null;
	}

	/**
	 * Encodes the event: function in bits 16:14, resource B in 13:7 and resource A in 6:0.
	 *
	 * @param b may be null when the function uses only A
	 */
	public int event(ResourceIdentifier a, ResourceIdentifier b) {
		// For example, A_AND_B with A = COUNTER_1 (0x40) and B = HARD_WIRED (0x6F) gives 0x8000 |
		// 0x3780 | 0x40 = 0xB7C0.
		int value = ordinal() << 14;
		if (b != null) {
			value |= b.getEncoding() << 7;
		}
		if (a != null) {
			value |= a.getEncoding();
		}
		return value;
	}
}
