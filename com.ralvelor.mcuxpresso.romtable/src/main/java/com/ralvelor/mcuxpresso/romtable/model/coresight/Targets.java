/*
 * JAXB binding for the root targets element of the CoreSight components XML. It holds a live list
 * of Targets.Target entries, each carrying the shared Target content plus a required id attribute.
 * With field access, JAXB fills the protected fields directly during unmarshalling, so the getters
 * run no checks. Callers add or remove targets through the list that getTarget returns.
 */
package com.ralvelor.mcuxpresso.romtable.model.coresight;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * The CoreSight components file: the list of targets.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="target" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;extension base="{}target">
 *                 &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/extension>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "target"
})
@XmlRootElement(name = "targets")
public class Targets {

    // Stays null until unmarshalling meets a target element or getTarget is first called, so a
    // file without target elements leaves it null.
    protected List<Targets.Target> target;

    /**
     * Gets the value of the target property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the target property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Targets.Target }
     * 
     * 
     */
    public List<Targets.Target> getTarget() {
        // Lazy creation means callers never see null; an empty list stands for a document without
        // targets.
        if (target == null) {
            target = new ArrayList<Targets.Target>();
        }
        return this.target;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}target">
     *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Target
        extends com.ralvelor.mcuxpresso.romtable.model.coresight.Target
    {

        /**
         * The required flag is declared for the schema; unmarshalling without a schema leaves id
         * null when the attribute is missing.
         */
        @XmlAttribute(name = "id", required = true)
        protected String id;

        /**
         * Gets the value of the id property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getId() {
            // Returns the attribute text exactly as read, with no trimming or case change.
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
            // Changes only this object; the XML reflects it only when the tree is marshalled
            // again.
            this.id = value;
        }

    }

}
