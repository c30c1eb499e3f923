/*
 * Stand-in for the IDE core's com.crt.utils.buildartifacts.BuildArtifactSection (not served by any
 * registry): a section of a build artifact holding its symbols, written from its callers.
 */
package com.crt.utils.buildartifacts;

/**
 * A section (type "section"); its symbols are its children.
 */
public class BuildArtifactSection extends BuildArtifactSymbol {

	/** The pseudo section of undefined symbols; callers copy it, never fill it. */
	public static final BuildArtifactSection UND_SECTION = new BuildArtifactSection("*UND*", -1, -1, 0); //$NON-NLS-1$

	public BuildArtifactSection(String name, long runAddress, long loadAddress, long size) {
		super(name, runAddress, loadAddress, size, "", "section"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public BuildArtifactSymbol duplicate(boolean withChildren) {
		BuildArtifactSection copy = new BuildArtifactSection(name, runAddress, loadAddress, size);
		if (withChildren) {
			for (AbstractBuildArtifactSymbol child : children) {
				copy.addChild(child.duplicate(true));
			}
		}
		return copy;
	}
}
