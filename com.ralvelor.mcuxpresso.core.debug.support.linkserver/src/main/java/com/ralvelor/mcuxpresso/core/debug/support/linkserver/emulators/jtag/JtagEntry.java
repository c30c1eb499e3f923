/*
 * Concrete JTAG chain entry whose constructors without an IR length use the string "4", and whose
 * form without a disabled flag passes false.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

public class JtagEntry extends AbstractJtagEntry {
	public JtagEntry(int pos, long id, String irLength, boolean active) {
		super(pos, id, irLength, active);
	}

	public JtagEntry(int pos, long id, boolean active) {
		this(pos, id, "4", active); //$NON-NLS-1$
	}

	public JtagEntry(int pos, long id, boolean active, String additional) {
		this(pos, id, active, additional, false);
	}

	public JtagEntry(int pos, long id, boolean active, String additional,
			boolean disabled) {
		super(pos, id, "4", additional, active, disabled);  //$NON-NLS-1$
	}
}
