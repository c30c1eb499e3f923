/*
 * Stand-in for the IDE core's com.crt.config.info.InfolistDB (not served by any registry): the part
 * information of a target configuration.
 */
package com.crt.config.info;

import com.crt.config.database.ConfigInfo;

/**
 * Part information: the selected core's id.
 */
public class InfolistDB {

	private String coreID;

	/**
	 * @return the id of the selected core, e.g. "core1_LPC55S69" (given with setCoreID)
	 */
	public String getCoreID() {
		return coreID;
	}

	public void setCoreID(String coreID) {
		this.coreID = coreID;
	}

	private final ConfigInfo configInfo = new ConfigInfo();

	/**
	 * @return the memory configuration of the part
	 */
	public ConfigInfo getConfigInfo() {
		return configInfo;
	}
}
