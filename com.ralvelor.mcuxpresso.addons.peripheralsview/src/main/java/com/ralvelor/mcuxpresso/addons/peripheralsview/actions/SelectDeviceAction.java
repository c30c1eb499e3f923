/*
 * Opens a device selection dialog from the offline peripherals view. When the user confirms, it
 * passes the chosen chip and core to the view's content provider as the new debug context.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.AbstractPeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.OfflinePeripheralsView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;

public class SelectDeviceAction extends Action {
	private final OfflinePeripheralsView view;

	/**
	 * We require the SVD viewer as an input in order to be able to open the device selection dialog
	 * @param view
	 *            Info view
	 */
	public SelectDeviceAction(OfflinePeripheralsView view) {
		super(Messages.SelectDeviceAction_0);
		this.view = view;

		setImageDescriptor(Activator.getDefault().getImageDescriptor("img.select.device.action"));
	}

	@Override
	public void run() {
		Shell shell = view.getSite().getShell();
		// The dialog is only built on a shell that exists and is still alive.
		if ((shell != null) && !shell.isDisposed()) {
			SelectDeviceDialog dialog = new SelectDeviceDialog(shell);
			if (dialog.open() == Dialog.OK) {
				AbstractPeripheralsContentProvider contentProvider = view.getContentProvider();
				// The context is a four-slot array of chip, core id, core name and project. A
				// hand-picked device has no project, so the last slot is null; the project-based
				// action fills that slot in.
				contentProvider.updateDebugContext(
						new Object[] { dialog.getChip(), dialog.getCoreId(), dialog.getCoreName(), null });
			}
		}
	}

}
