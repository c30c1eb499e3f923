/*
 * Pairs each ETM major version with its identifying code. For ETMv1 to ETMv3 the code equals the
 * ordinal, but ETMv4 has code 4 where its ordinal is 3.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * ETM architecture major versions. The ordinal is the ETMIDR major architecture field (ETMv3 = 2);
 * code() is the field value that identifies the version in ETMIDR or TRCIDR1 (ETMv4 = 4).
 */
public enum EtmMajorArch {
	ETMv1(0),
	ETMv2(1),
	ETMv3(2),
	ETMv4(4);

	private final int code;

	private EtmMajorArch(int code) {
		this.code = code;
	}

	public int code() {
		return code;
	}
}
