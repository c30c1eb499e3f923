/*
 * Marks whether a column's cells may be copied or only displayed.
 */
package com.ralvelor.mcuxpresso.tad.common.view.column;

public enum TadColumnCopyable {
	COPYABLE, READ_ONLY;
}
