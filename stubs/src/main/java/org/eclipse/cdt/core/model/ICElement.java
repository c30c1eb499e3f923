/*
 * Stand-in for CDT's org.eclipse.cdt.core.model.ICElement (CDT is not served by Maven Central): an
 * element of the C model.
 */
package org.eclipse.cdt.core.model;

import org.eclipse.core.resources.IResource;

public interface ICElement {

	/** @return the workspace resource of this element */
	IResource getResource();
}
