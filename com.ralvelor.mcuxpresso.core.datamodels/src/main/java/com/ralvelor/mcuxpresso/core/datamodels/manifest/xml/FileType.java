package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for fileType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="fileType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="toolchainSettings" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}toolchainSettingsRefType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="mask" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="hidden" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="generated_during_build" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fileType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "toolchainSettings"
})
@XmlSeeAlso({
    // Lists the concrete subclasses so a JAXB context built from FileType also knows them.
    FileGeneralType.class,
    FileComponentType.class
})
public class FileType {

    // This is the only element of fileType. mask, hidden and generated_during_build are attributes
    // and are not in propOrder.
    protected ToolchainSettingsRefType toolchainSettings;
    @XmlAttribute(name = "mask", required = true)
    protected String mask;
    // Boxed Boolean, so an absent attribute stays null and is not written on output.
    @XmlAttribute(name = "hidden")
    protected Boolean hidden;
    @XmlAttribute(name = "generated_during_build")
    protected Boolean generatedDuringBuild;

    /**
     * Gets the value of the toolchainSettings property.
     * 
     * @return possible object is {@link ToolchainSettingsRefType }
     * 
     */
    public ToolchainSettingsRefType getToolchainSettings() {
        return toolchainSettings;
    }

    /**
     * Sets the value of the toolchainSettings property.
     * 
     * @param value
     *            allowed object is {@link ToolchainSettingsRefType }
     * 
     */
    public void setToolchainSettings(ToolchainSettingsRefType value) {
        this.toolchainSettings = value;
    }

    /**
     * Gets the value of the mask property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMask() {
        return mask;
    }

    /**
     * Sets the value of the mask property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMask(String value) {
        this.mask = value;
    }

    /**
     * Gets the value of the hidden property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isHidden() {
        // An absent attribute reads as false. Through this getter, absent and an explicit false
        // look the same.
        if (hidden == null) {
            return false;
        } else {
            return hidden;
        }
    }

    /**
     * Sets the value of the hidden property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setHidden(Boolean value) {
        // Passing null removes the attribute from output, while isHidden() still returns false.
        this.hidden = value;
    }

    /**
     * Gets the value of the generatedDuringBuild property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isGeneratedDuringBuild() {
        // An absent generated_during_build attribute reads as false, just like hidden.
        if (generatedDuringBuild == null) {
            return false;
        } else {
            return generatedDuringBuild;
        }
    }

    /**
     * Sets the value of the generatedDuringBuild property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setGeneratedDuringBuild(Boolean value) {
        this.generatedDuringBuild = value;
    }

}
