package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for debugType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="debugType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}externalDefinitionType">
 *       &lt;sequence>
 *         &lt;element name="external" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}sourceGeneralType" minOccurs="0"/>
 *         &lt;element name="debug_configuration" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}debugConfigurationType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "debugType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "external",
    "debugConfiguration"
})
public class DebugType
    extends ExternalDefinitionType {

    // The element name "external" comes from the field name. It is optional, null when absent, and
    // propOrder places it before any debug_configuration.
    protected SourceGeneralType external;
    // Each entry is a complete DebugConfigurationType, kept in document order.
    @XmlElement(name = "debug_configuration")
    protected List<DebugConfigurationType> debugConfiguration;

    /**
     * Gets the value of the external property.
     * 
     * @return
     *     possible object is
     *     {@link SourceGeneralType }
     *     
     */
    public SourceGeneralType getExternal() {
        return external;
    }

    /**
     * Sets the value of the external property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourceGeneralType }
     *     
     */
    public void setExternal(SourceGeneralType value) {
        this.external = value;
    }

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
     * {@link DebugConfigurationType }
     * 
     * 
     */
    public List<DebugConfigurationType> getDebugConfiguration() {
        // The list is created on first access, so the getter never returns null.
        if (debugConfiguration == null) {
            debugConfiguration = new ArrayList<DebugConfigurationType>();
        }
        return this.debugConfiguration;
    }

}
