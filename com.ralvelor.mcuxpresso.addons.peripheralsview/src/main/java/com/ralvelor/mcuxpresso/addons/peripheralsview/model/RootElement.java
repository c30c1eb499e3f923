/*
 * Top node of the peripherals tree: holds the parsed SVD system and creates one GroupElement per
 * peripheral, ordered by the sort setting of the content provider asking for children. clear drops
 * both the built children and the system, so the tree stays empty until setSystem is called again.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.model;

import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.AbstractPeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.Peripheral;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SvdSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RootElement extends TreeElement {

	private SvdSystem svdSystem;

	public RootElement(String name) {
		super(null, name);
	}

	public void setSystem(SvdSystem system) {
		this.svdSystem = system;
	}
	public SvdSystem getSystem() {
		return svdSystem;
	}
	@Override
	public void initChildren(AbstractPeripheralsContentProvider provider) {
		ArrayList<TreeElement> newChildren = new ArrayList<TreeElement>();
		// Storing an empty list rather than leaving null stops getChildren from calling this again
		// on every request.
		if (svdSystem == null) {
			children = newChildren;
			return;
		}
		// Once a system is set, provider must be non-null, because its sort order is read here.
		final PeripheralSorting sortOrder = provider.getSortOrder();
		List<Peripheral> peripherals = svdSystem.getPeripherals();
		Collections.sort(peripherals, new Comparator<Peripheral>() {
			@Override
			public int compare(Peripheral lhs, Peripheral rhs) {
				switch (sortOrder) {
				// Any sort order not listed falls back to ascending by name, ignoring case.
				default:
				case nameAscendingOrder:
					return lhs.getName().compareToIgnoreCase(rhs.getName());
				case nameDescendingOrder:
					return rhs.getName().compareToIgnoreCase(lhs.getName());
				case addressAscendingOrder:
					return Long.compare(lhs.getBaseAddress(), rhs.getBaseAddress());
				case addressDescendingOrder:
					return Long.compare(rhs.getBaseAddress(), lhs.getBaseAddress());
				}
			}
			
		});
		for (Peripheral peripheral : peripherals) {
			newChildren.add(new GroupElement(this, peripheral));
		}
		children = newChildren;
	}
	@Override
	public void clear() {
		super.clear();
		svdSystem = null;
	}
	
	/**
	 * Taken from the system so a count exists before children are built; zero without a system.
	 */
	@Override
	public int getChildCount() {
		if (svdSystem != null) {
			return svdSystem.getPeripherals().size();
		}
		return 0;
	}
	


}
