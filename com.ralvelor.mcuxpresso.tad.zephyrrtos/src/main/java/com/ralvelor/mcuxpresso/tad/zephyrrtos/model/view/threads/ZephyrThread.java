package com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.threads;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadValue;

/**
 * This class holds all the required information for each running or suspended thread
 */
public class ZephyrThread extends TadObject {
	private int num;
	private String name;
	private long address;
	private ThreadState state;
	private long priority;
	private long userOptions;

	private ZephyrStack stack;

	/**
	 * This may be null, and getEntryFunction then returns null instead of a string.
	 */
	private TadValue entryFunction;

	private long entryP1;
	private long entryP2;
	private long entryP3;

	/**
	 * Constructor which corresponds to the number of fields in the model.
	 * <p>
	 * Constructor arguments are retrieved from the task context
	 * 
	 * @param num Thread number.
	 * @param name Thread name.
	 * @param address Thread address.
	 * @param priority Thread priority.
	 * @param state Thread's current state.
	 * @param userOptions Thread's user options.
	 * @param stack ZephyrStack class with information about the stack.
	 * @param entryFunction TadValue with information about the entry.
	 * @param entryP1 First parameter of the entry function.
	 * @param entryP2 Second parameter of the entry function.
	 * @param entryP3 Third parameter of the entry function.
	 */
	public ZephyrThread(int num, String name, long address, long priority, ThreadState state,
			long userOptions, ZephyrStack stack, TadValue entryFunction, long entryP1, long entryP2, long entryP3) {
		// The three entry parameters are all long, so the compiler cannot catch them passed in the
		// wrong order.
		this.num = num;
		this.name = name;
		this.address = address;
		this.state = state;
		this.priority = priority;
		this.userOptions = userOptions;
		this.stack = stack;
		this.entryFunction = entryFunction;
		this.entryP1 = entryP1;
		this.entryP2 = entryP2;
		this.entryP3 = entryP3;
	}

	/**
	 * @return Thread ID.
	 */
	public long getId() {
		// The int thread number is widened to long.
		return num;
	}

	/**
	 * @return Thread name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return Thread address.
	 */
	public long getAddress() {
		return address;
	}

	/**
	 * @return Thread priority.
	 */
	public long getPriority() {
		return priority;
	}

	/**
	 * @return Thread user options.
	 */
	public long getUserOptions() {
		return userOptions;
	}

	/**
	 * @return Thread stack.
	 */
	public ZephyrStack getStack() {
		return stack;
	}

	/**
	 * @return Thread state.
	 */
	public ThreadState getState() {
		return state;
	}

	/**
	 * @return Entry function first parameter.
	 */
	public long getEntryP1() {
		return entryP1;
	}

	/**
	 * @return Entry function second parameter.
	 */
	public long getEntryP2() {
		return entryP2;
	}

	/**
	 * @return Entry function third parameter.
	 */
	public long getEntryP3() {
		return entryP3;
	}

	/**
	 * First ensures that the value of the address of entryFunction is even by ANDing with the logical complement
	 * of the value of one which sets the rightmost bit always to 0 and then it transforms the given value to HEX format.
	 *
	 * @return The formatted string with the given name of the entryFunction and its address value (String).
	 */
	public String getEntryFunction() {
		// Callers must handle a null result here.
		if (entryFunction == null) {
			return null;
		}

		// Bit 0 is cleared first, so an entry of 0x1235 with context main prints as "main (0x
		// 1234)". %8x pads with spaces, not zeros, and longer addresses print in full. Only
		// entryFunction itself is null-checked, not its value.
		return String.format("%s (0x%8x)", entryFunction.getContext(), entryFunction.getValue().longValue() & ~1L);
	}

}
