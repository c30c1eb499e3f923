/*
 * Stand-in for CDT debug UI's org.eclipse.cdt.debug.ui.breakpoints.AddWatchpointActionDelegate (not
 * served by any registry). CDT's watchpoint dialog is not rebuilt: running it adds no watchpoint.
 */
package org.eclipse.cdt.debug.ui.breakpoints;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionDelegate;

public class AddWatchpointActionDelegate extends ActionDelegate implements IObjectActionDelegate {

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
