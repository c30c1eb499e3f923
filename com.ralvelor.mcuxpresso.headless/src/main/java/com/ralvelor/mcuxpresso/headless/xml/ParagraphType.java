package com.ralvelor.mcuxpresso.headless.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for paragraphType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="paragraphType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.example.org/report/>content">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "paragraphType", namespace = "http://www.example.org/report/", propOrder = { "content" })
public class ParagraphType {

	// With field access JAXB reads this field directly, not through the getter. required only
	// marks the element as mandatory in the schema; setContent accepts null unchecked.
	@XmlElement(required = true)
	protected String content;

	/**
	 * Gets the value of the content property.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getContent() {
		return content;
	}

	/**
	 * Sets the value of the content property.
	 *
	 * @param value allowed object is
	 *            {@link String }
	 *
	 */
	public void setContent(String value) {
		this.content = value;
	}

}
