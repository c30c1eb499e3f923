/*
 * Pairs each ARM processor family with a description and a numeric code, which description() and
 * code() return.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

public enum ARMProcessorFamily {
	ARM7("ARM7", 0),
	ARM9("ARM9", 1),
	ARM10("ARM10", 2),
	ARM11("ARM11", 3),
	/**
	 * ELSEWHERE takes code 0xF instead of continuing the 0 to 3 sequence.
	 */
	ELSEWHERE("Processor family is defined elsewhere", 0xF);
	
	private final String desc;
	private final int code;
	
	ARMProcessorFamily(String desc, int code) {
		this.desc = desc;
		this.code = code;
	}
	
	public int code() {
		return code;
	}

	public String description() {
		return desc;
	}
}
