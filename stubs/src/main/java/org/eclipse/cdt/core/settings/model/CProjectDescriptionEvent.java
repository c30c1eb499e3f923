/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.CProjectDescriptionEvent (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.resources.IProject;

/**
 * Event sent when a project description changes.
 */
public class CProjectDescriptionEvent {

	public static final int APPLIED = 1 << 2;

	private final int type;
	private final ICProjectDescription newDescription;

	public CProjectDescriptionEvent(int type, ICProjectDescription newDescription) {
		this.type = type;
		this.newDescription = newDescription;
	}

	public int getEventType() {
		return type;
	}

	public IProject getProject() {
		return newDescription.getProject();
	}
}
