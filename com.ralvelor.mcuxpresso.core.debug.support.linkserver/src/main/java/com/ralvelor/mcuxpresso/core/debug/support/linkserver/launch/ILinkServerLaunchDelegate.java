/*
 * Contract for LinkServer launch delegates: prepare a launch configuration working copy for a
 * project and build configuration, and get or set the debug probe.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch;

import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public interface ILinkServerLaunchDelegate {

	void initialiseWorkingCopy(ILaunchConfigurationWorkingCopy workingCopy, String projectName, String configName,
			IConfiguration configuration);

	IDebugProbe getProbe();

	void setProbe(IDebugProbe probe);
}
