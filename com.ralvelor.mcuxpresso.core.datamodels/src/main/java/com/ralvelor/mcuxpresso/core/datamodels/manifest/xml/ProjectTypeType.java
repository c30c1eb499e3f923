package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for projectTypeType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="projectTypeType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="type" use="required" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}projectType" /&gt;
 *       &lt;attribute name="nature" use="required" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}projectNature" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "projectTypeType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class ProjectTypeType {

    /**
     * Both attributes are declared required. Even so, a new instance starts with type and nature
     * set to null, and the setters accept null. Code that builds one by hand must set both before
     * writing it out.
     */
    @XmlAttribute(name = "type", required = true)
    protected ProjectType type;
    /**
     * Using an enum limits nature to the two CDT ids in ProjectNature, so a free-form nature
     * string cannot be stored here.
     */
    @XmlAttribute(name = "nature", required = true)
    protected ProjectNature nature;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link ProjectType }
     *     
     */
    public ProjectType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProjectType }
     *     
     */
    public void setType(ProjectType value) {
        this.type = value;
    }

    /**
     * Gets the value of the nature property.
     * 
     * @return
     *     possible object is
     *     {@link ProjectNature }
     *     
     */
    public ProjectNature getNature() {
        return nature;
    }

    /**
     * Sets the value of the nature property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProjectNature }
     *     
     */
    public void setNature(ProjectNature value) {
        this.nature = value;
    }

}
