/*
 * Pairs each named exception type with its numeric EEE code, read with getType. Codes 5 and 7 have
 * no constant, so a lookup by code must handle them on its own.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * Exception types carried in the EEE field (header bits 5:3) of an ETMv3 ARM-state branch address
 * packet. Codes without a constant are read from the following exception bytes.
 */
public enum EeeFieldEncoding {
	NO_EXCEPTION(0),
	HALTING_DEBUG(1),
	SECURE_MONITOR_CALL(2),
	ASYNC_DATA_ABORT(3),
	JAZELLE_THUMBEE_CHECK(4),
	PROCESSOR_RESET(6);

	private final int type;

	private EeeFieldEncoding(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
