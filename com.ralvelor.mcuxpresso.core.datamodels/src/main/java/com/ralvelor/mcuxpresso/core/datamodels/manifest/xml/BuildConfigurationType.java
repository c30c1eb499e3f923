package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "buildConfigurationType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class BuildConfigurationType extends IdentifiableBase {

    /**
     * This attribute is required. Its text is mapped through the XML strings of
     * BuildConfigurationTypes, not the Java constant names.
     */
    @XmlAttribute(name = "instance_of", required = true)
    protected BuildConfigurationTypes instanceOf;

    /**
     * Gets the value of the instanceOf property.
     *
     * @return possible object is
     * {@link BuildConfigurationTypes }
     *
     */
    public BuildConfigurationTypes getInstanceOf() {
        return instanceOf;
    }

    /**
     * Sets the value of the instanceOf property.
     *
     * @param value allowed object is
     * {@link BuildConfigurationTypes }
     *
     */
    public void setInstanceOf(BuildConfigurationTypes value) {
        this.instanceOf = value;
    }

}
