package com.ralvelor.mcuxpresso.core.datamodels.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKInstallView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The Class OpenInstallSDKsCommand.
 *
 * <p>OpenInstallSDKsCommand</p>
 */
public class OpenInstallSDKsCommand extends AbstractWelcomeSupportHandler {

	/** the identifier of SDK install view. */
	private static final String ID_SDK_INSTALL_VIEW = "com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKInstallView";

	/** the active page. */
	private IWorkbenchPage page;

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The view is shown, activated and maximized on the current active page. The view receives
		// this command as its source. A PartInitException is logged, and the method returns null.
		super.execute(event);
		page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			SDKInstallView view = (SDKInstallView) PlatformUI
					.getWorkbench()
					.getActiveWorkbenchWindow()
					.getActivePage()
					.showView(ID_SDK_INSTALL_VIEW);

			page.activate(view);
			view.setSourceCommand(this);
			page.setPartState(page.getReference(view), IWorkbenchPage.STATE_MAXIMIZED);
		} catch (PartInitException e) {
			Reporter.log(e);
		}

		return null;
	}

}
