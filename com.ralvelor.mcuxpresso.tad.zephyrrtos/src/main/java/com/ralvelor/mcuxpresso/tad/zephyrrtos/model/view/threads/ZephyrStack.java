package com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.threads;

import com.ralvelor.mcuxpresso.tad.common.model.view.tasks.GenericTaskStack;

/**
 * This class holds all the required stack properties for each running or suspended thread
 */
public class ZephyrStack extends GenericTaskStack {

	/**
	 * getUsage falls back to this when highWaterMarkAddress is negative. With end 0x20001000 and
	 * stackPtr 0x20000F00, usage is 0x100, or 256 bytes.
	 */
	protected long stackPtr;

	private long stackDelta;

	/**
	 * Constructor which corresponds to the number of fields in the model.
	 * <p>
	 * Constructor arguments are retrieved from the task context
	 * 
	 * @param baseAddress       Stack lower memory address.
	 * @param endAddress        Stack higher memory address.
	 * @param stackPtr          Task stack psp pointer.
	 * @param stackDelta        Delta between stack higher end and task stack pointer.
	 * @param highWaterMarkAddress Lowest explored memory address in stack.
	 */
	public ZephyrStack(long baseAddress, long endAddress, long stackDelta, long stackPtr,
			long highWaterMarkAddress, boolean stackOverflow) {
		// stackDelta comes before stackPtr and both are long, so a swap compiles silently. A
		// negative endAddress makes getUsage return -1.
		super(baseAddress, endAddress, highWaterMarkAddress, stackOverflow);
		this.stackPtr = stackPtr;
		this.stackDelta = stackDelta;
	}

	/**
	 * @return Stack Pointer
	 */
	public long getStackPtr() {
		return stackPtr;
	}

	public long getDelta() {
		return stackDelta;
	}

	/**
	 * @return Current stack usage
	 */
	public long getUsage() {
		/* As the information is approximate, peak can be sometimes above end,
		 * that leads to the negative usage value. */
		return endAddress < 0 ? -1 : highWaterMarkAddress >= 0 ? endAddress - highWaterMarkAddress :
				endAddress - stackPtr;
	}

}
