package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * ETM Counter Registers
 *
 */

public enum CounterRegisters {
	/**
	 * Constructor order is reload value, enable, reload event, value. Each kind steps by 4 from
	 * the one before (0x50, 0x54, 0x58, 0x5C for COUNTER1). Each counter adds one to COUNTER1's
	 * numbers.
	 */
	COUNTER1(0x50, 0x54, 0x58, 0x5C),
	COUNTER2(0x51, 0x55, 0x59, 0x5D),
	COUNTER3(0x52, 0x56, 0x5A, 0x5E),
	COUNTER4(0x53, 0x57, 0x5B, 0x5F);

	private int reloadValue;
	private int enable;
	private int value;
	private int reloadEvent;

	/**
	 * Arguments are not in getter order; reloadEvent comes third and value last.
	 */
	CounterRegisters(int reloadValue, int enable, int reloadEvent, int value) {
		this.reloadValue = reloadValue;
		this.enable = enable;
		this.reloadEvent = reloadEvent;
		this.value = value;
	}

	/**
	 * Get the address of counter register that contains the value to reload with
	 * @return address of counter reload value
	 */
	public int getReloadValue() {
		return reloadValue;
	}

	/**
	 * Get the address of counter register that contains the final value condition for reloading
	 * @return address of counter reload event
	 */
	public int getReloadEvent() {
		return reloadEvent;
	}

	/**
	 * Get the address of counter register that contains the counter enable/disable value
	 * @return address of counter enable
	 */
	public int getEnable() {
		return enable;
	}

	/**
	 * Get the address of counter register that contains the counter's current value (read only)
	 * @return address of counter value
	 */
	public int getValue() {
		return value;
	}

}
