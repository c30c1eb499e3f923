/*
 * Groups one project's debug-information parts: memory regions, MCU data, SDK data, libraries and
 * symbols. Only the project is fixed at construction. Every other part starts null and is filled
 * through its setter, so readers must handle null for any part that has not been set yet.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.types;

import org.eclipse.core.resources.IProject;

/**
 * The MCU node of a project's debug information: its memory, MCU and SDK data, library and
 * symbols.
 */
public class MCUModel {

	private final IProject project;
	/**
	 * Null until its setter runs, like the four fields below.
	 */
	private MCUMemModel mcuMemModel;
	private MCUData mcuData;
	private SDKData sdkData;
	private PSLibrary library;
	private PSOptions symbols;

	public MCUModel(IProject project) {
		this.project = project;
	}

	public IProject getProject() {
		return project;
	}

	public MCUMemModel getMcuMemModel() {
		return mcuMemModel;
	}

	public void setMcuMemModel(MCUMemModel mcuMemModel) {
		this.mcuMemModel = mcuMemModel;
	}

	public MCUData getMcuData() {
		return mcuData;
	}

	public void setMcuData(MCUData mcuData) {
		this.mcuData = mcuData;
	}

	public SDKData getSdkData() {
		return sdkData;
	}

	public void setSdkData(SDKData sdkData) {
		this.sdkData = sdkData;
	}

	public PSLibrary getLibrary() {
		return library;
	}

	public void setLibrary(PSLibrary library) {
		this.library = library;
	}

	public PSOptions getSymbols() {
		return symbols;
	}

	public void setSymbols(PSOptions symbols) {
		this.symbols = symbols;
	}
}
