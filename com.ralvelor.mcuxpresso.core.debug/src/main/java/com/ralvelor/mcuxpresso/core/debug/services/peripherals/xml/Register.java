package com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A register of a peripheral: {@code <register id="DIR" offset="0x4" size="32"/>}, offset from
 * the instance's base address in bytes and size in bits (32 when not given), decimal or 0x
 * hexadecimal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "register")
public class Register {

	@XmlAttribute(name = "id", required = true)
	protected String id;
	@XmlAttribute(name = "offset")
	protected String offset;
	@XmlAttribute(name = "size")
	protected String size;

	public String getId() {
		return id;
	}

	public String getOffset() {
		return offset == null ? "0" : offset; //$NON-NLS-1$
	}

	public String getSize() {
		return size == null ? "32" : size; //$NON-NLS-1$
	}
}
