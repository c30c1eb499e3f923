/*
 * Binds the schema's boardEnum to Java with one constant, whose XML form is "kit". value() and
 * fromValue() convert between the constant and that string.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "boardEnum", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum BoardEnum {

    @XmlEnumValue("kit")
    KIT("kit");
    private final String value;

    BoardEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares whole strings with exact, case-sensitive equals, so "Kit" or null ends in an
     * IllegalArgumentException.
     */
    public static BoardEnum fromValue(String v) {
        for (BoardEnum c: BoardEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
