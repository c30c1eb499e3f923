/*
 * Stand-in for CDT's org.eclipse.cdt.internal.core.settings.model.CProjectDescriptionManager (not
 * served by any registry): the project description manager of the stand-in C model.
 */
package org.eclipse.cdt.internal.core.settings.model;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionListener;

public class CProjectDescriptionManager {

	private static final CProjectDescriptionManager INSTANCE = new CProjectDescriptionManager();

	public static CProjectDescriptionManager getInstance() {
		return INSTANCE;
	}

	public void addCProjectDescriptionListener(ICProjectDescriptionListener listener, int eventTypes) {
		CoreModel.getDefault().addCProjectDescriptionListener(listener, eventTypes);
	}

	public void removeCProjectDescriptionListener(ICProjectDescriptionListener listener) {
		CoreModel.getDefault().removeCProjectDescriptionListener(listener);
	}
}
