/*
 * A JAXB adapter between a core id string in the XML and a CoreType. Reading wraps the string in a
 * new CoreType that holds only the id, and writing gives back the id of the object.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapter to map the device core identifier, which is a string on the XML and an object in Java
 *
 */
public class DeviceCoreExtIDAdapter extends XmlAdapter<String, CoreType> {

	@Override
	public CoreType unmarshal(String v) throws Exception {
		// Only the id is taken from the XML string; the manifest replaces this object with the
		// device core it names once the whole manifest is read.
		CoreType result = new CoreType();
		result.setId(v);
		return result;
	}

	@Override
	public String marshal(CoreType v) throws Exception {
		// A null core gives a null string, so no id is written for it.
		if (v != null) {
			return v.getId();
		}
		return null;
	}
}
