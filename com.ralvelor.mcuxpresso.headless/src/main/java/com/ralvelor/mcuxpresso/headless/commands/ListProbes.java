/*
 * Headless command that turns on logging, then prints the probe id of each launch-config handler
 * from NXPLaunchConfigUtils.getExtensions through out, and returns RESULT_OK.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;

import java.io.IOException;

public class ListProbes extends AbstractMCUXpressoRunnable {
	/**
	 * Returned by getId and placed before the tab in brief.
	 */
	private static final String RUNNER_ID = "list.probes";

	@Override
	public int doIt(String[] args) throws Exception {
		initialize(args);

		for (ILaunchConfigHandler handler : NXPLaunchConfigUtils.getExtensions()) {
			this.out(handler.getProbeId());
		}
		return RESULT_OK;
	}

	private static void initialize(String[] args) throws IOException, InterruptedException {
		// Sets the static showLog flag inherited from the base runner; args are not read.
		showLog = true;
	}

	@Override
	public String getId() {
		return RUNNER_ID;
	}

	@Override
	public String help() {
		return "No build.properties file is needed.";
	}

	@Override
	public String brief() {
		return getId() + "\t" + "List all supported probes";
	}
}
