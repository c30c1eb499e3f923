/*
 * Stand-in for CDT debug UI's org.eclipse.cdt.debug.internal.ui.actions.OpenNewViewAction (not
 * served by any registry): an action opening one more instance of the view it is given.
 */
package org.eclipse.cdt.debug.internal.ui.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;

public class OpenNewViewAction extends Action {

	private IViewPart view;

	public OpenNewViewAction() {
		super("Open New View"); //$NON-NLS-1$
	}

	public void init(IViewPart view) {
		this.view = view;
	}

	@Override
	public void run() {
		try {
			view.getSite().getPage().showView(view.getViewSite().getId(), Long.toString(System.nanoTime()),
					IWorkbenchPage.VIEW_ACTIVATE);
		} catch (PartInitException e) {
			view.getSite().getShell().getDisplay().beep();
		}
	}
}
