/*
 * Represents one peripheral in the tree and shows its formatted base address and description. It
 * builds a RegisterElement child for each register, in the sort order the content provider
 * chooses. Each child gets the provider's execution context, service tracker and change listener.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.model;

import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.AbstractPeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.Peripheral;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.Register;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SVDUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupElement extends TreeElement {
	private final Peripheral peripheral;
	private String location;

	public GroupElement(RootElement root, Peripheral peripheral) {
		super(root, peripheral.getName());
		this.peripheral = peripheral;
		location = SVDUtil.formatLocation(peripheral.getBaseAddress());
	}

	public String getLocation() {
		return location;
	}

	public String getDescription() {
		return peripheral.getDescription();
	}

	@Override
	public int getChildCount() {
		return peripheral.getRegisters().size();
	}

	@Override
	public void initChildren(AbstractPeripheralsContentProvider provider) {
		// The sort order is read each time the children are built, so building them again picks up
		// a changed order.
		final PeripheralSorting sortOrder = provider.getSortOrder();
		List<Register> registers = peripheral.getRegisters();
		Collections.sort(registers, new Comparator<Register>() {
			@Override
			public int compare(Register lhs, Register rhs) {
				switch (sortOrder) {
				// Default order falls through to ascending address. nameAscendingOrder is handled
				// by the default branch, which compares names without regard to case.
				case defaultOrder:
				case addressAscendingOrder:
					return Long.compare(lhs.getAddress(), rhs.getAddress());
				case nameDescendingOrder:
					return rhs.getName().compareToIgnoreCase(lhs.getName());
				case addressDescendingOrder:
					return Long.compare(rhs.getAddress(), lhs.getAddress());
				default:
					return lhs.getName().compareToIgnoreCase(rhs.getName());
				}
			}

		});
		List<TreeElement> newChildren = new ArrayList<>();
		// The list is fetched again here, so the children follow the sorted order as long as
		// getRegisters returns the same list that was sorted.
		for (Register reg : peripheral.getRegisters()) {
			newChildren.add(new RegisterElement(this, reg, provider.getExecutionContext(), provider.getServiceTracker(),
					provider.getContentChangeListener()));
		}
		this.children = newChildren;
	}
}
