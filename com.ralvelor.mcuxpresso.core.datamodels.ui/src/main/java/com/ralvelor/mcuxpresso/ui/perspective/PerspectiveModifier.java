package com.ralvelor.mcuxpresso.ui.perspective;

import com.crt.utils.general.Utils;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class PerspectiveModifier implements IStartup {

	@Override
	public void earlyStartup() {
		// earlyStartup runs off the UI thread, so the work is posted to the display thread.
		// Nothing is done when there is no active window.
		Display.getDefault().asyncExec(() -> {
			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (workbenchWindow != null) {
				// Attaches the perspective adapter to the active window
				new PerspectiveModifierAdapter(workbenchWindow);

				// Sets up the Project Explorer links for the window
				Utils.setupExplorerLinks(workbenchWindow);
			}
		});
	}
}
