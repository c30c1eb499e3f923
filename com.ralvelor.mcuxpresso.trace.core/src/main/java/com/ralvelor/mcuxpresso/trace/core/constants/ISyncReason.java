/*
 * Gives each I-sync reason a readable description. Because the ordinal is the wire code, the
 * constants must stay in this order; for example, code 1 gives TRACING_ENABLED.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * Reason field of an ETMv3 I-sync packet; the ordinal is the 2-bit wire code.
 */
public enum ISyncReason {
	PERIODIC("Periodic synchronization"), //$NON-NLS-1$
	TRACING_ENABLED("Tracing enabled"), //$NON-NLS-1$
	TRACING_RESTART_AFTER_OVERFLOW("Tracing restarted after overflow"), //$NON-NLS-1$
	EXIT_FROM_DEBUG("Processor exited from debug state"); //$NON-NLS-1$

	private final String desc;

	private ISyncReason(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
}
