/*
 * Holds the memory regions and the project they belong to, stored as given without checks, so a
 * null array stays null.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.types;

import com.crt.config.database.ConfigMemory;

import org.eclipse.core.resources.IProject;

/**
 * The memory regions of the project's MCU.
 */
public class MCUMemModel {

	private final ConfigMemory[] memConfig;
	private final IProject project;

	public MCUMemModel(ConfigMemory[] memConfig, IProject project) {
		this.memConfig = memConfig;
		this.project = project;
	}

	public ConfigMemory[] getMemConfig() {
		return memConfig;
	}

	public IProject getProject() {
		return project;
	}
}
