/*
 * A JAXB binding of one bit field in the translated SVD XML: an optional enums child element, the
 * string attributes id, offset, format and description, and a read-volatile flag.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A bit field: name, bit range "[msb:lsb]" as offset, format (width), description, read side
 * effect flag and enumerated values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "field", propOrder = { "_enum" })
public class Field {

	@XmlElement(name = "enums")
	protected Enums _enum;
	@XmlAttribute(name = "id")
	protected String id;
	@XmlAttribute(name = "offset")
	protected String offset;
	@XmlAttribute(name = "format")
	protected String format;
	@XmlAttribute(name = "description")
	protected String description;
	// This is a boxed Boolean, so it stays null when the attribute is missing, and unboxing
	// isReadVolatile() in that case throws NullPointerException.
	@XmlAttribute(name = "readVolatile")
	protected Boolean readVolatile;

	/**
	 * @return the enumerated values, or null when the field has none
	 */
	public Enums getEnum() {
		return _enum;
	}

	public String getId() {
		return id;
	}

	public String getOffset() {
		return offset;
	}

	public String getFormat() {
		return format;
	}

	public String getDescription() {
		return description;
	}

	public Boolean isReadVolatile() {
		return readVolatile;
	}
}
