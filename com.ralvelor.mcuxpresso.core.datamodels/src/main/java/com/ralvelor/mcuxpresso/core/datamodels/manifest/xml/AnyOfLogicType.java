/*
 * Maps the schema's anyOfLogicType onto ComponentDependenciesType unchanged; it is the class JAXB
 * builds for an "any_of" element in a dependency list.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "anyOfLogicType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class AnyOfLogicType extends ComponentDependenciesType {

}
