package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for referenceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="referenceType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="metadataSet" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="metadata" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}metadataType" maxOccurs="unbounded"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="id_refs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "referenceType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "metadataSet"
})
@XmlSeeAlso({
    // @XmlSeeAlso makes JAXB bind these subclasses whenever ReferenceType is bound. A reference
    // can then be read or written as any of these subclasses. A new subclass has to be added to
    // this list to take part.
    ToolchainSettingRefType.class,
    DebugConfigurationRefType.class,
    DriverType.class,
    DefineType.class
})
public class ReferenceType {

    // Under FIELD access this unannotated field is still mapped, as the optional metadataSet
    // element. It is null when the element is missing, and propOrder puts it before all other
    // content.
    protected MetadataSet metadataSet;
    // With @XmlIDREF, each whitespace-separated token in id_refs is resolved on reading to the
    // bound object carrying that @XmlID. That is why the list holds Object and not String. On
    // writing, every entry must be an object with an @XmlID value so its id can be emitted.
    @XmlAttribute(name = "id_refs")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> idRefs;

    /**
     * Gets the value of the metadataSet property.
     * 
     * @return
     *     possible object is
     *     {@link MetadataSet }
     *     
     */
    public MetadataSet getMetadataSet() {
        return metadataSet;
    }

    /**
     * Sets the value of the metadataSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link MetadataSet }
     *     
     */
    public void setMetadataSet(MetadataSet value) {
        this.metadataSet = value;
    }

    /**
     * Gets the value of the idRefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the idRefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIdRefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getIdRefs() {
        // The list is created on first access, so this getter never returns null. When the
        // attribute is absent it returns an empty list. There is no setter, so callers change
        // references through the returned live list.
        if (idRefs == null) {
            idRefs = new ArrayList<Object>();
        }
        return this.idRefs;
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
     *         &lt;element name="metadata" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}metadataType" maxOccurs="unbounded"/>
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
        "metadata"
    })
    public static class MetadataSet {

        // The schema requires at least one metadata entry, since maxOccurs is unbounded and there
        // is no minOccurs. The Java list can still be empty, and nothing here enforces that
        // minimum.
        @XmlElement(required = true)
        protected List<MetadataType> metadata;

        /**
         * Gets the value of the metadata property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the metadata property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMetadata().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link MetadataType }
         * 
         * 
         */
        public List<MetadataType> getMetadata() {
            // The list is created lazily, the same way as idRefs. A MetadataSet read with no
            // metadata children returns an empty list here, not null.
            if (metadata == null) {
                metadata = new ArrayList<MetadataType>();
            }
            return this.metadata;
        }

    }

}
