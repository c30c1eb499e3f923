/*
 * One bit field of a register as JAXB fills it by field access. The SVD allows the field's
 * position in three forms: bitOffset with bitWidth, lsb with msb, or a bitRange string. All three
 * are exposed, so the reader can use whichever is non-null; enumeratedValues holds the value names
 * used to show and choose the field's value.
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
 * <p>Java class for fieldType complex type of the CMSIS-SVD schema: every element the schema allows is bound, with getters for those the
 * SVD wrapper reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fieldType")
public class FieldType {

    protected String dim;
    protected String dimIncrement;
    protected String dimIndex;
    protected String dimName;
    protected AnyContent dimArrayIndex;
    protected String name;
    protected String description;
    /**
     * All three position forms are kept as SVD text; for a field written in one form, the getters
     * of the other two return null.
     */
    protected String bitOffset;
    protected String bitWidth;
    protected String lsb;
    protected String msb;
    protected String bitRange;
    protected AccessType access;
    protected String modifiedWriteValues;
    protected WriteConstraintType writeConstraint;
    protected String readAction;
    /**
     * A field may carry more than one group, so this is a list; the getter creates it on first
     * call and never returns null.
     */
    @XmlElement(name = "enumeratedValues")
    protected List<EnumerationType> enumeratedValues;
    @XmlAttribute(name = "derivedFrom")
    protected String derivedFrom;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBitOffset() {
        return bitOffset;
    }

    public String getBitWidth() {
        return bitWidth;
    }

    public String getLsb() {
        return lsb;
    }

    public String getMsb() {
        return msb;
    }

    public String getBitRange() {
        return bitRange;
    }

    public AccessType getAccess() {
        return access;
    }

    public String getReadAction() {
        return readAction;
    }

    public List<EnumerationType> getEnumeratedValues() {
        if (enumeratedValues == null) {
            enumeratedValues = new ArrayList<EnumerationType>();
        }
        return this.enumeratedValues;
    }

    public String getDerivedFrom() {
        return derivedFrom;
    }
}
