/*
 * Stand-in for the IDE core's com.crt.utils.buildartifacts.BuildArtifactSymbol (not served by any
 * registry): a symbol or section read from a build artifact, written from its callers.
 */
package com.crt.utils.buildartifacts;

/**
 * A symbol with addresses, size, scope ("local", "global", "weak") and type ("function", "object",
 * "file", "section" or "").
 */
public class BuildArtifactSymbol extends AbstractBuildArtifactSymbol {

	public BuildArtifactSymbol(String name, long runAddress, long loadAddress, long size) {
		super(name);
		this.runAddress = runAddress;
		this.loadAddress = loadAddress;
		this.size = size;
	}

	public BuildArtifactSymbol(String name, long runAddress, long loadAddress, long size, String scope, String type) {
		this(name, runAddress, loadAddress, size);
		this.scope = scope;
		this.type = type;
	}

	@Override
	public AbstractBuildArtifactSymbol duplicate(boolean withChildren) {
		BuildArtifactSymbol copy = new BuildArtifactSymbol(name, runAddress, loadAddress, size, scope, type);
		if (withChildren) {
			for (AbstractBuildArtifactSymbol child : children) {
				copy.addChild(child.duplicate(true));
			}
		}
		return copy;
	}
}
