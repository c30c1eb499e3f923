package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for exampleType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="exampleType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}identifiableForExample">
 *       &lt;sequence>
 *         &lt;element name="external" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}sourceGeneralType" minOccurs="0"/>
 *         &lt;element name="projects" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="project" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}projectTypeType" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="memory" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}memoryType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="toolchainSettings" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}toolchainSettingsRefType" minOccurs="0"/>
 *         &lt;element name="debug_configurations" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="debug_configuration" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}debugConfigurationRefType" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="include_paths" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="include_path" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}exampleIncludeType" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="source" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}exampleSourceType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="device" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="device_core" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="slave_role" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="board" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="dependency" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="linked_projects" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="path" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="category" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exampleType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "external",
    "projects",
    "memory",
    "toolchainSettings",
    "debugConfigurations",
    "includePaths",
    "source"
})
public class ExampleType
    extends IdentifiableForExample
{

    // propOrder must list these field names exactly. Inherited content from IdentifiableForExample
    // is written before these elements.
    protected SourceGeneralType external;
    // Projects is the nested wrapper class, not a list. Null omits the projects element entirely.
    protected Projects projects;
    protected List<MemoryType> memory;
    protected ToolchainSettingsRefType toolchainSettings;
    // This is ExampleType.DebugConfigurations, a separate class from
    // DeviceType.DebugConfigurations with the same shape. The two classes are not interchangeable.
    @XmlElement(name = "debug_configurations")
    protected DebugConfigurations debugConfigurations;
    @XmlElement(name = "include_paths")
    protected IncludePaths includePaths;
    // Element name defaults to "source". The element is optional and repeatable.
    protected List<ExampleSourceType> source;
    // An IDREFS attribute holds whitespace-separated IDs, each resolved to an object. For example,
    // device="a b" yields a list of two DeviceType entries. Each referenced object must carry an
    // ID in the same document.
    @XmlAttribute(name = "device")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<DeviceType> device;
    // This field uses @XmlIDREF directly. DeviceCoreDependencyType instead maps its CoreType
    // reference through an adapter.
    @XmlAttribute(name = "device_core")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<CoreType> deviceCore;
    @XmlAttribute(name = "slave_role")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<RoleType> slaveRole;
    @XmlAttribute(name = "board")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<BoardType> board;
    @XmlAttribute(name = "dependency")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<ComponentType> dependency;
    // These references point to other ExampleType objects in the same document. One example can
    // therefore refer to another example, or to itself.
    @XmlAttribute(name = "linked_projects")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<ExampleType> linkedProjects;
    // Optional attribute, so this stays null when absent. There is no default value.
    @XmlAttribute(name = "path")
    protected String path;
    @XmlAttribute(name = "category")
    protected String category;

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
     * Gets the value of the projects property.
     * 
     * @return possible object is {@link Projects }
     * 
     */
    public Projects getProjects() {
        return projects;
    }

    /**
     * Sets the value of the projects property.
     * 
     * @param value
     *            allowed object is {@link Projects }
     * 
     */
    public void setProjects(Projects value) {
        this.projects = value;
    }

    /**
     * Gets the value of the memory property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the memory property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMemory().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemoryType }
     * 
     * 
     */
    public List<MemoryType> getMemory() {
        // Lazily created, so callers never receive null. The list may legitimately stay empty.
        if (memory == null) {
            memory = new ArrayList<MemoryType>();
        }
        return this.memory;
    }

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
     * Gets the value of the debugConfigurations property.
     * 
     * @return possible object is {@link DebugConfigurations }
     * 
     */
    public DebugConfigurations getDebugConfigurations() {
        return debugConfigurations;
    }

    /**
     * Sets the value of the debugConfigurations property.
     * 
     * @param value
     *            allowed object is {@link DebugConfigurations }
     * 
     */
    public void setDebugConfigurations(DebugConfigurations value) {
        this.debugConfigurations = value;
    }

    /**
     * Gets the value of the includePaths property.
     * 
     * @return possible object is {@link IncludePaths }
     * 
     */
    public IncludePaths getIncludePaths() {
        return includePaths;
    }

    /**
     * Sets the value of the includePaths property.
     * 
     * @param value
     *            allowed object is {@link IncludePaths }
     * 
     */
    public void setIncludePaths(IncludePaths value) {
        this.includePaths = value;
    }

    /**
     * Gets the value of the source property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the source property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSource().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExampleSourceType }
     * 
     * 
     */
    public List<ExampleSourceType> getSource() {
        if (source == null) {
            source = new ArrayList<ExampleSourceType>();
        }
        return this.source;
    }

    /**
     * Gets the value of the device property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the device property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDevice().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link DeviceType }
     * 
     * 
     */
    public List<DeviceType> getDevice() {
        // Returns the resolved DeviceType objects, not the ID strings. Adding an object means its
        // ID is written into the attribute on output.
        if (device == null) {
            device = new ArrayList<DeviceType>();
        }
        return this.device;
    }

    /**
     * Gets the value of the deviceCore property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the deviceCore property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDeviceCore().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CoreType }
     * 
     * 
     */
    public List<CoreType> getDeviceCore() {
        if (deviceCore == null) {
            deviceCore = new ArrayList<CoreType>();
        }
        return this.deviceCore;
    }

    /**
     * Gets the value of the slaveRole property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the slaveRole property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSlaveRole().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link RoleType }
     * 
     * 
     */
    public List<RoleType> getSlaveRole() {
        if (slaveRole == null) {
            slaveRole = new ArrayList<RoleType>();
        }
        return this.slaveRole;
    }

    /**
     * Gets the value of the board property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the board property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getBoard().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link BoardType }
     * 
     * 
     */
    public List<BoardType> getBoard() {
        if (board == null) {
            board = new ArrayList<BoardType>();
        }
        return this.board;
    }

    /**
     * Gets the value of the dependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the dependency property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ComponentType }
     * 
     * 
     */
    public List<ComponentType> getDependency() {
        if (dependency == null) {
            dependency = new ArrayList<ComponentType>();
        }
        return this.dependency;
    }

    /**
     * Gets the value of the linkedProjects property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the linkedProjects property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getLinkedProjects().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ExampleType }
     * 
     * 
     */
    public List<ExampleType> getLinkedProjects() {
        // Lazily created. Items added here must have IDs for the references to be written back.
        if (linkedProjects == null) {
            linkedProjects = new ArrayList<ExampleType>();
        }
        return this.linkedProjects;
    }

    /**
     * Gets the value of the path property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPath() {
        // Returns null when the path attribute is absent.
        return path;
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the category property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCategory() {
        return category;
    }

    /**
     * Sets the value of the category property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCategory(String value) {
        this.category = value;
    }


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="debug_configuration" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}debugConfigurationRefType" maxOccurs="unbounded"/>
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
        "debugConfiguration"
    })
    public static class DebugConfigurations {

        // Wrapper content: one or more debug_configuration elements in the schema.
        @XmlElement(name = "debug_configuration", required = true)
        protected List<DebugConfigurationRefType> debugConfiguration;

        /**
         * Gets the value of the debugConfiguration property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the debugConfiguration property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getDebugConfiguration().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DebugConfigurationRefType }
         * 
         * 
         */
        public List<DebugConfigurationRefType> getDebugConfiguration() {
            if (debugConfiguration == null) {
                debugConfiguration = new ArrayList<DebugConfigurationRefType>();
            }
            return this.debugConfiguration;
        }

    }


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="include_path" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}exampleIncludeType" maxOccurs="unbounded"/>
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
        "includePath"
    })
    public static class IncludePaths {

        // Each include_path is bound to ExampleIncludeType, the subtype of IncludeType. Other
        // IncludeType subtypes do not belong here.
        @XmlElement(name = "include_path", required = true)
        protected List<ExampleIncludeType> includePath;

        /**
         * Gets the value of the includePath property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the includePath property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getIncludePath().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ExampleIncludeType }
         * 
         * 
         */
        public List<ExampleIncludeType> getIncludePath() {
            if (includePath == null) {
                includePath = new ArrayList<ExampleIncludeType>();
            }
            return this.includePath;
        }

    }


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="project" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}projectTypeType" maxOccurs="unbounded"/>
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
        "project"
    })
    public static class Projects {

        // Element name defaults to "project". The schema requires at least one entry inside the
        // projects wrapper.
        @XmlElement(required = true)
        protected List<ProjectTypeType> project;

        /**
         * Gets the value of the project property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the project property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getProject().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ProjectTypeType }
         * 
         * 
         */
        public List<ProjectTypeType> getProject() {
            if (project == null) {
                project = new ArrayList<ProjectTypeType>();
            }
            return this.project;
        }

    }

}
