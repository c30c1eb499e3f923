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
 * <p>Java class for memoryType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="memoryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="memoryBlock" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}memoryBlockType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="devices" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "memoryType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "memoryBlock"
})
public class MemoryType {

    // There is no @XmlElement here, so the element name is memoryBlock, matching the schema's
    // camel-case name.
    protected List<MemoryBlockType> memoryBlock;
    // This is an IDREFS attribute holding a space-separated list of IDs. On unmarshalling, each ID
    // resolves to the DeviceType object carrying that @XmlID, and marshalling writes each object
    // back as its ID. Devices added here need an ID value for marshalling.
    @XmlAttribute(name = "devices")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<DeviceType> devices;

    /**
     * Gets the value of the memoryBlock property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the memoryBlock property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMemoryBlock().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link MemoryBlockType }
     * 
     * 
     */
    public List<MemoryBlockType> getMemoryBlock() {
        if (memoryBlock == null) {
            memoryBlock = new ArrayList<MemoryBlockType>();
        }
        return this.memoryBlock;
    }

    /**
     * Gets the value of the devices property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the devices property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDevices().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DeviceType }
     * 
     * 
     */
    public List<DeviceType> getDevices() {
        // The list is created lazily. A missing devices attribute yields an empty list, never
        // null, once this getter has run.
        if (devices == null) {
            devices = new ArrayList<DeviceType>();
        }
        return this.devices;
    }

}
