package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for sourceTypeEnum.
 * <p/>
 * <pre>
 * &lt;simpleType name="sourceTypeEnum"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="src"/&gt;
 *     &lt;enumeration value="src_c"/&gt;
 *     &lt;enumeration value="src_cpp"/&gt;
 *     &lt;enumeration value="c_include"/&gt;
 *     &lt;enumeration value="c_preinclude"/&gt;
 *     &lt;enumeration value="cpp_include"/&gt;
 *     &lt;enumeration value="asm_include"/&gt;
 *     &lt;enumeration value="configuration"/&gt;
 *     &lt;enumeration value="debug"/&gt;
 *     &lt;enumeration value="linker"/&gt;
 *     &lt;enumeration value="driver"/&gt;
 *     &lt;enumeration value="xml"/&gt;
 *     &lt;enumeration value="archive"/&gt;
 *     &lt;enumeration value="binary"/&gt;
 *     &lt;enumeration value="doc"/&gt;
 *     &lt;enumeration value="image"/&gt;
 *     &lt;enumeration value="lib"/&gt;
 *     &lt;enumeration value="lib_c"/&gt;
 *     &lt;enumeration value="lib_cpp"/&gt;
 *     &lt;enumeration value="object"/&gt;
 *     &lt;enumeration value="object_c"/&gt;
 *     &lt;enumeration value="object_cpp"/&gt;
 *     &lt;enumeration value="project"/&gt;
 *     &lt;enumeration value="script"/&gt;
 *     &lt;enumeration value="working_set"/&gt;
 *     &lt;enumeration value="workspace"/&gt;
 *     &lt;enumeration value="other"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 */
@XmlType(name = "sourceTypeEnum", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum SourceTypeEnum {

    @XmlEnumValue("src")
    SRC("src"),
    @XmlEnumValue("src_c")
    SRC_C("src_c"),
    @XmlEnumValue("src_cpp")
    SRC_CPP("src_cpp"),
    @XmlEnumValue("c_include")
    C_INCLUDE("c_include"),
    @XmlEnumValue("c_preinclude")
    C_PREINCLUDE("c_preinclude"),
    @XmlEnumValue("cpp_include")
    CPP_INCLUDE("cpp_include"),
    @XmlEnumValue("asm_include")
    ASM_INCLUDE("asm_include"),
    @XmlEnumValue("configuration")
    CONFIGURATION("configuration"),
    @XmlEnumValue("debug")
    DEBUG("debug"),
    @XmlEnumValue("linker")
    LINKER("linker"),
    @XmlEnumValue("driver")
    DRIVER("driver"),
    @XmlEnumValue("xml")
    XML("xml"),
    @XmlEnumValue("archive")
    ARCHIVE("archive"),
    @XmlEnumValue("binary")
    BINARY("binary"),
    @XmlEnumValue("doc")
    DOC("doc"),
    @XmlEnumValue("image")
    IMAGE("image"),
    @XmlEnumValue("lib")
    LIB("lib"),
    @XmlEnumValue("lib_c")
    LIB_C("lib_c"),
    @XmlEnumValue("lib_cpp")
    LIB_CPP("lib_cpp"),
    @XmlEnumValue("object")
    OBJECT("object"),
    @XmlEnumValue("object_c")
    OBJECT_C("object_c"),
    @XmlEnumValue("object_cpp")
    OBJECT_CPP("object_cpp"),
    @XmlEnumValue("project")
    PROJECT("project"),
    @XmlEnumValue("script")
    SCRIPT("script"),
    @XmlEnumValue("working_set")
    WORKING_SET("working_set"),
    @XmlEnumValue("workspace")
    WORKSPACE("workspace"),
    @XmlEnumValue("other")
    OTHER("other");
    /**
     * This duplicates the annotation text so that value() and fromValue() work without JAXB.
     */
    private final String value;

    SourceTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This scans all 27 constants for an exact, case-sensitive match. "SRC" or "src " with
     * trailing space throws IllegalArgumentException, and null also throws because equals(null) is
     * false.
     */
    public static SourceTypeEnum fromValue(String v) {
        for (SourceTypeEnum c : SourceTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
