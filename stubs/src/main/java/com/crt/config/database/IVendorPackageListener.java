/*
 * Stand-in for the IDE core's com.crt.config.database.IVendorPackageListener (not served by any
 * registry).
 */
package com.crt.config.database;

/**
 * Told when the part chosen in a {@link VendorPackageSelector} changes.
 */
public interface IVendorPackageListener {

	void selectionChanged(ChipVendor chip);
}
