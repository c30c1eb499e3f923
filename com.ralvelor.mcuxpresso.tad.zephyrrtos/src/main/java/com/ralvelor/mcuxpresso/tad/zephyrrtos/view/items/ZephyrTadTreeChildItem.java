/*
 * Gives a key/value child row a name column that shows the key followed by a colon and an address
 * column that shows the value unchanged. It also carries an RTOS configuration entry that callers
 * can read back.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.items;

import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadTreeChildItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;

/**
 * Tree child row for the ZephyrRTOS
 * 
 */
public class ZephyrTadTreeChildItem extends TadTreeChildItem {

	/**
	 * Only stored here and returned by getDependency; none of this class's text output reads it.
	 */
	private IRtosConfig dependency;

	public ZephyrTadTreeChildItem(TadItem parent, int index, String key, String value,
			IRtosConfig dependency) {
		super(parent, index, key, value);
		this.dependency = dependency;
	}

	@Override
	public String toString(Separator separator) {
		// Text export lists the name column before the address column, the same two columns that
		// getText fills.
		return super.toString(new ITadColumnId[] { ZephyrTadColumnId.NAME, ZephyrTadColumnId.ADDRESS },
				separator);
	}

	@Override
	public String getText(ITadColumnId column) {
		// The cast throws ClassCastException if a column id of another ITadColumnId type is
		// passed.
		ZephyrTadColumnId zephyrRtosColumn = (ZephyrTadColumnId) column;
		switch (zephyrRtosColumn) {
		case NAME:
			return key + ":"; //$NON-NLS-1$
		case ADDRESS:
			return value;
		default:
			// Any other Zephyr column has no text for this row, so it yields null.
			return null;
		}
	}

	/**
	 * Get the dependency
	 * 
	 * @return the dependency
	 */
	public IRtosConfig getDependency() {
		return dependency;
	}

}
