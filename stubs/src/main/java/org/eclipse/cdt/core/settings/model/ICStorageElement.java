/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICStorageElement (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

/**
 * A named element of the project settings storage, with attributes and child elements.
 */
public interface ICStorageElement {

	String getName();

	String getAttribute(String name);

	void setAttribute(String name, String value);
}
