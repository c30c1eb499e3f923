/*
 * Tracks ownership of DWT comparators within this process using one bit per comparator index; both
 * requests and releases for any other resource type return false.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtComparator;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResource;

import java.util.BitSet;

public class LocalOwnerDelegator implements IOwnerDelegator {

	/**
	 * The initial size of 4 is only a hint. BitSet grows as needed, so indexes above 3 work, while
	 * a negative index throws.
	 */
	private final BitSet dwtInUse = new BitSet(4);

	@Override
	public boolean requestResource(ICscResource osr) {
		if (osr instanceof AbstractDwtComparator) {
			int index = ((AbstractDwtComparator) osr).getIndex();
			return requestDwtComparator(index);
		}
		return false;
	}

	/**
	 * synchronized makes the check and the set one atomic step, so two concurrent callers cannot
	 * both claim the same index.
	 */
	private synchronized boolean requestDwtComparator(int index) {
		if (dwtInUse.get(index))
			return false;
		else {
			dwtInUse.set(index);
			return true;
		}
	}

	@Override
	public boolean releaseResource(ICscResource osr) {
		if (osr instanceof AbstractDwtComparator) {
			int index = ((AbstractDwtComparator) osr).getIndex();
			return releaseDwtComparator(index);
		}
		return false;
	}

	/**
	 * Releasing an index that was never held only traces a warning and still returns true, so a
	 * caller cannot tell it apart from a real release.
	 */
	private boolean releaseDwtComparator(int index) {
		if (dwtInUse.get(index)) {
			dwtInUse.clear(index);
			return true;
		} else {
			Activator.getDefault().trace(
					"Warning releasing unowned DWT comparator " + index);
			return true;
		}
	}
}
