/*
 * Behaves exactly like LinkerCPropertyType. Both constructors only delegate to it, adding no state
 * or overrides.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType;

public class LinkerCppPropertyType extends LinkerCPropertyType {

	public LinkerCppPropertyType() {
		super();
	}

	public LinkerCppPropertyType(LinkerSettingsType.Linker linker) {
		super(linker);
	}
}
