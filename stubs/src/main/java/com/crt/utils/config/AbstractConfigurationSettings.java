/*
 * Stand-in for the IDE core's com.crt.utils.config.AbstractConfigurationSettings (not served by any
 * registry): the base of a product's configuration settings.
 */
package com.crt.utils.config;

import com.crt.utils.general.Utils;

/**
 * Base of the settings a product plug-in contributes through the stubs extension point
 * "configurationSettings".
 */
public abstract class AbstractConfigurationSettings implements IConfigurationSettings {

	/**
	 * @return the product version and build, e.g. "1.0.0 [Build 42]"
	 */
	public String getVersionString() {
		return Utils.getVersionString();
	}
}
