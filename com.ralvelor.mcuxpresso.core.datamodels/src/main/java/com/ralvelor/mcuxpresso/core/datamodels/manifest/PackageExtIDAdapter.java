/*
 * Maps a package identifier string in the XML to a PackageType and back: the raw string becomes
 * the id, and marshalling writes that id out again.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapter to map PackageType identifier as string and reverse.
 *
 */
public class PackageExtIDAdapter extends XmlAdapter<String, PackageType> {

	private static final String UNWANTED_PREFIX = "PART_";

	@Override
	public PackageType unmarshal(String v) throws Exception {
		PackageType result = new PackageType();
		result.setId(v);
		String displayed = v;
		// The prefix test ignores case, so "part_X1" keeps id "part_X1" but gets the name "X1".
		if (v.toUpperCase().startsWith(UNWANTED_PREFIX)) {
			displayed = v.substring(UNWANTED_PREFIX.length());
		}
		result.setName(displayed);
		return result;
	}

	@Override
	public String marshal(PackageType v) throws Exception {
		if (v != null) {
			return v.getId();
		}
		return null;
	}
}
