package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column;

import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;

/**
 * Identifiers for Zephyr column TAD view
 */
public enum ZephyrTadColumnId implements ITadColumnId {

    ID,
    NAME, // Thread name
    PRIORITY, // Priority
    STATE, // Flags (thread state, options ...)
    USER_OPTIONS,
    STACK_START, // Stack Start
    STACK_END, // Stack End
    STACK_SIZE, // Stack size
    STACK_PTR, // Stack pointer
    STACK_USAGE, // Stack usage
    // Suspended threads
    ADDRESS, // Thread address
    // Thread internals
    ENTRY_POINT_FUNC, // Entry point function Name
    ENTRY_POINT_P1, // Entry point parameter #1 value
    ENTRY_POINT_P2, // Entry point parameter #2 value
    ENTRY_POINT_P3, // Entry point parameter #3 value
    LOCK_COUNT, // Thread lock count
    OWNER, // Thread owner
    SEM_LIMIT, // Count limit
    TIMER_PERIOD, // Time periodicity of a timer
    TIMER_STATUS, // Current status of a timer
    /**
     * A timeout of 0 is shown as the forever text, not as a number.
     */
    TIMEOUT, // Thread`s wake up timeout
    STOP_FN, // Timer stop function 
    EXPIRY_FN, // Timer expiry function 
    /**
     * EVENTS_HEX and EVENTS_BIN show the same waiting-events value. The binary form splits 32 bits
     * into byte groups.
     */
    EVENTS_HEX, // Waiting events in hexa format 
    EVENTS_BIN, // Waiting events in binary format 
    EVENT_WAIT_TYPE, // Thread events wait type

}
