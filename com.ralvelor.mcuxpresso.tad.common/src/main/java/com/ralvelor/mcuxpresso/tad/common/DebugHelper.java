/*
 * Looks up the DSF context behind the element selected in the debug views and the session that
 * owns it. getCurrentContext feeds getSession, and either step gives null when nothing is selected
 * or the element has no DSF context.
 */
package com.ralvelor.mcuxpresso.tad.common;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;

/**
 * Finds the debug context the user selected and its DSF session.
 */
public class DebugHelper {

	private DebugHelper() {
	}

	/**
	 * @return the DSF context of the selected debug element, or null when none is selected
	 */
	public static IDMContext getCurrentContext() {
		IAdaptable context = DebugUITools.getDebugContext();
		return context != null ? context.getAdapter(IDMContext.class) : null;
	}

	/**
	 * @return the active session the context belongs to, or null
	 */
	public static DsfSession getSession(IDMContext context) {
		return context != null ? DsfSession.getSession(context.getSessionId()) : null;
	}
}
