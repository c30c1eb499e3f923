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
 * <p>Java class for sourceType.
 * <p/>
 * <pre>
 * &lt;complexType name="sourceType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="toolchainSettings" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}toolchainSettingsRefType" minOccurs="0"/&gt;
 *         &lt;element name="files" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}fileType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="path" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="relative_path" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="target_path" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="project_relative_path" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="method" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}methodTypeEnum" /&gt;
 *       &lt;attribute name="type" use="required" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}sourceTypeEnum" /&gt;
 *       &lt;attribute name="toolchain" type="{http://www.w3.org/2001/XMLSchema}IDREFS" /&gt;
 *       &lt;attribute name="compiler" type="{http://www.w3.org/2001/XMLSchema}IDREFS" /&gt;
 *       &lt;attribute name="condition" type="{http://www.w3.org/2001/XMLSchema}IDREFS" /&gt;
 *       &lt;attribute name="exclude" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="device_cores" type="{http://www.w3.org/2001/XMLSchema}IDREFS" /&gt;
 *       &lt;attribute name="relative" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="hidden" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="generated_during_build" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="config" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="template" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sourceType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {"toolchainSettings",
    "files"})
@XmlSeeAlso({SourceGeneralType.class, SourceDriverBinaryType.class, SourceScriptType.class,
    RestrictedComponentSourceType.class, ExampleSourceType.class})
public class SourceType {

    // This field has no annotation, so with FIELD access it is bound as an optional element and
    // written first, as propOrder says. It stays null when the element is absent.
    protected ToolchainSettingsRefType toolchainSettings;
    // Marked required for the schema. A document read without schema validation can still leave
    // this null, which is why getFiles replaces null with an empty list instead of returning it.
    @XmlElement(required = true)
    protected List<FileType> files;
    @XmlAttribute(name = "path")
    protected String path;
    @XmlAttribute(name = "relative_path")
    protected String relativePath;
    @XmlAttribute(name = "target_path")
    protected String targetPath;
    @XmlAttribute(name = "project_relative_path")
    protected String projectRelativePath;
    @XmlAttribute(name = "method")
    protected MethodTypeEnum method;
    @XmlAttribute(name = "type", required = true)
    protected SourceTypeEnum type;
    // An IDREFS attribute holds whitespace-separated IDs. @XmlIDREF makes JAXB resolve each one to
    // the object carrying that ID in the same document. On output only the IDs are written, so
    // every referenced ToolchainType must also be present in the marshalled document.
    @XmlAttribute(name = "toolchain")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<ToolchainType> toolchain;
    @XmlAttribute(name = "compiler")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<CompilerType> compiler;
    // These conditions are references to ComponentType objects by ID, not nested copies. Editing a
    // referenced component affects every source that names it.
    @XmlAttribute(name = "condition")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<ComponentType> condition;
    // This attribute is nullable, and isExclude returns it unchanged. Callers must handle null
    // when the attribute is missing, unlike relative, hidden and generatedDuringBuild, whose
    // getters collapse null to false.
    @XmlAttribute(name = "exclude")
    protected Boolean exclude;
    @XmlAttribute(name = "device_cores")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<CoreType> deviceCores;
    // The attribute is kept as Boolean so that "not set" and an explicit false stay distinct on
    // write-back, even though isRelative reports both as false.
    @XmlAttribute(name = "relative")
    protected Boolean relative;
    @XmlAttribute(name = "hidden")
    protected Boolean hidden;
    @XmlAttribute(name = "generated_during_build")
    protected Boolean generatedDuringBuild;
    // config and template, like exclude, come back from their getters as a possibly null Boolean.
    @XmlAttribute(name = "config")
    protected Boolean config;
    @XmlAttribute(name = "template")
    protected Boolean template;

    /**
     * Gets the value of the toolchainSettings property.
     *
     * @return possible object is {@link ToolchainSettingsRefType }
     */
    public ToolchainSettingsRefType getToolchainSettings() {
        return toolchainSettings;
    }

    /**
     * Sets the value of the toolchainSettings property.
     *
     * @param value allowed object is {@link ToolchainSettingsRefType }
     */
    public void setToolchainSettings(ToolchainSettingsRefType value) {
        this.toolchainSettings = value;
    }

    /**
     * Gets the value of the files property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore
     * any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the files property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFiles().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link FileType }
     */
    public List<FileType> getFiles() {
        // Creating the list lazily means an absent element reads as empty and callers can add to
        // it directly. The field itself is returned, so additions are marshalled.
        if (files == null) {
            files = new ArrayList<FileType>();
        }
        return this.files;
    }

    /**
     * Gets the value of the path property.
     *
     * @return possible object is {@link String }
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the relativePath property.
     *
     * @return possible object is {@link String }
     */
    public String getRelativePath() {
        return relativePath;
    }

    /**
     * Sets the value of the relativePath property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRelativePath(String value) {
        this.relativePath = value;
    }

    /**
     * Gets the value of the targetPath property.
     *
     * @return possible object is {@link String }
     */
    public String getTargetPath() {
        return targetPath;
    }

    /**
     * Sets the value of the targetPath property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTargetPath(String value) {
        this.targetPath = value;
    }

    /**
     * Gets the value of the projectRelativePath property.
     *
     * @return possible object is {@link String }
     */
    public String getProjectRelativePath() {
        return projectRelativePath;
    }

    /**
     * Sets the value of the projectRelativePath property.
     *
     * @param value allowed object is {@link String }
     */
    public void setProjectRelativePath(String value) {
        this.projectRelativePath = value;
    }

    /**
     * Gets the value of the method property.
     *
     * @return possible object is {@link MethodTypeEnum }
     */
    public MethodTypeEnum getMethod() {
        return method;
    }

    /**
     * Sets the value of the method property.
     *
     * @param value allowed object is {@link MethodTypeEnum }
     */
    public void setMethod(MethodTypeEnum value) {
        this.method = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link SourceTypeEnum }
     */
    public SourceTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link SourceTypeEnum }
     */
    public void setType(SourceTypeEnum value) {
        this.type = value;
    }

    /**
     * Gets the value of the toolchain property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore
     * any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the toolchain property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getToolchain().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link ToolchainType }
     */
    public List<ToolchainType> getToolchain() {
        // Same lazy creation as getFiles. An absent toolchain attribute reads as an empty list,
        // never null.
        if (toolchain == null) {
            toolchain = new ArrayList<ToolchainType>();
        }
        return this.toolchain;
    }

    /**
     * Gets the value of the compiler property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore
     * any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the compiler property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCompiler().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link CompilerType }
     */
    public List<CompilerType> getCompiler() {
        if (compiler == null) {
            compiler = new ArrayList<CompilerType>();
        }
        return this.compiler;
    }

    /**
     * Gets the value of the condition property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore
     * any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the condition property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCondition().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link ComponentType }
     */
    public List<ComponentType> getCondition() {
        // The returned list is the stored field, so clearing it removes every condition from the
        // output.
        if (condition == null) {
            condition = new ArrayList<ComponentType>();
        }
        return this.condition;
    }

    /**
     * Gets the value of the exclude property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isExclude() {
        // This may return null, so unboxing it in a plain if without a null check throws
        // NullPointerException.
        return exclude;
    }

    /**
     * Sets the value of the exclude property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setExclude(Boolean value) {
        this.exclude = value;
    }

    /**
     * Gets the value of the deviceCores property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore
     * any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deviceCores property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeviceCores().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link CoreType }
     */
    public List<CoreType> getDeviceCores() {
        if (deviceCores == null) {
            deviceCores = new ArrayList<CoreType>();
        }
        return this.deviceCores;
    }

    /**
     * Gets the value of the relative property.
     *
     * @return possible object is {@link Boolean }
     */
    public boolean isRelative() {
        // A missing attribute reads as false. Passing null to setRelative restores that default
        // and drops the attribute from the output.
        if (relative == null) {
            return false;
        } else {
            return relative;
        }
    }

    /**
     * Sets the value of the relative property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setRelative(Boolean value) {
        this.relative = value;
    }

    /**
     * Gets the value of the hidden property.
     *
     * @return possible object is {@link Boolean }
     */
    public boolean isHidden() {
        // A missing hidden attribute means not hidden.
        if (hidden == null) {
            return false;
        } else {
            return hidden;
        }
    }

    /**
     * Sets the value of the hidden property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setHidden(Boolean value) {
        this.hidden = value;
    }

    /**
     * Gets the value of the generatedDuringBuild property.
     *
     * @return possible object is {@link Boolean }
     */
    public boolean isGeneratedDuringBuild() {
        // A missing attribute means false.
        if (generatedDuringBuild == null) {
            return false;
        } else {
            return generatedDuringBuild;
        }
    }

    /**
     * Sets the value of the generatedDuringBuild property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setGeneratedDuringBuild(Boolean value) {
        this.generatedDuringBuild = value;
    }

    /**
     * Gets the value of the config property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isConfig() {
        // Unlike isRelative, this passes null through for a missing attribute.
        return config;
    }

    /**
     * Sets the value of the config property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setConfig(Boolean value) {
        this.config = value;
    }

    /**
     * Gets the value of the template property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isTemplate() {
        return template;
    }

    /**
     * Sets the value of the template property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setTemplate(Boolean value) {
        this.template = value;
    }

}
