package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for toolchainType.
 * <p/>
 * <pre>
 * &lt;complexType name="toolchainType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}identifiable_for_toolchain"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="debug" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}debugType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="type" use="required" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}toolchainEnum" /&gt;
 *       &lt;attribute name="vendor" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="vendor_url" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "toolchainType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {"debug"})
public class ToolchainType extends IdentifiableForToolchain {

    // debug is the only element, and propOrder lists only it because attributes have no order. It
    // stays null when absent.
    protected DebugType debug;
    // type, vendor and vendor_url are required in the schema but are plain references, so they
    // stay null if a document omits them and no schema validation runs. type accepts only the nine
    // ToolchainEnum strings.
    @XmlAttribute(name = "type", required = true)
    protected ToolchainEnum type;
    @XmlAttribute(name = "vendor", required = true)
    protected String vendor;
    @XmlAttribute(name = "vendor_url", required = true)
    protected String vendorUrl;

    /**
     * Gets the value of the debug property.
     *
     * @return possible object is {@link DebugType }
     */
    public DebugType getDebug() {
        return debug;
    }

    /**
     * Sets the value of the debug property.
     *
     * @param value allowed object is {@link DebugType }
     */
    public void setDebug(DebugType value) {
        this.debug = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link ToolchainEnum }
     */
    public ToolchainEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link ToolchainEnum }
     */
    public void setType(ToolchainEnum value) {
        this.type = value;
    }

    /**
     * Gets the value of the vendor property.
     *
     * @return possible object is {@link String }
     */
    public String getVendor() {
        return vendor;
    }

    /**
     * Sets the value of the vendor property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendor(String value) {
        this.vendor = value;
    }

    /**
     * Gets the value of the vendorUrl property.
     *
     * @return possible object is {@link String }
     */
    public String getVendorUrl() {
        return vendorUrl;
    }

    /**
     * Sets the value of the vendorUrl property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendorUrl(String value) {
        this.vendorUrl = value;
    }

}
