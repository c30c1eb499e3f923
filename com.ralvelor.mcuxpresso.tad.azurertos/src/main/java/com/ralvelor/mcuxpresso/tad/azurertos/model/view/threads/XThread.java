/*
 * Holds a snapshot of one thread: id, name, address, priority, state, run and time-slice counters,
 * owned mutex count, stack bounds and entry point. The fields are not final, but only the
 * constructor assigns them, so the object never changes after creation. Note that the constructor
 * takes priority before state.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.model.view.threads;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadValue;

public class XThread extends TadObject {

	private int num;
	private String name;
	private long address;
	private ThreadState state;
	private long priority;
	private long runCount;
	private long timeSlice;
	private TadValue entryFunction;
	private long ownedMutexCount;
	private long stackStart;
	private long stackEnd;
	private long stackSize;
	private long stackPtr;

	public XThread(int num, String name, long address, long priority, ThreadState state, long runCount, long timeSlice, long ownedMutexCount, long stackStart, long stackEnd, long stackSize,
			long stackPtr, TadValue entryFunction) {
		this.num = num;
		this.name = name;
		this.address = address;
		this.state = state;
		this.priority = priority;
		this.runCount = runCount;
		this.timeSlice = timeSlice;
		this.ownedMutexCount = ownedMutexCount;
		this.stackStart = stackStart;
		this.stackEnd = stackEnd;
		this.stackSize = stackSize;
		this.stackPtr = stackPtr;
		this.entryFunction = entryFunction;
	}

	@Override
	public long getId() {
		return num;
	}

	@Override
	public String getName() {
		return name;
	}

	public long getAddress() {
		return address;
	}

	public long getPriority() {
		return priority;
	}

	public long getStackUsage() {
		// Counts the bytes from the stack pointer up to the inclusive end address. With stackEnd
		// 0x20001FFF and stackPtr 0x20001F00 it returns 0xFF + 1 = 256.
		return stackEnd - stackPtr + 1;
	}

	public long getStackPtr() {
		return stackPtr;
	}

	public long getStackSize() {
		return stackSize;
	}

	public long getStackEnd() {
		return stackEnd;
	}

	public long getStackStart() {
		return stackStart;
	}

	public long getRunCount() {
		return runCount;
	}

	public ThreadState getState() {
		return state;
	}

	public long getTimeSlice() {
		return timeSlice;
	}

	public long getOwnedMutexCount() {
		return ownedMutexCount;
	}

	public String getEntryFunction() {
		// Shows the entry value's context followed by its value in hex. For example, context main
		// and value 0x20001234 give "main (0x20001234)".
		return String.format("%s (0x%8x)", entryFunction.getContext(), entryFunction.getValue());
	}

}
