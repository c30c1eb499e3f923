package com.ralvelor.mcuxpresso.romtable.model.coresight;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 * This element identifies also the way to address cores.
 * 
 * <p>Java class for core complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="core">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="romBaseAddr" type="{http://www.w3.org/2001/XMLSchema}hexBinary" />
 *       &lt;attribute name="index" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="traceClock" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="traceFunnelPorts" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "core")
public class Core {

    /**
     * The id is required and typed xs:ID, so it must be present and unique within the document.
     */
    @XmlAttribute(name = "id", required = true)
    protected String id;
    /**
     * The ROM base address is decoded from hex text into bytes by HexBinaryAdapter. It is null
     * when the attribute is absent.
     */
    @XmlAttribute(name = "romBaseAddr")
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] romBaseAddr;
    /**
     * This is a wrapper type, so a missing attribute leaves it null. Callers must check before
     * unboxing.
     */
    @XmlAttribute(name = "index")
    protected Integer index;
    /**
     * The trace clock is null when the attribute is absent, so check it before unboxing.
     */
    @XmlAttribute(name = "traceClock")
    protected Double traceClock;
    /**
     * The funnel ports are kept as the raw attribute text and are not parsed here.
     */
    @XmlAttribute(name = "traceFunnelPorts")
    protected String traceFunnelPorts;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the romBaseAddr property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getRomBaseAddr() {
        // This returns the stored array itself, not a copy.
        return romBaseAddr;
    }

    /**
     * Sets the value of the romBaseAddr property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setRomBaseAddr(byte[] value) {
        this.romBaseAddr = value;
    }

    /**
     * Gets the value of the index property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getIndex() {
        // This may return null when the index attribute was not given.
        return index;
    }

    /**
     * Sets the value of the index property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setIndex(Integer value) {
        this.index = value;
    }

    /**
     * Gets the value of the traceClock property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getTraceClock() {
        // This may return null when the trace clock attribute was not given.
        return traceClock;
    }

    /**
     * Sets the value of the traceClock property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setTraceClock(Double value) {
        this.traceClock = value;
    }

    /**
     * Gets the value of the traceFunnelPorts property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTraceFunnelPorts() {
        return traceFunnelPorts;
    }

    /**
     * Sets the value of the traceFunnelPorts property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTraceFunnelPorts(String value) {
        this.traceFunnelPorts = value;
    }

}
