/*
 * JTAG entry type for Redlink server cores. Its constructors fix the IR length at "4" unless the
 * caller supplies one.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.AbstractJtagEntry;

public class RedlinkServerJtagEntry extends AbstractJtagEntry {

	/**
	 * Passes coreIndex, coreName and memap to the base, with IR length "4".
	 */
	public RedlinkServerJtagEntry(int pos, int coreIndex, long idcode, String coreName, boolean current, String memap, boolean disabled) {
		super(coreIndex, idcode, coreName, "4", memap, current, disabled);
	}
	
	public RedlinkServerJtagEntry(int pos, long idcode, String coreName, boolean current, String additional, boolean disabled) {
		super(pos, idcode, "4", additional, current, disabled);
	}

	/**
	 * IR length comes from the parsed line rather than the fixed "4".
	 */
	public RedlinkServerJtagEntry(int pos, long idcode, String coreName, String irLength, boolean current, String additional, boolean disabled) {
		super(pos, idcode, irLength, additional, current, disabled);
	}

	@Override
	public int getPosForUsage() {
		return super.getPosForUsage();
	}	
}
