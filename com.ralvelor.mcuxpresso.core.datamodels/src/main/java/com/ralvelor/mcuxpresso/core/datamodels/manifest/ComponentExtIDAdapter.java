/*
 * A JAXB adapter between a component id string in the XML and a ComponentType. Reading wraps the
 * string in a new ComponentType that holds only the id, and writing gives back the id of the
 * object.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapter to map the component identifier, which is a string on the XML and an object in Java
 *
 */
public class ComponentExtIDAdapter extends XmlAdapter<String, ComponentType> {

	@Override
	public ComponentType unmarshal(String v) throws Exception {
		// Only the id is taken from the XML string; the manifest replaces this object with the
		// component it names once the whole manifest is read.
		ComponentType result = new ComponentType();
		result.setId(v);
		return result;
	}

	@Override
	public String marshal(ComponentType v) throws Exception {
		// A null component gives a null string, so no id is written for it.
		if (v != null) {
			return v.getId();
		}
		return null;
	}
}
