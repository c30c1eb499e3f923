/*
 * Base for debug-information nodes that keep an ordered list of text rows and offer context-menu
 * actions. Subclasses fill the rows in their constructors through addProperty. createActions
 * returns a new list on each call, so overrides can append to it.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.types;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;

/**
 * A node of the project's debug information holding properties, shown as "name='value'" rows,
 * and the actions of its context menu.
 */
public abstract class PropertiesContainer {

	protected final IProject project;
	private final List<String> properties = new ArrayList<String>();

	protected PropertiesContainer(IProject project) {
		this.project = project;
	}

	/**
	 * Adds a "name='value'" row; a null value is left out.
	 */
	protected void addProperty(String name, Object value) {
		if (value != null) {
			// Example: name core and value cm33 give the row core='cm33', with the value rendered
			// through its toString.
			properties.add(name + "='" + value + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public List<String> getProperties() {
		// The live list is returned, so callers can change the rows.
		return properties;
	}

	/**
	 * @return the actions of the node's context menu (none by default)
	 */
	public List<IAction> createActions() {
		return new ArrayList<IAction>();
	}
}
