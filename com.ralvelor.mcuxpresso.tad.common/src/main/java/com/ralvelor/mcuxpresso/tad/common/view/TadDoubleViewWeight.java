package com.ralvelor.mcuxpresso.tad.common.view;

/**
 * <p>
 * Describes the portion of a space that is initially allocated to a parent
 * and a child view.
 * </p>
 *
 */
public enum TadDoubleViewWeight {
	/**
	 * <p>
	 * Equal size
	 * </p>
	 */
	SAME,
	/**
	 * <p>
	 * Parent view gets twice as much space as child view
	 * </p>
	 */
	PARENT,
	/**
	 * <p>
	 * Child view gets twice as much space as parent view
	 * </p>
	 */
	CHILD;
	
	/**
	 * <p>
	 * Returns the weight array for share of space assigned to parent and child
	 * </p>
	 * @return the weight array for share of space assigned to parent and child
	 */
	public int[] getWeight() {
		// The result is ordered {parent, child}, and each call returns a new array. For example,
		// PARENT {2, 1} gives the parent two thirds of the space.
		switch (this) {
		case PARENT:
			return new int[] {2, 1};
		case CHILD:
			return new int[] {1, 2};
		default:
			return new int[] {1, 1};
		}
	}
}
