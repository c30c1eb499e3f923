/*
 * One enumeratedValues group of a field: its name and usage, the values in document order, and the
 * derivedFrom attribute naming another group whose values it reuses. Values are read through the
 * lazy getter.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for enumerationType complex type of the CMSIS-SVD schema: every element the schema allows is bound, with getters for those the
 * SVD wrapper reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enumerationType")
public class EnumerationType {

    protected String name;
    protected String headerEnumName;
    protected String usage;
    /**
     * Each enumeratedValue child becomes one entry; getEnumeratedValue creates the list on first
     * use, so it is never null and is the live list.
     */
    @XmlElement(name = "enumeratedValue")
    protected List<EnumeratedValueType> enumeratedValue;
    @XmlAttribute(name = "derivedFrom")
    protected String derivedFrom;

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usage;
    }

    public List<EnumeratedValueType> getEnumeratedValue() {
        if (enumeratedValue == null) {
            enumeratedValue = new ArrayList<EnumeratedValueType>();
        }
        return this.enumeratedValue;
    }

    public String getDerivedFrom() {
        return derivedFrom;
    }
}
