/*
 * Stand-in for the IDE core's com.crt.utils.config.IConfigurationSettings (not served by any registry).
 */
package com.crt.utils.config;

/**
 * Product configuration keys.
 */
public interface IConfigurationSettings {

	/**
	 * The product web pages.
	 */
	enum PageType {
		Support
	}
}
