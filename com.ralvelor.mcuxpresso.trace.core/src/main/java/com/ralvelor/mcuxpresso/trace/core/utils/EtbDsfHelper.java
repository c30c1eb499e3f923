package com.ralvelor.mcuxpresso.trace.core.utils;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * EtbDsfHelper
 * Utilities for use with the IDE and ETB and DSF
 *
 */
public class EtbDsfHelper {

	/**
	 * Default constructor. Should not be called as static class
	 */
	private EtbDsfHelper() {

	}

	/**
	 * Search through the DSF session launch to get the launch configuration.
	 * Then find the project name from the launch configuration. Then
	 * get the corresponding link to the actual IProject object.
	 * @param session
	 * @return
	 */
	public static IProject getProjectFromSession(DsfSession session) {
		ILaunch fLaunch = (ILaunch) session.getModelAdapter(ILaunch.class);
		ILaunchConfiguration lanchConfig = fLaunch.getLaunchConfiguration();
		String projectName = null;
		try {
			// This reads the standard CDT launch attribute for the project name. The method
			// returns null if the configuration cannot be read.
			projectName = lanchConfig.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", (String)null);
		} catch (CoreException e) {
			e.printStackTrace();
			return null;
		}
		// This returns a workspace handle. The project it names does not have to exist.
		return ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);	
	}
}
