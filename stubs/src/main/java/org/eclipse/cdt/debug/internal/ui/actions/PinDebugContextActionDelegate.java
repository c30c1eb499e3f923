/*
 * Stand-in for CDT debug UI's org.eclipse.cdt.debug.internal.ui.actions.PinDebugContextActionDelegate
 * (not served by any registry). Pinning views to a debug context is not rebuilt: the toggle only keeps
 * its checked state.
 */
package org.eclipse.cdt.debug.internal.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.actions.ActionDelegate;

public class PinDebugContextActionDelegate extends ActionDelegate implements IViewActionDelegate {

	@Override
	public void init(IViewPart view) {
	}

	@Override
	public void run(IAction action) {
	}
}
