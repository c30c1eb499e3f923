package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.ComponentExtIDAdapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "componentDependencyType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class ComponentDependencyType {

    /**
     * The attribute holds an ID string. ComponentExtIDAdapter converts between that text and the
     * ComponentType it names.
     */
    @XmlAttribute(name = "value", required = true)
    @XmlJavaTypeAdapter(ComponentExtIDAdapter.class)
    @XmlSchemaType(name = "IDREF")
    protected ComponentType value;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link ComponentType }
     *
     */
    public ComponentType getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link ComponentType }
     *
     */
    public void setValue(ComponentType value) {
        this.value = value;
    }

}
