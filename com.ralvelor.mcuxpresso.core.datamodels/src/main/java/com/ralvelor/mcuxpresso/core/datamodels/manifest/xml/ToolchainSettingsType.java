package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for toolchainSettingsType.
 * <p/>
 * <pre>
 * &lt;complexType name="toolchainSettingsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}external_definition"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="external" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}sourceGeneralType" minOccurs="0"/&gt;
 *         &lt;element name="toolchainSetting" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}toolchainSettingType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "toolchainSettingsType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {"external",
    "toolchainSetting"})
public class ToolchainSettingsType extends ExternalDefinitionType {

    // This optional element is a SourceGeneralType, so it carries SourceType's path attributes and
    // files list. It stays null when absent and is written before every toolchainSetting.
    protected SourceGeneralType external;
    // Required with at least one entry in the schema, yet getToolchainSetting can hand back an
    // empty list. Output needs one entry to be schema-valid.
    @XmlElement(required = true)
    protected List<ToolchainSettingType> toolchainSetting;

    /**
     * Gets the value of the external property.
     *
     * @return possible object is {@link SourceGeneralType }
     */
    public SourceGeneralType getExternal() {
        return external;
    }

    /**
     * Sets the value of the external property.
     *
     * @param value allowed object is {@link SourceGeneralType }
     */
    public void setExternal(SourceGeneralType value) {
        this.external = value;
    }

    /**
     * Gets the value of the toolchainSetting property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore
     * any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the toolchainSetting property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getToolchainSetting().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link ToolchainSettingType }
     */
    public List<ToolchainSettingType> getToolchainSetting() {
        // Lazy creation makes a missing list read as empty. Entries are marshalled in list order.
        if (toolchainSetting == null) {
            toolchainSetting = new ArrayList<ToolchainSettingType>();
        }
        return this.toolchainSetting;
    }

}
