/*
 * Wraps one FreeRTOS Queue model object as a row of a two-level table tree and supplies its cell
 * text, numeric values and colour. The constructor takes a snapshot from the queue: it keeps the
 * waiting-task map, and it builds two lists. One holds the pointer detail children, the other
 * holds one data child for each data entry that holds data. getText and getNumValue switch on
 * FreeRtosTadColumnId to map each column to a queue field. getTextColour marks full queues that
 * are not mutexes.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.queuelist;

import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueData;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueDataItem;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.Queue;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.QueueType;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.QueueWaitingTask;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.QueueWaitingTaskOperation;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;
import com.ralvelor.mcuxpresso.tad.freertos.view.items.FreeRtosTadTreeChildItem;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * Child (first level) item for TAD - represents Queue in FreeRTOS
 * 
 */
public class QueueItem extends TadItem {
	/**
	 * Queue represented by this QueueItem
	 */
	private Queue queue;
	/**
	 * List of tree children - internal parameters of Queue.
	 */
	private List<TadItem> treeChildren;
	/**
	 * List of child items - QueueDataItem
	 */
	private List<GenericQueueDataItem> queueDataItems;

	/**
	 * Map indicating tasks waiting to transmit to the queue or to receive from
	 * the queue
	 * 
	 * Key for the map - waiting operation (transmit / receive)
	 */
	private Map<QueueWaitingTaskOperation, QueueWaitingTask> queueWaitingTasks;

	/**
	 * Constructor of QueueItem object
	 * 
	 * @param queue
	 *            Queue represented by item
	 * @param index
	 *            Index number of queue
	 */
	public QueueItem(Queue queue, int index) {
		super(index);
		this.queue = queue;
		// getText reads this map for TX_WAITING and RX_WAITING; an operation missing from the map
		// counts as zero waiting tasks.
		this.queueWaitingTasks = queue.getWaitingTasks();

		treeChildren = new LinkedList<TadItem>();

		// The four pointer children are added all together or not at all: if any of head, tail,
		// read or write pointer is zero, this item has no tree children.
		if (queue.getHead() != 0L && queue.getTail() != 0L && queue.getReadFrom() != 0L
				&& queue.getWriteTo() != 0L) {
			treeChildren
					.add(new FreeRtosTadTreeChildItem(this, 1, "Head", String.format("0x%08x", queue.getHead())));
			treeChildren
					.add(new FreeRtosTadTreeChildItem(this, 2, "Tail", String.format("0x%08x", queue.getTail())));
			treeChildren.add(new FreeRtosTadTreeChildItem(this, 3, "Read from",
					String.format("0x%08x", queue.getReadFrom())));
			treeChildren
					.add(new FreeRtosTadTreeChildItem(this, 4, "Write to", String.format("0x%08x", queue.getWriteTo())));
		}

		queueDataItems = new LinkedList<GenericQueueDataItem>();
		// A null data list leaves the child list empty, and entries whose hasData() is false are
		// skipped, so there can be fewer children than data entries.
		if (queue.getData() != null) {
			for (GenericQueueData item : queue.getData()) {
				if (item.hasData()) {
					queueDataItems.add(new QueueDataItem(item));
				}
			}
		}
	}

	public List<? extends TadItem> getTreeChildren() {
		return treeChildren;
	}

	public List<? extends TadItem> getChildItems() {
		return queueDataItems;
	}

	@Override
	public Color getTextColour() {
		// The queue counts as full when its current length equals its maximum, for example 5/5,
		// and mutexes are left out. Display.getCurrent() returns null off the UI thread, so this
		// must run on that thread.
		if (queue.getCurrentLength() == queue.getMaxLength() && queue.getType() != QueueType.MUTEX) {
			
			return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_RED);
		} else {
			return super.getTextColour();
		}
	}

	public String toString(Separator separator) {
		// These ids fix the column order of the text export, with TYPE last.
		return super.toString(new FreeRtosTadColumnId[] { FreeRtosTadColumnId.ID, FreeRtosTadColumnId.NAME,
				FreeRtosTadColumnId.ADDRESS, FreeRtosTadColumnId.LENGTH, FreeRtosTadColumnId.SIZE,
				FreeRtosTadColumnId.TX_WAITING, FreeRtosTadColumnId.RX_WAITING, FreeRtosTadColumnId.TYPE }, separator);
	}

	public String getText(ITadColumnId column) {
		// A column id that is not a FreeRtosTadColumnId makes this cast throw ClassCastException.
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		switch (freeRtosColumn) {
		case ID:
			// index is the number passed to super(index) in the constructor.
			return String.format("%d", index);
		case NAME:
			return queue.getName() != null ? queue.getName() : Texts.get("Error.Unknown");
		case ADDRESS:
			return String.format("0x%08x", queue.getAddress());
		case TYPE:
			return queue.getType() != null ? queue.getType().toString() : null;
		case SIZE:
			// A zero item size shows as the Error.Empty text. Otherwise the size prints in hex
			// followed by formatBytes in parentheses, so 16 becomes "0x10 (…)".
			if (queue.getDataItemSize() == 0) {
				return Texts.get("Error.Empty");
			} else {
				return String.format("0x%x (%s)", queue.getDataItemSize(), formatBytes(queue.getDataItemSize()));
			}
		case LENGTH:
			// Shows current over maximum, for example "3/10".
			return String.format("%d/%d", queue.getCurrentLength(), queue.getMaxLength());
		case TX_WAITING:
			if (queueWaitingTasks.containsKey(QueueWaitingTaskOperation.TX)) {
				return String.format("%d", queueWaitingTasks.get(QueueWaitingTaskOperation.TX).getCount());
			} else {
				return "0";
			}
		case RX_WAITING:
			if (queueWaitingTasks.containsKey(QueueWaitingTaskOperation.RX)) {
				return String.format("%d", queueWaitingTasks.get(QueueWaitingTaskOperation.RX).getCount());
			} else {
				return "0";
			}
		// Columns this item does not handle, such as the DATA_* ones, get null text.
		default:
			return null;
		}
	}

	/**
	 * Only address, item size and current length have numeric values; every other column returns
	 * null. LENGTH gives the current count only, not the maximum.
	 */
	public Long getNumValue(ITadColumnId column) {
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		switch (freeRtosColumn) {
		case ADDRESS:
			return queue.getAddress();
		case SIZE:
			return (long) queue.getDataItemSize();
		case LENGTH:
			return queue.getCurrentLength();
		default:
			return null;
		}
	}

}
