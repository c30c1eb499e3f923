/*
 * Binds the schema's bootRoleTypeEnum to three constants, each holding the exact string JAXB reads
 * and writes for it. fromValue() maps a string back to its constant.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "bootRoleTypeEnum", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum BootRoleTypeEnum {

    @XmlEnumValue("primary")
    PRIMARY("primary"),
    @XmlEnumValue("secondary")
    SECONDARY("secondary"),
    @XmlEnumValue("primary_secondary")
    PRIMARY_SECONDARY("primary_secondary");
    private final String value;

    BootRoleTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order and returns the first exact match. For example,
     * "primary_secondary" yields PRIMARY_SECONDARY, and "primary" matches only PRIMARY because
     * equals compares whole strings.
     */
    public static BootRoleTypeEnum fromValue(String v) {
        for (BootRoleTypeEnum c: BootRoleTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
