/*
 * Describes one block of a heap: its start, its inclusive end, its size, whether it is free or
 * allocated, and optional detail text.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage;

public class HeapBlock {
	
	private String details;

	private long start;
	private long end;
	private long size;

	private HeapBlockStatus status;

	public HeapBlock(long start, long size, HeapBlockStatus status, String details) {
		this.start = start;
		// The end is the last byte inside the block, so start 0x100 with size 16 gives 0x10F. A
		// zero-size block gets an end equal to its start rather than start minus one.
		this.end = start + size - (size == 0 ? 0 : 1);
		this.size = size;
		this.status = status;
		this.details = details;
	}

	public HeapBlock(long start, long size, HeapBlockStatus status) {
		this(start, size, status, null);
	}
	
	
	public String getDetails() {
		return details;
	}
	
	public long getStartAddress() {
		return start;
	}

	public void setStartAddress(long address) {
		this.start = address;
	}

	public long getEndAddress() {
		return end;
	}

	public void setEndAddress(long address) {
		this.end = address;
	}

	public long getSize() {
		return size;
	}

	/**
	 * None of the setters recomputes the end address, so callers must keep start, end and size
	 * consistent themselves.
	 */
	public void setSize(long size) {
		this.size = size;
	}

	public HeapBlockStatus getStatus() {
		return status;
	}

	public void setStatus(HeapBlockStatus status) {
		this.status = status;
	}

}
