/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICProjectDescriptionListener (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

/**
 * Listener of project description changes.
 */
public interface ICProjectDescriptionListener {

	void handleEvent(CProjectDescriptionEvent event);
}
