/*
 * One register as JAXB fills it. Offset, size, access and reset value stay as SVD text for the
 * reader to parse, the dim trio describes a register array, fields hang below in FieldsType, and
 * derivedFrom names a register to inherit from.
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
 * <p>Java class for registerType complex type of the CMSIS-SVD schema: every element the schema allows is bound, with getters for those the
 * SVD wrapper reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registerType")
public class RegisterType {

    protected String dim;
    protected String dimIncrement;
    protected String dimIndex;
    protected String dimName;
    protected AnyContent dimArrayIndex;
    protected String name;
    protected String displayName;
    protected String description;
    protected String alternateGroup;
    protected String alternateRegister;
    protected String addressOffset;
    protected String size;
    protected AccessType access;
    protected String protection;
    protected String resetValue;
    protected String resetMask;
    protected String dataType;
    protected String modifiedWriteValues;
    protected WriteConstraintType writeConstraint;
    protected String readAction;
    protected FieldsType fields;
    @XmlAttribute(name = "derivedFrom")
    protected String derivedFrom;

    /**
     * dim, dimIncrement and dimIndex together describe an array: dim copies spaced dimIncrement
     * bytes apart and named with the dimIndex entries. All three are null for a plain register.
     */
    public String getDim() {
        return dim;
    }

    public String getDimIncrement() {
        return dimIncrement;
    }

    public String getDimIndex() {
        return dimIndex;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddressOffset() {
        return addressOffset;
    }

    public String getSize() {
        return size;
    }

    public AccessType getAccess() {
        return access;
    }

    public String getResetValue() {
        return resetValue;
    }

    public String getReadAction() {
        return readAction;
    }

    /**
     * Null when the register has no fields element; a derived register may leave it out and take
     * the fields of its base.
     */
    public FieldsType getFields() {
        return fields;
    }

    public String getDerivedFrom() {
        return derivedFrom;
    }
}
