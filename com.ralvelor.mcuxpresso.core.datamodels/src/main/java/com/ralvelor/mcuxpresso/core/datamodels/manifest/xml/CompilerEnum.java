/*
 * Binds the schema's compilerEnum to seven constants, one for each compiler string a manifest may
 * carry. CompilerType's required type attribute holds one of them, and fromValue() turns a string
 * back into its constant.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "compilerEnum", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum CompilerEnum {

    @XmlEnumValue("arm")
    ARM("arm"),
    @XmlEnumValue("gcc")
    GCC("gcc"),
    @XmlEnumValue("iar")
    IAR("iar"),
    @XmlEnumValue("armcc")
    ARMCC("armcc"),
    @XmlEnumValue("armclang")
    ARMCLANG("armclang"),
    @XmlEnumValue("xcc")
    XCC("xcc"),
    /**
     * The XML string is "mwcc56800e" with no underscores, unlike the constant name.
     */
    @XmlEnumValue("mwcc56800e")
    MWCC_56800_E("mwcc56800e");
    private final String value;

    CompilerEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the seven entries linearly; an unknown string such as "clang" throws
     * IllegalArgumentException.
     */
    public static CompilerEnum fromValue(String v) {
        for (CompilerEnum c: CompilerEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
