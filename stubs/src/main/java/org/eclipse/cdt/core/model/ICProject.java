/*
 * Stand-in for CDT's org.eclipse.cdt.core.model.ICProject (not served by any registry).
 */
package org.eclipse.cdt.core.model;

import org.eclipse.core.resources.IProject;

/**
 * A C/C++ project of the CDT model.
 */
public interface ICProject extends ICElement {

	IProject getProject();

	/**
	 * @return the name of the project
	 */
	default String getElementName() {
		return getProject().getName();
	}

	/**
	 * @return true when the project exists in the workspace
	 */
	default boolean exists() {
		return getProject().exists();
	}

	/** @return the project's resource */
	@Override
	default org.eclipse.core.resources.IResource getResource() {
		return getProject();
	}
}
