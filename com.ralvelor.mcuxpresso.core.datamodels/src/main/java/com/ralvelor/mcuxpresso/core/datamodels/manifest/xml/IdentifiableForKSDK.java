/*
 * Empty abstract JAXB base that passes the fields of IdentifiableType down to KsdkType, which
 * @XmlSeeAlso registers with any context that binds this class.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "identifiableForKSDK", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
@XmlSeeAlso(value={ KsdkType.class })
public abstract class IdentifiableForKSDK
    extends IdentifiableType
{


}
