/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IHoldsOptions (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

/**
 * A holder of options (a tool).
 */
public interface IHoldsOptions extends IBuildObject {

	IOption[] getOptions();

	/**
	 * @return the option with that id, or with that id as base id; null when there is none
	 */
	IOption getOptionById(String id);

	/**
	 * @return the option of this holder whose value is to be set for the given option
	 */
	IOption getOptionToSet(IOption option, boolean adjustExtension) throws BuildException;
}
