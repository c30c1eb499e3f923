package com.ralvelor.mcuxpresso.swo.core.model;

import com.ralvelor.mcuxpresso.swo.core.config.SwvConfigurer;

/**
 * A simple interface for classes that can be configured.
 *
 */
public interface SwvConfigurableModel {
	/**
	 * Names the SwvComponent that the configurer below belongs to.
	 */
	public SwvComponent getComponentId();

	public SwvConfigurer getConfigurer();
}
