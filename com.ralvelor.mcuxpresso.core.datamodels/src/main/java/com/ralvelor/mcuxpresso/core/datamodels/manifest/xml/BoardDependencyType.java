package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.BoardExtIDAdapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "boardDependencyType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class BoardDependencyType {

    /**
     * The XML attribute holds an ID string. BoardExtIDAdapter converts between that text and the
     * BoardType it names, so the field holds the object rather than the raw ID.
     */
    @XmlAttribute(name = "value", required = true)
    @XmlJavaTypeAdapter(BoardExtIDAdapter.class)
    @XmlSchemaType(name = "IDREF")
    protected BoardType value;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link BoardType }
     */
    public BoardType getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link BoardType }
     */
    public void setValue(BoardType value) {
        this.value = value;
    }

}
