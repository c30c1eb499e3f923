/*
 * Sort orders for a peripheral's registers: default, by name, or by address, each ascending or
 * descending.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.model;

public enum PeripheralSorting {
	defaultOrder, nameAscendingOrder, nameDescendingOrder, addressAscendingOrder, addressDescendingOrder;
}
