/*
 * Binds the nine script kinds allowed by the manifest schema's scriptTypeType to Java constants.
 * JAXB uses each constant's @XmlEnumValue text when reading or writing the attribute, while
 * value() and fromValue() give the same string mapping to code that handles the raw text. The
 * string passed to each constructor must match its annotation so both routes agree.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for scriptTypeType.
 * <p/>
 * <pre>
 * &lt;simpleType name="scriptTypeType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="init"/&gt;
 *     &lt;enumeration value="run"/&gt;
 *     &lt;enumeration value="linkserver_connect"/&gt;
 *     &lt;enumeration value="linkserver_reset"/&gt;
 *     &lt;enumeration value="linkserver_erase"/&gt;
 *     &lt;enumeration value="segger_script"/&gt;
 *     &lt;enumeration value="segger_file"/&gt;
 *     &lt;enumeration value="pe_script"/&gt;
 *     &lt;enumeration value="pe_file"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 */
@XmlType(name = "scriptTypeType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum ScriptTypeType {

    @XmlEnumValue("init")
    INIT("init"),
    @XmlEnumValue("run")
    RUN("run"),
    @XmlEnumValue("linkserver_connect")
    LINKSERVER_CONNECT("linkserver_connect"),
    @XmlEnumValue("linkserver_reset")
    LINKSERVER_RESET("linkserver_reset"),
    @XmlEnumValue("linkserver_erase")
    LINKSERVER_ERASE("linkserver_erase"),
    @XmlEnumValue("segger_script")
    SEGGER_SCRIPT("segger_script"),
    @XmlEnumValue("segger_file")
	SEGGER_FILE("segger_file"),
    @XmlEnumValue("pe_script")
    PE_SCRIPT("pe_script"),
    @XmlEnumValue("pe_file")
	PE_FILE("pe_file");
    private final String value;

    ScriptTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose stored text equals v
     * exactly. Matching is case-sensitive and untrimmed, so "pe_file" gives PE_FILE, but "PE_FILE"
     * or " pe_file" throw IllegalArgumentException.
     */
    public static ScriptTypeType fromValue(String v) {
        for (ScriptTypeType c : ScriptTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
