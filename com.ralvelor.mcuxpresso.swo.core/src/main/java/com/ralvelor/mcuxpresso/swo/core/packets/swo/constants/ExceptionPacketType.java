/*
 * Names of exception trace event kinds, as plain constants without behaviour.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo.constants;

public enum ExceptionPacketType {
    INVALID,
    ENTRY,
    EXIT,
    RETURN,
    OVERFLOW
}
