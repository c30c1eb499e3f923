/*
 * Opens or closes a fixed list of workbench views by view ID on the active page of the active
 * workbench window, pairing that list with the name and component held by the base class.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.config;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * A component that shows some more specific view or views, showing the data of
 * the SWV component
 */
public class SwoViewShower extends AbstractSwoViewShower {
	
	private final String[] viewIds;
	
	public SwoViewShower(String name, SwvComponent comp, String viewIds[]) {
		super(name, comp);
		this.viewIds = viewIds;
	}

	@Override
	public IStatus showView(ISwoTraceModel model, Shell shell) {
		try {
			// Views open in array order; a PartInitException stops the loop, so views earlier in
			// the list stay open and later ones are not tried.
			for(String vid : viewIds){
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.showView(vid);	
			}
		} catch (PartInitException pie) {
			Reporter.trace("com.ralvelor.mcuxpresso.swo.ui", pie);
			// The failure is traced and also returned as an ERROR status that wraps the exception.
			return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.swo.ui", "Unable to initialize part.", pie);
		}
		return Status.OK_STATUS;
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.swo.ui.views.config.AbstractSwoViewShower#hideView(com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel, org.eclipse.swt.widgets.Shell)
	 */
	@Override
	public IStatus hideView(ISwoTraceModel model, Shell shell) {
		IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		for(String vid : viewIds){
			// findView gives null for a view that is not open on the page, so such views are
			// skipped, and hiding returns OK whether or not any view was found.
			final IViewPart foundView = activePage.findView(vid);
			if(foundView != null){
				activePage.hideView(foundView);
			}
		}
		
		return Status.OK_STATUS;
	}

}
