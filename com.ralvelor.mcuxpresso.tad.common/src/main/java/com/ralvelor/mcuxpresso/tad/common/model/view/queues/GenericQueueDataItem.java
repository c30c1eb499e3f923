package com.ralvelor.mcuxpresso.tad.common.model.view.queues;

import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

/**
 * Queue data item
 *
 */
public abstract class GenericQueueDataItem extends TadItem {
	protected GenericQueueData queueData;
	/**
	 * Built once in the constructor and not rebuilt later.
	 */
	protected List<GenericQueueDataTreeChildItem> treeChildren;

	/**
	 * C'tor
	 *
	 * @param queueData queue data of this item
	 */
	public GenericQueueDataItem(GenericQueueData queueData) {
		// queueData must be non-null; its id is passed to TadItem.
		super(queueData.getId());
		this.queueData = queueData;

		treeChildren = new LinkedList<>();

		if (queueData.hasData()) {
			int i = 0;

			for (Long data : queueData.getData()) {
				// Child address is the base plus index times item size, e.g. base 0x2000, size 4,
				// third item at 0x2008. A null child is skipped. This runs inside the constructor,
				// so subclass fields are not yet initialised when createChildItem is called.
				Optional.ofNullable(createChildItem(this, queueData.getAddress() + i++ * queueData.getSize(), data, queueData.getSize()))
					.ifPresent(item -> treeChildren.add(item));
			}
		}
	}

	/**
	 * Creates list of tree children for this tree item
	 *
	 * @param parent parent of the new tree item to be created
	 * @param address address of the child in debugged target memory
	 * @param data data of the child
	 * @param size size of the data
	 * @return new queue tree child
	 */
	public abstract GenericQueueDataTreeChildItem createChildItem(TadItem parent, long address, long data, int size);

	/**
	 * Returns tree children
	 *
	 * @return tree children
	 */
	@Override
	public List<? extends TadItem> getTreeChildren() {
		return treeChildren;
	}

	/**
	 * Returns QueueData of this item
	 *
	 * @return queue data of this item
	 */
	public GenericQueueData getQueueData() {
		return queueData;
	}
}
