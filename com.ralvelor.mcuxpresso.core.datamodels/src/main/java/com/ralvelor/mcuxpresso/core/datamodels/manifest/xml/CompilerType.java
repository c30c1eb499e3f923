package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "compilerType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class CompilerType extends IdentifiableBase {

    /**
     * This attribute is required. It is stored as a CompilerEnum chosen by its XML text, such as
     * "gcc" or "armclang".
     */
    @XmlAttribute(name = "type", required = true)
    protected CompilerEnum type;

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link CompilerEnum }
     *
     */
    public CompilerEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link CompilerEnum }
     *
     */
    public void setType(CompilerEnum value) {
        this.type = value;
    }

}
