package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for debugConfigurationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="debugConfigurationType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}identifiableBase">
 *       &lt;sequence>
 *         &lt;element name="scripts" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}script" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="params" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}params" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="drivers" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}driver" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="probe" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}probeType" />
 *       &lt;attribute name="build_configs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "debugConfigurationType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "scripts",
    "params",
    "drivers"
})
public class DebugConfigurationType
    extends IdentifiableBase {

    // scripts, params and drivers take their element names from the field names, and propOrder
    // fixes their order. Each wrapper is optional and null when absent. These nested classes are
    // not the ones in DebugConfigurationRefType.
    protected DebugConfigurationType.Scripts scripts;
    protected DebugConfigurationType.Params params;
    protected DebugConfigurationType.Drivers drivers;
    // Null means the "probe" attribute is absent.
    @XmlAttribute(name = "probe")
    protected ProbeType probe;
    // Each id in "build_configs" is resolved to whatever object carries that @XmlID. The list is
    // typed Object, so check each entry before casting. When written, each entry's id is output.
    @XmlAttribute(name = "build_configs")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> buildConfigs;

    /**
     * Gets the value of the scripts property.
     * 
     * @return
     *     possible object is
     *     {@link DebugConfigurationType.Scripts }
     *     
     */
    public DebugConfigurationType.Scripts getScripts() {
        // This returns null when the "scripts" element is absent.
        return scripts;
    }

    /**
     * Sets the value of the scripts property.
     * 
     * @param value
     *     allowed object is
     *     {@link DebugConfigurationType.Scripts }
     *     
     */
    public void setScripts(DebugConfigurationType.Scripts value) {
        this.scripts = value;
    }

    /**
     * Gets the value of the params property.
     * 
     * @return
     *     possible object is
     *     {@link DebugConfigurationType.Params }
     *     
     */
    public DebugConfigurationType.Params getParams() {
        return params;
    }

    /**
     * Sets the value of the params property.
     * 
     * @param value
     *     allowed object is
     *     {@link DebugConfigurationType.Params }
     *     
     */
    public void setParams(DebugConfigurationType.Params value) {
        this.params = value;
    }

    /**
     * Gets the value of the drivers property.
     * 
     * @return
     *     possible object is
     *     {@link DebugConfigurationType.Drivers }
     *     
     */
    public DebugConfigurationType.Drivers getDrivers() {
        return drivers;
    }

    /**
     * Sets the value of the drivers property.
     * 
     * @param value
     *     allowed object is
     *     {@link DebugConfigurationType.Drivers }
     *     
     */
    public void setDrivers(DebugConfigurationType.Drivers value) {
        this.drivers = value;
    }

    /**
     * Gets the value of the probe property.
     * 
     * @return
     *     possible object is
     *     {@link ProbeType }
     *     
     */
    public ProbeType getProbe() {
        return probe;
    }

    /**
     * Sets the value of the probe property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProbeType }
     *     
     */
    public void setProbe(ProbeType value) {
        this.probe = value;
    }

    /**
     * Gets the value of the buildConfigs property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the buildConfigs property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getBuildConfigs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getBuildConfigs() {
        // The list is created on first access, so the getter never returns null.
        if (buildConfigs == null) {
            buildConfigs = new ArrayList<Object>();
        }
        return this.buildConfigs;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}driver" maxOccurs="unbounded"/>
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
        "driver"
    })
    public static class Drivers {

        // The schema requires at least one driver, so an empty list writes a "drivers" element
        // that does not validate. Set the wrapper to null instead.
        @XmlElement(required = true)
        protected List<DriverType> driver;

        /**
         * Gets the value of the driver property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the driver property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getDriver().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DriverType }
         * 
         * 
         */
        public List<DriverType> getDriver() {
            // The list is created on first access, so the getter never returns null.
            if (driver == null) {
                driver = new ArrayList<DriverType>();
            }
            return this.driver;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}params" maxOccurs="unbounded"/>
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
        "params"
    })
    public static class Params {

        // The wrapper and its children are both named "params". At least one child is required by
        // the schema.
        @XmlElement(required = true)
        protected List<ParamType> params;

        /**
         * Gets the value of the params property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the params property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getParams().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ParamType }
         * 
         * 
         */
        public List<ParamType> getParams() {
            // The list is created on first access, so the getter never returns null.
            if (params == null) {
                params = new ArrayList<ParamType>();
            }
            return this.params;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}script" maxOccurs="unbounded"/>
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
        "script"
    })
    public static class Scripts {

        // At least one script is required by the schema, so an empty list does not validate.
        @XmlElement(required = true)
        protected List<ScriptType> script;

        /**
         * Gets the value of the script property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the script property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getScript().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ScriptType }
         * 
         * 
         */
        public List<ScriptType> getScript() {
            // The list is created on first access, so the getter never returns null.
            if (script == null) {
                script = new ArrayList<ScriptType>();
            }
            return this.script;
        }

    }

}
