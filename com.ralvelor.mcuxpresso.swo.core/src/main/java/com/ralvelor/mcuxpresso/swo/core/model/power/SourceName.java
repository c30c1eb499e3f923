package com.ralvelor.mcuxpresso.swo.core.model.power;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for sourceName.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="sourceName">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Target voltage"/>
 *     &lt;enumeration value="Target current"/>
 *     &lt;enumeration value="Shield current"/>
 *     &lt;enumeration value="Power"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "sourceName")
@XmlEnum
public enum SourceName {

	@XmlEnumValue("Target voltage")
	TARGET_VOLTAGE("Target voltage"), @XmlEnumValue("Target current")
	TARGET_CURRENT("Target current"), @XmlEnumValue("Shield current")
	SHIELD_CURRENT("Shield current"), @XmlEnumValue("Power")
	POWER("Power");
	private final String value;

	SourceName(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match. Any other string, including null, throws
	 * IllegalArgumentException.
	 */
	public static SourceName fromValue(String v) {
		for (SourceName c : SourceName.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
