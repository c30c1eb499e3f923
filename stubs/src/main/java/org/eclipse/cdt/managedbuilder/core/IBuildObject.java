/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IBuildObject (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

/**
 * An object of the managed build model.
 */
public interface IBuildObject {

	String getId();

	String getName();

	/**
	 * @return the id of the definition the object was made from (its own id for a definition)
	 */
	String getBaseId();
}
