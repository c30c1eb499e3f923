/*
 * Adapts one ZephyrSemaphore into a table row, with one child row for each thread blocked on it.
 * The constructor builds the child items once from the semaphore's blocked-thread list and numbers
 * them from zero. getText, getImage and getTextColour all read the semaphore's count. A count of
 * zero selects the locked icon in the LOCK_COUNT column and a themed colour for the whole row.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.semaphores;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.semaphores.ZephyrSemaphore;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.common.ZephyrSuspendedThreadInfoItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class ZephyrSemaphoreItem extends TadItem {

	private ZephyrSemaphore semaphore;
	/**
	 * Filled in the constructor and returned as-is by getChildItems. Position i in this list
	 * matches the blocked thread's position in the semaphore's list.
	 */
	private ArrayList<ZephyrSuspendedThreadInfoItem> blockedThreadItems = new ArrayList<ZephyrSuspendedThreadInfoItem>();

	public ZephyrSemaphoreItem(ZephyrSemaphore semaphore, int index) {
		super(index);
		this.semaphore = semaphore;
		// Create blocked thread items
		int i = 0;
		for (ZephyrSuspendedThreadInfo blockedThread : semaphore.getBlockedThreads()) {
			blockedThreadItems.add(new ZephyrSuspendedThreadInfoItem(i, blockedThread));
			i++;
		}
	}

	public List<? extends TadItem> getChildItems() {
		return blockedThreadItems;
	}

	@Override
	public Image getImage(ITadColumnId column) {
		if (!column.equals(ZephyrTadColumnId.LOCK_COUNT)) {
			return super.getImage(column);
		} else {
			if (semaphore.getCount() == 0) {
				return Activator.getDefault().getImage("com.ralvelor.mcuxpresso.tad.zephyrrtos.image.locked");
			} else {
				return Activator.getDefault().getImage("com.ralvelor.mcuxpresso.tad.zephyrrtos.image.unlocked");
			}
		}
	}

	@Override
	public Color getTextColour() {
		if (semaphore.getCount() == 0) {
			ThemeManager themeManager = ThemeManager.getInstance();
			return themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.zephyr.semaphore.no.permits");
		} else {
			return super.getTextColour();
		}
	}

	public String getText(ITadColumnId column) {
		// The cast assumes every column passed in is a ZephyrTadColumnId; any other column type
		// throws ClassCastException.
		ZephyrTadColumnId zephyrColumn = (ZephyrTadColumnId) column;
		switch (zephyrColumn) {
		case ID:
			return String.valueOf(index);
		case ADDRESS:
			// Gives eight zero-padded lowercase hex digits, so an address of 4096 becomes
			// 0x00001000.
			return String.format("0x%08x", semaphore.getAddress());
		case LOCK_COUNT:
			return String.valueOf(semaphore.getCount());
		case SEM_LIMIT:
			return String.valueOf(semaphore.getLimit());
		default:
			return null;
		}
	}

	public String toString(Separator separator) {
		// Uses the same four columns, in the same order, that the semaphores view registers for
		// parent rows.
		return super.toString(
				new ZephyrTadColumnId[] { ZephyrTadColumnId.ID, ZephyrTadColumnId.ADDRESS,
						ZephyrTadColumnId.LOCK_COUNT, ZephyrTadColumnId.SEM_LIMIT },
				separator);
	}

}
