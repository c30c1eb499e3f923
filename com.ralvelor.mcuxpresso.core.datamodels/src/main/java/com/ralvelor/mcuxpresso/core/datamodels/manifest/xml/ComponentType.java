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
 * <p>Java class for componentType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="componentType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}identifiableForComponent">
 *       &lt;sequence>
 *         &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}dependencies" minOccurs="0"/>
 *         &lt;element name="cmsis_component" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;attribute name="pack_name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="pack_versions" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="class" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="group" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="sub" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="versions" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="vendor" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="variant" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="apiversions" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}source" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="include_paths" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}include_path" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="user_visible" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="type" use="required" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}componentTypeEnum" />
 *       &lt;attribute name="devices" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="packages" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="dependency" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="api_version" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="device_cores" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="slave_roles" type="{http://www.w3.org/2001/XMLSchema}IDREFS" />
 *       &lt;attribute name="boot_role" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}bootRoleTypeEnum" />
 *       &lt;attribute name="target_path" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="package_base_path" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="project_base_path" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="category" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "componentType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "dependencies",
    "cmsisComponent",
    "source",
    "includePaths"
})
public class ComponentType
    extends IdentifiableForComponent {

    // With field access, a field that has no @XmlElement takes its element name from the field
    // name. Renaming dependencies or source therefore changes the XML and no longer matches
    // propOrder. The order in propOrder fixes the sequence of child elements.
    protected TopLevelComponentDependenciesType dependencies;
    // This element is optional, and null means it is absent.
    @XmlElement(name = "cmsis_component")
    protected ComponentType.CmsisComponent cmsisComponent;
    // Each entry is one "source" element, kept in document order.
    protected List<ComponentSourceType> source;
    @XmlElement(name = "include_paths")
    protected ComponentType.IncludePaths includePaths;
    // Null means the attribute is absent. isUserVisible then reports true.
    @XmlAttribute(name = "user_visible")
    protected Boolean userVisible;
    // The schema marks "type" as required, but nothing in this class rejects a null value.
    @XmlAttribute(name = "type", required = true)
    protected ComponentTypeEnum type;
    // Each id in "devices" is resolved to the DeviceType object carrying that @XmlID. When the
    // object is written, each entry's id is output, so every entry must have one.
    @XmlAttribute(name = "devices")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<DeviceType> devices;
    @XmlAttribute(name = "packages")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<PackageType> packages;
    // This is the "dependency" attribute, a list of references to other components. It is separate
    // from the "dependencies" element above, and both may be present.
    @XmlAttribute(name = "dependency")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<ComponentType> dependency;
    @XmlAttribute(name = "api_version")
    protected String apiVersion;
    @XmlAttribute(name = "device_cores")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<CoreType> deviceCores;
    @XmlAttribute(name = "slave_roles")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<RoleType> slaveRoles;
    // Null means the attribute is absent.
    @XmlAttribute(name = "boot_role")
    protected BootRoleTypeEnum bootRole;
    @XmlAttribute(name = "target_path")
    protected String targetPath;
    // package_base_path and project_base_path are required by the schema, but both are plain
    // strings and neither is checked here.
    @XmlAttribute(name = "package_base_path", required = true)
    protected String packageBasePath;
    @XmlAttribute(name = "project_base_path", required = true)
    protected String projectBasePath;
    @XmlAttribute(name = "category")
    protected String category;

    /**
     * Gets the value of the dependencies property.
     * 
     * @return
     *     possible object is
     *     {@link TopLevelComponentDependenciesType }
     *     
     */
    public TopLevelComponentDependenciesType getDependencies() {
        return dependencies;
    }

    /**
     * Sets the value of the dependencies property.
     * 
     * @param value
     *     allowed object is
     *     {@link TopLevelComponentDependenciesType }
     *     
     */
    public void setDependencies(TopLevelComponentDependenciesType value) {
        this.dependencies = value;
    }

    /**
     * Gets the value of the cmsisComponent property.
     * 
     * @return
     *     possible object is
     *     {@link ComponentType.CmsisComponent }
     *     
     */
    public ComponentType.CmsisComponent getCmsisComponent() {
        return cmsisComponent;
    }

    /**
     * Sets the value of the cmsisComponent property.
     * 
     * @param value
     *     allowed object is
     *     {@link ComponentType.CmsisComponent }
     *     
     */
    public void setCmsisComponent(ComponentType.CmsisComponent value) {
        this.cmsisComponent = value;
    }

    /**
     * Gets the value of the source property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the source property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSource().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ComponentSourceType }
     * 
     * 
     */
    public List<ComponentSourceType> getSource() {
        // The list is created on first access, so the getter never returns null.
        if (source == null) {
            source = new ArrayList<ComponentSourceType>();
        }
        return this.source;
    }

    /**
     * Gets the value of the includePaths property.
     * 
     * @return
     *     possible object is
     *     {@link ComponentType.IncludePaths }
     *     
     */
    public ComponentType.IncludePaths getIncludePaths() {
        return includePaths;
    }

    /**
     * Sets the value of the includePaths property.
     * 
     * @param value
     *     allowed object is
     *     {@link ComponentType.IncludePaths }
     *     
     */
    public void setIncludePaths(ComponentType.IncludePaths value) {
        this.includePaths = value;
    }

    /**
     * Gets the value of the userVisible property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isUserVisible() {
        // An absent attribute counts as visible, so only an explicit false hides the component.
        // The return type is primitive, so callers never see null.
        if (userVisible == null) {
            return true;
        } else {
            return userVisible;
        }
    }

    /**
     * Sets the value of the userVisible property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUserVisible(Boolean value) {
        // Passing null removes the attribute on output and makes isUserVisible return true again.
        this.userVisible = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link ComponentTypeEnum }
     *     
     */
    public ComponentTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link ComponentTypeEnum }
     *     
     */
    public void setType(ComponentTypeEnum value) {
        this.type = value;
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
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeviceType }
     * 
     * 
     */
    public List<DeviceType> getDevices() {
        // The list is created on first access and never returned as null. The other reference
        // lists below follow the same pattern.
        if (devices == null) {
            devices = new ArrayList<DeviceType>();
        }
        return this.devices;
    }

    /**
     * Gets the value of the packages property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the packages property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPackages().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PackageType }
     * 
     * 
     */
    public List<PackageType> getPackages() {
        if (packages == null) {
            packages = new ArrayList<PackageType>();
        }
        return this.packages;
    }

    /**
     * Gets the value of the dependency property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dependency property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ComponentType }
     * 
     * 
     */
    public List<ComponentType> getDependency() {
        if (dependency == null) {
            // An entry may point to any component id, including this component's own id. Code that
            // follows these references recursively needs a visited set, or a cycle loops forever.
            dependency = new ArrayList<ComponentType>();
        }
        return this.dependency;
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
     * Gets the value of the deviceCores property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deviceCores property.
     * 
     * <p>For example, to add a new item, do as follows:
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
        // Entries are CoreType objects resolved by id from "device_cores".
        if (deviceCores == null) {
            deviceCores = new ArrayList<CoreType>();
        }
        return this.deviceCores;
    }

    /**
     * Gets the value of the slaveRoles property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the slaveRoles property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSlaveRoles().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RoleType }
     * 
     * 
     */
    public List<RoleType> getSlaveRoles() {
        if (slaveRoles == null) {
            slaveRoles = new ArrayList<RoleType>();
        }
        return this.slaveRoles;
    }

    /**
     * Gets the value of the bootRole property.
     * 
     * @return
     *     possible object is
     *     {@link BootRoleTypeEnum }
     *     
     */
    public BootRoleTypeEnum getBootRole() {
        return bootRole;
    }

    /**
     * Sets the value of the bootRole property.
     * 
     * @param value
     *     allowed object is
     *     {@link BootRoleTypeEnum }
     *     
     */
    public void setBootRole(BootRoleTypeEnum value) {
        this.bootRole = value;
    }

    /**
     * Gets the value of the targetPath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetPath() {
        return targetPath;
    }

    /**
     * Sets the value of the targetPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetPath(String value) {
        this.targetPath = value;
    }

    /**
     * Gets the value of the packageBasePath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPackageBasePath() {
        return packageBasePath;
    }

    /**
     * Sets the value of the packageBasePath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPackageBasePath(String value) {
        this.packageBasePath = value;
    }

    /**
     * Gets the value of the projectBasePath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProjectBasePath() {
        return projectBasePath;
    }

    /**
     * Sets the value of the projectBasePath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProjectBasePath(String value) {
        this.projectBasePath = value;
    }

    /**
     * Gets the value of the category property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCategory() {
        return category;
    }

    /**
     * Sets the value of the category property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCategory(String value) {
        this.category = value;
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
     *       &lt;attribute name="pack_name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="pack_versions" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="class" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="group" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="sub" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="versions" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="vendor" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="variant" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="apiversions" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class CmsisComponent {

        /**
         * This nested type has no schema name of its own and is used only for the
         * "cmsis_component" element. Five of its attributes are required by the schema, but they
         * are plain strings and none is checked here.
         */
        @XmlAttribute(name = "pack_name", required = true)
        protected String packName;
        @XmlAttribute(name = "pack_versions", required = true)
        protected String packVersions;
        /**
         * "class" is a Java keyword, so the field is named clazz. The annotation's name is what
         * keeps it tied to the XML attribute "class".
         */
        @XmlAttribute(name = "class", required = true)
        protected String clazz;
        @XmlAttribute(name = "group", required = true)
        protected String group;
        @XmlAttribute(name = "sub")
        protected String sub;
        /**
         * versions, pack_versions and apiversions are stored as raw strings. Nothing here parses
         * them or checks their range.
         */
        @XmlAttribute(name = "versions", required = true)
        protected String versions;
        @XmlAttribute(name = "vendor")
        protected String vendor;
        @XmlAttribute(name = "variant")
        protected String variant;
        @XmlAttribute(name = "apiversions")
        protected String apiversions;

        /**
         * Gets the value of the packName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPackName() {
            return packName;
        }

        /**
         * Sets the value of the packName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPackName(String value) {
            this.packName = value;
        }

        /**
         * Gets the value of the packVersions property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPackVersions() {
            return packVersions;
        }

        /**
         * Sets the value of the packVersions property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPackVersions(String value) {
            this.packVersions = value;
        }

        /**
         * Gets the value of the clazz property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getClazz() {
            return clazz;
        }

        /**
         * Sets the value of the clazz property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setClazz(String value) {
            this.clazz = value;
        }

        /**
         * Gets the value of the group property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getGroup() {
            return group;
        }

        /**
         * Sets the value of the group property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setGroup(String value) {
            this.group = value;
        }

        /**
         * Gets the value of the sub property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSub() {
            return sub;
        }

        /**
         * Sets the value of the sub property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSub(String value) {
            this.sub = value;
        }

        /**
         * Gets the value of the versions property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getVersions() {
            return versions;
        }

        /**
         * Sets the value of the versions property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setVersions(String value) {
            this.versions = value;
        }

        /**
         * Gets the value of the vendor property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getVendor() {
            return vendor;
        }

        /**
         * Sets the value of the vendor property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setVendor(String value) {
            this.vendor = value;
        }

        /**
         * Gets the value of the variant property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getVariant() {
            return variant;
        }

        /**
         * Sets the value of the variant property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setVariant(String value) {
            this.variant = value;
        }

        /**
         * Gets the value of the apiversions property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getApiversions() {
            return apiversions;
        }

        /**
         * Sets the value of the apiversions property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setApiversions(String value) {
            this.apiversions = value;
        }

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
     *         &lt;element ref="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}include_path" maxOccurs="unbounded"/>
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

        // The schema requires at least one include_path. An empty list still writes an empty
        // "include_paths" wrapper, which does not validate. To leave it out, set includePaths to
        // null on the parent.
        @XmlElement(name = "include_path", required = true)
        protected List<ComponentIncludeType> includePath;

        /**
         * Gets the value of the includePath property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the includePath property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getIncludePath().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ComponentIncludeType }
         * 
         * 
         */
        public List<ComponentIncludeType> getIncludePath() {
            // The list is created on first access, so the getter never returns null.
            if (includePath == null) {
                includePath = new ArrayList<ComponentIncludeType>();
            }
            return this.includePath;
        }

    }

}
