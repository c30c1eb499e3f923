/*
 * Binds the schema's buildConfigurationTypes to two constants whose XML forms are dotted
 * identifiers ending in debug and release. BuildConfigurationType's required instance_of attribute
 * holds one of them.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "buildConfigurationTypes", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum BuildConfigurationTypes {

    /**
     * name() gives the constant name, which differs from the string written to XML; value()
     * returns that string.
     */
    @XmlEnumValue("com.ralvelor.mcuxpresso.ide.build_config.debug")
    COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_DEBUG("com.ralvelor.mcuxpresso.ide.build_config.debug"),
    @XmlEnumValue("com.ralvelor.mcuxpresso.ide.build_config.release")
    COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_RELEASE("com.ralvelor.mcuxpresso.ide.build_config.release");
    private final String value;

    BuildConfigurationTypes(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any string other than the two listed throws IllegalArgumentException, including one that
     * differs only in letter case.
     */
    public static BuildConfigurationTypes fromValue(String v) {
        for (BuildConfigurationTypes c: BuildConfigurationTypes.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
