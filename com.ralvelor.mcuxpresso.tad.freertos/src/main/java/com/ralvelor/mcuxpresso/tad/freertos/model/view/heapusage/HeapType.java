/*
 * Lists the heap schemes with a numeric code and a display label, and maps a code back to its
 * constant.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage;

public enum HeapType {

	UNKNOWN(-1, "Unknown"),
	STATIC_MEMORY(0, "Static memory"),
	HEAP_1(1, "Heap #1"),
	HEAP_2(2, "Heap #2"),
	HEAP_3(3, "Heap #3"),
	HEAP_4(4, "Heap #4"),
	HEAP_5(5, "Heap #5"),
	HEAP_NEWLIB(6, "Newlib")
	;

	private int type;
	private String desc;

	private HeapType(int type, String desc) {
		this.type = type;
		this.desc = desc;
	}

	@Override
	public String toString() {
		// The display label is shown, for example "Heap #4", not the constant name.
		return String.format("%s", desc);
	}

	/**
	 * Codes 0 to 6 map to their constants. Any other value, including UNKNOWN's own -1, returns
	 * UNKNOWN. This overloads the built-in valueOf(String).
	 */
	public static HeapType valueOf(int num) {
		switch (num) {
		case 0:
			return STATIC_MEMORY;
		case 1:
			return HEAP_1;
		case 2:
			return HEAP_2;
		case 3:
			return HEAP_3;
		case 4:
			return HEAP_4;
		case 5:
			return HEAP_5;
		case 6:
			return HEAP_NEWLIB;
		default:
			return UNKNOWN;
		}
	}
	
	public int getType() {
		return type;
	}

}
