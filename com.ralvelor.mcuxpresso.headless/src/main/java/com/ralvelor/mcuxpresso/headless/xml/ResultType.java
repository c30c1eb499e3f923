package com.ralvelor.mcuxpresso.headless.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for resultType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="resultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="property" type="{http://www.example.org/report/}propertyType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="entry" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="errors" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="warnings" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resultType", namespace = "http://www.example.org/report/", propOrder = { "property" })
public class ResultType {

	// Same lazy-list rule as in Report: null until getProperty is first called, and a null list
	// writes no property elements.
	protected List<PropertyType> property;
	// All three attributes are optional in the schema.
	@XmlAttribute(name = "entry")
	protected String entry;
	// Boxed Integer so that null can leave the attribute out. The schema type is xs:unsignedInt,
	// so values written are meant to be zero or more.
	@XmlAttribute(name = "errors")
	protected Integer errors;
	@XmlAttribute(name = "warnings")
	protected Integer warnings;

	/**
	 * Gets the value of the property property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the property property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getProperty().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PropertyType }
	 *
	 *
	 */
	public List<PropertyType> getProperty() {
		// Returns the live list; adding to it changes this result directly, with no copy.
		if (property == null) {
			property = new ArrayList<>();
		}
		return this.property;
	}

	/**
	 * Gets the value of the entry property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getEntry() {
		return entry;
	}

	/**
	 * Sets the value of the entry property.
	 *
	 * @param value allowed object is
	 *            {@link String }
	 *
	 */
	public void setEntry(String value) {
		this.entry = value;
	}

	/**
	 * Gets the value of the errors property.
	 *
	 * @return possible object is
	 *         {@link Integer }
	 *
	 */
	public Integer getErrors() {
		return errors;
	}

	/**
	 * Sets the value of the errors property.
	 *
	 * @param value allowed object is
	 *            {@link Integer }
	 *
	 */
	public void setErrors(Integer value) {
		this.errors = value;
	}

	/**
	 * Gets the value of the warnings property.
	 *
	 * @return possible object is
	 *         {@link Integer }
	 *
	 */
	public Integer getWarnings() {
		return warnings;
	}

	/**
	 * Sets the value of the warnings property.
	 *
	 * @param value allowed object is
	 *            {@link Integer }
	 *
	 */
	public void setWarnings(Integer value) {
		this.warnings = value;
	}

}
