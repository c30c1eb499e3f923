package com.ralvelor.mcuxpresso.tad.common.model.view.queues;

import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

/**
 * Queue data tree item child
 *
 */
public abstract class GenericQueueDataTreeChildItem extends TadItem {
	protected long address;
	protected long data;
	protected int size;
	protected TadItem parent;

	/**
	 * C'tor
	 *
	 * @param parent tree item parent
	 * @param address address of the tree item in target debugged memory
	 * @param data data of the tree item
	 * @param size size of the tree item
	 */
	public GenericQueueDataTreeChildItem(TadItem parent, long address, long data, int size) {
		// Every child passes the fixed value 1 to TadItem, unlike the parent item, which passes
		// the queue data id.
		super(1);
		this.parent = parent;
		this.address = address;
		this.data = data;
		this.size = size;
	}

	/**
	 * Returns parent of this tree item
	 *
	 * @return parent of this tree item
	 */
	@Override
	public TadItem getParent() {
		// Returns the parent exactly as passed to the constructor.
		return parent;
	}
}
