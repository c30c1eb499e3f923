/*
 * Stand-in for the IDE core's com.crt.quickstart.views.wizards.advimport.BatchImport (not served by
 * any registry): scripted imports; only its GUI debug switch is used.
 */
package com.crt.quickstart.views.wizards.advimport;

/**
 * Batch import of projects.
 */
public class BatchImport {

	/** System property set when the IDE runs GUI tests. */
	public static final String GUI_DEBUG_PROPERTY = "quickstart.gui.debug"; //$NON-NLS-1$

	/**
	 * @return true when the IDE runs GUI tests (the "quickstart.gui.debug" system property)
	 */
	public boolean isGUIDebug() {
		return Boolean.getBoolean(GUI_DEBUG_PROPERTY);
	}
}
