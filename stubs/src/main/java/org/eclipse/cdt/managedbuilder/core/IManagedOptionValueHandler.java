/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IManagedOptionValueHandler (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

/**
 * Tells whether an option holds its default value.
 */
public interface IManagedOptionValueHandler {

	boolean isDefaultValue(IBuildObject configuration, IHoldsOptions holder, IOption option, String extraArgument);
}
