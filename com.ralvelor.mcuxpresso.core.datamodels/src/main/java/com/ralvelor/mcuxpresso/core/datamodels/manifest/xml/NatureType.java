package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Java class for natureType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="natureType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="c_nature"/>
 *     &lt;enumeration value="cpp_nature"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "natureType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum NatureType {

    @XmlEnumValue("c_nature")
    C_NATURE("c_nature"),
    @XmlEnumValue("cpp_nature")
    CPP_NATURE("cpp_nature");
    private final String value;

    NatureType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact XML text such as "cpp_nature", not the constant name CPP_NATURE. Anything
     * else, including null, throws IllegalArgumentException.
     */
    public static NatureType fromValue(String v) {
        for (NatureType c: NatureType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
