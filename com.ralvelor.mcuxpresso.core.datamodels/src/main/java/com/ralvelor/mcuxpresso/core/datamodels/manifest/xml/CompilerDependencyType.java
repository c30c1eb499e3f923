package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.CompilerExtIDAdapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "compilerDependencyType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class CompilerDependencyType {

    /**
     * The attribute holds an ID string. CompilerExtIDAdapter converts between that text and the
     * CompilerType it names.
     */
    @XmlAttribute(name = "value", required = true)
    @XmlJavaTypeAdapter(CompilerExtIDAdapter.class)
    @XmlSchemaType(name = "IDREF")
    protected CompilerType value;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link CompilerType }
     *
     */
    public CompilerType getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link CompilerType }
     *
     */
    public void setValue(CompilerType value) {
        this.value = value;
    }

}
