/*
 * Adapts one ZephyrThread to a row of the threads table, with a fixed list of detail rows as its
 * tree children. The constructor formats every detail value once, so those rows keep the thread's
 * values from when the item was built. The per-column methods getText, getNumValue, getImage and
 * getTextColour read the thread each time they are called. Negative numbers from the thread or its
 * stack are treated as unavailable and usually become a null value. Each detail row also carries a
 * ZephyrRTOSConfig constant or null.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.threads;

import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.threads.ZephyrThread;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.items.ZephyrTadTreeChildItem;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class ZephyrThreadItem extends TadItem {

	private ZephyrThread thread;
	/**
	 * Filled once in the constructor and handed out as is by getTreeChildren.
	 */
	private List<TadItem> treeChildren;
	
	public ZephyrThreadItem(ZephyrThread thread, int index) {
		super(index);
		this.thread = thread;
		this.treeChildren = new LinkedList<>();
		this.treeChildren.add(new ZephyrTadTreeChildItem(this, 1, Messages.ColumnLabel_Entry, thread.getEntryFunction(), ZephyrRTOSConfig.THREAD_MONITOR));
		// A negative base address gives null; otherwise it is zero-padded to eight hex digits, so
		// 4096 becomes "0x00001000".
		this.treeChildren.add(new ZephyrTadTreeChildItem(this, 2, Messages.ColumnLabel_StackStart,	(thread.getStack().getBaseAddress() < 0) ? null : String.format("0x%08x", thread.getStack().getBaseAddress()), ZephyrRTOSConfig.STACK_INFO));
		this.treeChildren.add(new ZephyrTadTreeChildItem(this, 3, Messages.ColumnLabel_StackEnd, (thread.getStack().getEndAddress() < 0) ? null : String.format("0x%08x", thread.getStack().getEndAddress()), ZephyrRTOSConfig.STACK_INFO));
		// The size needs both a non-negative size and a non-negative base address, so a known size
		// with an unknown base still shows nothing.
		this.treeChildren.add(new ZephyrTadTreeChildItem(this, 4, Messages.ColumnLabel_StackSize, (thread.getStack().getSize() >= 0 && thread.getStack().getBaseAddress() >= 0) ? formatBytes(thread.getStack().getSize()) : null, ZephyrRTOSConfig.STACK_INFO));
		this.treeChildren.add(new ZephyrTadTreeChildItem(this, 5, Messages.ColumnLabel_StackDelta, (thread.getStack().getDelta() < 0) ? null : String.format("0x%08x", thread.getStack().getDelta()), ZephyrRTOSConfig.STACK_INFO));
		// Unlike the other rows, a negative saved pointer shows Messages.Value_NA rather than
		// null, and the row has no config constant.
		this.treeChildren.add(new ZephyrTadTreeChildItem(this, 6, Messages.ColumnLabel_StackSavedPtr, (thread.getStack().getStackPtr() < 0) ? Messages.Value_NA : String.format("0x%08x", thread.getStack().getStackPtr()), null));
		// An overflowed stack shows the common StackOverflow message, whatever the watermark
		// address is; only without overflow is a negative address mapped to null.
		this.treeChildren.add(new ZephyrTadTreeChildItem(this, 6, Messages.ColumnLabel_StackHighWatermark, thread.getStack().isOverflown() ? com.ralvelor.mcuxpresso.tad.common.messages.Messages.StackOverflow : (thread.getStack().getHighWaterMarkAddress() < 0 ? null : String.format("0x%08x", thread.getStack().getHighWaterMarkAddress())), ZephyrRTOSConfig.INIT_STACKS));
		// User options are never null: for example, 5 formats as "0x05".
		this.treeChildren.add(new ZephyrTadTreeChildItem(this, 7, Messages.ColumnLabel_UserOptions, String.format("0x%02x", thread.getUserOptions()), null));
		this.treeChildren.add(new ZephyrTadTreeChildItem(this, 8, Messages.ColumnLabel_EntryPointP1, (thread.getEntryP1() < 0) ? null : String.format("0x%08x", thread.getEntryP1()), ZephyrRTOSConfig.THREAD_MONITOR));
		this.treeChildren.add(new ZephyrTadTreeChildItem(this, 9, Messages.ColumnLabel_EntryPointP2, (thread.getEntryP2() < 0) ? null : String.format("0x%08x", thread.getEntryP2()), ZephyrRTOSConfig.THREAD_MONITOR));
		this.treeChildren.add(new ZephyrTadTreeChildItem(this, 10, Messages.ColumnLabel_EntryPointP3, (thread.getEntryP3() < 0) ? null : String.format("0x%08x", thread.getEntryP3()), ZephyrRTOSConfig.THREAD_MONITOR));
	}
	
	@Override
	public String toString(Separator separator) {
		// Text form of the row built from these six columns in this order, joined with the given
		// separator.
		return super.toString( new ZephyrTadColumnId[] {
				ZephyrTadColumnId.ID,
				ZephyrTadColumnId.NAME,
				ZephyrTadColumnId.ADDRESS,
				ZephyrTadColumnId.PRIORITY,
				ZephyrTadColumnId.STATE,
				ZephyrTadColumnId.STACK_USAGE },  separator);
	}
	
	@Override
	public String getText(ITadColumnId column) {
		// Assumes every column passed in is a ZephyrTadColumnId; any other ITadColumnId makes the
		// cast throw.
		ZephyrTadColumnId zephyrColumn = (ZephyrTadColumnId)column;
		switch (zephyrColumn) {
		case ID:
			return String.valueOf(thread.getId());
		case NAME:
			return thread.getName();
		case PRIORITY:
			return String.valueOf(thread.getPriority());
		case STATE:
			return thread.getState().toString();
		case STACK_USAGE:
			// Shows "usage / size" only when both are non-negative; otherwise it breaks out and
			// returns null like the unhandled columns.
			if(thread.getStack().getSize() >= 0 && thread.getStack().getUsage() >= 0) {
				return String.format("%s / %s", formatBytes(thread.getStack().getUsage()), formatBytes(thread.getStack().getSize()));
			}
			break;
		case ADDRESS:
		    return String.format("0x%08x", thread.getAddress());
        default:
            break;
		}
		return null;
	}
	
	@Override
	public Long getNumValue(ITadColumnId column) {
		// Only the ID column has a numeric value; every other column returns null.
		ZephyrTadColumnId zephyrColumn = (ZephyrTadColumnId)column;
		switch (zephyrColumn) {
		case ID:
			return thread.getId();
		default:
			break;
		}
		return null;
	}
	

	@Override
	public List<? extends TadItem> getTreeChildren() {
		return this.treeChildren;
	}

	@Override
	public Image getImage(ITadColumnId column) {
		ZephyrTadColumnId zephyrRtosColumn = (ZephyrTadColumnId)column;
		switch (zephyrRtosColumn) {
		case STATE:
			return thread.getState().getImage();
		default:
			break;
		}
		return null;
	}

	@Override
	public Color getTextColour() {
		// The whole row's text colour comes from the thread's current state.
		return thread.getState().getColour();
	}
	
	public ZephyrThread getThread() {
		return this.thread;
	}
}
