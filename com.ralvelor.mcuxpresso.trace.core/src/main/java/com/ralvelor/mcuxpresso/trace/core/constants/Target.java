/*
 * Bare constants naming target kinds, with UNSUPPORTED declared first at ordinal zero.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

public enum Target {
    UNSUPPORTED,
    GENERIC_M3,
    GENERIC_M4,
    NXP_M3,
    NXP_M4,
    NXP_M0_PLUS,
    FREESCALE_M3,
    FREESCALE_M4,
    FREESCALE_M0_PLUS;
}
