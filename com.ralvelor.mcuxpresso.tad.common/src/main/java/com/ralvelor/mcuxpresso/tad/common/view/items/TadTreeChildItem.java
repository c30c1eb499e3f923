package com.ralvelor.mcuxpresso.tad.common.view.items;

/**
 * Abstract class representing one child row in the tree viewer. Class is used to show structure details for the parent item.
 *
 */
public abstract class TadTreeChildItem extends TadItem {
	
	/** Parent item*/
	protected TadItem parent;
	
	/** Caption of the item*/
	protected String key;
	
	/** Value of the item*/
	protected String value;

	/**
	 * Create new item.
	 * 
	 * @param parent parent item
	 * @param index index
	 * @param key caption in column
	 * @param value value in column
	 */
	public TadTreeChildItem(TadItem parent, int index, String key, String value) {
		super(index);
		// A non-null parent makes isParent false. A null parent makes this item count as
		// top-level.
		this.parent = parent;
		this.key = key;
		this.value = value;
	}

	@Override
	public TadItem getParent() {
		return parent;
	}	
}
