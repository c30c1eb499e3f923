/*
 * Lets the user pick an SVD file on disk and hands its path to the offline view's content provider
 * as the new debug context. The constructor sets the label and the enabled and disabled icons. run
 * opens a file dialog on the view's shell.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.OfflinePeripheralsView;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.FileDialog;

public class ImportAction extends Action {
	private final OfflinePeripheralsView view;

	/**
	 * We require the SVD viewer as an input in order to be able to call OpenFileDialog
	 * @param view
	 *            Info view
	 */
	public ImportAction(OfflinePeripheralsView view) {
		super(Messages.ImportAction_0);
		this.view = view;

		setImageDescriptor(Activator.getDefault().getImageDescriptor("img.import.enabled.action"));
		setDisabledImageDescriptor(Activator.getDefault().getImageDescriptor("img.import.disabled.action"));
	}

	@Override
	public void run() {
		FileDialog dialog = new FileDialog(view.getSite().getShell());
		dialog.setFilterExtensions(new String[] { "*.xml", "*.*" });
		dialog.setFilterNames(new String[] { "SVD file (*.xml)", "Any file (*.*)" });
		// The dialog starts in the workspace root's folder on the file system.
		dialog.setFilterPath(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString());
		String fileName = dialog.open();
		// open returns null when the dialog is cancelled, and then the current context is left as
		// it is.
		if (fileName != null) {
			view.getContentProvider().updateDebugContext(fileName);
		}
	}

}
