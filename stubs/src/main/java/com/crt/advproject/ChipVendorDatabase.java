/*
 * Stand-in for the IDE core's com.crt.advproject.ChipVendorDatabase (not served by any registry):
 * the host program's own (non-SDK) part database; only its type is used here.
 */
package com.crt.advproject;

public class ChipVendorDatabase {
}
