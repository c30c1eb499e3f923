package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for projectType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="projectType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="com.crt.advproject.projecttype.exe"/>
 *     &lt;enumeration value="com.crt.advproject.projecttype.lib"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "projectType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum ProjectType {

    @XmlEnumValue("com.crt.advproject.projecttype.exe")
    COM_CRT_ADVPROJECT_PROJECTTYPE_EXE("com.crt.advproject.projecttype.exe"),
    @XmlEnumValue("com.crt.advproject.projecttype.lib")
    COM_CRT_ADVPROJECT_PROJECTTYPE_LIB("com.crt.advproject.projecttype.lib");
    private final String value;

    ProjectType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This makes a linear pass over the two constants and needs an exact string match. Null or any
     * other id throws IllegalArgumentException, with the rejected value as the message.
     */
    public static ProjectType fromValue(String v) {
        for (ProjectType c: ProjectType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
