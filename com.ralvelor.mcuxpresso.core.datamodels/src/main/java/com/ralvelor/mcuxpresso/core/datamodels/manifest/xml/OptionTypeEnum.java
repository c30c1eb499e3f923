/*
 * Maps the four option type spellings of the manifest to constants. XmlEnumValue drives the JAXB
 * conversion, while value and fromValue give the same mapping for code that converts by hand.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "optionTypeEnum", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum OptionTypeEnum {

    @XmlEnumValue("string")
    STRING("string"),
    @XmlEnumValue("boolean")
    BOOLEAN("boolean"),
    @XmlEnumValue("enum")
    ENUM("enum"),
    @XmlEnumValue("stringList")
    STRING_LIST("stringList");
    private final String value;

    OptionTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search with an exact, case-sensitive match. Both "Boolean" and null end in
     * IllegalArgumentException.
     */
    public static OptionTypeEnum fromValue(String v) {
        for (OptionTypeEnum c: OptionTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
