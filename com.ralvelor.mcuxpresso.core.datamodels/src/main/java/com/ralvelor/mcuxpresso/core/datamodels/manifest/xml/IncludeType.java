package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "includeType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlSeeAlso(value={ RestrictedComponentIncludeType.class, ExampleIncludeType.class })
public class IncludeType {

    @XmlAttribute(name = "path")
    protected String path;
    @XmlAttribute(name = "relative_path")
    protected String relativePath;
    @XmlAttribute(name = "project_relative_path")
    protected String projectRelativePath;
    // IDREFS: each space-separated token is bound to the ToolchainType carrying that id.
    // Marshalling writes the referenced objects' ids back.
    @XmlAttribute(name = "toolchain")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<ToolchainType> toolchain;
    // Same IDREFS handling as toolchain, resolved against CompilerType ids.
    @XmlAttribute(name = "compiler")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<CompilerType> compiler;
    // Must hold one of the IncludeTypeEnum XML strings. required is enforced only by schema
    // validation, not by plain unmarshalling.
    @XmlAttribute(name = "type", required = true)
    protected IncludeTypeEnum type;
    // A Boolean wrapper keeps an absent attribute distinct from false. Setting it to null omits
    // the attribute when marshalling.
    @XmlAttribute(name = "relative")
    protected Boolean relative;
    // IDREFS to CoreType objects by their XML id, bound the same way as toolchain.
    @XmlAttribute(name = "device_cores")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<CoreType> deviceCores;

    /**
     * Gets the value of the path property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the relativePath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRelativePath() {
        return relativePath;
    }

    /**
     * Sets the value of the relativePath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRelativePath(String value) {
        this.relativePath = value;
    }

    /**
     * Gets the value of the projectRelativePath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProjectRelativePath() {
        return projectRelativePath;
    }

    /**
     * Sets the value of the projectRelativePath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProjectRelativePath(String value) {
        this.projectRelativePath = value;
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
        if (compiler == null) {
            compiler = new ArrayList<CompilerType>();
        }
        return this.compiler;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link IncludeTypeEnum }
     *     
     */
    public IncludeTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link IncludeTypeEnum }
     *     
     */
    public void setType(IncludeTypeEnum value) {
        this.type = value;
    }

    /**
     * Gets the value of the relative property.
     * 
     * @return
     *     possible object is
     *     {@link boolean }
     *     
     */
    public boolean isRelative() {
        // A missing relative attribute reads as false. Callers cannot see the difference between
        // absent and an explicit false.
        if (relative == null) {
            return false;
        } else {
            return relative;
        }
    }

    /**
     * Sets the value of the relative property.
     * 
     * @param value
     *     allowed object is
     *     {@link boolean }
     *     
     */
    public void setRelative(Boolean value) {
        this.relative = value;
    }

    /**
     * Gets the value of the deviceCores property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deviceCores property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeviceCores().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CoreType }
     * 
     * 
     */
    public List<CoreType> getDeviceCores() {
        // Lazily created so the getter never returns null. Elements added to the returned list
        // need an id to be marshalled as references.
        if (deviceCores == null) {
            deviceCores = new ArrayList<CoreType>();
        }
        return this.deviceCores;
    }

}
