package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * FIELD access means JAXB reads and writes the fields directly, bypassing the lazy list getters.
 * propOrder fixes the order of the child elements. Renaming a listed field without updating
 * propOrder makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "identifiableType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "description",
    "image",
    "metadataSet",
    "defines"
})
@XmlSeeAlso({
    // Every abstract or intermediate subtype is listed here so a context built from this class
    // alone can bind all of them.
    IdentifiableForKSDK.class,
    IdentifiableForDevice.class,
    IdentifiableForBoard.class,
    IdentifiableForExample.class,
    IdentifiableForToolchain.class,
    IdentifiableForComponent.class,
    IdentifiableBase.class,
    IdentifiableWithDefines.class
})
public abstract class IdentifiableType {

    // Unannotated fields become child elements named after the field. Absent elements leave the
    // field null.
    protected String description;
    protected SourceGeneralType image;
    protected MetadataSetType metadataSet;
    protected DefinesType defines;
    // The XML ID that the toolchain, compiler and device_cores IDREF lists resolve against, so it
    // must be unique within one document. CollapsedStringAdapter trims the value and collapses
    // inner whitespace runs, e.g. " a  b " becomes "a b".
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // required only marks the attribute in the schema. Unmarshalling without schema validation
    // leaves name null when the attribute is missing.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // Optional attributes stay null when absent and are omitted on marshalling while null.
    @XmlAttribute(name = "full_name")
    protected String fullName;
    @XmlAttribute(name = "brief")
    protected String brief;
    @XmlAttribute(name = "href")
    protected String href;
    @XmlAttribute(name = "version")
    protected String version;
    @XmlAttribute(name = "revision")
    protected String revision;
    // IDREFS is a space-separated list of ids. Each token is bound to the object whose @XmlID
    // matches it. On marshalling, each referenced object's id is written back, so every list
    // element needs a non-null id.
    @XmlAttribute(name = "toolchain")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<ToolchainType> toolchain;
    // Same IDREFS handling as toolchain, resolved against CompilerType ids.
    @XmlAttribute(name = "compiler")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<CompilerType> compiler;

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the image property.
     * 
     * @return
     *     possible object is
     *     {@link SourceGeneralType }
     *     
     */
    public SourceGeneralType getImage() {
        return image;
    }

    /**
     * Sets the value of the image property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourceGeneralType }
     *     
     */
    public void setImage(SourceGeneralType value) {
        this.image = value;
    }

    /**
     * Gets the value of the metadataSet property.
     * 
     * @return
     *     possible object is
     *     {@link MetadataSetType }
     *     
     */
    public MetadataSetType getMetadataSet() {
        return metadataSet;
    }

    /**
     * Sets the value of the metadataSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link MetadataSetType }
     *     
     */
    public void setMetadataSet(MetadataSetType value) {
        this.metadataSet = value;
    }

    /**
     * Gets the value of the defines property.
     * 
     * @return
     *     possible object is
     *     {@link DefinesType }
     *     
     */
    public DefinesType getDefines() {
        return defines;
    }

    /**
     * Sets the value of the defines property.
     * 
     * @param value
     *     allowed object is
     *     {@link DefinesType }
     *     
     */
    public void setDefines(DefinesType value) {
        this.defines = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the fullName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * Sets the value of the fullName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFullName(String value) {
        this.fullName = value;
    }

    /**
     * Gets the value of the brief property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBrief() {
        return brief;
    }

    /**
     * Sets the value of the brief property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBrief(String value) {
        this.brief = value;
    }

    /**
     * Gets the value of the href property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHref(String value) {
        this.href = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the revision property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRevision() {
        return revision;
    }

    /**
     * Sets the value of the revision property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRevision(String value) {
        this.revision = value;
    }

    /**
     * Gets the value of the toolchain property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the toolchain property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getToolchain().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ToolchainType }
     * 
     * 
     */
    public List<ToolchainType> getToolchain() {
        // Lazy creation means the getter never returns null. An empty list cannot tell an absent
        // attribute from an empty one. Because access is by field, marshalling never triggers this
        // branch.
        if (toolchain == null) {
            toolchain = new ArrayList<ToolchainType>();
        }
        return this.toolchain;
    }

    /**
     * Gets the value of the compiler property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the compiler property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCompiler().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CompilerType }
     * 
     * 
     */
    public List<CompilerType> getCompiler() {
        // Same lazy creation as getToolchain; the returned list is the live field.
        if (compiler == null) {
            compiler = new ArrayList<CompilerType>();
        }
        return this.compiler;
    }

}
