/*
 * Pairs a manifest object with its id, both stored as given.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.types;

/**
 * The part-support manifest of a project, read from its part-support folder.
 */
public class SDKManifestContainer {

	private final Object manifest;
	private final String id;

	public SDKManifestContainer(Object manifest, String id) {
		this.manifest = manifest;
		this.id = id;
	}

	public Object getManifest() {
		return manifest;
	}

	public String getId() {
		return id;
	}
}
