/*
 * Stand-in for CDT's org.eclipse.cdt.ui.IBuildConsoleManager (CDT is not served by any registry):
 * the build consoles of the projects.
 */
package org.eclipse.cdt.ui;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.text.IDocument;

/**
 * Keeps one build console document per project.
 */
public interface IBuildConsoleManager {

	/**
	 * @return the document of the project's build console (an empty one when nothing was built)
	 */
	IDocument getConsoleDocument(IProject project);
}
