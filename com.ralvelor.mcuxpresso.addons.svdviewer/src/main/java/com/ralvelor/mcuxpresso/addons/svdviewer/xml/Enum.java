/*
 * A JAXB binding of one enumerated value of a bit field in the translated SVD XML. Each of the
 * three attributes fills the field of the same name, and any attribute missing from the element
 * leaves its field null.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An enumerated value of a field: name, value (as written in the SVD file, or "default") and
 * description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enum")
public class Enum {

	@XmlAttribute(name = "name")
	protected String name;
	@XmlAttribute(name = "value")
	protected String value;
	@XmlAttribute(name = "description")
	protected String description;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}
}
