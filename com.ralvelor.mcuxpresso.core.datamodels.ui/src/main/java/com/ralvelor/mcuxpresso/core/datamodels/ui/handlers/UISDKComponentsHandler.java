/*
 * Connects the core SDK components handler to the UI. When the core asks to open the managed
 * components window, a new ManageComponentsHandler is created for this handler's project and its
 * result is returned.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.handlers;

import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKComponentsHandler;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public class UISDKComponentsHandler extends SDKComponentsHandler {

	public UISDKComponentsHandler(IProject project) throws CoreException {
		super(project);
	}

	@Override
	public boolean openManagedComponentsWindow() {
		ManageComponentsHandler compHandler = new ManageComponentsHandler();
		return compHandler.manageComponents(project);
	}
	

	

}
