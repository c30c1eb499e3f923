package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * Address Comparator  in DWTv6
 * 
 * <p>
 * Described in getDesc()
 */

public enum DwtAddressCompFunctionsV6 {
DISABLED		("Disabled or LinkAddress", 0x000, 0x00F, 0),
ITM_PC			("Sample and emit PC through ITM",      0x001, 0x1AF, 0),
ITM_ADDRESS		("emit address offset through ITM", 				0x001, 0x1AF, 1),
ITM_VALUE		("emit data through ITM on read and write",   0x002, 0x1AF, 0),
ITM_ADDRESS_AND_VALUE	("emit data and address offset through ITM on read or write.",    0x002, 0x1AF, 1),
ITM_PC_AND_VALUE("sample PC and data value through ITM on read or write.",    0x003, 0x1AF, 0),
ITM_ADDRESS_AND_VALUE_RW_DUPE ("emit data and address offset through ITM on read or write.", 0x002, 0x1AF, 1),
		
WP_INS_ADD 		("Instruction watchpoint",  0x004, 0x18F, 0),
	
WP_DATA_ADD_RO	("Data Read watchpoint",    0x005, 0x18F, 0),
WP_DATA_ADD_WO	("Data Write watchpoint",   0x006, 0x18F, 0),
WP_DATA_ADD_RW	("Data R/W watchpoint",     0x007, 0x18F, 0),
	
WP_DATA_VALUE_RO("Data Value Read watchpoint",     0x105, 0x18F, 0),
WP_DATA_VALUE_WO("Data Value Write watchpoint",    0x106, 0x18F, 0),
WP_DATA_VALUE_RW("Data Value R/W watchpoint",      0x107, 0x18F, 0),
		
/**
 * Mask 0x00F compares only the function nibble, so bit 8 in the data value formats below plays no
 * part in matching.
 */
CMPMATCH_INS_ADD	("Instruction",  	0x008, 0x00F, 0),
	
CMPMATCH_DATA_ADD_RO	("Data Read",    	0x009, 0x00F, 0),
CMPMATCH_DATA_ADD_WO	("Data Write",   	0x00A, 0x00F, 0),
CMPMATCH_DATA_ADD_RW	("Data R/W",     	0x00B, 0x00F, 0),	
	
CMPMATCH_CYCLE_COUNTER ("Cycle count comparison",	0x008, 0x00F, 0),
		
CMPMATCH_DATA_VALUE_RO("Data Value Read",     0x109, 0x00F, 0),
CMPMATCH_DATA_VALUE_WO("Data Value Write",    0x10A, 0x00F, 0),
CMPMATCH_DATA_VALUE_RW("Data Value R/W",      0x10B, 0x00F, 0),
		
/**
 * Mask 0 matches every header, so matchingFormat never returns null and this must stay last.
 */
UNKNOWN				("Unknown",                       0x000,  0x000, 0);

private static final DwtAddressCompFunctionsV6[] valuesCaches = values();
	
private final static int MATCH_FUNCTION = 0x00F;
private final static int MATCH_DATAVMATCH_CYCMATCH_EMITRANGE_FUNCTION = 0x1AF;
private final static int MATCH_DATAVMATCH_CYCMATCH_FUNCTION = 0x18F;
private final static int DATAV_CYC_10 = 0x100;
	
private int format;
private int mask;
private int emitRange;
private String desc;
	
	DwtAddressCompFunctionsV6(String desc, int format, int mask, int emitRange) {
		// emitRange is kept in its own field and also folded into bit 5 of format, so constants
		// differing only in emit range have distinct formats in matchingFormat.
		this.format = format | ((emitRange & 1) << 5);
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
	public static final DwtAddressCompFunctionsV6[] cachedValues() {
		return valuesCaches;
	}
	
	/**
	 * Entry point to matching process for one header frame
	 * @param header Value where match should be made
	 * @return Function matching with given header defined in enum or NULL if header doesn't match any function.
	 */
	public static DwtAddressCompFunctionsV6 matchingFormat(int header) {
		// First match in declaration order wins; DISABLED catches every header whose low nibble is
		// 0.
		for(DwtAddressCompFunctionsV6 a : cachedValues()) {
			if (a.matches(header)) {
				return a;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the index of the first equal entry, or -1; a null list or element throws
	 * NullPointerException.
	 */
	public int matchInList(DwtAddressCompFunctionsV6[] list) {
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
	 */	
	public int getFormat() {
		return format;
	}
	
	private void setEmitRange(int emitRange) {
		this.emitRange = emitRange;
	}
	
	public int getEmitRange() {
		return emitRange;
	}
}
