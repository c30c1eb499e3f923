package com.ralvelor.mcuxpresso.core.datamodels.debug;

import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * One implementation per debug probe kind. Each receives the chip database, device name and build
 * configuration of the launch being set up.
 */
public interface IProbeLaunchUpdater {

	/**
	 * When we install/create a launch configuration for a specific probe,
	 * we need to also set some options which are Probe specific (such as
	 *  initialization scripts)
	 */
	public void performUpdate(AbstractChipConfigurationDatabase db, String device, IConfiguration config, ILaunchConfigurationWorkingCopy wc );
	
}
