/*
 * Keeps the debug context chosen most recently and clears it when any launch is removed; it also
 * answers two questions for a project. A project counts as an RTOS project when a file named as
 * the kernel's API header exists anywhere in it. Tracing counts as enabled when that holds and
 * every activation symbol listed in the preferences has an address in the debugged program. The
 * trace check prefers the context it is given and otherwise falls back to the stored one, which is
 * only set once debugContextChanged has run.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.debug;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.debug.dsf.ExpressionsHelper;
import com.ralvelor.mcuxpresso.tad.azurertos.preferences.IPreferencesConstants;
import com.ralvelor.mcuxpresso.tad.common.DebugHelper;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchListener;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;

/**
 * Follows launches and the selected debug context, and tells whether a project uses ThreadX and
 * whether its debugged program records a trace.
 */
public class EventsListener implements ILaunchListener, IDebugContextListener {

	/** The ThreadX API header every ThreadX project holds. */
	private static final String THREADX_HEADER = "tx_api.h"; //$NON-NLS-1$

	/**
	 * Set by debugContextChanged and cleared by launchRemoved; it stays null until a context is
	 * activated.
	 */
	private IDMContext currentContext;

	/**
	 * @return true when the project holds the ThreadX API header
	 */
	public boolean isAzureRtosProject(IProject project) {
		if (project == null || !project.isOpen()) {
			return false;
		}
		// A one-element array lets the visitor lambda set the flag, because locals captured by a
		// lambda must be effectively final.
		final boolean[] found = { false };
		try {
			project.accept(resource -> {
				if (resource.getType() == IResource.FILE && THREADX_HEADER.equals(resource.getName())) {
					found[0] = true;
				}
				// Returning false skips the children of the current resource once the header is
				// found; sibling resources may still be visited, but the flag stays true.
				return !found[0];
			});
		} catch (CoreException e) {
			// A failed visit counts as no header.
			return false;
		}
		return found[0];
	}

	/**
	 * @return true when the project uses ThreadX and every trace activation symbol of the
	 *         preferences is found in the debugged program
	 */
	public boolean isThreadXTraceEnabled(IDMContext dmCtx, ILaunch launch, IProject project) {
		if (!isAzureRtosProject(project)) {
			return false;
		}
		// When both the given context and the stored one are null, the helper gets no session, and
		// the first symbol then fails the check.
		IDMContext ctx = dmCtx != null ? dmCtx : currentContext;
		ExpressionsHelper helper = new ExpressionsHelper(ctx, launch != null ? launch.getLaunchConfiguration() : null,
				DebugHelper.getSession(ctx));
		String symbols = Activator.getDefault().getPreferenceStore().getString(IPreferencesConstants.P_THREADX_TRACE_ACTIVATION_SYMBOLS);
		// The preference holds a comma-separated list, and each entry is trimmed, so "a, b" is
		// checked as "a" and "b".
		for (String symbol : symbols.split(",")) { //$NON-NLS-1$
			try {
				// Only the symbol's address is evaluated and the value is thrown away, so the
				// check needs the symbol to exist, not to hold any particular value.
				helper.evaluateExpression("&(" + symbol.trim() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (DebugException e) {
				// Any failure, such as a missing session, an unknown symbol or a non-numeric
				// reply, makes the answer false.
				return false;
			}
		}
		return true;
	}

	@Override
	public void debugContextChanged(DebugContextEvent event) {
		// The flags are a bitmask; only events that include ACTIVATED replace the stored context.
		if ((event.getFlags() & DebugContextEvent.ACTIVATED) != 0) {
			currentContext = DebugHelper.getCurrentContext();
		}
	}

	@Override
	public void launchRemoved(ILaunch launch) {
		currentContext = null;
	}

	@Override
	public void launchAdded(ILaunch launch) {
	}

	@Override
	public void launchChanged(ILaunch launch) {
	}
}
