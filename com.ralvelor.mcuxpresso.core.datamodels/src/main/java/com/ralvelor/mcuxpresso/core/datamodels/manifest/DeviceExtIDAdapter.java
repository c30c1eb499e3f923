/*
 * A JAXB adapter between a device id string in the XML and a DeviceType. Reading wraps the string
 * in a new DeviceType that holds only the id, and writing gives back the id of the object.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapter to map the device identifier, which is a string on the XML and an object in Java
 *
 */
public class DeviceExtIDAdapter extends XmlAdapter<String, DeviceType> {

	@Override
	public DeviceType unmarshal(String v) throws Exception {
		// Only the id is taken from the XML string; the manifest replaces this object with the
		// device it names once the whole manifest is read.
		DeviceType result = new DeviceType();
		result.setId(v);
		return result;
	}

	@Override
	public String marshal(DeviceType v) throws Exception {
		// A null device gives a null string, so no id is written for it.
		if (v != null) {
			return v.getId();
		}
		return null;
	}
}
