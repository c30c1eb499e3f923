/*
 * Gives Java constants for the four toolchainSettingVariantsListValues strings. Their XML text is
 * mixed case and differs from the constant names, so the stored value, not name(), is what must be
 * written or compared.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for toolchainSettingVariantsListValues.
 * <p/>
 * <pre>
 * &lt;simpleType name="toolchainSettingVariantsListValues"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="NpwNonPe"/&gt;
 *     &lt;enumeration value="NpwPe"/&gt;
 *     &lt;enumeration value="PeGen"/&gt;
 *     &lt;enumeration value="Configuration_Release"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 */
@XmlType(name = "toolchainSettingVariantsListValues", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum ToolchainSettingVariantsListValues {

    @XmlEnumValue("NpwNonPe")
    NPW_NON_PE("NpwNonPe"),
    @XmlEnumValue("NpwPe")
    NPW_PE("NpwPe"),
    @XmlEnumValue("PeGen")
    PE_GEN("PeGen"),
    @XmlEnumValue("Configuration_Release")
    CONFIGURATION_RELEASE("Configuration_Release");
    /**
     * Holds the exact schema text, which value() returns and fromValue() matches against.
     */
    private final String value;

    ToolchainSettingVariantsListValues(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares each constant's stored text with v exactly, so fromValue("Configuration_Release")
     * returns CONFIGURATION_RELEASE. The constant name "CONFIGURATION_RELEASE", or "npwpe", throws
     * IllegalArgumentException.
     */
    public static ToolchainSettingVariantsListValues fromValue(String v) {
        for (ToolchainSettingVariantsListValues c : ToolchainSettingVariantsListValues.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
