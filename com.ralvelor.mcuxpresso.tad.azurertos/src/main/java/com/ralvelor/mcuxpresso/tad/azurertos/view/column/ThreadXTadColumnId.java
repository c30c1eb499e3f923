/*
 * Lists the column keys that ThreadX views add as table columns and that items switch on to choose
 * each cell's text, sort number or image.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.column;

import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;

public enum ThreadXTadColumnId implements ITadColumnId {
	ID,
	NAME,
	PRIORITY,
	STATE,
	RUN_COUNT,
	STACK_START,
	STACK_END,
	STACK_SIZE,
	STACK_PTR,
	STACK_USAGE,
	ADDRESS,
	CAPACITY,
	USED,
	FREE,
	MESSAGE_SIZE,
	SUSPENDED,
	COUNT,
	OWNER,
	OWNER_COUNT,
	FLAGS,
	REMAINING,
	REINIT,
	FUNCTION,
	TOTAL,
	BLOCK_SIZE,
	POOL_SIZE,
	SIZE,
	FRAGMENTS,
	DATA_BYTES,
	DATA_HEX,
	DATA_BIN,
	DATA_TEXT,
}
