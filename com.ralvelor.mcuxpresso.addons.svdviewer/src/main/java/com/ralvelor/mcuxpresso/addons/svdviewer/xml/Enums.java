/*
 * A JAXB wrapper for the enum child elements of a field's enums element.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The enumerated values of a field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enums", propOrder = { "_enum" })
public class Enums {

	@XmlElement(name = "enum")
	protected List<Enum> _enum;

	public List<Enum> getEnum() {
		// The list is created on first access, so callers never get null and they share the one
		// live list that JAXB fills.
		if (_enum == null) {
			_enum = new ArrayList<Enum>();
		}
		return this._enum;
	}
}
