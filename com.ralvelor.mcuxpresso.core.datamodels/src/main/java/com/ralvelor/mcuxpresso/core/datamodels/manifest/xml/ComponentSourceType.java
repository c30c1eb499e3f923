package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for componentSourceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="componentSourceType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}restrictedComponentSourceType">
 *       &lt;attribute name="boards" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="dsp" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="fpu" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="sau" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="mpu" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="tz" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "componentSourceType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class ComponentSourceType
    extends RestrictedComponentSourceType {

    @XmlAttribute(name = "boards")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> boards;
    /**
     * All five flags are Boolean wrappers. Null means the attribute was absent, and a null flag is
     * left out when the object is written.
     */
    @XmlAttribute(name = "dsp")
    protected Boolean dsp;
    @XmlAttribute(name = "fpu")
    protected Boolean fpu;
    @XmlAttribute(name = "sau")
    protected Boolean sau;
    @XmlAttribute(name = "mpu")
    protected Boolean mpu;
    @XmlAttribute(name = "tz")
    protected Boolean tz;

    /**
     * Gets the value of the boards property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the boards property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getBoards().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getBoards() {
        // The list is created on first access, so this getter never returns null. Calling it on an
        // object read without "boards" leaves an empty list in place.
        if (boards == null) {
            boards = new ArrayList<Object>();
        }
        return this.boards;
    }

    /**
     * Gets the value of the dsp property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDsp() {
        // This may return null when the attribute is absent. Unboxing the result in a condition
        // then throws NullPointerException, so test it with Boolean.TRUE.equals(...).
        return dsp;
    }

    /**
     * Sets the value of the dsp property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDsp(Boolean value) {
        this.dsp = value;
    }

    /**
     * Gets the value of the fpu property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFpu() {
        return fpu;
    }

    /**
     * Sets the value of the fpu property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFpu(Boolean value) {
        this.fpu = value;
    }

    /**
     * Gets the value of the sau property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSau() {
        return sau;
    }

    /**
     * Sets the value of the sau property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSau(Boolean value) {
        this.sau = value;
    }

    /**
     * Gets the value of the mpu property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isMpu() {
        return mpu;
    }

    /**
     * Sets the value of the mpu property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMpu(Boolean value) {
        this.mpu = value;
    }

    /**
     * Gets the value of the tz property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isTz() {
        return tz;
    }

    /**
     * Sets the value of the tz property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setTz(Boolean value) {
        this.tz = value;
    }

}
