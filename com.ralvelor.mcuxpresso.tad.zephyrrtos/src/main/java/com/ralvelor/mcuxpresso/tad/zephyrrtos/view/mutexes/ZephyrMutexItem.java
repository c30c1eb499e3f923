/*
 * Presents one Zephyr mutex as a tree row whose children are the threads blocked on it. The
 * constructor builds one child item per blocked thread up front, so getChildItems hands out that
 * list without reading the mutex again. getText, getTextColour and getImage all read the same
 * mutex object. The lock count drives both the text colour and the lock icon, while toString
 * exports five columns through the base class.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.mutexes;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.mutexes.ZephyrMutex;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.common.ZephyrSuspendedThreadInfoItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Tree row for a Zephyr mutex
 * 
 */
public class ZephyrMutexItem extends TadItem {

	private ZephyrMutex mutex;

	/**
	 * Filled only in the constructor, so it holds the blocked threads as the mutex listed them at
	 * construction.
	 */
	private List<ZephyrSuspendedThreadInfoItem> blockedThreadItems;

	/**
	 * Constructor
	 * 
	 * @param mutex            Zephyr mutex
	 * @param index            Item index
	 */
	public ZephyrMutexItem(ZephyrMutex mutex, int index) {
		super(index);
		this.mutex = mutex;

		// Children are numbered 0, 1, 2 and so on in the order getBlockedThreads returns them; a
		// mutex with no blocked threads leaves the list empty rather than null.
		int i = 0;
		blockedThreadItems = new ArrayList<ZephyrSuspendedThreadInfoItem>();
		for (ZephyrSuspendedThreadInfo blockedThread : mutex.getBlockedThreads()) {
			blockedThreadItems.add(new ZephyrSuspendedThreadInfoItem(i, blockedThread));
			i++;
		}
	}

	@Override
	public List<? extends TadItem> getChildItems() {
		return blockedThreadItems;
	}

	@Override
	public String getText(ITadColumnId column) {
		ZephyrTadColumnId zephyrColumn = (ZephyrTadColumnId) column;
		switch (zephyrColumn) {
		case ID:
			// The ID cell is this row's position index, not a value read from the mutex.
			return String.valueOf(index);
		case PRIORITY:
			return String.valueOf(mutex.getOwnerOriginalPriority());
		case ADDRESS:
			// The address is zero-padded to eight hex digits, so 4096 shows as 0x00001000.
			return String.format("0x%08x", mutex.getAddress()); //$NON-NLS-1$
		case LOCK_COUNT:
			return String.valueOf(mutex.getLockCount());
		case OWNER:
			// An owner address of zero means no owner and gives an empty cell; otherwise a thread
			// named main at 0x20001000 shows as main (0x20001000).
			return mutex.getOwnerThreadAddress() != 0 ? "%s (0x%08x)".formatted(mutex.getOwnerThreadName(),
					mutex.getOwnerThreadAddress()) : ""; //$NON-NLS-1$
		default:
			break;
		}
		// Columns without a mutex field, such as NAME or TIMEOUT, fall through the switch and
		// yield null.
		return null;
	}

	@Override
	public String toString(Separator separator) {
		// The export order is ID, address, lock count, priority, owner, the same order the mutexes
		// view gives its parent columns.
		return super.toString(new ZephyrTadColumnId[] { ZephyrTadColumnId.ID, ZephyrTadColumnId.ADDRESS,
				ZephyrTadColumnId.LOCK_COUNT, ZephyrTadColumnId.PRIORITY, ZephyrTadColumnId.OWNER },
				separator);
	}

	@Override
	public Color getTextColour() {
		// Any lock count above zero counts as locked and takes the theme's locked colour; a count
		// of zero falls back to the base colour.
		if (mutex.getLockCount() > 0) {
			ThemeManager themeManager = ThemeManager.getInstance();
			return themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.zephyr.mutex.locked"); //$NON-NLS-1$
		}
		return super.getTextColour();
	}

	@Override
	public Image getImage(ITadColumnId column) {
		// Only the lock-count column gets a custom icon, chosen by the same greater-than-zero test
		// as the text colour; every other column defers to the base class.
		if (!column.equals(ZephyrTadColumnId.LOCK_COUNT)) {
			return super.getImage(column);
		}
		if (mutex.getLockCount() > 0) {
			return Activator.getDefault().getImage("com.ralvelor.mcuxpresso.tad.zephyrrtos.image.locked"); //$NON-NLS-1$
		} else {
			return Activator.getDefault().getImage("com.ralvelor.mcuxpresso.tad.zephyrrtos.image.unlocked"); //$NON-NLS-1$
		}
	}

}
