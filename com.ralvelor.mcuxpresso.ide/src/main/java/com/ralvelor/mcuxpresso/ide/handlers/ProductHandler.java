/*
 * Serves two commands by id. The product-info command shows the text built by SupportInfo in a
 * dialog with only an OK button. The support command opens the configured support web page through
 * the system's external launcher. Any other id does nothing.
 */
package com.ralvelor.mcuxpresso.ide.handlers;

import com.crt.utils.config.IConfigurationSettings;
import com.crt.utils.config.ProductConfiguration;
import com.crt.utils.dialogs.DisplayTextDialog;
import com.crt.utils.general.Reporter;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ProductHandler extends AbstractHandler {

	private static final String SUPPORT_ID  = "com.crt.lpcxpresso.support";
	private static final String INFO_ID = "com.crt.lpcxpresso.productinfo";
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String commandId = event.getCommand().getId();
		// The class name is the fallback title when the command has no defined name.
		String title = getClass().getSimpleName();
		try {
			title = event.getCommand().getName();
		}
		catch (NotDefinedException e) {
			// Ignore
		}
		
		Shell shell = HandlerUtil.getActiveShell(event);
		
		if (INFO_ID.equals(commandId)) {
			SupportInfo info = new SupportInfo();
			new DisplayTextDialog(shell, title, "Support and product information\n", info.getInfo(), 250, 250, 400, 400, false, null, DisplayTextDialog.ShowButtons.SHOW_OK).open();
		}
		else if (SUPPORT_ID.equals(commandId)) {
			String url = ProductConfiguration.getConfigurationSettings().getWebsiteAddress(IConfigurationSettings.PageType.Support);
			launch(url);
		}
		
		return null;
	}
	
	public void launch(String program) {
		if (!Program.launch(program)) {
			// Program.launch returns false when the address could not be opened, so the user is
			// told which address failed.
			Reporter.showMessageBox(program, String.format("Failed to launch %s", program), 4);
		}
	}
}
