package com.ralvelor.mcuxpresso.headless.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * This is a report document that report make when a headless operation is executed
 *
 *
 *
 * <p>Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="property" type="{http://www.example.org/report/}propertyType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="section" type="{http://www.example.org/report/}sectionType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="result" type="{http://www.example.org/report/}resultType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="date" use="required" type="{http://www.w3.org/2001/XMLSchema}date" />
 *       &lt;attribute name="command" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "property", "section", "result" })
@XmlRootElement(name = "report", namespace = "http://www.example.org/report/")
public class Report {

	// Field access means JAXB reads these fields directly. A list whose getter was never called
	// stays null and is written as no elements. propOrder writes all property elements first, then
	// section, then result.
	protected List<PropertyType> property;
	protected List<SectionType> section;
	// Unlike property and section, the schema requires at least one result element, since
	// minOccurs defaults to one. A report whose result list is empty does not match the schema.
	@XmlElement(required = true)
	protected List<ResultType> result;
	// Held as plain text while the schema type is xs:date, so the value given to setDate must
	// already be in xs:date form. Nothing here converts or checks it.
	@XmlAttribute(name = "date", required = true)
	protected String date;
	// Required by the schema, like date; version below is optional.
	@XmlAttribute(name = "command", required = true)
	protected String command;
	@XmlAttribute(name = "version")
	protected String version;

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
		// Created on first use so callers can add items without a setter. Every call returns the
		// same list instance, so changes to it go straight into the report.
		if (property == null) {
			property = new ArrayList<>();
		}
		return this.property;
	}

	/**
	 * Gets the value of the section property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the section property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getSection().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SectionType }
	 *
	 *
	 */
	public List<SectionType> getSection() {
		if (section == null) {
			section = new ArrayList<>();
		}
		return this.section;
	}

	/**
	 * Gets the value of the result property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the result property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getResult().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ResultType }
	 *
	 *
	 */
	public List<ResultType> getResult() {
		if (result == null) {
			result = new ArrayList<>();
		}
		return this.result;
	}

	/**
	 * Gets the value of the date property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getDate() {
		return date;
	}

	/**
	 * Sets the value of the date property.
	 *
	 * @param value allowed object is
	 *            {@link String }
	 *
	 */
	public void setDate(String value) {
		this.date = value;
	}

	/**
	 * Gets the value of the command property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getCommand() {
		return command;
	}

	/**
	 * Sets the value of the command property.
	 *
	 * @param value allowed object is
	 *            {@link String }
	 *
	 */
	public void setCommand(String value) {
		this.command = value;
	}

	/**
	 * Gets the value of the version property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 *
	 * @param value allowed object is
	 *            {@link String }
	 *
	 */
	public void setVersion(String value) {
		this.version = value;
	}

}
