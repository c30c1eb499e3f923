/*
 * Opens the IDE community forum page in a workbench browser created with the id "internal".
 * Failures to create the browser or build the address are logged, and the command always returns
 * null.
 */
package com.ralvelor.mcuxpresso.ide.handlers;

import com.crt.utils.general.Reporter;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;

public class SupportForumHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) {
		try {
			IWebBrowser browser = PlatformUI.getWorkbench().getBrowserSupport().createBrowser("internal");
			if (browser != null) {
				browser.openURL(new URL("https://community.ralvelor.com/community/mcuxpresso/mcuxpresso-ide"));
			}
		} catch (PartInitException | MalformedURLException e) {
			Reporter.log(e);
		}
		return null;
	}
}
