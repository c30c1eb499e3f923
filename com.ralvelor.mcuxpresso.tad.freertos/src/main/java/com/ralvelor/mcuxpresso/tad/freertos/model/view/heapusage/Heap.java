/*
 * Holds one heap's totals on top of HeapRegion. The start address reuses the inherited field,
 * while end, free and minimum-ever-free are kept here. Total size is worked out as used plus free
 * instead of being read from the inherited size, and the heap also keeps its own list of
 * sub-regions.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage;

import java.util.LinkedList;
import java.util.List;

public class Heap extends HeapRegion {

	private HeapType type;

	private long end;
	private long free;
	private long minFree;
	
	private List<HeapRegion> heap5regions;

	public Heap(HeapType type) {
		this.type = type;
		this.heapBlocks = new LinkedList<>();
		this.heap5regions = new LinkedList<>();
		this.free = 0;
		this.minFree = 0;
	}
	
	public HeapType getType() {
		return type;
	}
	
	public long getHeapStart() {
		return start;
	}
	
	public void setHeapStart(long heapStart) {
		start = heapStart;
	}
	
	public long getHeapEnd() {
		return end;
	}
	
	public void setHeapEnd(long heapEnd) {
		end = heapEnd;
	}
	
	public long getFree() {
		return free;
	}
	
	public void setFree(long free) {
		this.free = free;
	}

	public void setMinFree(long minFree) {
		this.minFree = minFree;
	}
	
	public long getMinFree() {
		return minFree;
	}
	
	@Override
	public long getSize() {
		// The used field starts null, and it is unboxed here, so setUsed must run first. For
		// example, used 3000 and free 1000 give a size of 4000.
		return used + free;
	}
	
	public List<HeapRegion> getHeap5regions() {
		return heap5regions;
	}
	
	public void setHeap5regions(List<HeapRegion> heap5regions) {
		this.heap5regions = heap5regions;
	}

}
