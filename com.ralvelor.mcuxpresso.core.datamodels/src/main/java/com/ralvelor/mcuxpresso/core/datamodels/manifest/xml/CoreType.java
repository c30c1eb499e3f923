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
 * <p>Java class for coreType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="coreType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}identifiableWithDefines">
 *       &lt;sequence>
 *         &lt;element name="memory" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}memoryType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="debug_configurations" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}debug_configuration" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="linkerSettings" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}linkerSettingsType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="toolchainSettings" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}toolchainSettingsRefType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fpu" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="dsp" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="sau" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="mpu" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="tz" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="type" use="required" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}coreEnum" />
 *       &lt;attribute name="slave_roles" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="boot_role" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}bootRoleTypeEnum" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "coreType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "memory",
    "debugConfigurations",
    "linkerSettings",
    "toolchainSettings"
})
public class CoreType
    extends IdentifiableWithDefines {

    // memory, linkerSettings and toolchainSettings have no @XmlElement, so their field names are
    // the element names. propOrder fixes the order in which they appear.
    protected List<MemoryType> memory;
    @XmlElement(name = "debug_configurations")
    protected CoreType.DebugConfigurations debugConfigurations;
    protected List<LinkerSettingsType> linkerSettings;
    protected ToolchainSettingsRefType toolchainSettings;
    // Unlike the other flags, fpu is a primitive. A new object has it set to false, and it is
    // always written, so there is no absent state.
    @XmlAttribute(name = "fpu", required = true)
    protected boolean fpu;
    // dsp, sau, mpu and tz are null when the attribute is absent and are then left out on output.
    @XmlAttribute(name = "dsp")
    protected Boolean dsp;
    @XmlAttribute(name = "sau")
    protected Boolean sau;
    @XmlAttribute(name = "mpu")
    protected Boolean mpu;
    @XmlAttribute(name = "tz")
    protected Boolean tz;
    @XmlAttribute(name = "type", required = true)
    protected CoreEnum type;
    // Each id is resolved to the RoleType object carrying that @XmlID.
    @XmlAttribute(name = "slave_roles")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<RoleType> slaveRoles;
    @XmlAttribute(name = "boot_role")
    protected BootRoleTypeEnum bootRole;

    /**
     * Gets the value of the memory property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the memory property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMemory().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemoryType }
     * 
     * 
     */
    public List<MemoryType> getMemory() {
        // The list is created on first access, so the getter never returns null.
        if (memory == null) {
            memory = new ArrayList<MemoryType>();
        }
        return this.memory;
    }

    /**
     * Gets the value of the debugConfigurations property.
     * 
     * @return
     *     possible object is
     *     {@link CoreType.DebugConfigurations }
     *     
     */
    public CoreType.DebugConfigurations getDebugConfigurations() {
        return debugConfigurations;
    }

    /**
     * Sets the value of the debugConfigurations property.
     * 
     * @param value
     *     allowed object is
     *     {@link CoreType.DebugConfigurations }
     *     
     */
    public void setDebugConfigurations(CoreType.DebugConfigurations value) {
        this.debugConfigurations = value;
    }

    /**
     * Gets the value of the linkerSettings property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the linkerSettings property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getLinkerSettings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LinkerSettingsType }
     * 
     * 
     */
    public List<LinkerSettingsType> getLinkerSettings() {
        if (linkerSettings == null) {
            linkerSettings = new ArrayList<LinkerSettingsType>();
        }
        return this.linkerSettings;
    }

    /**
     * Gets the value of the toolchainSettings property.
     * 
     * @return
     *     possible object is
     *     {@link ToolchainSettingsRefType }
     *     
     */
    public ToolchainSettingsRefType getToolchainSettings() {
        return toolchainSettings;
    }

    /**
     * Sets the value of the toolchainSettings property.
     * 
     * @param value
     *     allowed object is
     *     {@link ToolchainSettingsRefType }
     *     
     */
    public void setToolchainSettings(ToolchainSettingsRefType value) {
        this.toolchainSettings = value;
    }

    /**
     * Gets the value of the fpu property.
     * 
     */
    public boolean isFpu() {
        // This cannot tell an explicit false from a value that was never set. Both read as false.
        return fpu;
    }

    /**
     * Sets the value of the fpu property.
     * 
     */
    public void setFpu(boolean value) {
        this.fpu = value;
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
        // This may return null, and unboxing it directly throws NullPointerException.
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

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link CoreEnum }
     *     
     */
    public CoreEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link CoreEnum }
     *     
     */
    public void setType(CoreEnum value) {
        this.type = value;
    }

    /**
     * Gets the value of the slaveRoles property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the slaveRoles property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSlaveRoles().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RoleType }
     * 
     * 
     */
    public List<RoleType> getSlaveRoles() {
        // The list is created on first access, so the getter never returns null.
        if (slaveRoles == null) {
            slaveRoles = new ArrayList<RoleType>();
        }
        return this.slaveRoles;
    }

    /**
     * Gets the value of the bootRole property.
     * 
     * @return
     *     possible object is
     *     {@link BootRoleTypeEnum }
     *     
     */
    public BootRoleTypeEnum getBootRole() {
        return bootRole;
    }

    /**
     * Sets the value of the bootRole property.
     * 
     * @param value
     *     allowed object is
     *     {@link BootRoleTypeEnum }
     *     
     */
    public void setBootRole(BootRoleTypeEnum value) {
        this.bootRole = value;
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
     *         &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}debug_configuration" maxOccurs="unbounded"/>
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
        "debugConfiguration"
    })
    public static class DebugConfigurations {

        // This nested type exists only for the "debug_configurations" wrapper. The schema requires
        // at least one entry, so an empty list writes an element that does not validate. Entries
        // are DebugConfigurationRefType, not DebugConfigurationType.
        @XmlElement(name = "debug_configuration", required = true)
        protected List<DebugConfigurationRefType> debugConfiguration;

        /**
         * Gets the value of the debugConfiguration property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the debugConfiguration property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getDebugConfiguration().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DebugConfigurationRefType }
         * 
         * 
         */
        public List<DebugConfigurationRefType> getDebugConfiguration() {
            // The list is created on first access, so the getter never returns null.
            if (debugConfiguration == null) {
                debugConfiguration = new ArrayList<DebugConfigurationRefType>();
            }
            return this.debugConfiguration;
        }

    }

}
