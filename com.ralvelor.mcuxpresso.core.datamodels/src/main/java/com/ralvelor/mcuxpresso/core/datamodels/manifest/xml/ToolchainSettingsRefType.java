package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for toolchainSettingsRefType.
 * <p/>
 * <pre>
 * &lt;complexType name="toolchainSettingsRefType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="toolchainSetting" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}toolchainSettingRefType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "toolchainSettingsRefType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {"toolchainSetting"})
public class ToolchainSettingsRefType {

    // The schema requires at least one toolchainSetting, but in memory this list can be empty. An
    // empty list writes no element, so add an entry before marshalling to get schema-valid output.
    @XmlElement(required = true)
    protected List<ToolchainSettingRefType> toolchainSetting;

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
     * Objects of the following type(s) are allowed in the list {@link ToolchainSettingRefType }
     */
    public List<ToolchainSettingRefType> getToolchainSetting() {
        // Absent elements read as an empty list. The returned list is the field itself.
        if (toolchainSetting == null) {
            toolchainSetting = new ArrayList<ToolchainSettingRefType>();
        }
        return this.toolchainSetting;
    }

}
