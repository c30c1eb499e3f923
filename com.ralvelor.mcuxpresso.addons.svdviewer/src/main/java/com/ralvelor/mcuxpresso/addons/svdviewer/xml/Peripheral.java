/*
 * A JAXB-bound peripheral read by field access, where id, baseAddress and description come from
 * XML attributes and the registers come from child elements. The values are kept as the text
 * written in the file, so callers parse the address themselves.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A peripheral: name, base address (as written in the SVD file, e.g. "0x40000000"), description
 * and registers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "peripheral", propOrder = { "register" })
public class Peripheral {

	protected List<Register> register;
	@XmlAttribute(name = "id")
	protected String id;
	@XmlAttribute(name = "baseAddress")
	protected String baseAddress;
	@XmlAttribute(name = "description")
	protected String description;

	// The list is created on first call, so a peripheral with no register elements gives an empty
	// list, and additions change this object.
	public List<Register> getRegister() {
		if (register == null) {
			register = new ArrayList<Register>();
		}
		return this.register;
	}

	public String getId() {
		return id;
	}

	public String getBaseAddress() {
		return baseAddress;
	}

	public String getDescription() {
		return description;
	}
}
