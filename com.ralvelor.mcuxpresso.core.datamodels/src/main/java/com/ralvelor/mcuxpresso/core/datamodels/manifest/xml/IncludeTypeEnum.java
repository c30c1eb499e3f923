/*
 * Maps the three include kinds allowed in an include entry's required type attribute to the exact
 * lowercase strings JAXB reads and writes through @XmlEnumValue.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "includeTypeEnum", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum IncludeTypeEnum {

    @XmlEnumValue("c_include")
    C_INCLUDE("c_include"),
    @XmlEnumValue("cpp_include")
    CPP_INCLUDE("cpp_include"),
    @XmlEnumValue("asm_include")
    ASM_INCLUDE("asm_include");
    private final String value;

    IncludeTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares each constant's string exactly and case-sensitively, so "C_INCLUDE" or null throws
     * IllegalArgumentException instead of returning null.
     */
    public static IncludeTypeEnum fromValue(String v) {
        for (IncludeTypeEnum c: IncludeTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
