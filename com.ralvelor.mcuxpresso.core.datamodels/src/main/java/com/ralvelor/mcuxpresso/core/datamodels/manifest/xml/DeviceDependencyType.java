package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.DeviceExtIDAdapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for deviceDependencyType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="deviceDependencyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deviceDependencyType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class DeviceDependencyType {

    @XmlAttribute(name = "value", required = true)
    @XmlJavaTypeAdapter(DeviceExtIDAdapter.class)
    @XmlSchemaType(name = "IDREF")
    protected DeviceType value;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link DeviceType }
     * 
     */
    public DeviceType getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is {@link DeviceType }
     * 
     */
    public void setValue(DeviceType value) {
        this.value = value;
    }

}
