/*
 * Stand-in for CDT's org.eclipse.cdt.core.model.ICModel (CDT is not served by Maven Central): the
 * root of the C model.
 */
package org.eclipse.cdt.core.model;

public interface ICModel extends ICElement {

	/** @return the C project of that name (whether or not it exists) */
	ICProject getCProject(String name);
}
