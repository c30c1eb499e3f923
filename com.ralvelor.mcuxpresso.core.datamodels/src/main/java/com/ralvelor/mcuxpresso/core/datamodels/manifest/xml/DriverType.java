package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for driverType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="driverType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}referenceType">
 *       &lt;sequence>
 *         &lt;element name="driverBinary" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}sourceDriverBinaryType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "driverType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "driverBinary"
})
public class DriverType
    extends ReferenceType
{

    // Element name defaults to the field name, "driverBinary". The element's content follows the
    // content inherited from ReferenceType.
    @XmlElement(required = true)
    protected List<SourceDriverBinaryType> driverBinary;

    /**
     * Gets the value of the driverBinary property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the driverBinary property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDriverBinary().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SourceDriverBinaryType }
     * 
     * 
     */
    public List<SourceDriverBinaryType> getDriverBinary() {
        // Lazily created, so callers never receive null. Add items through the returned list,
        // since there is no setter.
        if (driverBinary == null) {
            driverBinary = new ArrayList<SourceDriverBinaryType>();
        }
        return this.driverBinary;
    }

}
