/*
 * One peripheral of the device as JAXB fills it. The name, base address and defaults are kept as
 * SVD text, the registers hang below in RegistersType, and derivedFrom names another peripheral.
 * Address blocks and interrupts are bound only so that files containing them still load; no getter
 * exposes them.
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
 * <p>Java class for peripheralType complex type of the CMSIS-SVD schema: every element the schema allows is bound, with getters for those the
 * SVD wrapper reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "peripheralType")
public class PeripheralType {

    protected String dim;
    protected String dimIncrement;
    protected String dimIndex;
    protected String dimName;
    protected AnyContent dimArrayIndex;
    protected String name;
    protected String version;
    protected String description;
    protected String alternatePeripheral;
    protected String groupName;
    protected String prependToName;
    protected String appendToName;
    protected String headerStructName;
    protected String disableCondition;
    /**
     * Kept as SVD text and returned unparsed; a derived peripheral still carries its own value
     * here.
     */
    protected String baseAddress;
    protected String size;
    protected AccessType access;
    protected String protection;
    protected String resetValue;
    protected String resetMask;
    @XmlElement(name = "addressBlock")
    protected List<AnyContent> addressBlock;
    @XmlElement(name = "interrupt")
    protected List<AnyContent> interrupt;
    /**
     * Null when the element has no registers element, as a derived peripheral may; getRegisters
     * returns the field as is.
     */
    protected RegistersType registers;
    /**
     * Names the peripheral to copy from; the binding only stores it, and resolving it is up to the
     * reader.
     */
    @XmlAttribute(name = "derivedFrom")
    protected String derivedFrom;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrependToName() {
        return prependToName;
    }

    public String getAppendToName() {
        return appendToName;
    }

    public String getBaseAddress() {
        return baseAddress;
    }

    public String getSize() {
        return size;
    }

    public AccessType getAccess() {
        return access;
    }

    public RegistersType getRegisters() {
        return registers;
    }

    public String getDerivedFrom() {
        return derivedFrom;
    }
}
