/*
 * Names the nine linker properties that a LinkerSettingsType.Linker entry may set, each bound by
 * JAXB to the snake_case string in its @XmlEnumValue, while the entry's value stays a plain
 * string.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "linkerSettingType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum LinkerSettingType {

    @XmlEnumValue("start_symbol")
    START_SYMBOL("start_symbol"),
    @XmlEnumValue("text_align")
    TEXT_ALIGN("text_align"),
    @XmlEnumValue("data_align")
    DATA_ALIGN("data_align"),
    @XmlEnumValue("bss_align")
    BSS_ALIGN("bss_align"),
    @XmlEnumValue("crp")
    CRP("crp"),
    @XmlEnumValue("crp_address")
    CRP_ADDRESS("crp_address"),
    @XmlEnumValue("flash_security_address")
    FLASH_SECURITY_ADDRESS("flash_security_address"),
    @XmlEnumValue("stack_section_name")
    STACK_SECTION_NAME("stack_section_name"),
    @XmlEnumValue("mtb_supported")
    MTB_SUPPORTED("mtb_supported");
    private final String value;

    LinkerSettingType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Finds a constant by an exact match on its XML string, so "text_align" returns TEXT_ALIGN,
     * while "TEXT_ALIGN", an unknown name or null throws IllegalArgumentException with the input
     * as its message.
     */
    public static LinkerSettingType fromValue(String v) {
        for (LinkerSettingType c: LinkerSettingType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
