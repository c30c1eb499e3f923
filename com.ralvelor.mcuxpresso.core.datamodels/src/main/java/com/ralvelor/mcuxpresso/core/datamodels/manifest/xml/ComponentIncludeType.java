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
 * Adds board and core-feature attributes on top of the fields inherited from
 * RestrictedComponentIncludeType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "componentIncludeType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class ComponentIncludeType extends RestrictedComponentIncludeType {

    /**
     * IDREFS means the attribute is a space-separated list of IDs, each resolved to the object
     * that carries it. Entries are Objects, so callers must check their type before casting.
     */
    @XmlAttribute(name = "boards")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> boards;
    /**
     * These flags use Boolean rather than boolean so that an absent attribute stays null, which is
     * distinct from an explicit false.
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
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the boards property.
     *
     * <p>
     * For example, to add a new item, do as follows:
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
        // The list is created lazily; without a boards attribute, the getter returns an empty
        // list, not null.
        if (boards == null) {
            boards = new ArrayList<Object>();
        }
        return this.boards;
    }

    /**
     * Gets the value of the dsp property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isDsp() {
        // This getter returns null when the attribute is absent. Using it directly as a condition
        // then throws NullPointerException on unboxing, and the same applies to isFpu, isSau,
        // isMpu and isTz.
        return dsp;
    }

    /**
     * Sets the value of the dsp property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setDsp(Boolean value) {
        this.dsp = value;
    }

    /**
     * Gets the value of the fpu property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isFpu() {
        return fpu;
    }

    /**
     * Sets the value of the fpu property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setFpu(Boolean value) {
        this.fpu = value;
    }

    /**
     * Gets the value of the sau property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isSau() {
        return sau;
    }

    /**
     * Sets the value of the sau property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setSau(Boolean value) {
        this.sau = value;
    }

    /**
     * Gets the value of the mpu property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isMpu() {
        return mpu;
    }

    /**
     * Sets the value of the mpu property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setMpu(Boolean value) {
        this.mpu = value;
    }

    /**
     * Gets the value of the tz property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isTz() {
        return tz;
    }

    /**
     * Sets the value of the tz property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setTz(Boolean value) {
        this.tz = value;
    }

}
