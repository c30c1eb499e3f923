/*
 * Maps the manifest schema's toolchainEnum strings, such as "armgcc" or "iar", to constants. JAXB
 * reads and writes the annotation text, and value() and fromValue() expose the same mapping for
 * code working with raw strings.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for toolchainEnum.
 * <p/>
 * <pre>
 * &lt;simpleType name="toolchainEnum"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="armgcc"/&gt;
 *     &lt;enumeration value="iar"/&gt;
 *     &lt;enumeration value="mdk"/&gt;
 *     &lt;enumeration value="mcuxpresso"/&gt;
 *     &lt;enumeration value="lpcx"/&gt;
 *     &lt;enumeration value="armds"/&gt;
 *     &lt;enumeration value="xcc"/&gt;
 *     &lt;enumeration value="xtensa"/&gt;
 *     &lt;enumeration value="cwmcu"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 */
@XmlType(name = "toolchainEnum", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum ToolchainEnum {

    @XmlEnumValue("armgcc")
    ARMGCC("armgcc"),
    @XmlEnumValue("iar")
    IAR("iar"),
    @XmlEnumValue("mdk")
    MDK("mdk"),
    @XmlEnumValue("mcuxpresso")
    MCUXPRESSO("mcuxpresso"),
    @XmlEnumValue("lpcx")
    LPCX("lpcx"),
    @XmlEnumValue("armds")
    ARMDS("armds"),
    @XmlEnumValue("xcc")
    XCC("xcc"),
    @XmlEnumValue("xtensa")
    XTENSA("xtensa"),
    @XmlEnumValue("cwmcu")
    CWMCU("cwmcu");
    private final String value;

    ToolchainEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Does a linear search with String.equals on the stored text, so fromValue("mdk") returns MDK
     * while "MDK" has no match. A null argument also matches nothing, so the loop ends and
     * IllegalArgumentException is thrown with the given text as its message.
     */
    public static ToolchainEnum fromValue(String v) {
        for (ToolchainEnum c : ToolchainEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
