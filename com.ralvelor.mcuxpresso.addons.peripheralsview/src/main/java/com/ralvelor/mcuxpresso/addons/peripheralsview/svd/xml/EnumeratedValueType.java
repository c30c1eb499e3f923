/*
 * One enumerated value of a field, filled by JAXB from the same-named child elements; value stays
 * as SVD text, so whoever parses it decides its number base.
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
 * <p>Java class for enumeratedValueType complex type of the CMSIS-SVD schema: every element the schema allows is bound, with getters for those the
 * SVD wrapper reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enumeratedValueType")
public class EnumeratedValueType {

    protected String name;
    protected String description;
    protected String value;
    /**
     * A Boolean object rather than boolean: it stays null when the element is missing, and readers
     * must tell that apart from false.
     */
    protected Boolean isDefault;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }
}
