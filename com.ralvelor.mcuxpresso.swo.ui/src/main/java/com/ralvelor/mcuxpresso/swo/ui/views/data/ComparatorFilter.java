/*
 * Hides every element that is not a DWT data point, and keeps a data point only if the bit for its
 * variable's comparator id is set in a bit set.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data;

import com.ralvelor.mcuxpresso.swo.core.model.data.DwtDataPoint;

import java.util.BitSet;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ComparatorFilter extends ViewerFilter {

	BitSet comparators = new BitSet(4);

	public ComparatorFilter() {
		// Bits 0 to 3 start set, so all four comparators show until one is excluded.
		comparators.set(0, 4);
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (element instanceof DwtDataPoint) {
			final DwtDataPoint data = (DwtDataPoint) element;

			return comparators.get(data.getVariableInfo().getComparatorId());
		}

		return false;
	}

	public void includeComparator(int comparatorId) {
		comparators.set(comparatorId);
	}

	public void excludeComparator(int comparatorId) {
		comparators.clear(comparatorId);
	}
}
