/*
 * Concrete manifest element with no members of its own; every attribute and child element comes
 * from IdentifiableType by way of IdentifiableForKSDK.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ksdkType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class KsdkType
    extends IdentifiableForKSDK
{


}
