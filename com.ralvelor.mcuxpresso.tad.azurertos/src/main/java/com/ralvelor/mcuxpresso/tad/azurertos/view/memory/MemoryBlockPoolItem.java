/*
 * Turns one MemoryBlockPool model object into a table row. getText, getNumValue and getImage each
 * cast the requested column id to ThreadXTadColumnId and switch on it to pick which pool field,
 * number or icon to return. toString passes a fixed column order and a separator to the inherited
 * TadItem.toString, which builds the row text from those columns. The pool set in the constructor
 * is the only state and is read on every call.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.memory;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.memory.MemoryBlockPool;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import org.eclipse.swt.graphics.Image;

/**
 * Represents a TAD item with memory block pool for ThreadX RTOS
 */
public class MemoryBlockPoolItem extends TadItem {

	/**
	 * The memory block pool
	 */
	private MemoryBlockPool memoryBlockPool;

	/**
	 * Creates a new TAD item with specified memory block pool and display index
	 * 
	 * @param memoryBlockPool
	 *            the memory block pool
	 * @param index
	 *            the display index of the block pool
	 */
	public MemoryBlockPoolItem(MemoryBlockPool memoryBlockPool, int index) {
		super(index);

		// The field is private and only assigned here, so every later call reads from this one
		// pool object.
		this.memoryBlockPool = memoryBlockPool;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralvelor.mcuxpresso.tad.common.view.items.TadItem#toString(com.
	 * nxp.mcuxpresso.tad.common.messages.Separator)
	 */
	public String toString(Separator separator) {
		// The array sets both which columns appear in the text and their order. BLOCK_SIZE and
		// POOL_SIZE come after TOTAL here, unlike in the view's column list.
		return super.toString(new ThreadXTadColumnId[] {ThreadXTadColumnId.ID, ThreadXTadColumnId.NAME,
				ThreadXTadColumnId.ADDRESS, ThreadXTadColumnId.USED, ThreadXTadColumnId.FREE, ThreadXTadColumnId.TOTAL,
				ThreadXTadColumnId.BLOCK_SIZE, ThreadXTadColumnId.POOL_SIZE, ThreadXTadColumnId.SUSPENDED},
				separator);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralvelor.mcuxpresso.tad.common.view.items.TadItem#getText(com.ralvelor.
	 * mcuxpresso.tad.common.view.column.ITadColumnId)
	 */
	public String getText(ITadColumnId column) {
		// The cast throws ClassCastException for a column id of any other ITadColumnId type.
		ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
		switch (threadXColumn) {
		case ID:
			return String.valueOf(memoryBlockPool.getId());
		case NAME:
			return memoryBlockPool.getName();
		case ADDRESS:
			// Zero-pads to at least eight hex digits, so an address of 0x2000 becomes
			// "0x00002000".
			return String.format("0x%08x", memoryBlockPool.getAddress());
		case USED:
			return String.valueOf(memoryBlockPool.getUsed());
		case FREE:
			return String.valueOf(memoryBlockPool.getFree());
		case SUSPENDED:
			String suspendedThreads = memoryBlockPool.getSuspended();
			// An empty string is replaced by the NoThreadsSuspended message, so the cell is not
			// left blank.
			return suspendedThreads.isEmpty() ? Messages.NoThreadsSuspended : suspendedThreads;
		case TOTAL:
			return String.valueOf(memoryBlockPool.getTotal());
		case BLOCK_SIZE:
			return formatBytes(memoryBlockPool.getBlockSize());
		case POOL_SIZE:
			return formatBytes(memoryBlockPool.getPoolSize());
		default:
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralvelor.mcuxpresso.tad.common.view.items.TadItem#getNumValue(com.ralvelor.
	 * mcuxpresso.tad.common.view.column.ITadColumnId)
	 */
	public Long getNumValue(ITadColumnId column) {
		ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
		switch (threadXColumn) {
		case ID:
			// Only ID yields a number; every other column returns null.
			return memoryBlockPool.getId();
		default:
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralvelor.mcuxpresso.tad.common.view.items.TadItem#getImage(com.ralvelor.
	 * mcuxpresso.tad.common.view.column.ITadColumnId)
	 */
	public Image getImage(ITadColumnId column) {
		ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
		switch (threadXColumn) {
		case SUSPENDED:
			// Only the SUSPENDED column gets an icon, fetched through the Activator by this key;
			// other columns get null.
			return Activator.getDefault().getImage("com.ralvelor.mcuxpresso.tad.azurertos.image.threads.suspended");
		default:
			return null;
		}
	}
}
