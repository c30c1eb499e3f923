/*
 * Describes a span of memory by its start and size, with an optional used count and the list of
 * blocks found inside it.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;

import java.util.List;

public class HeapRegion extends TadObject {

	protected long start;
	protected long size;
	
	/**
	 * A boxed Long, so it stays null until setUsed is called; neither constructor sets it.
	 */
	protected Long used;
	
	protected List<HeapBlock> heapBlocks;
	
	public HeapRegion() {
		this.used = null;
	}
	
	public HeapRegion(long startAddress, long size) {
		this.start = startAddress;
		this.size = size;
	}
	
	public long getStartAddress() {
		return start;
	}
	
	public long getEndAddress() {
		// The end is inclusive, so start 0x2000 with size 0x100 gives 0x20FF.
		return start + size - 1;
	}
	
	public long getSize() {
		return size;
	}
	
	public long getFree() {
		// The used value is unboxed here, so setUsed must have been called first.
		return size - used;
	}
	
	public void setUsed(long usage) {
		this.used = usage;
	}

	public Long getUsed() {
		return used;
	}
	public void setHeapBlocks(List<HeapBlock> heapBlocks) {
		this.heapBlocks = heapBlocks;
	}

	public List<HeapBlock> getHeapBlocks() {
		return heapBlocks;
	}

}
