/*
 * Column keys that FreeRTOS rows such as heap regions cast to and switch on when picking display
 * text and sort values; a row returns null for keys it doesn't handle.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.column;

import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;

/**
 * FreeRTOS-specific column IDs.
 */
public enum FreeRtosTadColumnId implements ITadColumnId {
    ID,
    NAME,
    ADDRESS,
    ADDRESS_START,
    ADDRESS_END,
    ADDRESS_RANGE,
    TYPE,
    STATE,
    SIZE,
    NUMBER,
    USAGE,
    /**
     * Heap region rows show the used percentage here but sort by region size.
     */
    USAGE_GRAPH,
    HIGHWATERMARK,
    HIGHWATERMARK_GRAPH,
    PRIORITY,
    EVENT_OBJ,
    RUNTIME,
    LENGTH,
    TX_WAITING,
    RX_WAITING,
    DATA_BYTES,
    DATA_HEX,
    DATA_BIN,
    DATA_TEXT,
    DETAILS,
    FREE_SPACE,
    PERIOD,
    STATUS,
    CALLBACK,
    NUM_RECEIVED,
    NUM_WAITING,
    WAITING_FOR;
}
