/*
 * Lists three numbered probe circuit revisions and a custom choice.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

public enum CircuitVersion {
    V1_CIRCUIT,
    V1a_CIRCUIT,
    V2_CIRCUIT,
    CUSTOM
};
