/*
 * Wraps a description register as a stub register entry known only by its id; no offset, size or
 * value is passed to the base class.
 */
package com.ralvelor.mcuxpresso.core.debug.services.peripherals;

import com.crt.dsfdebug.dsf.commands.info.StubRegisterEntry;
import com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.Register;

/**
 * A register of the part description as a register entry, known by its id.
 */
public class XMLStubRegisterEntry extends StubRegisterEntry {

	public XMLStubRegisterEntry(Register register) {
		super(register.getId());
	}
}
