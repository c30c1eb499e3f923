package com.ralvelor.mcuxpresso.headless.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 *
 *
 * This is a structural element of the document. Sections may be nested. Sections will be given a
 * textual name.
 *
 *
 * <p>Java class for sectionType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="sectionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="paragraph" type="{http://www.example.org/report/}paragraphType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="section" type="{http://www.example.org/report/}sectionType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;minLength value="1"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="type" type="messageTypeEnum" />
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sectionType", namespace = "http://www.example.org/report/", propOrder = {
"paragraph", "section" })
public class SectionType {

	// Paragraphs are written before nested sections, as fixed by propOrder.
	protected List<ParagraphType> paragraph;
	// A section holds its own child sections, so the content forms a tree of any depth.
	protected List<SectionType> section;
	// When present, name must have at least one character under the schema; setName does not check
	// this.
	@XmlAttribute(name = "name")
	protected String name;
	@XmlAttribute(name = "type")
	protected MessageTypeEnum type;
	// @XmlID binds this value to XML ID rules: it must be unique within the whole document and be
	// a valid XML name, so it cannot start with a digit. CollapsedStringAdapter trims it and
	// collapses inner whitespace runs to one space when the document is read.
	@XmlAttribute(name = "id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	@XmlSchemaType(name = "ID")
	protected String id;

	/**
	 * Gets the value of the paragraph property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the paragraph property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getParagraph().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ParagraphType }
	 *
	 *
	 */
	public List<ParagraphType> getParagraph() {
		// Created on first call. Since access is by field, JAXB fills this same field when reading
		// a document.
		if (paragraph == null) {
			paragraph = new ArrayList<>();
		}
		return this.paragraph;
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
	 * Gets the value of the name property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value allowed object is
	 *            {@link String }
	 *
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is
	 *         {@link MessageTypeEnum }
	 *
	 */
	public MessageTypeEnum getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value allowed object is
	 *            {@link MessageTypeEnum }
	 *
	 */
	public void setType(MessageTypeEnum value) {
		this.type = value;
	}

	/**
	 * Gets the value of the id property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 *
	 * @param value allowed object is
	 *            {@link String }
	 *
	 */
	public void setId(String value) {
		this.id = value;
	}

}
