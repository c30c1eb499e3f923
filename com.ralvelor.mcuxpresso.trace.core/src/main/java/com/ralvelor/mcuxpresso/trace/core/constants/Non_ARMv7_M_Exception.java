package com.ralvelor.mcuxpresso.trace.core.constants;

public enum Non_ARMv7_M_Exception {
	NoException(0x00, 0xFF),
	HaltingDebug(0x01, 0xFF),
	SMC(0x02, 0xFF),
	EntryHypMode(0x03, 0xFF),
	AsyncDataAbort(0x04, 0xFF),
	Jazelle_or_ThumbEE(0x05, 0xFF),
	Reserved_1(0x06, 0xFF),
	Reserved_2(0x07, 0xFF),
	ProcessorReset(0x08, 0xFF),
	UnidentifiedInstruction(0x09, 0xFF),
	SVC(0x0A, 0xFF),
	PrefectAbort_or_SoftwareBreakpoint(0x0B, 0xFF),
	SyncDAtaAbort_or_SoftwareWatchPoint(0x0C, 0xFF),
	GenericException(0x0D, 0xFF),
	IRQ(0x0E, 0xFF),
	FIQ(0x0F, 0xFF);
	
	
	/**
	 * This one array is returned to every caller, so changes to its elements are seen by all.
	 */
	private static final Non_ARMv7_M_Exception[] valuesCaches = values();
	
	private int format;
	private int mask;
	
	Non_ARMv7_M_Exception(int format, int mask) {
		this.format = format;
		this.mask = mask;
	}
	
	/**
	 * @param header Byte where match should be made
	 * @return True if match was made
	 */
	public boolean matches(byte header) {
		// The byte is sign-extended, but mask 0xFF strips that, so (byte)0x8A compares as 0x8A.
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
	 * @return Returns array of the enums options
	 */
	public static final Non_ARMv7_M_Exception[] cachedValues() {
		return valuesCaches;
	}
	
	/**
	 * Entry point to matching process for one byte header frame
	 * @param header Byte where match should be made
	 * @return Returns one of the non-ARMv7 Cortex-M processor specific Exception<br>
	 * or NULL if header doesn't match any Exception
	 */
	public static Non_ARMv7_M_Exception matchingFormat(byte header) {
		// Only bytes 0x00 to 0x0F match a constant; any other byte returns null.
		for(Non_ARMv7_M_Exception a : cachedValues()) {
			if (a.matches(header)) {
				return a;
			}
		}
		
		return null;
	}
	
}
