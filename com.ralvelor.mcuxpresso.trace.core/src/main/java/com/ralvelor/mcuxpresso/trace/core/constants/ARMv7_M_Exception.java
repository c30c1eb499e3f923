package com.ralvelor.mcuxpresso.trace.core.constants;

public enum ARMv7_M_Exception {
	/**
	 * Each of these compares only the low nine bits (mask 0x1FF), so header 0x20B still matches
	 * SVC.
	 */
	NoException(0x000, 0x1FF),
	IRQ_1(0x001, 0x1FF),
	IRQ_2(0x002, 0x1FF),
	IRQ_3(0x003, 0x1FF),
	IRQ_4(0x004, 0x1FF),
	IRQ_5(0x005, 0x1FF),
	IRQ_6(0x006, 0x1FF),
	IRQ_7(0x007, 0x1FF),
	IRQ_0(0x008, 0x1FF),
	UsageFault(0x009, 0x1FF),
	NMI(0x00A, 0x1FF),
	SVC(0x00B, 0x1FF),
	DebugMonitor(0x00C, 0x1FF),
	MemManage(0x00D, 0x1FF),
	PendSV(0x00E, 0x1FF),
	SysTick(0x00F, 0x1FF),
	Reserved_1(0x010, 0x1FF),
	ProcessorReset(0x011, 0x1FF),
	Reserved_2(0x012, 0x1FF),
	HardFault(0x013, 0x1FF),
	Reserved_3(0x014, 0x1FF),
	BusFault(0x015, 0x1FF),
	Reserved_4(0x016, 0x1FF),
	Reserved_5(0x017, 0x1FF),
	/**
	 * Matches when all bits above bit 8 are clear; being last, it only sees low-nine-bit values
	 * 0x018 to 0x1FF.
	 */
	IRQ_8_to_495(0x000, 0xFFFFFE00);
	
	private static final ARMv7_M_Exception[] valuesCaches = values();
	
	private int format;
	private int mask;
	
	ARMv7_M_Exception(int format, int mask) {
		this.format = format;
		this.mask = mask;
	}
	
	/**
	 * @param header Value where match should be made
	 * @return True if match was made
	 */
	public boolean matches(int header) {
		if ((header & mask) == (format & mask)) {
			return true;
		}
		return false;
	}
	
	/**
	 * This method is faster equivalent to {@code values()}.
	 * <p>
	 * Calling {@code values()} multiple times is not efficient in terms of operation time <br>
	 * (every call creates a clone of an array).
	 * @return array of the enums options
	 */
	public static final ARMv7_M_Exception[] cachedValues() {
		return valuesCaches;
	}
	
	/**
	 * Entry point to matching process for one header frame
	 * @param header Value where match should be made
	 * @return One of the ARMv7 Cortex-M processor specific Exception<br>
	 * or NULL if header doesn't match any Exception
	 */
	public static ARMv7_M_Exception matchingFormat(int header) {
		// First match in declaration order wins, so IRQ_8_to_495 must stay last; a header that
		// matches no constant returns null.
		for(ARMv7_M_Exception a : cachedValues()) {
			if (a.matches(header)) {
				return a;
			}
		}
		
		return null;
	}
	
}
