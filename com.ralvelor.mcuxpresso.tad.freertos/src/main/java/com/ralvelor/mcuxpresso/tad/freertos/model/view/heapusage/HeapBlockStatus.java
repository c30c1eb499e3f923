/*
 * Marks a heap block as either free or allocated.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage;

public enum HeapBlockStatus {
	FREE, ALLOCATED
}
