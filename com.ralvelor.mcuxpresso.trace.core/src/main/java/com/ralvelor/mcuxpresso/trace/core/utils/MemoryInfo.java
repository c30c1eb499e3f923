package com.ralvelor.mcuxpresso.trace.core.utils;

import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;

import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;

/**
 * MemoryInfo
 * Extract the RAM memory and Flash (ROM) memory information from the TargetConfig.
 */
public class MemoryInfo {

	private static final boolean GET_FLASH = true;
	private static final boolean GET_RAM = false;
	TargetConfig fTargetConfig;

	/**
	 * MemoryInfo constructor
	 * @param targetConfig
	 */
	public MemoryInfo(final TargetConfig targetConfig) {
		// A null config fails here and not later inside getMemory.
		Assert.isNotNull(targetConfig);
		fTargetConfig = targetConfig;
	}

	/**
	 * Get all the memory from the target config.
	 * @return ConfigMemory
	 */
	private ConfigMemory[] getMemory() {
		return fTargetConfig.getInfolistDB().getConfigInfo().getConfigMemory();
	}

	/**
	 * Get the information for the memory based on if it is flash or RAM
	 * @param getFlash
	 * @return
	 */
	private ConfigMemory[] getMemory(boolean getFlash) {
		ArrayList<ConfigMemory> typeMemory = new ArrayList<ConfigMemory>();
		ConfigMemory[] allMemory = getMemory();
		for (ConfigMemory configMemory : allMemory) {
			// The two tests use opposite flags, so a block marked as both flash and RAM is added
			// at most once per call.
			if (getFlash && configMemory.isFlash()) {
				typeMemory.add(configMemory);
			}
			if (!getFlash && configMemory.isRAM()) {
				typeMemory.add(configMemory);
			}
		}
		// The order of the target config is kept. If nothing matches, the result is an empty
		// array, not null.
		return typeMemory.toArray(new ConfigMemory[typeMemory.size()]);
	}

	/**
	 * Get all the information for the RAM memory known to TargetConfig
	 * @return
	 */
	public ConfigMemory[] getRAM() {
		return getMemory(GET_RAM);
	}

	/**
	 * Get all the information for the Flash memory known to TargetConfig
	 * @return
	 */
	public ConfigMemory[] getFlash() {
		return getMemory(GET_FLASH);
	}
}
