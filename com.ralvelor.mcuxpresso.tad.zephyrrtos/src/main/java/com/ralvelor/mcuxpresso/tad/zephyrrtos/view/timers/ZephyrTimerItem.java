/*
 * Shows one timer as a table row with child rows. The constructor turns the timer's blocked
 * threads into child rows. getText renders each column from the timer's fields. A remaining-tick
 * count of zero marks the timer inactive, and that one test drives both the TIMEOUT column's icon
 * and the row's text colour.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.timers;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.timers.ZephyrTimer;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.common.ZephyrSuspendedThreadInfoItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class ZephyrTimerItem extends TadItem {

	private ZephyrTimer timer;
	private ArrayList<ZephyrSuspendedThreadInfoItem> blockedThreadItems;

	public ZephyrTimerItem(ZephyrTimer timer, int index) {
		super(index);
		this.timer = timer;
		blockedThreadItems = new ArrayList<ZephyrSuspendedThreadInfoItem>();
		// Child rows are numbered from 0, in the order getBlockedThreads returns them. The list is
		// filled only in this constructor, so it reflects the blocked threads at the moment the
		// item was made.
		int i = 0;
		for (ZephyrSuspendedThreadInfo blockedThread : timer.getBlockedThreads()) {
			blockedThreadItems.add(new ZephyrSuspendedThreadInfoItem(i, blockedThread));
			i++;
		}
	}

	@Override
	public String getText(ITadColumnId column) {
		// The cast throws ClassCastException for any column id that is not a ZephyrTadColumnId.
		// Ids that this switch does not name fall to default and give null.
		ZephyrTadColumnId zephyrColumn = (ZephyrTadColumnId)column;
		switch (zephyrColumn) {
		case ID:
			return String.valueOf(index);
		case ADDRESS:
			// %08x pads to at least eight lowercase hex digits, so 0x1A00 prints as 0x00001a00.
			return String.format("0x%08x", timer.getAddress());
		case TIMER_PERIOD:
			return String.valueOf(timer.getPeriod());
		case TIMER_STATUS:
			return String.valueOf(timer.getStatus());
		case TIMEOUT:
			return String.valueOf(timer.getRemainingTicks());
		case STOP_FN:
			// Bit 0 of the function value is cleared before printing, so 0x08001235 shows as
			// 0x08001234, after the function's context text.
			return String.format("%s (0x%08x)", timer.getStopFunction().getContext(), timer.getStopFunction().getValue().longValue() & ~0x01L); //$NON-NLS-1$
		case EXPIRY_FN:
			return String.format("%s (0x%08x)", timer.getExpiryFunction().getContext(), timer.getExpiryFunction().getValue().longValue() & ~0x01L); //$NON-NLS-1$
		default:
			return null;
		}
	}
	
	@Override
	public Image getImage(ITadColumnId column) {
		// Only the TIMEOUT column gets a state icon; every other column uses the base item's
		// image.
		if (!column.equals(ZephyrTadColumnId.TIMEOUT)) {
			return super.getImage(column);
		}
		
		if (timer.getRemainingTicks() == 0) {
			return Activator.getDefault().getImage("com.ralvelor.mcuxpresso.tad.zephyrrtos.image.timer.inactive");
		}
		
		return Activator.getDefault().getImage("com.ralvelor.mcuxpresso.tad.zephyrrtos.image.timer.active");
	}
	
	@Override
	public Color getTextColour() {
		// Check if this is an inactive timer.
		if (timer.getRemainingTicks() == 0) {
			// This is the same zero-ticks test that getImage uses, so the inactive icon and the
			// inactive text colour appear together.
			ThemeManager themeManager = ThemeManager.getInstance();
			
			return themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.zephyr.timer.inactive");
		}
		
		// Default implementation.
		return super.getTextColour();
	}

	@Override
	public List<? extends TadItem> getChildItems() {
		// Returns the list itself, not a copy, so callers share the rows built in the constructor.
		return blockedThreadItems;
	}
	
	@Override
	public String toString(Separator separator) {
		// TIMEOUT is not among these columns, so the text form omits the remaining-tick count even
		// though the table shows it.
		return super.toString(new ZephyrTadColumnId[] {
				ZephyrTadColumnId.ID,
				ZephyrTadColumnId.ADDRESS,
				ZephyrTadColumnId.TIMER_PERIOD,
				ZephyrTadColumnId.TIMER_STATUS,
				ZephyrTadColumnId.STOP_FN,
				ZephyrTadColumnId.EXPIRY_FN
			}, separator);
	}
}
