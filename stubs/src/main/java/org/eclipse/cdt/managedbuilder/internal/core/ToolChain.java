/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.internal.core.ToolChain (not served by any registry): the tool-chain of the stand-in managed build model.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;

/**
 * The tool-chain of a configuration: the tools of its root folder.
 */
public class ToolChain implements IToolChain {

	private final String id;
	private final String baseId;
	private final ITool[] tools;

	public ToolChain(String id, String baseId, ITool[] tools) {
		this.id = id;
		this.baseId = baseId;
		this.tools = tools;
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * Gives the base id, whereas CDT's tool-chain has a name of its own.
	 */
	@Override
	public String getName() {
		return baseId;
	}

	@Override
	public String getBaseId() {
		return baseId;
	}

	@Override
	public ITool[] getTools() {
		return tools.clone();
	}
}
