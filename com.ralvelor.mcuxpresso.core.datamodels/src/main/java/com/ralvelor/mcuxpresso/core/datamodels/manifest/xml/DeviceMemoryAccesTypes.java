package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for deviceMemoryAccesTypes.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="deviceMemoryAccesTypes">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="R"/>
 *     &lt;enumeration value="W"/>
 *     &lt;enumeration value="RO"/>
 *     &lt;enumeration value="RW"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "deviceMemoryAccesTypes", namespace="http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum DeviceMemoryAccesTypes {

    /**
     * Constant names are the XML tokens, so renaming one changes which attribute text is accepted.
     */
    R,
    W,
    RO,
    RW;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown token and NullPointerException for
     * null.
     */
    public static DeviceMemoryAccesTypes fromValue(String v) {
        return valueOf(v);
    }

}
