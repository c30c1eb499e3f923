/*
 * Stand-in for CDT's org.eclipse.cdt.ui.CUIPlugin (CDT is not served by any registry): gives the
 * build console manager.
 */
package org.eclipse.cdt.ui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;

/**
 * The C/C++ UI plug-in; its build consoles are documents kept in memory per project.
 */
public class CUIPlugin {

	private static final CUIPlugin DEFAULT = new CUIPlugin();

	private final Map<String, IDocument> documents = new HashMap<>();

	/**
	 * Keyed by project name, with no console view behind it; an unknown project gets an empty
	 * document.
	 */
	private final IBuildConsoleManager consoleManager = project -> {
		synchronized (documents) {
			return documents.computeIfAbsent(project.getName(), name -> new Document());
		}
	};

	public static CUIPlugin getDefault() {
		return DEFAULT;
	}

	public IBuildConsoleManager getConsoleManager() {
		return consoleManager;
	}
}
