/*
 * Report message severities bound by JAXB to the schema simple type messageTypeEnum in the report
 * namespace; the XML text of each constant equals its name.
 */
package com.ralvelor.mcuxpresso.headless.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for messageTypeEnum.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="messageTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INFO"/>
 *     &lt;enumeration value="WARNING"/>
 *     &lt;enumeration value="ERROR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "messageTypeEnum", namespace = "http://www.example.org/report/")
@XmlEnum
public enum MessageTypeEnum {

	INFO,
	WARNING,
	ERROR;

	/**
	 * Returns the constant's name, the same text JAXB writes to XML.
	 */
	public String value() {
		return name();
	}

	/**
	 * valueOf is case-sensitive: it throws IllegalArgumentException for text that matches no
	 * constant and NullPointerException for null.
	 */
	public static MessageTypeEnum fromValue(String v) {
		return valueOf(v);
	}

}
