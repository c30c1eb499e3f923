/*
 * JAXB-bound key and value pair of the report schema's propertyType. Both strings are read and
 * written as the XML attributes key and value. Binding goes straight to the fields because the
 * access type is FIELD, so the getters and setters play no part in it.
 */
package com.ralvelor.mcuxpresso.headless.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for propertyType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="propertyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="key" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "propertyType", namespace = "http://www.example.org/report/")
public class PropertyType {

	/**
	 * Null when the attribute is absent from the XML; a null field is left out when the object is
	 * marshalled.
	 */
	@XmlAttribute(name = "key")
	protected String key;
	@XmlAttribute(name = "value")
	protected String value;

	/**
	 * Gets the value of the key property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Sets the value of the key property.
	 *
	 * @param value allowed object is
	 *            {@link String }
	 *
	 */
	public void setKey(String value) {
		// The parameter is named value, but it sets key.
		this.key = value;
	}

	/**
	 * Gets the value of the value property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value allowed object is
	 *            {@link String }
	 *
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
