/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.internal.core.Tool (not served by any registry): a tool of the stand-in managed build model.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;

/**
 * A tool: a definition of a project type or its copy in a configuration or resource setting, with
 * copies of the options.
 */
public class Tool implements ITool {

	private final String id;
	private final String name;
	private final int natureFilter;
	private final Tool superClass;
	private final List<Option> options = new ArrayList<Option>();

	public Tool(String id, String name, int natureFilter) {
		this.id = id;
		this.name = name;
		this.natureFilter = natureFilter;
		this.superClass = null;
	}

	/**
	 * A copy of the tool and of its options, with their values.
	 */
	public Tool(Tool superClass, String id) {
		this.id = id;
		this.name = superClass.name;
		this.natureFilter = superClass.natureFilter;
		this.superClass = superClass;
		for (Option option : superClass.options) {
			options.add(new Option(this, option.getBaseId() + "." + id.hashCode(), option)); //$NON-NLS-1$
		}
	}

	/**
	 * Adds an option definition.
	 */
	public Tool add(Option option) {
		options.add(option);
		return this;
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
		return superClass != null ? superClass.getBaseId() : id;
	}

	@Override
	public IOption[] getOptions() {
		return options.toArray(new IOption[options.size()]);
	}

	@Override
	public IOption getOptionById(String optionId) {
		for (Option option : options) {
			if (option.getId().equals(optionId)) {
				return option;
			}
		}
		for (Option option : options) {
			if (option.getBaseId().equals(optionId)) {
				return option;
			}
		}
		return null;
	}

	/**
	 * Only looks the option up by base id and ignores adjustExtension, so a missing option gives
	 * null; CDT's tool may make an editable copy of the option instead.
	 */
	@Override
	public IOption getOptionToSet(IOption option, boolean adjustExtension) {
		return getOptionById(option.getBaseId());
	}

	@Override
	public int getNatureFilter() {
		return natureFilter;
	}

	@Override
	public String getUniqueRealName() {
		return name;
	}
}
