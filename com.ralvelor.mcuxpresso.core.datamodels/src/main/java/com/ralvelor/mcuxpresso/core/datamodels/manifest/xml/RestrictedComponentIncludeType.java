package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for restrictedComponentIncludeType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="restrictedComponentIncludeType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}includeType"&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restrictedComponentIncludeType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlSeeAlso({
    // Listing ComponentIncludeType here lets JAXB bind that subclass as well. In Java this class
    // adds nothing to IncludeType, and the schema restriction is not enforced in this code.
    ComponentIncludeType.class
})
public class RestrictedComponentIncludeType
    extends IncludeType
{


}
