package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for coreEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="coreEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     &lt;enumeration value="cm0"/>
 *     &lt;enumeration value="cm0plus"/>
 *     &lt;enumeration value="cm3"/>
 *     &lt;enumeration value="cm23"/>
 *     &lt;enumeration value="cm33"/>
 *     &lt;enumeration value="cm33_nodsp"/>
 *     &lt;enumeration value="cm4"/>
 *     &lt;enumeration value="cm7"/>
 *     &lt;enumeration value="dsp56800ex"/>
 *     &lt;enumeration value="dsp56800ef"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "coreEnum", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlEnum
public enum CoreEnum {

    /**
     * Constant names differ from the XML values (CM_0_PLUS is "cm0plus"), so convert with value()
     * and fromValue(), not name() or valueOf().
     */
    @XmlEnumValue("cm0")
    CM_0("cm0"),
    @XmlEnumValue("cm0plus")
    CM_0_PLUS("cm0plus"),
    @XmlEnumValue("cm3")
    CM_3("cm3"),
    @XmlEnumValue("cm23")
    CM_23("cm23"),
    @XmlEnumValue("cm33")
    CM_33("cm33"),
    @XmlEnumValue("cm33_nodsp")
    CM_33_NODSP("cm33_nodsp"),
    @XmlEnumValue("cm4")
    CM_4("cm4"),
    @XmlEnumValue("cm7")
    CM_7("cm7"),
    @XmlEnumValue("dsp56800ex")
    DSP_56800_EX("dsp56800ex"),
    @XmlEnumValue("dsp56800ef")
    DSP_56800_EF("dsp56800ef");
    private final String value;

    CoreEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * There is no trimming and no case folding. An unknown or null input throws
     * IllegalArgumentException.
     */
    public static CoreEnum fromValue(String v) {
        for (CoreEnum c: CoreEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
