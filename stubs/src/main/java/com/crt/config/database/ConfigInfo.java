/*
 * Stand-in for the IDE core's com.crt.config.database.ConfigInfo (not served by any registry): the
 * memory configuration of a target configuration.
 */
package com.crt.config.database;

public class ConfigInfo {

	private ConfigMemory[] configMemory = new ConfigMemory[0];

	/** @return the memory regions of the part, in address-map order */
	public ConfigMemory[] getConfigMemory() {
		return configMemory;
	}

	public void setConfigMemory(ConfigMemory[] configMemory) {
		this.configMemory = configMemory;
	}

	/**
	 * Adds a region of the named type ("Flash" or "RAM") after the given region (at the end when
	 * null), named after its type and placed after the last region. Its alias is the linker's name
	 * for it, counted over the regions already there, as the part database gives.
	 *
	 * @return the new region
	 */
	public ConfigMemory addMemory(ConfigMemory after, String type) {
		long location = 0;
		for (ConfigMemory memory : configMemory) {
			location = Math.max(location, memory.getLocation() + memory.getSize());
		}
		boolean flash = !"RAM".equalsIgnoreCase(type); //$NON-NLS-1$
		ConfigMemory added = new ConfigMemory(type + configMemory.length, location, 0, flash ? "rx" : "rwx", flash); //$NON-NLS-1$ //$NON-NLS-2$
		added.setLinkerAlias(java.util.Arrays.asList(configMemory));
		java.util.List<ConfigMemory> list = new java.util.ArrayList<ConfigMemory>(java.util.Arrays.asList(configMemory));
		list.add(after == null ? list.size() : list.indexOf(after) + 1, added);
		configMemory = list.toArray(new ConfigMemory[list.size()]);
		return added;
	}

	/**
	 * Removes the region.
	 */
	public void deleteMemory(ConfigMemory memory) {
		java.util.List<ConfigMemory> list = new java.util.ArrayList<ConfigMemory>(java.util.Arrays.asList(configMemory));
		list.remove(memory);
		configMemory = list.toArray(new ConfigMemory[list.size()]);
	}

	/**
	 * Removes every memory region.
	 */
	public void clearMemoryList() {
		setConfigMemory(new ConfigMemory[0]);
	}

	private String processorGCCName;

	/** @return the GCC name of the processor (e.g. "cortex-m33"), or null */
	public String getProcessorGCCName() {
		return processorGCCName;
	}

	public void setProcessorGCCName(String processorGCCName) {
		this.processorGCCName = processorGCCName;
	}
}
