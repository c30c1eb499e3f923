/*
 * Stand-in for CDT's org.eclipse.cdt.core.model.ICElement (CDT is not served by Maven Central): an
 * element of the C model.
 */
package org.eclipse.cdt.core.model;

import org.eclipse.core.resources.IResource;

public interface ICElement {

	/** @return the workspace resource of this element */
	IResource getResource();

	/** @return the C project holding the element */
	default ICProject getCProject() {
		return getResource() == null ? null : CoreModel.getDefault().create(getResource().getProject());
	}
}
