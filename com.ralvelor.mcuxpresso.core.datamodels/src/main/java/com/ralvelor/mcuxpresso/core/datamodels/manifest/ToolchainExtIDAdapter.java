package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapter to map Toolchain field which is string on the XML and an object in Java
 *
 */
public class ToolchainExtIDAdapter extends XmlAdapter<String, ToolchainType> {

	@Override
	public ToolchainType unmarshal(String v) throws Exception {
		// Only the id is taken from the XML string, and the other toolchain fields stay unset. A
		// null toolchain marshals to null.
		ToolchainType result = new ToolchainType();
		result.setId(v);
		return result;
	}

	@Override
	public String marshal(ToolchainType v) throws Exception {
		if (v != null) {
			return v.getId();
		}
		return null;
	}
}
