/*
 * Wraps the field list of a register: each field child element becomes one FieldType in document
 * order.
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
 * <p>Java class for fieldsType complex type of the CMSIS-SVD schema (only the elements the SVD wrapper reads).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fieldsType")
public class FieldsType {

    @XmlElement(name = "field")
    protected List<FieldType> field;

    public List<FieldType> getField() {
        // The list is created on first call, so a register with an empty fields element still
        // yields an empty, live list rather than null.
        if (field == null) {
            field = new ArrayList<FieldType>();
        }
        return this.field;
    }
}
