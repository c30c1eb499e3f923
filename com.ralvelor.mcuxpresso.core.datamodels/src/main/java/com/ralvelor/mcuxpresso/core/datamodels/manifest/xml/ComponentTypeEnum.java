package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for componentTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="componentTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="OS"/>
 *     &lt;enumeration value="CMSIS"/>
 *     &lt;enumeration value="startup"/>
 *     &lt;enumeration value="linker"/>
 *     &lt;enumeration value="hal"/>
 *     &lt;enumeration value="driver"/>
 *     &lt;enumeration value="other"/>
 *     &lt;enumeration value="utilities"/>
 *     &lt;enumeration value="middleware"/>
 *     &lt;enumeration value="project_template"/>
 *     &lt;enumeration value="debugger"/>
 *     &lt;enumeration value="tools"/>
 *     &lt;enumeration value="EULA"/>
 *     &lt;enumeration value="SCR"/>
 *     &lt;enumeration value="documentation"/>
 *     &lt;enumeration value="template"/>
 *     &lt;enumeration value="CMSIS_driver"/>
 *     &lt;enumeration value="CMSIS_Include"/>
 *     &lt;enumeration value="board_component"/>
 *     &lt;enumeration value="abstraction_layer"/>
 *     &lt;enumeration value="software_component"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "componentTypeEnum", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum ComponentTypeEnum {

    OS("OS"),
    CMSIS("CMSIS"),
    @XmlEnumValue("startup")
    STARTUP("startup"),
    @XmlEnumValue("linker")
    LINKER("linker"),
    @XmlEnumValue("hal")
    HAL("hal"),
    @XmlEnumValue("driver")
    DRIVER("driver"),
    @XmlEnumValue("other")
    OTHER("other"),
    @XmlEnumValue("utilities")
    UTILITIES("utilities"),
    @XmlEnumValue("middleware")
    MIDDLEWARE("middleware"),
    @XmlEnumValue("project_template")
    PROJECT_TEMPLATE("project_template"),
    @XmlEnumValue("debugger")
    DEBUGGER("debugger"),
    @XmlEnumValue("tools")
    TOOLS("tools"),
    EULA("EULA"),
    SCR("SCR"),
    @XmlEnumValue("documentation")
    DOCUMENTATION("documentation"),
    @XmlEnumValue("template")
    TEMPLATE("template"),
    @XmlEnumValue("CMSIS_driver")
    CMSIS_DRIVER("CMSIS_driver"),
    @XmlEnumValue("CMSIS_Include")
    CMSIS_INCLUDE("CMSIS_Include"),
    @XmlEnumValue("board_component")
    BOARD_COMPONENT("board_component"),
    @XmlEnumValue("abstraction_layer")
    ABSTRACTION_LAYER("abstraction_layer"),
    @XmlEnumValue("software_component")
    SOFTWARE_COMPONENT("software_component");
    /**
     * This holds the exact XML form, for example "project_template" for PROJECT_TEMPLATE.
     */
    private final String value;

    ComponentTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive. "Driver" or "driver " throws IllegalArgumentException
     * with the input as its message, and null also throws.
     */
    public static ComponentTypeEnum fromValue(String v) {
        for (ComponentTypeEnum c: ComponentTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
