package com.ralvelor.mcuxpresso.trace.core.services;

/**
 * Addon service for the Etb service
 * 
 *
 */
public interface EtbServiceAddon {

	
	/**
	 * Shutdown the addon
	 */
	void shutdown();
}
