/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.internal.core.FolderInfo (not served by any registry): the settings of a folder or file in the stand-in managed build model.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IFolderInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.runtime.IPath;

/**
 * The build settings of a folder or a file: copies of the tools of the settings it is made from.
 */
public class FolderInfo implements IFolderInfo {

	private final String id;
	private final String name;
	private final IPath path;
	private final ITool[] tools;

	public FolderInfo(String id, String name, IPath path, ITool[] baseTools) {
		this.id = id;
		this.name = name;
		this.path = path;
		this.tools = new ITool[baseTools.length];
		for (int i = 0; i < baseTools.length; i++) {
			tools[i] = new Tool((Tool) baseTools[i], id + "." + i); //$NON-NLS-1$
		}
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getBaseId() {
		return id;
	}

	@Override
	public IPath getPath() {
		return path;
	}

	@Override
	public ITool[] getTools() {
		return tools.clone();
	}
}
