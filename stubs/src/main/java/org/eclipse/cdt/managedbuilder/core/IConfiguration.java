/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IConfiguration (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.core.runtime.IPath;

/**
 * A build configuration of a managed-build project.
 */
public interface IConfiguration extends IBuildObject {

	/**
	 * @return the configuration this one was made from, or null for a template
	 */
	IConfiguration getParent();

	IToolChain getToolChain();

	/**
	 * @return the settings of the path; when exactPath is false, of the nearest folder holding it
	 */
	IResourceInfo getResourceInfo(IPath path, boolean exactPath);

	IResourceInfo createFileInfo(IPath path);

	IResourceInfo createFileInfo(IPath path, IFolderInfo base, ITool baseTool, String id, String name);

	IFolderInfo createFolderInfo(IPath path);

	IFolderInfo createFolderInfo(IPath path, IFolderInfo base, String id, String name);

	ICSourceEntry[] getSourceEntries();

	String getPrebuildStep();

	void setPrebuildStep(String step);

	String getPostbuildStep();

	void setPostbuildStep(String step);

	void setPreannouncebuildStep(String announce);

	void setPostannouncebuildStep(String announce);

	/**
	 * @return the tools of the tool-chain whose id is the given id or starts with it followed by a
	 *         dot
	 */
	default ITool[] getToolsBySuperClassId(String id) {
		// This stub checks only each tool's own id, and a dotted prefix also matches; CDT walks
		// each tool's super classes and matches an equal id.
		if (getToolChain() == null) {
			return new ITool[0];
		}
		return java.util.Arrays.stream(getToolChain().getTools())
				.filter(tool -> tool.getId().equals(id) || tool.getId().startsWith(id + ".")) //$NON-NLS-1$
				.toArray(ITool[]::new);
	}

	/**
	 * @return the tools of the configuration's tool-chain
	 */
	default ITool[] getTools() {
		return getToolChain() == null ? new ITool[0] : getToolChain().getTools();
	}

	/** @return the name of the build artifact (without extension) */
	String getArtifactName();
}
