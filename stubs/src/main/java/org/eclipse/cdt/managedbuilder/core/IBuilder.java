/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IBuilder (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

/**
 * The builder of a configuration.
 */
public interface IBuilder {

	boolean isManagedBuildOn();

	void setManagedBuildOn(boolean on) throws org.eclipse.core.runtime.CoreException;
}
