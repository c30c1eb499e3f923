/*
 * Stand-in for CDT debug UI's org.eclipse.cdt.debug.internal.ui.actions.OpenNewViewActionDelegate (not
 * served by any registry): opens one more instance of the view it belongs to.
 */
package org.eclipse.cdt.debug.internal.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionDelegate;

public class OpenNewViewActionDelegate extends ActionDelegate implements IViewActionDelegate {

	private IViewPart view;

	@Override
	public void init(IViewPart view) {
		this.view = view;
	}

	@Override
	public void run(IAction action) {
		try {
			view.getSite().getPage().showView(view.getViewSite().getId(), Long.toString(System.nanoTime()),
					IWorkbenchPage.VIEW_ACTIVATE);
		}
		catch (PartInitException e) {
			view.getSite().getShell().getDisplay().beep();
		}
	}
}
