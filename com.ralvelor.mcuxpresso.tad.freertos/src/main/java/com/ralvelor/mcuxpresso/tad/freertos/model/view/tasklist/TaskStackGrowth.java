/*
 * Tells which way task stacks grow in memory, with UNKNOWN when that cannot be told.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist;

public enum TaskStackGrowth {

	UNKNOWN, DOWN, UP;

}
