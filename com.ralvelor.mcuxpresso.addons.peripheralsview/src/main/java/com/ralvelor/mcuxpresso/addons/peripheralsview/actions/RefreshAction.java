package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.OnlinePeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.OnlinePeripheralsView;

import org.eclipse.jface.action.Action;

/**
 * Action to refresh the view
 */
public class RefreshAction extends Action {
	private final OnlinePeripheralsView view;

	/**
	 * We require the SVD viewer in order to be able to check if there is any debugged peripheral loaded
	 * @param view
	 *            Peripherals view
	 */
	public RefreshAction(OnlinePeripheralsView view) {
		super(Messages.RefreshAction_0);
		this.view = view;

		setImageDescriptor(Activator.getDefault().getImageDescriptor("img.refresh.enabled.action"));
		setDisabledImageDescriptor(Activator.getDefault().getImageDescriptor("img.refresh.disabled.action"));
	}

	@Override
	public void run() {
		// This cast requires the online view to always hold an OnlinePeripheralsContentProvider.
		// Any other provider throws a ClassCastException here.
		OnlinePeripheralsContentProvider provider = (OnlinePeripheralsContentProvider) view.getContentProvider();
		provider.updateContent(true);
	}

	@Override
	public boolean isEnabled() {
		// Refresh is enabled only after a root has been loaded. Before that there is nothing to
		// refresh.
		if (view.getContentProvider().getRoot() != null) {
			return true;
		}
		return false;
	}
}
