package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;


/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "externalDefinitions",
    "ksdk",
    "manifestIncludes",
    "compilers",
    "coreSlaveRolesDefinitions",
    "toolchainSettings",
    "toolchains",
    "boards",
    "devices",
    "components"
})
@XmlRootElement(name = "manifest", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class Manifest
    extends IdentifiableForManifestRoot
{

    // Fields without @XmlElement use the field name as the element name. Renaming this field
    // therefore changes the XML it reads and writes, and the matching propOrder entry must be
    // renamed with it.
    protected Manifest.ExternalDefinitions externalDefinitions;
    // The required flag shapes the schema and validation only. Without an attached schema, the
    // unmarshaller still leaves ksdk null when the element is missing.
    @XmlElement(required = true)
    protected KsdkType ksdk;
    // The XML name uses underscores while camel-case neighbours keep their Java names, so this
    // explicit name must survive any rename of the field.
    @XmlElement(name = "manifest_includes")
    protected Manifest.ManifestIncludes manifestIncludes;
    protected Manifest.Compilers compilers;
    // The explicit name is needed because the element is core_slave_roles_definitions, not the
    // field name.
    @XmlElement(name = "core_slave_roles_definitions")
    protected Manifest.CoreSlaveRolesDefinitions coreSlaveRolesDefinitions;
    // This element is named toolchainSettings after the field, and its type is a top-level class
    // rather than a nested Manifest class.
    protected ToolchainSettingsType toolchainSettings;
    protected Manifest.Toolchains toolchains;
    protected Manifest.Boards boards;
    protected Manifest.Devices devices;
    protected Manifest.Components components;
    // propOrder lists only elements, so attributes are unordered. format_version is required in
    // the schema but can still be null after unmarshalling without validation.
    @XmlAttribute(name = "format_version", required = true)
    protected String formatVersion;
    // This attribute is optional. It is null when absent, and a null value writes no attribute.
    @XmlAttribute(name = "api_version")
    protected String apiVersion;
    @XmlAttribute(name = "configuration")
    protected String configuration;

    /**
     * Gets the value of the externalDefinitions property.
     * 
     * @return
     *     possible object is
     *     {@link Manifest.ExternalDefinitions }
     *     
     */
    public ExternalDefinitions getExternalDefinitions() {
        // Returns the held object itself, or null when the document had no such element.
        return externalDefinitions;
    }

    /**
     * Sets the value of the externalDefinitions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Manifest.ExternalDefinitions }
     *     
     */
    public void setExternalDefinitions(Manifest.ExternalDefinitions value) {
        this.externalDefinitions = value;
    }

    /**
     * Gets the value of the ksdk property.
     * 
     * @return
     *     possible object is
     *     {@link KsdkType }
     *     
     */
    public KsdkType getKsdk() {
        return ksdk;
    }

    /**
     * Sets the value of the ksdk property.
     * 
     * @param value
     *     allowed object is
     *     {@link KsdkType }
     *     
     */
    public void setKsdk(KsdkType value) {
        // Nothing here rejects null although the element is required. A marshaller that validates
        // against the schema would reject the result.
        this.ksdk = value;
    }

    /**
     * Gets the value of the manifestIncludes property.
     * 
     * @return
     *     possible object is
     *     {@link Manifest.ManifestIncludes }
     *     
     */
    public ManifestIncludes getManifestIncludes() {
        return manifestIncludes;
    }

    /**
     * Sets the value of the manifestIncludes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Manifest.ManifestIncludes }
     *     
     */
    public void setManifestIncludes(Manifest.ManifestIncludes value) {
        this.manifestIncludes = value;
    }

    /**
     * Gets the value of the compilers property.
     * 
     * @return
     *     possible object is
     *     {@link Manifest.Compilers }
     *     
     */
    public Compilers getCompilers() {
        return compilers;
    }

    /**
     * Sets the value of the compilers property.
     * 
     * @param value
     *     allowed object is
     *     {@link Manifest.Compilers }
     *     
     */
    public void setCompilers(Manifest.Compilers value) {
        this.compilers = value;
    }

    /**
     * Gets the value of the coreSlaveRolesDefinitions property.
     * 
     * @return
     *     possible object is
     *     {@link Manifest.CoreSlaveRolesDefinitions }
     *     
     */
    public CoreSlaveRolesDefinitions getCoreSlaveRolesDefinitions() {
        return coreSlaveRolesDefinitions;
    }

    /**
     * Sets the value of the coreSlaveRolesDefinitions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Manifest.CoreSlaveRolesDefinitions }
     *     
     */
    public void setCoreSlaveRolesDefinitions(Manifest.CoreSlaveRolesDefinitions value) {
        this.coreSlaveRolesDefinitions = value;
    }

    /**
     * Gets the value of the toolchainSettings property.
     * 
     * @return
     *     possible object is
     *     {@link ToolchainSettingsType }
     *     
     */
    public ToolchainSettingsType getToolchainSettings() {
        return toolchainSettings;
    }

    /**
     * Sets the value of the toolchainSettings property.
     * 
     * @param value
     *     allowed object is
     *     {@link ToolchainSettingsType }
     *     
     */
    public void setToolchainSettings(ToolchainSettingsType value) {
        this.toolchainSettings = value;
    }

    /**
     * Gets the value of the toolchains property.
     * 
     * @return
     *     possible object is
     *     {@link Manifest.Toolchains }
     *     
     */
    public Toolchains getToolchains() {
        return toolchains;
    }

    /**
     * Sets the value of the toolchains property.
     * 
     * @param value
     *     allowed object is
     *     {@link Manifest.Toolchains }
     *     
     */
    public void setToolchains(Manifest.Toolchains value) {
        this.toolchains = value;
    }

    /**
     * Gets the value of the boards property.
     * 
     * @return
     *     possible object is
     *     {@link Manifest.Boards }
     *     
     */
    public Boards getBoards() {
        return boards;
    }

    /**
     * Sets the value of the boards property.
     * 
     * @param value
     *     allowed object is
     *     {@link Manifest.Boards }
     *     
     */
    public void setBoards(Manifest.Boards value) {
        this.boards = value;
    }

    /**
     * Gets the value of the devices property.
     * 
     * @return
     *     possible object is
     *     {@link Manifest.Devices }
     *     
     */
    public Devices getDevices() {
        return devices;
    }

    /**
     * Sets the value of the devices property.
     * 
     * @param value
     *     allowed object is
     *     {@link Manifest.Devices }
     *     
     */
    public void setDevices(Manifest.Devices value) {
        this.devices = value;
    }

    /**
     * Gets the value of the components property.
     * 
     * @return
     *     possible object is
     *     {@link Manifest.Components }
     *     
     */
    public Components getComponents() {
        return components;
    }

    /**
     * Sets the value of the components property.
     * 
     * @param value
     *     allowed object is
     *     {@link Manifest.Components }
     *     
     */
    public void setComponents(Manifest.Components value) {
        this.components = value;
    }

    /**
     * Gets the value of the formatVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormatVersion() {
        return formatVersion;
    }

    /**
     * Sets the value of the formatVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormatVersion(String value) {
        this.formatVersion = value;
    }

    /**
     * Gets the value of the apiVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApiVersion() {
        return apiVersion;
    }

    /**
     * Sets the value of the apiVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApiVersion(String value) {
        this.apiVersion = value;
    }

    /**
     * Gets the value of the configuration property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConfiguration() {
        return configuration;
    }

    /**
     * Sets the value of the configuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConfiguration(String value) {
        this.configuration = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "board"
    })
    public static class Boards {

        // The required flag applies to the list as a whole. An empty list writes no board
        // elements, which fails validation against a schema that demands at least one.
        @XmlElement(required = true)
        protected List<BoardType> board;

        /**
         * Gets the value of the board property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the board property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getBoard().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link BoardType }
         * 
         * 
         */
        public List<BoardType> getBoard() {
            // The field is filled directly during unmarshalling, so it stays null when no board
            // element was present until this getter runs. After that, callers never see null.
            if (board == null) {
                board = new ArrayList<BoardType>();
            }
            // This is the live list, so additions and removals change what is marshalled.
            return this.board;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "compiler"
    })
    public static class Compilers {

        // The same rule applies as for board: an empty list writes nothing and fails schema
        // validation.
        @XmlElement(required = true)
        protected List<CompilerType> compiler;

        /**
         * Gets the value of the compiler property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the compiler property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getCompiler().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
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

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "component"
    })
    public static class Components {

        @XmlElement(required = true)
        protected List<ComponentType> component;

        /**
         * Gets the value of the component property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the component property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getComponent().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ComponentType }
         * 
         * 
         */
        public List<ComponentType> getComponent() {
            if (component == null) {
                component = new ArrayList<ComponentType>();
            }
            return this.component;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "slaveRole"
    })
    public static class CoreSlaveRolesDefinitions {

        // Unlike the other wrappers, slave_role is not required, so an empty list here is valid.
        @XmlElement(name = "slave_role")
        protected List<RoleType> slaveRole;

        /**
         * Gets the value of the slaveRole property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the slaveRole property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getSlaveRole().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RoleType }
         * 
         * 
         */
        public List<RoleType> getSlaveRole() {
            if (slaveRole == null) {
                slaveRole = new ArrayList<RoleType>();
            }
            return this.slaveRole;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "device"
    })
    public static class Devices {

        @XmlElement(required = true)
        protected List<DeviceType> device;

        /**
         * Gets the value of the device property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the device property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getDevice().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link DeviceType }
         * 
         * 
         */
        public List<DeviceType> getDevice() {
            if (device == null) {
                device = new ArrayList<DeviceType>();
            }
            return this.device;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "definition"
    })
    public static class ExternalDefinitions {

        // Each Definition carries an @XmlID, so its extID is what @XmlIDREF attributes elsewhere
        // in the same document resolve against.
        @XmlElement(required = true)
        protected List<Manifest.ExternalDefinitions.Definition> definition;

        /**
         * Gets the value of the definition property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the definition property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getDefinition().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Manifest.ExternalDefinitions.Definition }
         * 
         * 
         */
        public List<Manifest.ExternalDefinitions.Definition> getDefinition() {
            // The list is created on first call. An unmarshalled wrapper without definition
            // elements holds null until then.
            if (definition == null) {
                definition = new ArrayList<Manifest.ExternalDefinitions.Definition>();
            }
            return this.definition;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Definition {

            /**
             * The value is collapsed before binding: outer whitespace is dropped and inner runs
             * become one space, so "  ab   cd " is stored as "ab cd". IDs must be unique within
             * one document.
             */
            @XmlAttribute(name = "extID", required = true)
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            @XmlID
            @XmlSchemaType(name = "ID")
            protected String extID;

            /**
             * Gets the value of the extID property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getExtID() {
                return extID;
            }

            /**
             * Sets the value of the extID property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setExtID(String value) {
                // Changing the value after unmarshalling does not touch objects already linked by
                // reference, because they hold this object, not the string.
                this.extID = value;
            }

        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "manifestInclude"
    })
    public static class ManifestIncludes {

        @XmlElement(name = "manifest_include", required = true)
        protected List<Manifest.ManifestIncludes.ManifestInclude> manifestInclude;

        /**
         * Gets the value of the manifestInclude property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the manifestInclude property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getManifestInclude().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Manifest.ManifestIncludes.ManifestInclude }
         * 
         * 
         */
        public List<Manifest.ManifestIncludes.ManifestInclude> getManifestInclude() {
            // The list is created on first call, so callers can add includes without a null check.
            if (manifestInclude == null) {
                manifestInclude = new ArrayList<Manifest.ManifestIncludes.ManifestInclude>();
            }
            return this.manifestInclude;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class ManifestInclude {

            /**
             * The path is stored as written; nothing here resolves or checks it.
             */
            @XmlAttribute(name = "path", required = true)
            protected String path;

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

        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "toolchain"
    })
    public static class Toolchains {

        @XmlElement(required = true)
        protected List<ToolchainType> toolchain;

        /**
         * Gets the value of the toolchain property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the toolchain property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getToolchain().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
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

    }

}
