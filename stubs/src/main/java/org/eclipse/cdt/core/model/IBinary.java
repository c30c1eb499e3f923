/*
 * Stand-in for CDT's org.eclipse.cdt.core.model.IBinary (CDT is not served by Maven Central): an
 * executable or object file in the C model.
 */
package org.eclipse.cdt.core.model;

public interface IBinary extends ICElement {

	/** @return the binary's file */
	default org.eclipse.core.resources.IResource getUnderlyingResource() {
		return getResource();
	}

	/** @return the workspace path of the binary */
	default org.eclipse.core.runtime.IPath getPath() {
		return getResource().getFullPath();
	}
}
