package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * Address Comparator  in DWTv7
 * 
 * <p>
 * Described in getDesc()
 */
public enum DwtAddressCompFunctions {
	/**
	 * Format bits 0-3 hold the function, bit 5 the emit range and bits 7-8 the data value or cycle
	 * match; matchingFormat returns the first constant whose masked bits agree, so order decides.
	 */
	DISABLED		("Disabled or LinkAddress", 0x000, 0x00F, 0),
	ITM_PC			("Sample and emit PC through ITM on data R/W",      0x001, 0x1AF, 0),
	ITM_ADDRESS		("emit address offset through ITM", 				0x001, 0x1AF, 1),
	ITM_VALUE		("emit data value through ITM on read and write",   0x002, 0x1AF, 0),
	ITM_ADDRESS_AND_VALUE	("emit data and address offset through ITM on read or write.",    0x002, 0x1AF, 1),
	ITM_PC_AND_VALUE("sample PC and data value through ITM on read or write.",    0x003, 0x1AF, 0),
	/**
	 * Reads the description of a constant declared above it, which works only while that constant
	 * stays earlier in the list.
	 */
	ITM_ADDRESS_AND_VALUE_RW_DUPE (ITM_ADDRESS_AND_VALUE.getDesc(), 0x003, 0x1AF, 1),
	ITM_VALUE_RO		("emit data value through ITM on read", 			0x00C, 0x1AF, 0),
	ITM_ADDRESS_RO		("emit data address through ITM on read", 			0x00C, 0x1AF, 1),	
	ITM_VALUE_WO		("emit data value through ITM on write", 			0x00D, 0x1AF, 0),
	ITM_ADDRESS_WO		("emit data address through ITM on write", 			0x00D, 0x1AF, 1),
	ITM_PC_AND_VALUE_RO("sample PC and data value through ITM on read",    0x00E, 0x1AF, 0),
	ITM_ADDRESS_AND_VALUE_RO	("emit data and address offset through ITM on read or write.",    0x00E, 0x1AF, 1),	
	ITM_PC_AND_VALUE_WO("sample PC and data value through ITM on read",    0x00F, 0x1AF, 0),
	ITM_ADDRESS_AND_VALUE_WO	("emit data and address offset through ITM on read or write.",    0x00F, 0x1AF, 1),	
	
	WP_INS_ADD 		("Instruction watchpoint",  0x004, 0x18F, 0),
	
	WP_DATA_ADD_RO	("Data Read watchpoint",    0x005, 0x18F, 0),
	WP_DATA_ADD_WO	("Data Write watchpoint",   0x006, 0x18F, 0),
	WP_DATA_ADD_RW	("Data R/W watchpoint",     0x007, 0x18F, 0),
	
	WP_DATA_VALUE_RO("Data Value Read watchpoint",     0x105, 0x18F, 0),
	WP_DATA_VALUE_WO("Data Value Write watchpoint",    0x106, 0x18F, 0),
	WP_DATA_VALUE_RW("Data Value R/W watchpoint",      0x107, 0x18F, 0),
	
	CMPMATCH_INS_ADD	("Instruction",  0x008, 0x18F, 0),
	
	CMPMATCH_DATA_ADD_RO	("Data Read",    0x009, 0x18F, 0),
	CMPMATCH_DATA_ADD_WO	("Data Write",   0x00A, 0x18F, 0),
	CMPMATCH_DATA_ADD_RW	("Data R/W",     0x00B, 0x18F, 0),
	
	
	CMPMATCH_CYCLE_COUNTER ("Cycle count CMPMATCH event",	0x088, 0x18F, 0),
	ITM_PC_ON_CYCLE_COUNTER	("Sample and emit PC through ITM on cycle counter match",0x081, 0x18F, 0),
	WP_CYCLE_MATCH			("Watchpoint event on cycle counter match",	0x084, 0x18F, 0),
		
	CMPMATCH_DATA_VALUE_RO("Data Value Read",     0x109, 0x18F, 0),
	CMPMATCH_DATA_VALUE_WO("Data Value Write",    0x10A, 0x18F, 0),
	CMPMATCH_DATA_VALUE_RW("Data Value R/W",      0x10B, 0x18F, 0),
	
	/**
	 * Mask 0 matches every header, so matchingFormat falls back here and never returns null; this
	 * must stay last.
	 */
	UNKNOWN 			("Unknown",                       0x000,  0x000, 0);
	
	private static final DwtAddressCompFunctions[] valuesCaches = values();
	
	private final static int MATCH_FUNCTION = 0x00F;
	private final static int MATCH_DATAVMATCH_CYCMATCH_EMITRANGE_FUNCTION = 0x1AF;
	private final static int MATCH_DATAVMATCH_CYCMATCH_FUNCTION = 0x18F;
	
	/**
	 * Bit 8:7 patterns of a format: 0x080 is bit 7, 0x100 is bit 8, 0x180 is both.
	 */
	public final static int DATAV_CYC_01 = 0x080;
	public final static int DATAV_CYC_10 = 0x100;
	public final static int DATAV_CYC_11 = 0x180;
	
	private int format;
	private int mask;
	private int emitRange;
	private String desc;
	
	DwtAddressCompFunctions(String desc, int format, int mask, int emitRange) {
		// Emit range is folded into bit 5, e.g. ITM_ADDRESS becomes 0x001 | 0x020 = 0x021, which
		// mask 0x1AF keeps and 0x18F ignores.
		this.format = format | (emitRange<<5);
		this.mask = mask;
		this.desc = desc;
		setEmitRange(emitRange);
	}
	
	public String getDesc() {
		return desc;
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
	public static final DwtAddressCompFunctions[] cachedValues() {
		return valuesCaches;
	}
	
	/**
	 * Entry point to matching process for one header frame
	 * @param header Value where match should be made
	 * @return function matching the header or NULL if it matches no function.
	 */
	public static DwtAddressCompFunctions matchingFormat(int header) {
		for(DwtAddressCompFunctions a : cachedValues()) {
			if (a.matches(header)) {
				return a;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the index of the first equal entry, or -1; a null list or null element throws
	 * NullPointerException.
	 */
	public int matchInList(DwtAddressCompFunctions[] list) {
		int i;
		for (i = 0; i<list.length; i++){
			if (list[i].equals(this)) {
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Returns numeric format of the function. This format is clear value of contents of
	 * check register DWT_FUNCTn.
	 * 
	 */
	public int getFormat() {
		return format;
	}
	
	private void setEmitRange(int emitRange) {
		this.emitRange = emitRange;
	}
	
	/**
	 * Returns Emit range bit. In case bit is 1, address bits set to zero in matched data address
	 * are included in the address observed in the packet format sent to hardware event packets
	 * @return one bit value
	 */
	public int getEmitRange() {
		return emitRange;
	}
	
	/**
	 * Is used to check whether the watchpoint unit is address comparator.
	 * 
	 */
	public boolean isAddressComparator() {
		
		// True only when bits 7 and 8 are both clear, e.g. 0x021 yes, 0x088 and 0x105 no.
		if ((DATAV_CYC_11 & format) == 0) return true;
		
		return false;
		
	}
	
	/**
	 * Is used to check whether the watchpoint unit is cycle counter comparator.
	 * 
	 */
	public boolean isCycleComparator() {
		// Bit 7 alone decides, so CMPMATCH_CYCLE_COUNTER (0x088) qualifies and UNKNOWN does not.
		if ((DATAV_CYC_01 & format) == DATAV_CYC_01) return true;
		
		return false;
		
	}
	
	/**
	 * Is used to check whether the watchpoint unit is data value comparator.
	 * 
	 */
	public boolean isDataValueComparator() {
		if((DATAV_CYC_10 & format) == DATAV_CYC_10) return true;
		
		return false;
		
	}
	
	
}
