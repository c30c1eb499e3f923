package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for restrictedComponentSourceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="restrictedComponentSourceType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}sourceType"&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restrictedComponentSourceType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlSeeAlso({
    // This makes the ComponentSourceType subclass known to JAXB. The class itself adds no fields
    // or checks to SourceType, so the schema restriction has no effect in Java.
    ComponentSourceType.class
})
public class RestrictedComponentSourceType
    extends SourceType
{


}
