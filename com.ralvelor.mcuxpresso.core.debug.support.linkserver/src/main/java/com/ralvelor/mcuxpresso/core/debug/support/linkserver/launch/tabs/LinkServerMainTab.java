/*
 * Main tab for LinkServer launches, built on CDT's CMainTab2, changing how the project is chosen
 * and which executables pass. When a configuration names no project, the project of the current
 * selection in the standard views is used instead. Any executable path is treated as a binary.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.tabs;

import com.crt.utils.general.Utils;

import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.cdt.launch.ui.CMainTab2;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * This class represents the main tab page in the CDT launch configuration dialog.
 */
public class LinkServerMainTab extends CMainTab2 {

	
	public static final String[] sViewList = Utils.getStandardViewList();

	/**
	 * Narrows the selection through the views in sViewList, then lets Utils pick the project
	 * resource from the result.
	 */
	private IResource getProjectResource(IStructuredSelection selection) {
		IStructuredSelection ssel = Utils.getSelection(sViewList, selection);
		return Utils.getProjectResource(ssel);
	}

	/*
	 * @see org.eclipse.cdt.launch.ui.CMainTab2#handleProjectButtonSelected()
	 */
	@Override
	protected void handleProjectButtonSelected() {
		super.handleProjectButtonSelected();
	}


	/*
	 * @see
	 * org.eclipse.cdt.launch.ui.AbstractCMainTab#isBinary(org.eclipse.core
	 * .resources.IProject, org.eclipse.core.runtime.IPath)
	 */
	@Override
	protected boolean isBinary(IProject project, IPath exePath) throws CoreException {
		// any executable path is accepted
		return true;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.cdt.launch.ui.CMainTab2#updateProjectFromConfig(org.eclipse
	 * .debug.core.ILaunchConfiguration)
	 */
	@Override
	protected void updateProjectFromConfig(ILaunchConfiguration config) {
		String projectName = "";
		String configName = "";
		// A CoreException is swallowed, leaving both names empty, so the selection fallback below
		// runs.
		try {
			projectName = config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""); //$NON-NLS-1$
			configName = config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_BUILD_CONFIG_ID, ""); //$NON-NLS-1$
		} catch (CoreException ce) {
		}
		if (projectName.equalsIgnoreCase("")) { //$NON-NLS-1$
			// With no project stored, take the selection's resource, lift it to its project, and
			// use the name only if that project is accessible.
			IResource project = getProjectResource(null);
			if (project != null) {
				if (!(project instanceof IProject))
					project = project.getProject();
				if (project != null && project.isAccessible()) {
					projectName = project.getName();
				}
			}
		}
		fProjText.setText(projectName);
		updateBuildConfigCombo(configName);
	}

}
