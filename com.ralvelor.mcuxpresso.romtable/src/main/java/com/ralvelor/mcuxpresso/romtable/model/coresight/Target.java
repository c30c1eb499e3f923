package com.ralvelor.mcuxpresso.romtable.model.coresight;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * List of components discovered on target. Contains list of components. Each component has address specified for
 * where it is discovered. Also cores with properties are listed. Multicore systems are supported.
 * 
 * <p>Java class for target complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="target">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="component" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="core" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "target", propOrder = {
    "component",
    "core"
})
@XmlSeeAlso({
    // Listing Targets.Target here makes JAXB bind that class along with this one.
    Targets.Target.class
})
public class Target {

    // Field access maps this list to the component elements. The propOrder requires all component
    // elements to come before any core elements.
    protected List<Component> component;
    // The list stays null until the unmarshaller fills it or getCore is called.
    protected List<Core> core;

    /**
     * Gets the value of the component property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the component property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getComponent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Component }
     * 
     * 
     */
    public List<Component> getComponent() {
        // Lazy creation means callers always get a list, which is empty when the document has no
        // component elements.
        if (component == null) {
            component = new ArrayList<Component>();
        }
        // This is the live list, so adding to it changes what is marshalled.
        return this.component;
    }

    /**
     * Gets the value of the core property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the core property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCore().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Core }
     * 
     * 
     */
    public List<Core> getCore() {
        // As with components, this is never null and is empty when the document has no core
        // elements.
        if (core == null) {
            core = new ArrayList<Core>();
        }
        return this.core;
    }

}
