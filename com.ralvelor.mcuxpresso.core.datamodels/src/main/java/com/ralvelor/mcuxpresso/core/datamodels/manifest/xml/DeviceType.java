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
 * Java class for deviceType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="deviceType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}identifiableForDevice">
 *       &lt;sequence>
 *         &lt;element name="core" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}coreType" maxOccurs="unbounded"/>
 *         &lt;element name="memory" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}memoryType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="total_memory" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}totalMemoryType"/>
 *         &lt;element name="package" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}packageType" maxOccurs="unbounded"/>
 *         &lt;element name="evaluation_boards" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="evaluation_board" maxOccurs="unbounded">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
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
 *         &lt;element name="linkerSettings" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}linkerSettingsType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="family" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="platform" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deviceType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "core",
    "memory",
    "totalMemory",
    "_package",
    "evaluationBoards",
    "toolchainSettings",
    "debugConfigurations",
    "linkerSettings"
})
public class DeviceType
    extends IdentifiableForDevice
{

    // With field access, every name in propOrder must match a Java field name exactly. Renaming a
    // field without updating propOrder makes JAXBContext creation fail.
    @XmlElement(required = true)
    protected List<CoreType> core;
    // Without @XmlElement, the element name defaults to the field name, "memory". The list may
    // hold zero entries.
    protected List<MemoryType> memory;
    @XmlElement(name = "total_memory", required = true)
    protected TotalMemoryType totalMemory;
    // "package" is a Java keyword, so the field is named _package. The XML name is set here, and
    // propOrder refers to the field as "_package".
    @XmlElement(name = "package", required = true)
    protected List<PackageType> _package;
    @XmlElement(name = "evaluation_boards")
    protected EvaluationBoards evaluationBoards;
    protected ToolchainSettingsRefType toolchainSettings;
    @XmlElement(name = "debug_configurations")
    protected DebugConfigurations debugConfigurations;
    protected List<LinkerSettingsType> linkerSettings;
    // family and platform are XML attributes, not elements, so they do not appear in propOrder.
    @XmlAttribute(name = "family", required = true)
    protected String family;
    @XmlAttribute(name = "platform", required = true)
    protected String platform;

    /**
     * Gets the value of the core property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the core property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCore().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CoreType }
     * 
     * 
     */
    public List<CoreType> getCore() {
        // Lazily created for the same reason as the other list getters, so callers never receive
        // null. An absent core element and an empty list cannot be told apart here.
        if (core == null) {
            core = new ArrayList<CoreType>();
        }
        return this.core;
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
        if (memory == null) {
            memory = new ArrayList<MemoryType>();
        }
        return this.memory;
    }

    /**
     * Gets the value of the totalMemory property.
     * 
     * @return possible object is {@link TotalMemoryType }
     * 
     */
    public TotalMemoryType getTotalMemory() {
        // Single required element, returned as stored. This may be null if the object was built in
        // code without setTotalMemory.
        return totalMemory;
    }

    /**
     * Sets the value of the totalMemory property.
     * 
     * @param value
     *            allowed object is {@link TotalMemoryType }
     * 
     */
    public void setTotalMemory(TotalMemoryType value) {
        this.totalMemory = value;
    }

    /**
     * Gets the value of the package property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the package property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPackage().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PackageType }
     * 
     * 
     */
    public List<PackageType> getPackage() {
        // Lazily creates the list held in _package, which is written out as repeated "package"
        // elements.
        if (_package == null) {
            _package = new ArrayList<PackageType>();
        }
        return this._package;
    }

    /**
     * Gets the value of the evaluationBoards property.
     * 
     * @return possible object is {@link EvaluationBoards }
     * 
     */
    public EvaluationBoards getEvaluationBoards() {
        // Null means the optional evaluation_boards wrapper is absent. A wrapper with an empty
        // list still writes an empty evaluation_boards element.
        return evaluationBoards;
    }

    /**
     * Sets the value of the evaluationBoards property.
     * 
     * @param value
     *            allowed object is {@link EvaluationBoards }
     * 
     */
    public void setEvaluationBoards(EvaluationBoards value) {
        this.evaluationBoards = value;
    }

    /**
     * Gets the value of the toolchainSettings property.
     * 
     * @return possible object is {@link ToolchainSettingsRefType }
     * 
     */
    public ToolchainSettingsRefType getToolchainSettings() {
        // Returns null when the optional toolchainSettings element is absent.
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
     * Gets the value of the linkerSettings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the linkerSettings property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getLinkerSettings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LinkerSettingsType }
     * 
     * 
     */
    public List<LinkerSettingsType> getLinkerSettings() {
        if (linkerSettings == null) {
            linkerSettings = new ArrayList<LinkerSettingsType>();
        }
        return this.linkerSettings;
    }

    /**
     * Gets the value of the family property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFamily() {
        // Returns null for an object built in code until setFamily is called.
        return family;
    }

    /**
     * Sets the value of the family property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFamily(String value) {
        this.family = value;
    }

    /**
     * Gets the value of the platform property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * Sets the value of the platform property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPlatform(String value) {
        this.platform = value;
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

        // The wrapper element holds the repeated debug_configuration elements. Leaving
        // debugConfigurations null omits the wrapper element entirely. This nested class has an
        // empty @XmlType name, so it does not clash with ExampleType.DebugConfigurations.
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
     *         &lt;element name="evaluation_board" maxOccurs="unbounded">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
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
        "evaluationBoard"
    })
    public static class EvaluationBoards {

        // Each evaluation_board is a child of the evaluation_boards wrapper. Adding to
        // getEvaluationBoard() requires setting a wrapper on the DeviceType first.
        @XmlElement(name = "evaluation_board", required = true)
        protected List<EvaluationBoard> evaluationBoard;

        /**
         * Gets the value of the evaluationBoard property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the evaluationBoard property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getEvaluationBoard().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link EvaluationBoard }
         * 
         * 
         */
        public List<EvaluationBoard> getEvaluationBoard() {
            if (evaluationBoard == null) {
                evaluationBoard = new ArrayList<EvaluationBoard>();
            }
            return this.evaluationBoard;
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
         *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class EvaluationBoard {

            @XmlAttribute(name = "name", required = true)
            @XmlIDREF
            @XmlSchemaType(name = "IDREF")
            protected BoardType name;

            /**
             * Gets the value of the name property.
             * 
             * @return possible object is {@link BoardType }
             * 
             */
            public BoardType getName() {
                // Returns the resolved BoardType object, not the ID text.
                return name;
            }

            /**
             * Sets the value of the name property.
             * 
             * @param value
             *            allowed object is {@link BoardType }
             * 
             */
            public void setName(BoardType value) {
                this.name = value;
            }

        }

    }

}
