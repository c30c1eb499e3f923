package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for examplesType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="examplesType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}externalDefinitionType">
 *       &lt;sequence>
 *         &lt;element name="external" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}sourceGeneralType" minOccurs="0"/>
 *         &lt;element name="example" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}exampleType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "examplesType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "external",
    "example"
})
public class ExamplesType
    extends ExternalDefinitionType
{

    // Inherited externalDefinitions content is written before external and example.
    protected SourceGeneralType external;
    // Without @XmlElement, the element name defaults to "example". Unlike other required lists in
    // these classes, this field carries no required flag.
    protected List<ExampleType> example;

    /**
     * Gets the value of the external property.
     * 
     * @return possible object is {@link SourceGeneralType }
     * 
     */
    public SourceGeneralType getExternal() {
        return external;
    }

    /**
     * Sets the value of the external property.
     * 
     * @param value
     *            allowed object is {@link SourceGeneralType }
     * 
     */
    public void setExternal(SourceGeneralType value) {
        this.external = value;
    }

    /**
     * Gets the value of the example property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the example property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getExample().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExampleType }
     * 
     * 
     */
    public List<ExampleType> getExample() {
        // Lazily created, so callers never receive null. Add examples through the returned list.
        if (example == null) {
            example = new ArrayList<ExampleType>();
        }
        return this.example;
    }

}
