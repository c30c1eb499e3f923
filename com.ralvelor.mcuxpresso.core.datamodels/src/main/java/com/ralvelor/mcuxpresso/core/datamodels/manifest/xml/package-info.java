/**
 * Sets the manifest namespace as the default for this package's XML bindings.
 */
@XmlSchema(namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlSchema;
