/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.ITool (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

/**
 * A tool of a tool-chain.
 */
public interface ITool extends IHoldsOptions {

	int FILTER_C = 0;
	int FILTER_CC = 1;
	int FILTER_BOTH = 2;

	/**
	 * @return the project nature the tool is for: FILTER_C, FILTER_CC or FILTER_BOTH
	 */
	int getNatureFilter();

	String getUniqueRealName();

	/**
	 * @return the first option whose id, or the id of one of its super classes, is the given id
	 *         or starts with it followed by a dot; null when there is none
	 */
	default IOption getOptionBySuperClassId(String id) {
		for (IOption option : getOptions()) {
			for (IOption o = option; o != null; o = o.getSuperClass()) {
				// A dotted prefix also matches in this stub; CDT accepts only an id equal to the
				// given one along the super-class chain.
				if (o.getId().equals(id) || o.getId().startsWith(id + ".")) { //$NON-NLS-1$
					return option;
				}
			}
		}
		return null;
	}
}
