/*
 * Stand-in for the IDE core's com.crt.advproject.custom.optionhandlers.FreestandingCompilerFlagHandler
 * (not served by any registry), written from its callers: removes the "-ffreestanding" compiler flag.
 */
package com.crt.advproject.custom.optionhandlers;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Handles the "-ffreestanding" flag in the compiler options of a managed project.
 */
public class FreestandingCompilerFlagHandler {

	private static final String FLAG = "-ffreestanding"; //$NON-NLS-1$

	/**
	 * Removes the flag from every string option of the tools of one configuration, or of all when
	 * configName is null.
	 *
	 * @param project the managed project
	 * @param configName configuration name, or null for all
	 * @param monitor progress monitor (may be null)
	 * @param save true to save the build information afterwards
	 * @throws BuildException when an option can't be read or set
	 */
	public static void removeCompilerFlag(IProject project, String configName, IProgressMonitor monitor, boolean save) throws BuildException {
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
		if (info == null || info.getManagedProject() == null) {
			return;
		}
		for (IConfiguration cfg : info.getManagedProject().getConfigurations()) {
			if (configName != null && !configName.equalsIgnoreCase(cfg.getName())) {
				continue;
			}
			for (ITool tool : cfg.getTools()) {
				for (IOption option : tool.getOptions()) {
					if (option.getValueType() == IOption.STRING && option.getStringValue() != null
							&& option.getStringValue().contains(FLAG)) {
						String value = option.getStringValue().replace(FLAG, "").replaceAll(" {2,}", " ").trim(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						ManagedBuildManager.setOption(cfg, tool, option, value);
					}
				}
			}
		}
		if (save) {
			ManagedBuildManager.saveBuildInfo(project, true);
		}
	}
}
