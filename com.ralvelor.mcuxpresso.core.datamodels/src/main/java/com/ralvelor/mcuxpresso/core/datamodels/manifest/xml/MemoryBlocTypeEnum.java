package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Java class for memoryBlocTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="memoryBlocTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Flash"/>
 *     &lt;enumeration value="RAM"/>
 *     &lt;enumeration value="EEPROM"/>
 *     &lt;enumeration value="SPIFI"/>
 *     &lt;enumeration value="ExtFlash"/>
 *     &lt;enumeration value="DFlash"/>
 *     &lt;enumeration value="NVM"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "memoryBlocTypeEnum", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum MemoryBlocTypeEnum {

    @XmlEnumValue("Flash")
    FLASH("Flash"),
    RAM("RAM"),
    EEPROM("EEPROM"),
    SPIFI("SPIFI"),
    @XmlEnumValue("ExtFlash")
    EXT_FLASH("ExtFlash"),
    @XmlEnumValue("DFlash")
    D_FLASH("DFlash"),
    NVM("NVM");
    private final String value;

    MemoryBlocTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive on the XML text. "flash", any unknown word or null
     * throws IllegalArgumentException.
     */
    public static MemoryBlocTypeEnum fromValue(String v) {
        for (MemoryBlocTypeEnum c: MemoryBlocTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
