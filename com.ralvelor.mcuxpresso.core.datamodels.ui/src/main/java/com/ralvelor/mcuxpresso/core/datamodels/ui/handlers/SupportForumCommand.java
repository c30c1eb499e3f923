/*
 * Opens the support community page in the workbench's internal browser when the command runs.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.handlers;

import com.crt.utils.general.Reporter;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;

public class SupportForumCommand extends AbstractWelcomeSupportHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		try {
			// A null browser skips opening. Browser creation and URL errors are logged instead of
			// being thrown, and the method returns null either way.
			IWebBrowser browser = PlatformUI.getWorkbench().getBrowserSupport().createBrowser("internal");
			if (browser != null) 
				browser.openURL(new URL("https://support.example/community/ide"));
		} catch (PartInitException | MalformedURLException e) {
			Reporter.log(e);
		}
		return null;
	}
}
