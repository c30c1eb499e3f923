package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for toolchainSettingRefType.
 * <p/>
 * <pre>
 * &lt;complexType name="toolchainSettingRefType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}referenceType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="buildConfigurations" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}buildConfigurationsType" minOccurs="0"/&gt;
 *         &lt;element name="buildSteps" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}buildStepsType" minOccurs="0"/&gt;
 *         &lt;element name="option" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}optionType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "toolchainSettingRefType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {"buildConfigurations",
    "buildSteps", "option"})
public class ToolchainSettingRefType extends ReferenceType {

    // All three elements are optional. buildConfigurations and buildSteps stay null when absent,
    // while option is only read through getOption, which never returns null. propOrder fixes the
    // output order: buildConfigurations, buildSteps, then each option. Reordering these fields
    // changes nothing, but changing propOrder does.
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
        // An absent option element reads as an empty list. The returned list is the field itself,
        // so options added here are marshalled in insertion order after buildSteps.
        if (option == null) {
            option = new ArrayList<OptionType>();
        }
        return this.option;
    }

}
