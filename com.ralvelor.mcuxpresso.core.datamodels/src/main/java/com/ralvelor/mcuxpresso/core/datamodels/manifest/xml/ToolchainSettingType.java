package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for toolchainSettingType.
 * <p/>
 * <pre>
 * &lt;complexType name="toolchainSettingType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}identifiable_for_toolchain"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="buildConfigurations" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}buildConfigurationsType" minOccurs="0"/&gt;
 *         &lt;element name="buildSteps" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}buildStepsType" minOccurs="0"/&gt;
 *         &lt;element name="option" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}optionType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "toolchainSettingType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {"buildConfigurations",
    "buildSteps", "option"})
public class ToolchainSettingType extends IdentifiableForToolchain {

    // These fields mirror ToolchainSettingRefType but sit under IdentifiableForToolchain instead
    // of ReferenceType, so values move between the two only field by field. buildConfigurations
    // and buildSteps are null when absent, and propOrder fixes the written order.
    protected BuildConfigurationsType buildConfigurations;
    protected BuildStepsType buildSteps;
    protected List<OptionType> option;

    /**
     * Gets the value of the buildConfigurations property.
     *
     * @return possible object is {@link BuildConfigurationsType }
     */
    public BuildConfigurationsType getBuildConfigurations() {
        return buildConfigurations;
    }

    /**
     * Sets the value of the buildConfigurations property.
     *
     * @param value allowed object is {@link BuildConfigurationsType }
     */
    public void setBuildConfigurations(BuildConfigurationsType value) {
        this.buildConfigurations = value;
    }

    /**
     * Gets the value of the buildSteps property.
     *
     * @return possible object is {@link BuildStepsType }
     */
    public BuildStepsType getBuildSteps() {
        return buildSteps;
    }

    /**
     * Sets the value of the buildSteps property.
     *
     * @param value allowed object is {@link BuildStepsType }
     */
    public void setBuildSteps(BuildStepsType value) {
        this.buildSteps = value;
    }

    /**
     * Gets the value of the option property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore
     * any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the option property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOption().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list {@link OptionType }
     */
    public List<OptionType> getOption() {
        // Lazily created so that a setting without option elements reads as an empty list. Edits
        // to the returned list are marshalled, with entries kept in list order.
        if (option == null) {
            option = new ArrayList<OptionType>();
        }
        return this.option;
    }

}
