/*
 * A JAXB adapter between a compiler id string in the XML and a CompilerType. Reading wraps the
 * string in a new CompilerType that holds only the id, and writing gives back the id of the
 * object.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapter to map the compiler identifier, which is a string on the XML and an object in Java
 *
 */
public class CompilerExtIDAdapter extends XmlAdapter<String, CompilerType> {

	@Override
	public CompilerType unmarshal(String v) throws Exception {
		// Only the id is taken from the XML string; the manifest replaces this object with the
		// compiler it names once the whole manifest is read.
		CompilerType result = new CompilerType();
		result.setId(v);
		return result;
	}

	@Override
	public String marshal(CompilerType v) throws Exception {
		// A null compiler gives a null string, so no id is written for it.
		if (v != null) {
			return v.getId();
		}
		return null;
	}
}
